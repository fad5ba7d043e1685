// Stand-in for UMP's form component: what the form providers need (not served here).
package k4;

import android.app.Application;
import android.os.Handler;

public final class g_2 {
    public final Application c;
    public final String d = "UMP"; // log tag
    public final Handler e = j0_2.a; // where form loads answer
    public final l1_2 g; // consent status store
    public final String h = "Consent"; // text of the form's view

    g_2(Application c, l1_2 g) {
        this.c = c;
        this.g = g;
    }
}
