/*
 * Handles a failed consent-form load by logging the error, initializing the ads manager for the
 * activity anyway, and calling the consent-done step. A missing form therefore still leads on to
 * the app-open ad and the main screen.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Failure to load the consent form: the app goes on without a form.
 */
public final class ConsentFormFailureListener implements q5.e_2 {
    public final AdsManager manager;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public ConsentFormFailureListener(AdsManager manager, Activity activity, AdsManager.AdsMarker callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a(q5.d_2 error) {
        Log.e("AdmobConsent", "Unable to load the consent form: " + error);
        manager.initialize(activity);
        ((ConsentDoneCallback) callback).onConsentDone();
    }
}
