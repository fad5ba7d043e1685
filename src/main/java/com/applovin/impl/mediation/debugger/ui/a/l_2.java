package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.util.Log;

import app.ads.AdsManager;

/**
 * Failure to load the consent form (R8 merged it into this package): the app goes on without a
 * form.
 */
public final class l_2 implements q5.e_2 {
    public final AdsManager manager;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public l_2(AdsManager manager, Activity activity, AdsManager.AdsMarker callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a(q5.d_2 error) {
        Log.e("AdmobConsent", "Unable to load the consent form: " + error);
        manager.initialize(activity);
        ((v2.n_2) callback).a();
    }
}
