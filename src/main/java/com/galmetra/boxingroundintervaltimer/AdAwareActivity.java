/*
 * Base activity that keeps ad visibility in step with the remove-ads purchase, decides on leaving
 * a screen whether to show an interstitial or queue a rate or remove-ads prompt, and reports
 * session and screen events to a tracker and Firebase Analytics. onCreate loads AdSettings and
 * SettingsStore and registers with RemoveAdsManager. onResume and onPause time each visible
 * stretch and add it to stored prompt counters. onStart and onStop share static session flags
 * across activities, so handing off to the next activity, whose onStart runs before the old
 * onStop, is not reported as an exit.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import app.ads.AdsManager;
import app.billing.RemoveAdsManager;
import util.TextUtil;

/**
 * Base activity for ad state, session analytics and the volume keys. It adds itself to
 * RemoveAdsManager's listeners in onCreate and removes itself in onDestroy, so those two calls must
 * stay paired.
 */
public class AdAwareActivity extends AppCompatActivity implements RemoveAdsManager.Listener {
    /**
     * Reused Bundle for the Firebase "interstitial" event; its "show" key is overwritten on each
     * report.
     */
    public final Bundle extras = new Bundle();
    public AudioManager audioManager;
    /**
     * Music stream volume, refreshed in onCreate and after each handled volume key press.
     */
    public int currentVolume = 0;
    public Button removeAdsButton;
    // Process/session state used by the lifecycle callbacks.
    public static long sessionStartMillis = 0;
    /**
     * Start of the current visible stretch; 0 means onPause adds nothing to the prompt counters.
     */
    public static long resumedAt = 0;
    /**
     * Diagonal in inches from onCreate, or 0 when the display metrics throw.
     */
    public static double screenDiagonal = 0;
    public static boolean sessionStarted = false;
    /**
     * Set by onStart and cleared by onStop; with restarted it decides whether onStop reports an
     * exit.
     */
    public static boolean inForeground;
    public static boolean restarted;
    /**
     * Set to landscape when the device's natural orientation is landscape.
     */
    public static int orientationMode = Configuration.ORIENTATION_PORTRAIT;
    public static boolean hasWindowFocus;
    /**
     * Set by onBackPressed and cleared by the next focus loss in onWindowFocusChanged.
     */
    public static boolean backPressedPending;
    public static boolean backgroundServiceStarted;
    public static int clockRotation;

    /**
     * Does the business logic to decide whether an interstitial should be shown or not.
     */
    public static boolean canShowInterstitial() {
        // True only when ads are enabled and both cool-downs have passed, each last-shown time
        // plus its minimum gap being compared with now in milliseconds. The interstitial test is
        // strict: with lastShowInterstitial 1000 and a gap of 500, now 1500 gives false and 1501
        // gives true. The cast unboxes, so "lastShowInterstitial" must be present in
        // applicationValues.
        long now = System.currentTimeMillis();
        return (AdSettings.adsEnabled && (AdSettings.lastShowDialog + AdSettings.minimalSecondsBetweenDialogs <= now)
                && (now > (Long) SettingsStore.applicationValues.get("lastShowInterstitial") + AdSettings.minimalSecondsBetweenInterstitials));
    }

    /**
     * Takes the ads state from isAdFree, writes it to AdSettings, sets the button, and calls
     * onAdsUpdated last so subclasses see the new AdSettings.
     */
    private void updateRemoveAdsButton() {
        // With no RemoveAdsManager instance, AdSettings is left untouched and onAdsUpdated is not
        // called.
        RemoveAdsManager removeAdsManager = RemoveAdsManager.getInstance(this);
        if (removeAdsManager == null) {
            return;
        }

        boolean adsVisible;
        if (isAdFree()) {
            adsVisible = false;
            AdSettings.setAdsEnabled(this, false);
        } else {
            adsVisible = true;
            AdSettings.setAdsEnabled(this, true);
        }

        if (!adsVisible) {
            if (removeAdsButton != null) {
                removeAdsButton.setVisibility(View.GONE);
            }
        } else {
            String priceString = removeAdsManager.getPrice();
            // The button is shown only when it exists and TextUtil.isEmpty(priceString) is false.
            // Otherwise it stays hidden.
            if (removeAdsButton == null || TextUtil.isEmpty(priceString)) {
                if (removeAdsButton != null) {
                    removeAdsButton.setVisibility(View.GONE);
                }
            } else {
                removeAdsButton.setVisibility(View.VISIBLE);
                // The remove_ads string is a format string that takes the price as its argument.
                String txt = String.format(getResources().getString(R.string.remove_ads), priceString);
                removeAdsButton.setText(txt);
            }
        }

        onAdsUpdated();
    }

