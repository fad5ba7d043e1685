// Stand-in for UMP's per-application entry point (not served here).
package k4;

import android.app.Application;
import android.content.Context;
import java.util.concurrent.Executors;

public final class v {
    private static v instance;
    private final Application app;
    private final i1_2 info;
    private final p_2 manager;

    private v(Application app) {
        this.app = app;
        l1_2 store = new l1_2(app);
        manager = new p_2(new g_2(app, store));
        info = new i1_2(store, new n1_2(store, manager, Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "consent-update");
            thread.setDaemon(true);
            return thread;
        })));
    }

    public static synchronized v a(Context context) { // one instance per application
        Application app = (Application) context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new v(app);
        return instance;
    }

    public i1_2 b() {
        return info;
    }

    public p_2 c() {
        return manager;
    }
}
