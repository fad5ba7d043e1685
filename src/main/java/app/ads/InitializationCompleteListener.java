/*
 * Handles the result of ads initialization: it marks the manager initialized, drains the tasks
 * queued in pendingViews and starts loading banners, interstitials and, when an app-open loader
 * exists, an app-open ad. It then logs each entry of initializationStatus.c() whose value reports
 * b() other than 2. The outer catch means a thrown exception stops every step after it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Map;

public final class InitializationCompleteListener implements d3.c_2 {
    public final AdsManager manager;
    public final Activity activity;

    public InitializationCompleteListener(AdsManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void a(d3.b_2 initializationStatus) {
        try {
            manager.initialized = true;
            // Runs the tasks queued before initialization finished.
            ArrayDeque<Runnable> pending = manager.pendingViews;
            // size is fixed before the loop, so tasks added while draining stay queued; each pop
            // has its own catch, so one failing task does not stop the rest.
            int size = pending.size();
            for (int i = 0; i < size; i++) {
                try {
                    Runnable runnable = pending.pop();
                    if (runnable != null) {
                        runnable.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            manager.bannerProvider.loadAll(activity);
            manager.interstitialProvider.loadAll(activity);
            AppOpenAdLoader openAdLoader = manager.appOpenLoader;
            if (openAdLoader != null) {
                openAdLoader.loadAd(activity, new AppOpenAdCallback());
            }
            for (Map.Entry entry : initializationStatus.c().entrySet()) {
                d3.a_2 value = (d3.a_2) entry.getValue();
                if (value != null && value.b() != 2) {
                    Log.e("AdmobAdNetworkAdapter",
                            "Unable to initialize " + entry.getKey() + " with error: " + value.a());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
