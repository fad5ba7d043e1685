/*
 * Applies a picked duration when the time dialog is confirmed. It reads both pickers and clamps
 * the total to 10–1800 seconds, then shows it in the text view and saves it under the given
 * setting key. It also stores it in the shared MutableInt before asking MainActivity to refresh
 * its total.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import util.MutableInt;
import util.TimeFormatter;

public final class TimePickerListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final NumberPicker secondsPicker;
    public final boolean fiveSecondSteps;
    public final NumberPicker minutesPicker;
    public final TextView timeView;
    public final String settingKey;
    public final MutableInt target;

    public TimePickerListener(NumberPicker secondsPicker, NumberPicker minutesPicker, TextView timeView, String settingKey, MutableInt target, MainActivity context) {
        this.secondsPicker = secondsPicker;
        // This is always true, so the seconds picker counts in steps of five.
        this.fiveSecondSteps = true;
        this.minutesPicker = minutesPicker;
        this.timeView = timeView;
        this.settingKey = settingKey;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int seconds = secondsPicker.getValue();
        if (fiveSecondSteps) {
            seconds = (secondsPicker.getValue() * 5);
        }
        // For example, 2 minutes with seconds index 6 gives 120 + 30 = 150. With 0 minutes and
        // index 1 the total is 5, which the next check raises to 10.
        int time = minutesPicker.getValue() * 60 + seconds;
        if (time < 10) {
            time = 10;
        }
        if (time > 1800) {
            time = 1800;
        }
        String text = TimeFormatter.format(time);
        timeView.setText(text);

        SettingsStore.saveDataValue(time, settingKey);

        target.value = time;
        ((MainActivity) context).updateTotalTime();
    }
}
