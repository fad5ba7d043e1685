/*
 * Handles a failed consent-information update the same way as a failed form load. It logs the
 * error, initializes the ads manager for the activity and calls the consent-done step, so the
 * launch goes on to the app-open ad and the main screen.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Failure of the consent information update: the app goes on without a form.
 */
public final class ConsentUpdateFailureListener implements q5.b_2.a_3 {
    public final AdsManager manager;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public ConsentUpdateFailureListener(AdsManager manager, Activity activity, AdsManager.AdsMarker callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a(q5.d_2 error) {
        Log.e("AdmobConsent", "Unable to update the consent information: " + error);
        manager.initialize(activity);
        ((ConsentDoneCallback) callback).onConsentDone();
    }
}
