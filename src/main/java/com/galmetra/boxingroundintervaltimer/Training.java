/*
 * Runs a boxing round interval timer as a custom LinearLayout. It inflates the training screen,
 * loads four sounds, and runs one IntervalCountDownTimer per phase that ticks every 500 ms. Views,
 * settings and progress are all held in static fields, so one training is active at a time, and
 * static methods such as pause, resume and reset act on it from outside the view. Phases are
 * numbered by currentRound: 0 is get ready, odd numbers are work and even numbers above 0 are
 * rest. Each finished phase either chains a new timer for the next phase through startTimer, or
 * ends the training when currentRound reaches totalRounds. initViews must run before updateViews,
 * updateClock or startTimer, because those use the views and sound pool it sets up.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import util.TimeFormatter;

/**
 * View references from the layout are copied into static fields by initViews, so a second Training
 * instance would replace the first one's references.
 */
public class Training extends LinearLayout {

    public static TextView countdownText;
    public static TextView workText;
    public static ImageView animationImage;
    public static TextView workActualText;
    public static TextView workTotalText;
    public static TextView workActualSymbol;
    public static ImageView playButton;
    public static ImageView pauseButton;
    public static ImageView stopButton;
    public static View rootView;
    public static View clocksView;
    public static ProgressBar progressBar;

    public static Vibrator vibrator;

    public static boolean running;
    /**
     * Milliseconds left in the current phase. Each tick subtracts 500, and startTimer builds the
     * next timer from this value.
     */
    public static int remainingMs;
    // 0: idle, 1: running, 2: paused; play also resumes from state 5
    public static int state;
    public static SoundPool soundPool;
    /**
     * Id returned by the last soundPool.play call. pause, resume and reset touch the stream only
     * when it is above 0, and phase changes set it back to 0.
     */
    public static int streamId;
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;
    public static boolean remindAtEnd;
    /**
     * Seconds before the end of a phase at which one short beep plays. onTick sets it to 0 after
     * the beep, and every new phase sets it back to 3.
     */
    public static int beepThreshold = 3;
    /**
     * 1 while the knock ten seconds before the end is still due in this phase, otherwise 0.
     */
    public static int tenSecondBeepPending = 0;
    public static double displayInches;

    public static int beepDelaySoundId;
    public static int ringSoundId;
    public static int ringDoubleSoundId;
    public static int knockingSoundId;
    /**
     * Which of the two fight animation frames is showing, 1 or 2. onTick swaps it each time the
     * shown second drops.
     */
    public static int animationFrame = 1;
    public static final int endDelayMs = 4000;

    public static TrainingObject trainingObject;
    public static IntervalCountDownTimer timer = null;

    public static int totalRounds;
    public static int completedRounds;
    public static int readyDuration;
    public static int workDuration;
    public static int restDuration;
    public static int currentRound;
    /**
     * Length in ms of the phase now running: readyDuration, workDuration or restDuration.
     */
    public static int phaseDuration;
    /**
     * Length of the whole training in ms. Divided by 500 it gives the progress bar's maximum, one
     * step per tick.
     */
    public static int totalDuration;

    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder notificationBuilder;
    public static boolean inForeground = true;
    public static boolean inBackground;

    /**
     * Whole second shown at the last animation frame swap. startTimer seeds it from remainingMs.
     */
    public static int lastCountdownSecond = 0;
    /**
     * Number of 500 ms ticks counted while progressActive is true. It drives both the progress bar
     * and the notification progress.
     */
    public static int progressCounter = 0;
    public static boolean progressActive = false;

    public static boolean closeFromNotify = false;

    public Training(Context context) {
        super(context);
    }

    public Training(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the static methods that touch views or sounds. It takes trainingObject from
     * SettingsStore, inflates the layout into this view and wires the three buttons to
     * clickListener.
     */
    public final void initViews() {
        trainingObject = SettingsStore.trainingObject;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.training_layout, this);

        clocksView = rootView.findViewById(R.id.clocks);
        countdownText = rootView.findViewById(R.id.countdown);
        workText = rootView.findViewById(R.id.work);
        workActualText = rootView.findViewById(R.id.work_actual);
        workTotalText = rootView.findViewById(R.id.work_total);
        workActualSymbol = rootView.findViewById(R.id.work_actual_symbol);
        animationImage = findViewById(R.id.image_animation);
        progressBar = findViewById(R.id.progressbar);

        stopButton = findViewById(R.id.stop_button);
        pauseButton = findViewById(R.id.pause_button);
        playButton = findViewById(R.id.play_button);

        stopButton.setOnClickListener(clickListener);
        pauseButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);

