/*
 * Stands in for Android on a phone in Robolectric tests. It clears the app's static state,
 * launches the manifest's launcher activity and answers its permission request. It runs the main
 * looper in short steps while building every activity the app asks to start. It then offers
 * lookups over those activities and the visible texts of a view tree. Tests call resetState first,
 * then launch, then runUntil or advance to move the app on.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.billing.RemoveAdsManager;

/**
 * The host's part that Android plays on a phone: it starts the activities that the app asks for and
 * runs the main looper, while the app's background threads answer.
 */
public final class AppHost {
    /**
     * Every activity built here, oldest first; last and count read it.
     */
    public final List<Activity> started = new ArrayList<>();

    /**
     * Clears the app's static state, which outlives a test in Robolectric's class loader.
     */
    public static void resetState() {
        Training.reset();
        Training.running = false;
        Training.closeFromNotify = false;
        Training.timer = null;
        AdAwareActivity.sessionStarted = false;
        AdAwareActivity.backgroundServiceStarted = false;
        AdAwareActivity.backPressedPending = false;
        // Left at true, the old ready flag would let a new test skip loading its settings.
        AdSettings.ready = false;
        RemoveAdsManager.instance = null;
        // Emptying the granted set and dropping the singleton means remove-ads starts unowned.
        com.android.billingclient.api.BillingClient.granted.clear();
        // Volume 7 is above zero, so the main screen opens without its volume dialog and a
        // volume-up key gives 8.
        setMusicVolume(7);
    }

    public static void setMusicVolume(int volume) {
        ((android.media.AudioManager) context().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(android.media.AudioManager.STREAM_MUSIC, volume, 0);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the manifest's launcher activity as the launcher does; the user answers a
     * permission request with grant.
     */
    @SuppressWarnings("unchecked")
    public Activity launch(boolean grant) throws ClassNotFoundException {
        // Reading the launch intent from the package follows the manifest's launcher entry rather
        // than naming a class.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        // Null when the launched activity asked for no permission; the launch then just returns.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // A new int array is all zeros, which is PERMISSION_GRANTED, so the grant branch only
            // needs to grant the permissions in the shadow application.
            int[] results = new int[request.requestedPermissions.length];
            if (grant) {
                shadowOf((android.app.Application) context()).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // Delivers the answer as the system would after the user picks, with the activity's
            // own request code.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return activity;
    }

    /**
     * Runs the main looper, starting every activity the app asks for, until the condition holds or
     * ten seconds pass.
     */
    public boolean runUntil(BooleanSupplier condition) {
        // The ten-second limit is real wall time, while each pass also moves the looper clock 100
        // ms.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task already due; startRequested then builds what those tasks asked
            // for before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            startRequested();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Moving the looper clock lets delayed posts, such as the app-open time-out, come due.
            // The short real sleep gives the app's background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /**
     * Lets time pass on the main looper, then starts what the app asked for.
     */
    public void advance(long millis) {
        // advance(0) runs only tasks already due at the current looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        startRequested();
    }

    /**
     * Starts the activities that the app has asked for since the last call.
     */
    @SuppressWarnings("unchecked")
    public void startRequested() {
        Intent intent;
        // Drains the queued start intents in order; activities built here may queue more, and the
        // same loop picks them up.
        while ((intent = shadowOf((android.app.Application) context()).getNextStartedActivity()) != null) {
            // Intents with no component name no class to build, so they are skipped.
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup runs create, start and resume, so the new activity is on screen like one
                // the system started.
                started.add(Robolectric.buildActivity(type, intent).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T extends Activity> T last(Class<T> type) {
        // Searches from the newest end, so the most recently started matching activity wins; null
        // when none matches.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (type.isInstance(started.get(i))) {
                return type.cast(started.get(i));
            }
        }
        return null;
    }

    public int count(Class<? extends Activity> type) {
        int n = 0;
        for (Activity activity : started) {
            n += type.isInstance(activity) ? 1 : 0;
        }
        return n;
    }

    /**
     * The texts of the visible views, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
