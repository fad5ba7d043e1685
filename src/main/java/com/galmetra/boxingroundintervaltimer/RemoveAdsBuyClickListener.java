/*
 * Handles Buy in the remove-ads dialog. It logs a buyRemoveAdButton event labelled dialog, closes
 * the dialog if there is one, then starts the purchase through the RemoveAdsManager given at
 * construction.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.billing.RemoveAdsManager;

public final class RemoveAdsBuyClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final RemoveAdsManager purchaseHelper;

    @Override
    public final void onClick(View view) {
        TimerApplication application = TimerApplication.from(view.getContext());
        s3.i_2 tracker = application.tracker;
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "promo_removeAd");
        event.b("&ea", "buyRemoveAdButton");
        event.b("&el", "dialog");
        tracker.c(event.a());
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast holds because the constructor only accepts an Activity. A null dialog skips the
        // dismiss but the purchase still starts.
        this.purchaseHelper.buy((Activity) this.context);
    }

    public RemoveAdsBuyClickListener(androidx.appcompat.app.AlertDialog dialog, RemoveAdsManager purchaseHelper, Activity activity) {
        this.dialog = dialog;
        this.purchaseHelper = purchaseHelper;
        this.context = activity;
    }
}
