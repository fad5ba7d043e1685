package com.galmetra.boxingroundintervaltimer;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.w30;

import util.TimeFormatter;

/**
 * Handles one hold tick on the UI thread. Times step by 5 and stay within 10 to 1800, and rounds
 * step by 1 and stay within 1 to 100.
 */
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

        // Any action other than "plus" decrements, and an unknown target changes nothing.
        if (direction == "plus") {
            switch (target) {
                case "fighttime":
                    activity.fightTime.c += 5;
                    // Going past the limit clamps the value, stops the repeating and shows a
                    // toast, so 1800 + 5 = 1805 becomes 1800.
                    if (activity.fightTime.c > 1800) {
                        MainActivity.stopTimer();
                        activity.fightTime.c = 1800;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.fightTimeText.setText(TimeFormatter.format(activity.fightTime.c));
                    break;
                case "resttime":
                    activity.restTime.c += 5;
                    if (activity.restTime.c > 1800) {
                        MainActivity.stopTimer();
                        activity.restTime.c = 1800;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.restTimeText.setText(TimeFormatter.format(activity.restTime.c));
                    break;
                case "rounds":
                    activity.rounds.c += 1;
                    if (activity.rounds.c > 100) {
                        MainActivity.stopTimer();
                        activity.rounds.c = 100;
                        Toast.makeText(activity, R.string.alert_max_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.roundsText.setText(String.format("%s", activity.rounds.c));
                    break;
            }
        } else {
            switch (target) {
                case "fighttime":
                    activity.fightTime.c -= 5;
                    // Going below the minimum clamps as well, so 12 - 5 = 7 becomes 10.
                    if (activity.fightTime.c < 10) {
                        MainActivity.stopTimer();
                        activity.fightTime.c = 10;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.fightTimeText.setText(TimeFormatter.format(activity.fightTime.c));
                    break;
                case "resttime":
                    activity.restTime.c -= 5;
                    if (activity.restTime.c < 10) {
                        MainActivity.stopTimer();
                        activity.restTime.c = 10;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.restTimeText.setText(TimeFormatter.format(activity.restTime.c));
                    break;
                case "rounds":
                    activity.rounds.c -= 1;
                    // Keeps at least one round, and stepping down from 1 gives 0, which is clamped
                    // back to 1.
                    if (activity.rounds.c < 1) {
                        MainActivity.stopTimer();
                        activity.rounds.c = 1;
                        Toast.makeText(activity, R.string.alert_min_value, Toast.LENGTH_LONG)
                                .show();
                    }
                    ;
                    activity.roundsText.setText(String.format("%s", activity.rounds.c));
                    break;
            }
        }
    }
}
