/*
 * Bridges a successful consent information update back to the manager: a() calls loadConsentForm
 * with the activity, consent info and callback stored at construction. ConfigLoadListener creates
 * it with an i1_2, held here as q5.b_2.
 */
package app.ads;

import android.app.Activity;

import k4.i1_2;

public final class ConsentCallback implements q5.b_2.b_3 {
    public final AdsManager manager;
    public final q5.b_2 consentInfo;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public ConsentCallback(Activity activity, i1_2 consentInfo, AdsManager.AdsMarker callback, AdsManager manager) {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a() {
        manager.loadConsentForm(activity, consentInfo, callback);
    }
}
