// Stand-in for UMP's consent info update: runs on n1_2.c, answers on the main looper (not served here).
package k4;

import android.app.Activity;

public final class m1_2 implements Runnable {
    private final Runnable update;

    public m1_2(n1_2 updater, Activity activity, q5.c_2 params, q5.b_2.b_3 onUpdated, q5.b_2.a_3 onFailed) {
        update = () -> {
            try {
                if (activity == null) throw new h1(1, "Activity is null.");
                // First update stores 1 (not required); a status stored beforehand is kept.
                if (!updater.a.b.contains(l1_2.KEY)) updater.a.a(1);
                // No request reaches a consent server; UMP's update asks its server whether
                // consent is required.
                updater.b.c.set(new q_2(params));
                j0_2.a.post(onUpdated::a);
            } catch (RuntimeException e) {
                q5.d_2 error = (e instanceof h1 h ? h : new h1(1, String.valueOf(e))).a();
                j0_2.a.post(() -> onFailed.a(error));
            }
        };
    }

    @Override
    public void run() {
        update.run();
    }
}
