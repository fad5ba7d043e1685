/*
 * Labels a NumberPicker's seconds column as two digits of five times its index, from "00" at index
 * 0 up to "55" at index 11.
 */
package com.galmetra.boxingroundintervaltimer;

import android.widget.NumberPicker;

import java.util.Locale;

public final class SecondsFormatter implements NumberPicker.Formatter {

    /**
     * The picker's index is a step of 5 seconds, so index 3 shows "15".
     */
    @Override
    public final String format(int value) {
        return String.format(Locale.US, "%02d", value * 5);
    }
}