        final LinearLayout clocksParent = findViewById(R.id.clocks_parent);
        // Posted so that ScreenRunnable runs later on the UI thread, after the inflated layout has
        // been attached.
        clocksParent.post(new ScreenRunnable(2, this, clocksParent));

        Context context = getContext();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The settings hold Integer values where 1 means on. Each key must be present, because
        // unboxing a missing value throws NullPointerException.
        vibrationEnabled = ((Integer) SettingsStore.settingsValues.get("vibration")).intValue() == 1;
        soundEnabled = ((Integer) SettingsStore.settingsValues.get("sound")).intValue() == 1;
        remindAtEnd = ((Integer) SettingsStore.settingsValues.get("remindEnd")).intValue() == 1;

        SoundPool.Builder soundPoolBuilder;
        // From Lollipop on, the pool is built with media-usage music attributes. Older releases
        // use the legacy constructor with up to 10 streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            soundPoolBuilder = new SoundPool.Builder().setAudioAttributes(attrs);
            soundPool = soundPoolBuilder.build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // load returns the sound id that is later passed to play. These ids are kept in the static
        // fields used by onTick and onFinish.
        beepDelaySoundId = soundPool.load(context, R.raw.beep_delay, 1);
        ringSoundId = soundPool.load(context, R.raw.ring, 1);
        ringDoubleSoundId = soundPool.load(context, R.raw.ringdouble, 1);
        knockingSoundId = soundPool.load(context, R.raw.knocking, 1);
    }

    public static void setDisplayInches(double inches) {
        displayInches = inches;
    }

    public static void updateClock(float angle) {
        // Posting makes the rotation run on the UI thread. clocksView must already have been set
        // by initViews.
        clocksView.post(new RotationRunnable(angle));
    }

    /**
     * Each button is ignored outside its listed states. Stop opens the leave dialog only for
     * states below 3.
     */
    public final OnClickListener clickListener = v -> {
        int id = v.getId();
        if (id == R.id.play_button) {
            if (state == 2 || state == 5) {
                resume();
            }
        } else if (id == R.id.pause_button) {
            if (state == 1) {
                pause();
            }
        } else if (id == R.id.stop_button) {
            if (state < 3) {
                Dialogs.showLeaveTrainingDialog(getContext(), Training.this);
            }
        }
    };

    /**
     * Redraws the screen for currentRound and re-arms the per-phase sound flags for the phase now
     * starting.
     */
    public static void updateViews() {
        workActualText.setText(String.format("%s", completedRounds));
        workTotalText.setText(String.format("%s", trainingObject.getRounds()));
        progressBar.setProgress(progressCounter);
        // Each tick is 500 ms, so a 180000 ms training gives a maximum of 360 steps.
        progressBar.setMax(totalDuration / 500);
        progressBar.setSecondaryProgress(totalDuration / 500);

        // Round 0 is the get-ready phase. It shows no animation and does not advance the progress
        // bar.
        if (currentRound == 0) {
            workText.setText(R.string.get_ready);
            animationImage.setVisibility(INVISIBLE);
            progressActive = false;
        } else {
            if (currentRound % 2 == 0) {
                workText.setText(R.string.rest);
                animationImage.setVisibility(INVISIBLE);
            } else {
                workText.setText(R.string.fight);
                animationImage.setVisibility(VISIBLE);
            }
            progressActive = true;
        }

        streamId = 0;
        beepThreshold = 3;
        // Integer division decides the knock. A 10999 ms phase gives 10, which is not above 10, so
        // there is no knock. An 11000 ms phase gives 11, so the knock is armed.
        if (remindAtEnd && (10 < Training.phaseDuration / 1000) && (currentRound > 0)) {
            tenSecondBeepPending = 1;
        }
        else{
            tenSecondBeepPending = 0;
        }
    }

    /**
     * Stops ticking and records when the pause began so that resume can push the end time back. It
     * locks on timer, so a timer must exist when it is called.
     */
    public static void pause() {
        state = 2;
        if (stopButton != null) stopButton.setVisibility(VISIBLE);
        if (pauseButton != null) pauseButton.setVisibility(GONE);
        if (playButton != null) playButton.setVisibility(VISIBLE);
        synchronized (timer) {
            timer.cancel();
            // elapsedRealtime keeps counting during deep sleep, so the measured pause includes
            // time the device slept.
            timer.pauseTime = SystemClock.elapsedRealtime();
            timer.paused = true;
        }
        if (soundPool != null && streamId > 0) {
            soundPool.pause(streamId);
        }
        vibrator.cancel();
    }

    public static void resume() {
        state = 1;
        if (stopButton != null) stopButton.setVisibility(GONE);
        if (pauseButton != null) pauseButton.setVisibility(VISIBLE);
        if (playButton != null) playButton.setVisibility(GONE);
        if (timer != null) {
            synchronized (timer) {
                timer.paused = false;
                timer.cancelled = false;
                // shift the end time by the time spent paused
                timer.finishAtMillis = SystemClock.elapsedRealtime() - timer.pauseTime + timer.finishAtMillis;
                Handler handler = timer.tickHandler;
                // Sends message 1 to the timer's tick handler so that ticking can go on after the
                // cancel done in pause.
                handler.sendMessage(handler.obtainMessage(1));
            }
        }
        if (soundPool != null && streamId > 0) {
            soundPool.resume(streamId);
        }
    }

    /**
     * Tears the training down: it removes notification 1, stops and releases the sound pool,
     * cancels the timer and zeroes the round counters. A released pool cannot play until initViews
     * builds a new one.
     */
    public static void reset() {
        if (notificationManager != null) {
            if (notificationManager != null) notificationManager.cancel(1);
        }
        if (soundPool != null) {
            if (streamId > 0) soundPool.stop(streamId);
            soundPool.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        running = false;
        state = 0;
        completedRounds = 0;
        totalDuration = 0;
        currentRound = 0;
        phaseDuration = 0;
        if (vibrator != null) vibrator.cancel();
    }

    /**
     * Builds and starts a fresh timer for remainingMs with 500 ms ticks. Any earlier timer is
     * cancelled first so that it stops ticking.
     */
    public final void startTimer() {
        lastCountdownSecond = remainingMs / 1000;
        if (timer != null) {
            timer.cancel();
        }
        timer = new IntervalCountDownTimer(remainingMs, 500) {
            @Override
            public void onFinish() {
                // play end sound
                if (soundEnabled) {
                    if (soundPool != null) {
                        // This uses currentRound before it is advanced below. An odd work phase
                        // ends with the double ring, while get ready and rest end with the single
                        // ring.
                        streamId = soundPool.play(
                                currentRound % 2 != 0 && currentRound != 0 ? ringDoubleSoundId : ringSoundId,
                                1.0f, 1.0f, 1, 0, 1.0f);
                        beepThreshold = 3;
                    }
                }

                if (timer != null) {
                    timer.cancel();
                }
                // The training ends once the phase just finished is number totalRounds. Otherwise
                // the next phase starts.
                if (totalRounds == currentRound) {
                    // Stop Training
                    if (inForeground) {
                        // In the foreground the notification is removed at the end. In the
                        // background it is updated further down instead.
                        if (notificationManager != null) {
                            if (notificationManager != null)
                                notificationManager.cancel(1);
                        }
                    }
                    running = false;
                    state = 0;
                    trainingObject.clear();
                    animationImage.setVisibility(INVISIBLE);
                    // progress bar to 100%
                    if (progressActive) {
                        // totalDuration / 500 equals the maximum set in updateViews, so this fills
                        // the bar.
                        progressBar.setProgress(totalDuration / 500);
                    }
                    remainingMs = 0;
                    progressActive = false;
                    progressCounter = 0;

                    // vibrate to end
                    if (vibrationEnabled) {
                        // The pattern starts at once, buzzes 300 ms, pauses 150, buzzes 300,
                        // pauses 150 and buzzes 700. A repeat index of -1 plays it once.
                        long[] pattern = {0, 300, 150, 300, 150, 700};
                        vibrator.vibrate(pattern, -1);
                    }

                    pauseButton.setVisibility(GONE);
                    stopButton.setVisibility(GONE);
                    playButton.setVisibility(GONE);

                    workText.setText(R.string.fight);
                    countdownText.setText(R.string.end_training);

                    if (inBackground && notificationBuilder != null && notificationManager != null) {
                        notificationBuilder.setContentText(Training.this.getContext().getString(R.string.end_training));
                        notificationBuilder.setProgress(trainingObject.notifyProgressMax, trainingObject.notifyProgressMax, false);
                        notificationManager.notify(1, notificationBuilder.build());
                    }

                    // The end screen stays for endDelayMs, 4000 ms, through a TrainingCountDown
                    // bound to this view.
                    new TrainingCountDown(Training.this, endDelayMs).start();
                } else {
                    if (vibrationEnabled) {
                        vibrator.vibrate(500);
                    }

                    progressActive = true;
                    // next round
                    currentRound++;
                    if (currentRound % 2 == 0) {
                        // change to rest
                        phaseDuration = restDuration;
                        workText.setText(R.string.rest);
                        animationImage.setVisibility(INVISIBLE);
                        streamId = 0;
                        tenSecondBeepPending = 0;
                        beepThreshold = 3;
                    } else {
                        // change to work
                        phaseDuration = workDuration;
                        if (currentRound > 1) {
                            // Rounds are counted on entering each work phase after the first. For
                            // example, entering round 3, the second work phase, makes
                            // completedRounds 1.
                            completedRounds = completedRounds + 1;
                        }
                        workActualText.setText(String.format("%s", completedRounds));
                        animationFrame = 2;
                        workText.setText(R.string.round);
                        animationImage.setVisibility(VISIBLE);
                        streamId = 0;
                        beepThreshold = 3;
                        // The knock is armed here only for work phases, using the same
                        // over-10-seconds rule as updateViews. Rest phases cleared it above.
                        tenSecondBeepPending = remindAtEnd && (10 < (Training.phaseDuration / 1000)) ? 1 : 0;
                    }
                    remainingMs = phaseDuration;
                    // The new timer runs for the new phase length, and its own onFinish continues
                    // the chain.
                    startTimer();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!running) return;
                // Integer division floors the value, so 3400 ms shows as 3 s.
                int countdownSecond = (int)(millisUntilFinished / 1000);
                Training.countdownText.setText(TimeFormatter.formatSeconds(countdownSecond));
                float totalLeftSeconds = (float)millisUntilFinished / 1000.0F;

                // beep sound
                if (soundEnabled && (tenSecondBeepPending == 1) && (countdownSecond == 10) && (soundPool != null)) {
                    tenSecondBeepPending = 0;
                    streamId = soundPool.play(knockingSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                } else if (soundEnabled && (beepThreshold + 0.5F > totalLeftSeconds) && (countdownSecond > 0) && (soundPool != null)) {
                    beepThreshold = 0;
                    streamId = soundPool.play(beepDelaySoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                }

                // animation second change
                if (lastCountdownSecond > countdownSecond) {
                    if (animationFrame == 1) {
                        animationImage.setImageResource(R.drawable.fight_anim_02);
                        animationFrame = 2;
                    } else if (animationFrame == 2) {
                        animationImage.setImageResource(R.drawable.fight_anim_01);
                        animationFrame = 1;
                    }
                    lastCountdownSecond = countdownSecond;
                }

                // progress
                if (progressActive) {
                    // The bar is set before the counter is incremented, so it shows the count from
                    // before this tick.
                    progressBar.setProgress(progressCounter);
                    progressCounter += 1;
                }

                // The guard keeps remainingMs from going negative: a value under 500 is left as it
                // is.
                if (remainingMs >= 500) remainingMs -= 500;

                if (inBackground && notificationBuilder != null && notificationManager != null) {
                    // The notification names the phase using the same numbering as the screen: 0
                    // is get ready, even is rest, odd is fight.
                    if (currentRound == 0) {
                        notificationBuilder.setContentText(Training.this.getContext()
                                .getString(R.string.get_ready) + " " + TimeFormatter.formatMillis(remainingMs));
                    } else if (currentRound % 2 == 0) {
                        notificationBuilder.setContentText(Training.this.getContext()
                                .getString(R.string.rest) + " " + TimeFormatter.formatMillis(remainingMs));
                    } else {
                        notificationBuilder.setContentText(Training.this.getContext()
                                .getString(R.string.fight) + " " + TimeFormatter.formatMillis(remainingMs));
                    }
                    notificationBuilder.setProgress(trainingObject.notifyProgressMax, progressCounter, false);
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }
        };
        timer.start();
    }

    public static void setCloseFromNotify(boolean closeFromNotify) {
        Training.closeFromNotify = closeFromNotify;
    }

    public static void setCurrentStreamMusicVolume(int volume) {
    }

    public static void setClocksOrientation(float orientationDegree) {
    }

    /**
     * Keeps inForeground and inBackground opposite. Notification updates in onTick and onFinish
     * happen only while inBackground is true.
     */
    public static void setIsBackground(boolean isBackground) {
        if (!isBackground) {
            inForeground = true;
            inBackground = false;
        } else {
            inForeground = false;
            inBackground = true;
        }
    }

    public static void setNotificationBuilder(NotificationCompat.Builder builder) {
        notificationBuilder = builder;
    }

    public static void setNotificationManager(NotificationManager manager) {
        notificationManager = manager;
    }
}