    /**
     * Hook for subclasses to refresh ad-related UI when the ads state changes.
     */
    public void onAdsUpdated() {
    }

    /**
     * Final, so subclasses react through onAdsUpdated instead.
     */
    @Override
    public final void onRemoveAdsUpdated() {
        updateRemoveAdsButton();
    }

    /**
     * Reports the successful purchase before refreshing the button and ad state.
     */
    @Override
    public final void onRemoveAdsPurchased() {
        s3.i_2 tracker = getTracker();
        s3.c_2 ec = new s3.c_2();
        ec.b("&ec", "promo_removeAd");
        ec.b("&ea", "payment");
        ec.b("&el", "success");

        tracker.c(ec.a());

        // Hide/Show ads layout
        updateRemoveAdsButton();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No fixed orientation on API level 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // On every other API level the activity is locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // init Ads.
        SettingsRefreshCallback settingsCallback = new SettingsRefreshCallback(4);
        // With expire at 0, cacheExpiration + expire is 21,600,000, which any real clock exceeds,
        // so the branch depends only on AdSettings.ready: fetch when ready, otherwise mark ready
        // and load.
        long expire = 0L;
        // Six hours.
        long cacheExpiration = 21600000L;
        if (cacheExpiration + expire <= System.currentTimeMillis() && AdSettings.ready) {
            AdSettings.fetchConfig(this, settingsCallback);
        } else if (!AdSettings.ready) {
            // Set before loading, so a later onCreate takes the fetchConfig branch.
            AdSettings.ready = true;
            AdSettings.loadSettings(this, settingsCallback);
        }

        // Screen diagonal in inches.
        double diagonalInches = 0;
        try {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            // Diagonal is sqrt((width/xdpi)² + (height/ydpi)²); for 1080×1920 at 440 dpi that is
            // sqrt(2.4545² + 4.3636²) ≈ 5.0 inches.
            diagonalInches = Math.sqrt(Math.pow((float) displayMetrics.widthPixels / displayMetrics.xdpi, 2.0) + Math.pow((float) displayMetrics.heightPixels / displayMetrics.ydpi, 2.0));
        } catch (Throwable ignored) {
        }
        screenDiagonal = diagonalInches;

        // onResume and onPause read ratedAppValues and removeAdsValues, which must be loaded here
        // first.
        SettingsStore.load(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // audioManager must be assigned first, since getCurrentVolume reads it.
        currentVolume = getCurrentVolume();

        // Detect devices whose natural orientation is landscape.
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // A phone at ROTATION_0 that reports portrait stays portrait; a device at ROTATION_0 that
        // reports landscape, or at ROTATION_90 that reports portrait, is marked landscape.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            orientationMode = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            orientationMode = Configuration.ORIENTATION_PORTRAIT;
        }

        RemoveAdsManager removeAdsManager = RemoveAdsManager.getInstance(this);
        if (removeAdsManager != null) {
            removeAdsManager.listeners.add(this);
        }
    }

    @Override
    public void onDestroy() {
        RemoveAdsManager removeAdsManager = RemoveAdsManager.getInstance(this);
        if (removeAdsManager != null) {
            removeAdsManager.listeners.remove(this);
        }

        // Cancel the app's notification.
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Track the foreground session for the exit event sent in onStop().
        if (sessionStarted == false) {
            // First onStart of a session starts the clock.
            sessionStarted = true;
            restarted = false;
            sessionStartMillis = System.currentTimeMillis();
        } else {
            // Another activity started while the session was running.
            restarted = true;
        }
        inForeground = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skips the report when the next activity's onStart has already marked the session as
        // restarted and in the foreground.
        if (inForeground == false || restarted == false) {
            sessionStarted = false;
            // Report session length in seconds, rounded up to a multiple of 10.
            long seconds = 0;
            if (sessionStartMillis > 0) {
                // Rounds to whole seconds, then up to the next multiple of 10: 23,400 ms gives 23,
                // then 30; 47,600 ms gives 48, then 50; 20 s stays 20. With no start time the
                // label is "0".
                seconds = Math.round(((float) (System.currentTimeMillis() - sessionStartMillis)) / 1000f);
                if (seconds % 10 > 0) {
                    seconds += 10 - (seconds % 10);
                }
            }
            s3.i_2 tracker = getTracker();
            s3.c_2 ec = new s3.c_2();
            ec.b("&ec", "application");
            ec.b("&ea", "exit");
            ec.b("&el", "" + seconds);
            tracker.c(ec.a());

        }
        inForeground = false;
    }

