/*
 * Applies one press-and-hold step on the UI thread, using the activity, target and direction from
 * the owning RepeatTask. Any action other than plus is treated as minus. Fight and rest time move
 * by 5 s within 10 to 1800 s, and rounds move by 1 within 1 to 100. A step past a limit clamps the
 * value, stops the shared timer and shows a toast, and the label is updated on every step.
 */
package com.galmetra.boxingroundintervaltimer;

import android.widget.Toast;

import util.TimeFormatter;

public final class StepRunnable implements Runnable {
    private final RepeatTask repeatTask;

    public StepRunnable(RepeatTask repeatTask) {
        this.repeatTask = repeatTask;
    }

    @Override
    public void run() {
        String direction = repeatTask.action;
        String target = repeatTask.target;
        MainActivity activity = repeatTask.activity;

        if (direction == "plus") {
            switch (target) {
                case "fighttime":
                    activity.fightTime.value += 5;
                    // The limit is checked after adding: 1795 + 5 reaches 1800 and is kept
                    // silently. The next tick gives 1805, which is clamped to 1800 with the
                    // max-value toast, and the repeat stops.
                    if (activity.fightTime.value > 1800) {
                        MainActivity.stopTimer();
                        activity.fightTime.value = 1800;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.fightTimeText.setText(TimeFormatter.format(activity.fightTime.value));
                    break;
                case "resttime":
                    activity.restTime.value += 5;
                    if (activity.restTime.value > 1800) {
                        MainActivity.stopTimer();
                        activity.restTime.value = 1800;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.restTimeText.setText(TimeFormatter.format(activity.restTime.value));
                    break;
                case "rounds":
                    activity.rounds.value += 1;
                    if (activity.rounds.value > 100) {
                        MainActivity.stopTimer();
                        activity.rounds.value = 100;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    // The total time is not recomputed here; handleHoldTouch refreshes it on
                    // release.
                    activity.roundsText.setText(String.format("%s", activity.rounds.value));
                    break;
            }
        } else {
            switch (target) {
                case "fighttime":
                    activity.fightTime.value -= 5;
                    // This mirrors the upper bound: 15 − 5 = 10 is allowed, and the next tick's 5
                    // is reset to 10 with the min-value toast.
                    if (activity.fightTime.value < 10) {
                        MainActivity.stopTimer();
                        activity.fightTime.value = 10;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.fightTimeText.setText(TimeFormatter.format(activity.fightTime.value));
                    break;
                case "resttime":
                    activity.restTime.value -= 5;
                    if (activity.restTime.value < 10) {
                        MainActivity.stopTimer();
                        activity.restTime.value = 10;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.restTimeText.setText(TimeFormatter.format(activity.restTime.value));
                    break;
                case "rounds":
                    activity.rounds.value -= 1;
                    // Rounds never drop below 1, which keeps the (rounds − 1) rest term in
                    // updateTotalTime from going negative.
                    if (activity.rounds.value < 1) {
                        MainActivity.stopTimer();
                        activity.rounds.value = 1;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.roundsText.setText(String.format("%s", activity.rounds.value));
                    break;
            }
        }
    }
}
