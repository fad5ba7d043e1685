/*
 * Answers the settings-ready signal on the loading screen. It reads the app's AdsManager, builds
 * the map of waterfall keys to the app's JSON fallback ids, and hangs a ConfigLoadListener on
 * d7.f_2.c().a(). That listener continues to consent and then to ConsentDoneCallback.
 */
package com.galmetra.boxingroundintervaltimer;

import java.util.LinkedHashMap;

import app.ads.AdsManager;
import app.ads.ConfigLoadListener;
import app.ads.ConsentDoneCallback;

/**
 * LoadingScreen's settings callback: it starts the ad chain with the remote config's waterfall
 * ids, the app's own ids as their fallback.
 */
public final class LoadingSettingsCallback implements AdSettings.SettingsCallback {
    public final LoadingScreen screen;

    public LoadingSettingsCallback(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onSettingsReady() {
        AdsManager manager = TimerApplication.from(screen).adsManager;
        d7.f_2 config = d7.f_2.c();
        // The map keeps insertion order, so the banner entry is always met before the interstitial
        // entry when the map is walked.
        LinkedHashMap<String, String> waterfallIds = new LinkedHashMap<>();
        waterfallIds.put("waterfallBannerIds", TimerApplication.BANNER_AD_UNIT_IDS);
        waterfallIds.put("waterfallInterstitialIds", TimerApplication.INTERSTITIAL_AD_UNIT_IDS);
        config.a().addOnCompleteListener(new ConfigLoadListener(manager, config, waterfallIds, screen, new ConsentDoneCallback(manager, screen)));
    }
}
