package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.util.Log;

import app.ads.AdsManager;

/**
 * Failure of the consent information update (R8 merged it into this package): the app goes on
 * without a form.
 */
public final class b0_2 implements q5.b_2.a_3 {
    public final AdsManager manager;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public b0_2(AdsManager manager, Activity activity, AdsManager.AdsMarker callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a(q5.d_2 error) {
        Log.e("AdmobConsent", "Unable to update the consent information: " + error);
        manager.initialize(activity);
        ((v2.n_2) callback).a();
    }
}
