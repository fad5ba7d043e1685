/*
 * A fresh session copies its durations from Training.trainingObject into Training's static fields,
 * logs analytics, marks itself running and starts the timer; a relaunch while the session runs
 * rebinds the views instead. Leaving the screen while running moves the session to the stop state,
 * cancels the timer with its pause time and starts BackgroundService. Resume and start stop that
 * service and cancel notification 1. Back and the toolbar home button pause a running session and
 * ask through a dialog before leaving. A session that has ended closes the screen with an ad, or
 * goes to MainActivity when it was closed from the notification.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;

/**
 * Runs one training session on screen. Timer state lives in static fields on Training, so it
 * outlives this activity; each lifecycle callback reads Training.running and Training.state
 * to decide whether to start, rebind or finish.
 */
public class TrainingActivity extends AdAwareActivity {
    /**
     * These values are compared with Training.state; onBackPressed treats 1 through 3 as a session
     * still in progress, so the stop state falls outside that range.
     */
    private static final int runningState = 1;
    private static final int pauseState = 3;
    private static final int stopState = 5;

    /**
     * The training view found by id in this layout; calls such as initViews, startTimer, pause and
     * resume go through it.
     */
    public Training training;
    /**
     * Read from the launch intent's fromBackground extra, defaulting to false; onStop clears it.
     */
    public boolean fromBackground = false;
    public boolean vibrationOn;
    public boolean soundOn;
    public View clocksView;
    public OrientationListener orientationListener;
    public ViewGroup bannerWrapper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        TrainingObject trainingObject = SettingsStore.trainingObject;
        fromBackground = getIntent().getBooleanExtra("fromBackground", false);
        training = findViewById(R.id.trainingLayout);

        // A background relaunch for a session that has already ended closes at once, before any
        // settings, views or listeners are set up.
        if (fromBackground && !Training.running) {
            finishWithAd(this);
            return;
        }

        HashMap<String, Integer> settings = SettingsStore.settingsValues;
        // Stored Integer values are compared with 1, so any other stored value reads as off.
        vibrationOn = settings.get("vibration") == 1;
        soundOn = settings.get("sound") == 1;
        // The keep-screen-on flag is cleared again in onPause and onStop and re-added in onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        clocksView = findViewById(R.id.clocks);
        bannerWrapper = findViewById(R.id.bannerWrapper);

        orientationListener = new OrientationListener(this, this);
        // Listening starts only when the device can report orientation and the clocksRotation
        // setting is 1; otherwise the listener stays disabled.
        if (orientationListener.canDetectOrientation() && settings.get("clocksRotation") == 1) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        int fightSeconds;