    public final AdsManager getAdConfig() {
        return TimerApplication.from(this).adsManager;
    }

    public final s3.i_2 getTracker() {
        return TimerApplication.from(this).tracker;
    }

    /**
     * Tracks a screen view in Google Analytics and Firebase.
     *
     * @param screenName - A name for the screen.
     */
    public final void trackScreen(String screenName) {
        // Any exception is printed and swallowed, so a tracking failure never reaches the caller.
        try {
            s3.i_2 tracker = getTracker();
            tracker.e("&cd", screenName);
            tracker.c(new s3.f_2().a());

            // The Firebase screen class is the runtime subclass name, not this base class.
            String name = getClass().getSimpleName();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, name);
            FirebaseAnalytics.getInstance(this).a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isAdFree() {
        RemoveAdsManager removeAdsManager = RemoveAdsManager.getInstance(this);
        // With no RemoveAdsManager instance, the user counts as not ad-free.
        return (removeAdsManager != null && removeAdsManager.isOwned());
    }

    /**
     * Finishes the given activity first; ad-free users return here with no analytics sent.
     */
    public final void finishWithAd(Activity activity) {
        activity.finish();
        if (isAdFree()) {
            return;
        }

        s3.c_2 ec;
        AdsManager ads = getAdConfig();

        // When ads.hasCachedAds() is false the whole block is skipped, but the ChanceToInterestial event
        // below is still sent.
        if (ads.hasCachedAds()) {
            long now = System.currentTimeMillis();
            // 1.Interstitial Ad
            if (canShowInterstitial() && ads.hasCachedAds()) {
                ads.interstitialProvider.showAd(this);
                // commit writes synchronously, and the in-memory map is updated too so
                // canShowInterstitial sees the new time without a reload.
                SharedPreferences.Editor editor = SettingsStore.applicationPrefs.edit();
                editor.putLong("lastShowInterstitial", now);
                editor.commit();
                SettingsStore.applicationValues.put("lastShowInterstitial", now);
                // An interstitial also counts as the last dialog shown.
                AdSettings.setLastShowDialog(now);
                ec = new s3.c_2();
                ec.b("&ec", "interstitial");
                ec.b("&ea", "yes");
                ec.b("&el", "show interstitial");
                getTracker().c(ec.a());

                // Firebase gets the same yes/no outcome under the "show" key.
                this.extras.putString("show", "yes");
                FirebaseAnalytics.getInstance(this).a(this.extras, "interstitial");

            } else {

                // 2.Rate me Popup
                if (((AdSettings.lastShowDialog + AdSettings.minimalSecondsBetweenDialogs <= now)) && ((Long) SettingsStore.ratedAppValues.get("dailyLastShowRateDialog")) == 0 && ((Long) SettingsStore.ratedAppValues.get("isRatedApp")) == 0) {
                    SettingsStore.saveRatedAppValue("showRateDialog", 1L);
                    SettingsStore.saveRatedAppValue("timeLaunch", 0L);
                }

                // 3.Remove ADS
                else if ((AdSettings.lastShowRemoveAdsDialog + AdSettings.minimalSecondsBetweenDialogs <= now) && ((Long) SettingsStore.removeAdsValues.get("dailyLastShowRemoveAdsDialog")) == 0 && !isAdFree()) {
                    SettingsStore.saveRemoveAdsValue("showRemoveAdsDialog", 1L);
                    SettingsStore.saveRemoveAdsValue("timeLaunchRemoveAds", 0L);
                }

                // Labels the miss as "time limit" when the cool-down blocks and "failed on load"
                // when no ad is cached; when both checks now pass, only Firebase gets the "no"
                // report.
                if (!isAdFree()) {
                    if (!canShowInterstitial()) {
                        ec = new s3.c_2();
                        ec.b("&ec", "interstitial");
                        ec.b("&ea", "no");
                        ec.b("&el", "time limit");
                    } else if (!ads.hasCachedAds()) {
                        ec = new s3.c_2();
                        ec.b("&ec", "interstitial");
                        ec.b("&ea", "no");
                        ec.b("&el", "failed on load");
                    } else {
                        // Nothing to report to the tracker.
                        ec = null;
                    }
                    if (ec != null) {
                        getTracker().c(ec.a());
                    }

                    this.extras.putString("show", "no");
                    FirebaseAnalytics.getInstance(this).a(this.extras, "interstitial");
                }
            }
        }

        // Sent on every finish by a user who is not ad-free, whether or not an ad was shown.
        s3.i_2 tracker = getTracker();
        s3.c_2 ec1 = new s3.c_2();
        ec1.b("&ec", "application");
        ec1.b("&ea", "ads");
        ec1.b("&el", "ChanceToInterestial");
        tracker.c(ec1.a());
        FirebaseAnalytics.getInstance(this).a(new Bundle(), "ChanceToInterestial");
    }

    /**
     * Returns the current music stream volume.
     */
    public final int getCurrentVolume() {
        // Needs audioManager, which onCreate assigns.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Handles the volume keys for the music stream.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and shown with the system volume panel; every other key goes to
        // the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager
                        .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_LOWER,
                                AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager
                        .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        currentVolume = getCurrentVolume();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // resumedAt is 0 when the app is already rated, so nothing accumulates then.
        if (resumedAt > 0) {
            // Accumulate foreground time toward the rate and remove-ads prompts.
            long elapsed = System.currentTimeMillis() - resumedAt;
            long msTimes = elapsed + (Long) SettingsStore.ratedAppValues.get("timeLaunch");
            long msTimesRemove = elapsed + (Long) SettingsStore.removeAdsValues.get("timeLaunchRemoveAds");
            // Threshold is 20 minutes (1,200,000 ms) of total time, the last rate dialog at least
            // 24 hours (86,400,000 ms) ago, and no prompt already queued. Stored 1,000,000 plus
            // 300,000 elapsed gives 1,300,000, so the prompt is queued and the saved counter
            // becomes 0.
            if (msTimes >= 20 * 60 * 1000 && (((Long) SettingsStore.ratedAppValues.get("lastShowRateDialog")) + 24 * 3600 * 1000) <= System.currentTimeMillis() && (((Long) SettingsStore.ratedAppValues.get("showRateDialog")) == 0)) {
                SettingsStore.saveRatedAppValue("showRateDialog", 1L);
                msTimes = 0L;
            }

            SettingsStore.saveRatedAppValue("timeLaunch", msTimes);

            // Same rule for the remove-ads prompt, but it checks the purchase instead of an
            // already-queued prompt.
            if (msTimesRemove >= 20 * 60 * 1000 && (((Long) SettingsStore.removeAdsValues.get("lastShowRemoveAdsDialog")) + 24 * 3600 * 1000) <= System.currentTimeMillis() && !isAdFree()) {
                SettingsStore.saveRemoveAdsValue("showRemoveAdsDialog", 1L);
                msTimesRemove = 0L;
            }

            SettingsStore.saveRemoveAdsValue("timeLaunchRemoveAds", msTimesRemove);
        }
    }

    @Override
    public void onResume() {
        resumedAt = System.currentTimeMillis();
        // if already rated, we stop the counter and refuse to show the dialog
        if ((Long) SettingsStore.ratedAppValues.get("isRatedApp") > 0) {
            resumedAt = 0L;
        } else {
            // reset the daily flag once it is older than noon today
            boolean isToday;
            // The daily flag holds a timestamp and is cleared when it is earlier than noon today:
            // a flag from 15:00 yesterday or 09:00 today is cleared, one from 13:00 today is kept.
            if ((Long) SettingsStore.ratedAppValues.get("dailyLastShowRateDialog") > 0) {
                isToday = true;

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                if (calendar.getTimeInMillis() > (Long) SettingsStore.ratedAppValues.get("dailyLastShowRateDialog")) {
                    isToday = false;
                }

                if (!isToday)
                    SettingsStore.saveRatedAppValue("dailyLastShowRateDialog", 0L);

            }
        }

        super.onResume();

        // Refreshes the button and AdSettings on every resume.
        updateRemoveAdsButton();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Records the raw focus state first; a back press can override it below.
        hasWindowFocus = hasFocus;
        if (backPressedPending && !hasFocus) {
            // Focus lost right after a back press still counts as focused.
            hasWindowFocus = true;
            backPressedPending = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Matches the simple class name ignoring case; every other activity leaves through
        // finishWithAd, which finishes it instead of calling the superclass.
        String name = this.getClass().getSimpleName();
        if (!name.equalsIgnoreCase("MainActivity")) {
            // Set before finishing so the focus loss that follows is treated as still focused.
            backPressedPending = true;
            finishWithAd(this);
        } else
            super.onBackPressed();
    }
}
