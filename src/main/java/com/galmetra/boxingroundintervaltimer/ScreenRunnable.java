/*
 * Runs two kinds of main-thread screen step. Kind 2 makes Training.clocksView a square whose side
 * is the smaller dimension of the parent view it was given, posted so the parent is already laid
 * out. Every other kind opens MainActivity from the loading screen, guarded by a shared
 * AtomicBoolean so several callers can race and only one screen opens.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Screen steps run on the main thread. Kind 2 sizes the clock view to the square that fits its
 * parent second, posted once the parent is laid out. Any other kind opens the main screen from the
 * loading screen first, once: second is the flag that tells it has been opened.
 */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            View parent = (View) second;
            // For example, a parent of 1080 by 1600 pixels gives a 1080 by 1080 clock. A parent
            // not yet laid out has side 0 and is skipped.
            int side = Math.min(parent.getWidth(), parent.getHeight());
            if (side > 0 && Training.clocksView != null) {
                ViewGroup.LayoutParams params = Training.clocksView.getLayoutParams();
                params.width = side;
                params.height = side;
                Training.clocksView.setLayoutParams(params);
            }
        } else {
            Activity activity = (Activity) first;
            // compareAndSet succeeds for one caller only; a later time-out or ad dismissal finds
            // true and does nothing.
            if (((AtomicBoolean) second).compareAndSet(false, true)) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the loading screen keeps Back from returning to it.
                activity.finish();
            }
        }
    }
}
