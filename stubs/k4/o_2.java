// Stand-in for UMP's consent form (not served here).
package k4;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class o_2 {
    public final Application a;
    public final Holder b;
    public Dialog f;
    public final y_2.FormView g;
    public final AtomicBoolean h = new AtomicBoolean(); // set by the first show
    public final AtomicReference<q5.a_2> j = new AtomicReference<>(); // dismissed listener
    public final AtomicReference<m_2> k = new AtomicReference<>();
    public boolean l; // privacy options form; never set here
    private final Handler handler;
    private final String tag;
    private final q_2 source;

    public o_2(Application a, Handler handler, Holder b, String tag, q_2 source, y_2.FormView g) {
        this.a = a;
        this.handler = handler;
        this.b = b;
        this.tag = tag;
        this.source = source;
        this.g = g;
    }

    public void a(q5.f_2 success, q5.e_2 failure) { // answers on the handler's looper
        handler.post(() -> {
            if (source != null) {
                success.f(this);
            } else {
                Log.w(tag, "No form holder.");
                failure.a(new h1(3, "No available form can be built.").a());
            }
        });
    }

    public static final class Holder { // the activity showing the form
        public Activity a;
    }
}
