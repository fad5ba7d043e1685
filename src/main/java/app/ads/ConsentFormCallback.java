package app.ads;

import android.app.Activity;

public final class ConsentFormCallback implements q5.a_2 {
    public final AdsManager manager;
    public final Activity activity;
    public final q5.b_2 consentInfo;
    public final AdsManager.AdsMarker callback;

    public ConsentFormCallback(Activity activity, q5.b_2 consentInfo, AdsManager.AdsMarker callback, AdsManager manager) {
        this.manager = manager;
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.callback = callback;
    }

    @Override
    public final void a() {
        // Each call restarts loadConsentForm with the same activity, consent info and callback
        // this was built with.
        manager.loadConsentForm(activity, consentInfo, callback);
    }
}
