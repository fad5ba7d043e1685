/*
 * Decides whether to show an app-open ad before running task: with no config or ads turned off it
 * runs task directly, otherwise it loads an ad through the manager's AppOpenAdLoader with an
 * AdLoadCallback carrying task and both flags. Errors are logged under the "AdmobAdNetworkAdapter"
 * tag rather than thrown.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.galmetra.boxingroundintervaltimer.ApplicationRefHolder;
import com.galmetra.boxingroundintervaltimer.LoadingScreen;
import com.galmetra.boxingroundintervaltimer.ScreenRunnable;
import com.galmetra.boxingroundintervaltimer.TimerApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenAdShowTask implements Runnable {
    public final AdsManager manager;
    public final Runnable task;
    public final Activity activity;
    public final AtomicBoolean started;
    public final AtomicBoolean done;

    @Override
    public final void run() {
        boolean showAd;
        Exception error;
        try {
            AdsManager.AdsConfigHolder provider = manager.config;
            // config must be an ApplicationRefHolder; a ClassCastException or an exception from
            // shouldShowAds is logged and run returns without calling task.
            showAd = provider != null && TimerApplication.shouldShowAds(((ApplicationRefHolder) provider).application);
        } catch (Exception e) {
            error = e;
            Log.e("AdmobAdNetworkAdapter", "Unable to show open app ad", error);
            return;
        }
        try {
            if (!showAd) {
                task.run();
                return;
            }
            AppOpenAdLoader loader = manager.appOpenLoader;
            AdLoadCallback callback = new AdLoadCallback(manager, started, task, done);
            try {
                // A null appOpenLoader makes this call throw NullPointerException, which the inner
                // catch prints before returning, so task is not run here.
                loader.loadAd(activity, new AppOpenLoadCallback(activity, callback, loader));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {
            // The log below is reached only when task.run(), the appOpenLoader read or building
            // the AdLoadCallback throws.
            error = e;
        }
        Log.e("AdmobAdNetworkAdapter", "Unable to show open app ad", error);
    }

    public OpenAdShowTask(AdsManager manager, ScreenRunnable task, LoadingScreen activity, AtomicBoolean started, AtomicBoolean done) {
        this.manager = manager;
        this.task = task;
        this.activity = activity;
        this.started = started;
        this.done = done;
    }
}
