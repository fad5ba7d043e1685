// Stand-in for Google Analytics' tracker (the analytics servers can't be had): sending logs the hit.
package s3;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private final Map<String, String> fields = new HashMap<>();

    /** Sets a field sent with every later hit. */
    public void e(String key, String value) {
        fields.put(key, value);
    }

    public void c(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        // This stub only logs the hit; Google Analytics' tracker would dispatch it.
        Log.i("Tracker", "hit " + sent);
    }
}
