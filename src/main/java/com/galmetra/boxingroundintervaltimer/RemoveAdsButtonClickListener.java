/*
 * Starts the remove-ads purchase from the settings screen. Only clicks from the view with id
 * removeAdsButton are handled, and any other view is ignored. A promo_removeAd event with action
 * buyRemoveAdButton and label UserSettingsActivity is logged before the purchase is attempted.
 */
package com.galmetra.boxingroundintervaltimer;

import android.view.View;

import app.billing.RemoveAdsManager;

public final class RemoveAdsButtonClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.removeAdsButton) {
            s3.i_2 tracker = activity.getTracker();
            s3.c_2 event = new s3.c_2();
            event.b("&ec", "promo_removeAd");
            event.b("&ea", "buyRemoveAdButton");
            event.b("&el", "UserSettingsActivity");
            tracker.c(event.a());
            // When getInstance gives null, the click is still logged but no purchase starts.
            RemoveAdsManager purchaseHelper = RemoveAdsManager.getInstance(activity);
            if (purchaseHelper != null) {
                purchaseHelper.buy(activity);
            }
        }
    }

    public RemoveAdsButtonClickListener(UserSettingsActivity userSettingsActivity) {
        this.activity = userSettingsActivity;
    }
}
