/*
 * Runs when a Task completes: it stores the banner and interstitial ad unit id lists on the
 * manager's two WaterfallProvider objects, then starts a consent information update for the
 * activity. The update hands back to the manager through ConsentCallback on success and
 * ConsentUpdateFailureListener on failure, both holding the same activity, manager and callback.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galmetra.boxingroundintervaltimer.LoadingScreen;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import d7.f_2;
import k4.i1_2;
import k4.m1_2;
import k4.n1_2;
import k4.v;

public final class ConfigLoadListener implements OnCompleteListener {
    public final AdsManager manager;
    public final f_2 config;
    public final LinkedHashMap waterfallIds;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public ConfigLoadListener(AdsManager manager, f_2 config, LinkedHashMap waterfallIds, LoadingScreen activity, ConsentDoneCallback callback) {
        this.manager = manager;
        this.config = config;
        this.waterfallIds = waterfallIds;
        this.activity = activity;
        this.callback = callback;
    }

    // Fills the ad waterfalls from the remote config, then requests a consent information update.
    @Override
    public final void onComplete(Task task) {
        try {
            WaterfallProvider banners = manager.bannerProvider;
            // Each list comes from AdsManager.toStringList, given the waterfallIds entry for the
            // same key and the string config.e returns for that key.
            String bannerIds = config.e("waterfallBannerIds");
            ArrayList<String> bannerList = AdsManager.toStringList(waterfallIds.get("waterfallBannerIds"), bannerIds);
            banners.adUnitIds = bannerList;
            for (String id : bannerList) {
                // Every listed id is put in cache with a null value, so each id is present as a
                // key there.
                banners.cache.put(id, null);
            }
            WaterfallProvider interstitials = manager.interstitialProvider;
            String interstitialIds = config.e("waterfallInterstitialIds");
            ArrayList<String> interstitialList = AdsManager.toStringList(waterfallIds.get("waterfallInterstitialIds"), interstitialIds);
            interstitials.adUnitIds = interstitialList;
            for (String id : interstitialList) {
                interstitials.cache.put(id, null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        i1_2 consentInfo = v.a(activity).b();
        q5.c_2.a_2 builder = new q5.c_2.a_2();
        builder.a = false;
        q5.c_2 params = new q5.c_2(builder);
        ConsentCallback onUpdated = new ConsentCallback(activity, consentInfo, callback, manager);
        ConsentUpdateFailureListener onFailed = new ConsentUpdateFailureListener(manager, activity, callback);
        // e is set to true while holding the lock on consentInfo.d, the same lock
        // ConsentFormLoader takes before reading e.
        synchronized (consentInfo.d) {
            consentInfo.e = true;
        }
        n1_2 updater = consentInfo.b;
        m1_2 request = new m1_2(updater, activity, params, onUpdated, onFailed);
        updater.c.execute(request);
    }
}
