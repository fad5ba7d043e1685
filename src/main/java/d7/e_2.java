package d7;

import com.galmetra.boxingroundintervaltimer.AdSettings;
import com.galmetra.boxingroundintervaltimer.LoadingScreen;
import com.galmetra.boxingroundintervaltimer.TimerApplication;

import java.util.LinkedHashMap;

import app.ads.AdsManager;
import app.ads.ConfigLoadListener;

/**
 * LoadingScreen's settings callback (R8 merged it into this package): it starts the ad chain with
 * the remote config's waterfall ids, the app's own ids as their fallback.
 */
public final class e_2 implements AdSettings.SettingsCallback {
    public final LoadingScreen a;

    public e_2(LoadingScreen a) {
        this.a = a;
    }

    @Override
    public final void onSettingsReady() {
        AdsManager manager = TimerApplication.from(a).adsManager;
        f_2 config = f_2.c();
        LinkedHashMap<String, String> waterfallIds = new LinkedHashMap<>();
        waterfallIds.put("waterfallBannerIds", TimerApplication.BANNER_AD_UNIT_IDS);
        waterfallIds.put("waterfallInterstitialIds", TimerApplication.INTERSTITIAL_AD_UNIT_IDS);
        config.a().addOnCompleteListener(new ConfigLoadListener(manager, config, waterfallIds, a, new v2.n_2(manager, a)));
    }
}
