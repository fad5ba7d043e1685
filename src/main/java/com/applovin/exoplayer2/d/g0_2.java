package com.applovin.exoplayer2.d;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galmetra.boxingroundintervaltimer.MainActivity;
import com.galmetra.boxingroundintervaltimer.Training;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnables that R8 merged into this package. Kind 2 sizes the clock view to the square that fits
 * its parent b, posted once the parent is laid out. Any other kind opens the main screen from the
 * loading screen b, once: c is the flag that tells it has been opened.
 */
public final class g0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g0_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        if (a == 2) {
            View parent = (View) c;
            int side = Math.min(parent.getWidth(), parent.getHeight());
            if (side > 0 && Training.clocksView != null) {
                ViewGroup.LayoutParams params = Training.clocksView.getLayoutParams();
                params.width = side;
                params.height = side;
                Training.clocksView.setLayoutParams(params);
            }
        } else {
            Activity activity = (Activity) b;
            if (((AtomicBoolean) c).compareAndSet(false, true)) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
