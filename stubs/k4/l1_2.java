// Stand-in for UMP's consent status store: int KEY in SharedPreferences file PREFS (not served here).
package k4;

import android.content.Context;
import android.content.SharedPreferences;

public final class l1_2 {
    public static final String PREFS = "consent_stub";
    public static final String KEY = "consent_status";
    public final SharedPreferences b;

    l1_2(Context context) {
        b = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void a(int status) {
        b.edit().putInt(KEY, status).apply();
    }
}
