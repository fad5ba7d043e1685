/*
 * Labels a NumberPicker's minutes with two digits, so 5 shows "05".
 */
package com.galmetra.boxingroundintervaltimer;

import android.widget.NumberPicker;

import java.util.Locale;

public final class MinutesFormatter implements NumberPicker.Formatter {

    @Override
    public final String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