        if (!Training.running) {
            Bundle eventBundle = new Bundle();
            Bundle paramsBundle = new Bundle();

            // Analytics for the configured session are sent only when a stored training object
            // exists.
            if (trainingObject != null) {
                fightSeconds = trainingObject.getFightTime() / 1000;
                // Second counts not ending in 0 get 5 added: 175 becomes 180, 172 becomes 177, and
                // 180 stays 180.
                if (fightSeconds % 10 > 0) {
                    fightSeconds += 5;
                }
                eventBundle.putInt("rounds", trainingObject.getRounds());
                eventBundle.putInt("fighttime", fightSeconds);
                FirebaseAnalytics.getInstance(this).a(eventBundle, "trainings_started");

                s3.i_2 t_rounds = getTracker();
                s3.e_2<s3.c_2> r_rounds = new s3.c_2();
                r_rounds.b("&ec", "trainings_started");
                r_rounds.b("&ea", "rounds");
                r_rounds.b("&el", String.format("%s", trainingObject.getRounds()));
                t_rounds.c(r_rounds.a());

                s3.i_2 t_fightTime = getTracker();
                s3.e_2<s3.c_2> r_fightTime = new s3.c_2();
                r_fightTime.b("&ec", "trainings_started");
                r_fightTime.b("&ea", "fighttime");
                // The fighttime value sent is the rounded number of seconds from above, not the
                // raw milliseconds.
                r_fightTime.b("&el", String.format("%s", fightSeconds));
                t_fightTime.c(r_fightTime.a());
            }

            // Sound and vibration settings are logged as on or off on every fresh start, even when
            // there is no stored training object.
            paramsBundle.putString("sounds", soundOn ? "on" : "off");
            paramsBundle.putString("vibrations", vibrationOn ? "on" : "off");
            FirebaseAnalytics.getInstance(this).a(paramsBundle, "trainings_settings");

            s3.i_2 t_sounds = getTracker();
            s3.e_2<s3.c_2> r_sounds = new s3.c_2();
            r_sounds.b("&ec", "trainings_settings");
            r_sounds.b("&ea", "sounds");
            r_sounds.b("&el", soundOn ? "on" : "off");
            t_sounds.c(r_sounds.a());

            s3.i_2 t_vibrations = getTracker();
            s3.e_2<s3.c_2> r_vibrations = new s3.c_2();
            r_vibrations.b("&ec", "trainings_settings");
            r_vibrations.b("&ea", "vibrations");
            r_vibrations.b("&el", vibrationOn ? "on" : "off");
            t_vibrations.c(r_vibrations.a());

            // Screen size and volume come from inherited fields; initViews binds the static views
            // before updateViews is called.
            Training.setDisplayInches(screenDiagonal);
            Training.setIsBackground(false);
            training.initViews();
            Training.setCurrentStreamMusicVolume(currentVolume);

            Training.trainingObject.setActive(true);

            // Durations are read from Training.trainingObject here, while the analytics above read
            // SettingsStore.trainingObject.
            Training.totalDuration = Training.trainingObject.getTotalTime();
            Training.restDuration = Training.trainingObject.getRestTime();
            Training.readyDuration = Training.trainingObject.getPrepareTime();
            Training.workDuration = Training.trainingObject.getFightTime();
            Training.totalRounds = Training.trainingObject.getTotalSteps();

            // The session begins in the ready phase: the remaining time and the phase length both
            // start at the ready duration, with completedRounds at 1 and currentRound at 0.
            Training.remainingMs = Training.phaseDuration = Training.readyDuration;
            Training.progressCounter = 0;
            Training.completedRounds = 1;
            Training.currentRound = 0;
            Training.progressActive = false;

            Training.updateViews();

            // The running state and its buttons are set before startTimer. Setting running
            // marks the session as live for the later lifecycle callbacks.
            Training.state = runningState;
            Training.stopButton.setVisibility(View.GONE);
            Training.pauseButton.setVisibility(View.VISIBLE);
            Training.playButton.setVisibility(View.GONE);
            Training.running = true;
            training.startTimer();
        } else {
            // Relaunched while the timer runs: pause it, rebind the views to this activity's
            // layout, refresh them and resume.
            if (Training.state == runningState) {
                training.pause();
                Training.setIsBackground(false);
                training.initViews();
                Training.setCurrentStreamMusicVolume(currentVolume);
                Training.updateViews();
                training.resume();
            } else {
                Training.setCurrentStreamMusicVolume(currentVolume);
                Training.setIsBackground(false);
            }
        }
    }

    @Override
    public final void onPause() {
        // Only a running session moves to the stop state; a paused or stopped one passes through
        // unchanged, apart from the screen flag.
        if (Training.state == runningState) {
            Training.state = stopState;

            // The stopped layout shows stop and play and hides pause, the reverse of the running
            // layout set in onCreate.
            if (Training.stopButton != null) {
                Training.stopButton.setVisibility(View.VISIBLE);
            }
            if (Training.pauseButton != null) {
                Training.pauseButton.setVisibility(View.GONE);
            }
            if (Training.playButton != null) {
                Training.playButton.setVisibility(View.VISIBLE);
            }

            IntervalCountDownTimer timer = Training.timer;
            // The cancel, the pause time and the paused flag are all set inside one lock on the
            // timer, so any code that also locks it sees the three changes together.
            synchronized (timer) {
                timer.cancel();
                timer.pauseTime = SystemClock.elapsedRealtime();
                timer.paused = true;
            }

            // Only a stream id above 0 is paused; vibration is cancelled in every case.
            if (Training.soundPool != null && Training.streamId > 0) {
                Training.soundPool.pause(Training.streamId);
            }
            Training.vibrator.cancel();

            // The training goes on in the background with its notification; backgroundServiceStarted tells
            // onStart to stop the service again when the screen returns.
            backgroundServiceStarted = true;
            startService(new Intent(this, BackgroundService.class).putExtra("manually", true));
        }
        // The keep-screen-on flag is cleared on every pause, whatever the state.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        boolean isRunning = false;
        // Scans every running service, since the limit passed is Integer.MAX_VALUE, and stops
        // BackgroundService only if one is found by class name.
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (BackgroundService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                isRunning = true;
                break;
            }
        }

        if (isRunning) {
            Intent intent = new Intent(this, BackgroundService.class);
            stopService(intent);
        }

        // Notification id 1 is cancelled on every resume; onStart cancels the same id.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(1);

        // A session closed from the notification returns to MainActivity with CLEAR_TOP and
        // finishes without an ad; any other ended session finishes with an ad.
        if (!Training.running && Training.closeFromNotify) {
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            finish();
            return;
        }

        if (!Training.running) {
            finishWithAd(this);
            return;
        }

        if (!isAdFree()) {
            getAdConfig().showBanner(this, bannerWrapper);
        }

        trackScreen("training");
    }

    @Override
    public final void onStart() {
        // backgroundServiceStarted is consumed once, and the service is stopped before super.onStart runs.
        if (backgroundServiceStarted) {
            backgroundServiceStarted = false;
            // Only a running session is marked as foreground and has its notification cancelled;
            // the service is stopped either way.
            if (Training.running) {
                Training.setIsBackground(false);
                if (Training.notificationManager != null) {
                    Training.notificationManager.cancel(1);
                }
            }
            Intent intent = new Intent(TrainingActivity.this, BackgroundService.class);
            stopService(intent);
        }
        super.onStart();
    }

    @Override
    public final void onAdsUpdated() {
        // Empties the banner container; onResume adds a banner again unless the user is ad-free.
        bannerWrapper.removeAllViews();
    }

    @Override
    public final void onBackPressed() {
        // States 1 to 3 count as in progress. Only a running session is paused before the leave
        // dialog, and the dialog is skipped while the activity is finishing. Any other state, such
        // as stop, takes the normal back action.
        if (Training.state >= runningState && Training.state <= pauseState) {
            if (Training.state == runningState) {
                training.pause();
            }
            if (!isFinishing()) {
                Dialogs.showLeaveTrainingDialog(this, training);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is null when onCreate returned early for an ended background session.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button goes through onBackPressed, so it gets the same pause and
        // dialog.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        // This is cleared before the delayed check, so the check finishes the screen only if
        // fromBackground is set true again within 200 ms and the session has ended by then.
        fromBackground = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fromBackground && !Training.running) {
                    finishWithAd(TrainingActivity.this);
                }
            }
        }, 200L);

        super.onStop();
    }
}
