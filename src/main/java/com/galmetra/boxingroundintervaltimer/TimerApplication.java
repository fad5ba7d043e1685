/*
 * Sets up process-wide state when the application is created: the AdsManager with its app-open
 * loader, and an s3.i_2. It also holds the fallback ad unit id JSON and static helpers that
 * screens call with any context or activity. The helpers decide whether ads show and put a window
 * in full screen.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import app.ads.AdsManager;
import app.ads.AppOpenAdLoader;
import app.billing.RemoveAdsManager;

public class TimerApplication extends Application {
    /*
     * The app's own default ad unit ids, used when the remote config has none: Google's published
     * test units.
     */
    public static final String BANNER_AD_UNIT_IDS = "[\"ca-app-pub-3940256099942544/6300978111\"]";
    /**
     * Like the banner ids, this is a JSON array text, so the interstitial waterfall can be given
     * several units in order.
     */
    public static final String INTERSTITIAL_AD_UNIT_IDS = "[\"ca-app-pub-3940256099942544/1033173712\"]";
    public static final String APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public AdsManager adsManager;
    public s3.i_2 tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        adsManager = new AdsManager(new ApplicationRefHolder(this));
        // The loader is assigned after the manager is built, so nothing in AdsManager's
        // constructor can use it yet.
        adsManager.appOpenLoader = new AppOpenAdLoader(APP_OPEN_AD_UNIT_ID);
        tracker = new s3.i_2();
    }

    public static TimerApplication from(Context context) {
        // The cast throws ClassCastException if the running application is not a TimerApplication.
        return (TimerApplication) context.getApplicationContext();
    }

    /**
     * Ads show while the settings allow them and remove-ads has not been bought.
     */
    public static boolean shouldShowAds(TimerApplication application) {
        // The first call builds RemoveAdsManager and starts its store connection. owned is false
        // until the store answers, so ads stay on during that wait.
        return AdSettings.adsEnabled && !RemoveAdsManager.getInstance(application).isOwned();
    }

    /**
     * Shows the activity full screen. A dialog brings the system bars back, so it is applied
     * again after one.
     */
    @SuppressWarnings("deprecation")
    public static void enterFullScreen(Activity activity) {
        // LAYOUT_STABLE and the LAYOUT_ flags keep the content sized as if the bars were hidden,
        // so it does not jump. IMMERSIVE_STICKY lets a swipe show the bars briefly before they
        // hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
