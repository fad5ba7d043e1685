/*
 * Saves the clock-rotation switch under the key clocksRotation, as 1 when checked and 0 when
 * cleared.
 */
package com.galmetra.boxingroundintervaltimer;

import android.widget.CompoundButton;

public final class ClocksRotationListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsStore.saveSettingValue(isChecked ? 1 : 0, "clocksRotation");
    }
}
