/*
 * Opens the rating dialog from settings with source 0, so the dialog stays cancelable and
 * AdSettings' last dialog time is not stamped. Clicks made while the activity is finishing are
 * ignored.
 */
package com.galmetra.boxingroundintervaltimer;

import android.view.View;

public final class ShowRateDialogClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        if (!activity.isFinishing()) {
            Dialogs.showRateDialog(0, activity);
        }
    }

    public ShowRateDialogClickListener(UserSettingsActivity userSettingsActivity) {
        this.activity = userSettingsActivity;
    }
}
