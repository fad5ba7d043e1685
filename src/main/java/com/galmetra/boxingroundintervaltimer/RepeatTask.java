/*
 * A press-and-hold schedules this TimerTask every 200 ms. Each run only hands a StepRunnable to
 * the activity's UI thread, because the Timer thread must not touch views.
 */
package com.galmetra.boxingroundintervaltimer;

import java.util.TimerTask;

public final class RepeatTask extends TimerTask {
    public final MainActivity activity;
    public final String target;
    public final String action;

    public RepeatTask(MainActivity activity, String action, String target) {
        this.activity = activity;
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        final StepRunnable stepRunnable = new StepRunnable(this);
        activity.runOnUiThread(stepRunnable);
    }
}
