/*
 * Handles Close in the remove-ads dialog by logging a promo_removeAd event with action dialog and
 * label close, then dismissing. Nothing is stored, so the show stamps written by Dialogs stay.
 */
package com.galmetra.boxingroundintervaltimer;

import android.view.View;

public final class RemoveAdsDialogCloseListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        TimerApplication application = TimerApplication.from(view.getContext());
        s3.i_2 tracker = application.tracker;
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "promo_removeAd");
        event.b("&ea", "dialog");
        event.b("&el", "close");
        tracker.c(event.a());
        this.dialog.dismiss();
    }

    public RemoveAdsDialogCloseListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
