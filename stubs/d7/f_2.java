// Stand-in for Firebase Remote Config (not served here, and there is no config server): a fetch
// completes with nothing new, so the getters return the defaults.
package d7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class f_2 {
    private static f_2 instance;

    /** The executor that fetches and applies settings. */
    public final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Object> defaults = new HashMap<>();
    public k_2 settings;

    public static synchronized f_2 c() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public void g(Map<String, Object> values) {
        defaults.putAll(values);
    }

    /** Fetch and activate: nothing newer than the defaults, so false. */
    public Task<Boolean> a() {
        return Tasks.call(b, () -> false);
    }

    public long d(String key) {
        Object value = defaults.get(key);
        // A String default such as "42" gives 0 here, whereas Firebase Remote Config parses string
        // values, giving 42.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean b(String key) {
        return Boolean.TRUE.equals(defaults.get(key));
    }

    public String e(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
