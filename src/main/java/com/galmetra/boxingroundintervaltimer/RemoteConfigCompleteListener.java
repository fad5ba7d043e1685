/*
 * Finishes AdSettings.fetchConfig. When the config task completes, successfully or not, it logs
 * the outcome and copies the two pacing values and the ads flag from the config object into
 * AdSettings. The AdSettings setters also persist them. Finally it posts the callback to the main
 * thread.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final AdSettings.SettingsCallback callback;
    public final Context context;
    public final d7.f_2 remoteConfig;

    @Override
    public final void onComplete(Task task) {
        try {
            Log.d("AppDynamicSettings", task.isSuccessful() ? "Config params updated: " + task.getResult() : "Config params fetch failed. ");
            AdSettings.setMinimalSecondsBetweenDialogs(remoteConfig.d("minimalSecondsBetweenDailogs"));
            AdSettings.setMinimalSecondsBetweenInterstitials(remoteConfig.d("minimalSecondsBetweenInterstitials"));
            AdSettings.setAdsEnabled(context, remoteConfig.b("adsEnabled"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is posted even after a failure, so the caller always proceeds. It runs on
        // the main looper whatever thread completed the task.
        new Handler(Looper.getMainLooper()).post(this.callback::onSettingsReady);
    }

    public RemoteConfigCompleteListener(d7.f_2 remoteConfig, Context context, AdSettings.SettingsCallback settingsCallback) {
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.callback = settingsCallback;
    }
}
