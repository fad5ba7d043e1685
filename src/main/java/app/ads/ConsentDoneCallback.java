/*
 * Ends the consent chain: onConsentDone tries the app-open ad at once and posts a time-out 5000 ms
 * later on the main looper. Both paths share openMain, a ScreenRunnable that opens the main screen
 * only for the caller that flips opened from false to true. Whichever comes first wins and the
 * other is a no-op, so the user sees exactly one main screen. That holds whether the ad is
 * dismissed, never shows, or the time-out fires first.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.galmetra.boxingroundintervaltimer.LoadingScreen;
import com.galmetra.boxingroundintervaltimer.ScreenRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The end of the consent chain: onConsentDone() goes on to the app-open ad and the main screen.
 */
public final class ConsentDoneCallback implements AdsManager.AdsMarker {
    /**
     * How long the loading screen waits for an app-open ad to show.
     */
    public static final long OPEN_AD_TIMEOUT_MS = 5000L;

    public final AdsManager manager;
    public final LoadingScreen activity;

    public ConsentDoneCallback(AdsManager manager, LoadingScreen activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void onConsentDone() {
        // opened is set when the main screen opens, so a later ad is not shown; shown is set when
        // an app-open ad shows, so the time-out leaves the main screen to its dismissal.
        AtomicBoolean opened = new AtomicBoolean(false);
        AtomicBoolean shown = new AtomicBoolean(false);
        ScreenRunnable openMain = new ScreenRunnable(0, activity, opened);
        new OpenAdShowTask(manager, openMain, activity, opened, shown).run();
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(0, shown, openMain), OPEN_AD_TIMEOUT_MS);
    }
}
