/*
 * Saves the switch under the key remindEnd, as 1 when checked and 0 when cleared.
 */
package com.galmetra.boxingroundintervaltimer;

import android.widget.CompoundButton;

public final class RemindEndCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsStore.saveSettingValue(isChecked ? 1 : 0, "remindEnd");
    }
}
