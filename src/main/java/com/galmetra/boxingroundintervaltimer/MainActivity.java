/*
 * Shows and edits the workout settings (fight and rest time in seconds, and a round count), stores
 * them through SettingsStore, and launches TrainingActivity. Clicking a time row opens a picker
 * dialog. Holding a plus or minus button starts a shared static Timer, and its RepeatTask steps
 * the value every 200 ms until release, a drag off the button, or a limit. On start, the values go
 * out as intent extras in seconds and as a TrainingObject in milliseconds that is saved as JSON.
 * onCreate warns when sound is on but muted, and onResume posts a rate or remove-ads prompt and
 * shows the banner.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Timer;

import app.billing.RemoveAdsManager;
import util.MutableInt;
import util.TimeFormatter;

public class MainActivity extends AdAwareActivity {

    /**
     * Fight and rest time are in seconds and rounds is a count. The constructor defaults are
     * replaced in setupUI by the stored values, and StepRunnable changes them directly on the UI
     * thread.
     */
    public final MutableInt fightTime;
    public final MutableInt restTime;
    public final MutableInt rounds;
    public TextView fightTimeText;
    public TextView restTimeText;
    public TextView totalTimeText;
    public TextView roundsText;
    /**
     * Static so StepRunnable can end a hold through stopTimer without holding this instance. Only
     * one repeat runs at a time, because ACTION_DOWN stops the previous one before scheduling a
     * new one.
     */
    public static Timer timer;
    public static RepeatTask repeatTask;
    public ViewGroup adContainer;

    public final View.OnClickListener clickListener;
    public final TimeAdjustTouchListener touchListener;
    /**
     * The held button's rectangle in parent coordinates, captured on ACTION_DOWN and used to
     * detect a drag off that button.
     */
    public Rect touchBounds;

    public MainActivity() {
        this.fightTime = new MutableInt(180);
        this.restTime = new MutableInt(60);
        this.rounds = new MutableInt(5);
        clickListener = createClickListener();
        touchListener = new TimeAdjustTouchListener(this);
    }

    /**
     * Cancelling an already cancelled Timer or TimerTask does nothing, so the same hold can end
     * here from a move, a release and StepRunnable in turn.
     */
    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            repeatTask.cancel();
        }
    }


    @Override
    public void onAdsUpdated() {
        // Empties the banner area; onResume refills it only while isAdFree() is false.
        adContainer.removeAllViews();
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.fightTimeLayout) {
                    if (isFinishing())
                        return;
                    // Passes the value holder and its label with the storage key worktime, the
                    // same key saveValue uses for fight time.
                    Dialogs.showTimePickerDialog(MainActivity.this, getString(R.string.dialog_time_title), "worktime", fightTime, fightTimeText);
                } else if (v.getId() == R.id.restTimeLayout) {
                    if (isFinishing())
                        return;
                    Dialogs.showTimePickerDialog(MainActivity.this, getString(R.string.dialog_time_title), "resttime", restTime, restTimeText);
                } else if (v.getId() == R.id.start_button) {
                    Intent intent = new Intent(MainActivity.this, TrainingActivity.class);
                    // The extras carry seconds, while the TrainingObject below gets milliseconds:
                    // 180 s becomes 180000 ms, plus a fixed 5000 ms preparation phase.
                    intent.putExtra("fightTimeValue", fightTime.value);
                    intent.putExtra("restTimeValue", restTime.value);
                    intent.putExtra("roundsValue", rounds.value);

                    final TrainingObject trainingObject = new TrainingObject();
                    trainingObject.clear();
                    trainingObject.setFightTime(fightTime.value * 1000);
                    trainingObject.setRestTime(restTime.value * 1000);
                    trainingObject.setPrepareTime(5000);
                    trainingObject.setRounds(rounds.value);
                    trainingObject.init();

                    // Persist the training as JSON
                    final SharedPreferences.Editor editor = SettingsStore.dataPrefs.edit();
                    final Gson mGson = new Gson();
                    final StringWriter writer = new StringWriter();
                    try {
                        final JsonWriter jsonWriter = mGson.newJsonWriter(writer);
                        // Null fields are left out of the stored JSON.
                        jsonWriter.setSerializeNulls(false);
                        mGson.toJson(trainingObject, TrainingObject.class, jsonWriter);
                    } catch (IOException impossible) {
                        // StringWriter does not throw on write, so any IOException is rethrown
                        // unchecked rather than declared.
                        throw new JsonIOException(impossible);
                    }
                    editor.putString("trainingObject", writer.toString());
                    // commit() writes synchronously, so the JSON is stored before TrainingActivity
                    // starts; the same object is also kept in SettingsStore.trainingObject.
                    editor.commit();

                    SettingsStore.trainingObject = trainingObject;

                    startActivity(intent);
                } else if (v.getId() == R.id.removeAdsButton) {
                    // Records a tracking event with category promo_removeAd, action
                    // buyRemoveAdButton and label MainActivity. The purchase is skipped when no
                    // RemoveAdsManager instance is returned.
                    s3.i_2 t = getTracker();
                    s3.e_2<s3.c_2> builder = new s3.c_2();
                    builder.b("&ec", "promo_removeAd");
                    builder.b("&ea", "buyRemoveAdButton");
                    builder.b("&el", "MainActivity");
                    t.c(builder.a());
                    RemoveAdsManager removeAdsManager = RemoveAdsManager.getInstance(MainActivity.this);
                    if (removeAdsManager != null)
                        removeAdsManager.buy(MainActivity.this);
                }
            }
        };
    }

    /**
     * Drives the press-and-hold repeat for one button. target names the value (fighttime, resttime
     * or rounds), and action gives the direction that StepRunnable reads. DOWN records the bounds
     * and starts a Timer that steps at once and then every 200 ms, so a one-second hold on
     * fight-time plus adds about 25 s. Sliding off the button or releasing it stops the repeat and
     * stores the value; only UP or CANCEL refreshes the total.
     */
    public final void handleHoldTouch(View v, MotionEvent event, String target, String action) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // getLeft and getTop plus the view-relative event position give parent coordinates,
            // matching touchBounds. Leaving the bounds stops and saves, but the total waits for
            // the later UP or CANCEL.
            if (touchBounds != null && !touchBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                stopTimer();
                saveValue(target);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            // Stops any repeat still running before the static timer and task are replaced.
            stopTimer();
            timer = new Timer();
            repeatTask = new RepeatTask(MainActivity.this, action, target);
            timer.schedule(repeatTask, 0, 200);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopTimer();
            saveValue(target);
            updateTotalTime();
        }
    }

    /**
     * Maps UI target names to storage keys: fighttime is stored as worktime and rounds as sets.
     * Any other target saves nothing.
     */
    public final void saveValue(String target) {
        switch (target) {
            case "fighttime":
                SettingsStore.saveDataValue(fightTime.value, "worktime");
                break;
            case "resttime":
                SettingsStore.saveDataValue(restTime.value, "resttime");
                break;
            case "rounds":
                SettingsStore.saveDataValue(rounds.value, "sets");
                break;
        }
    }

    /**
     * Total seconds = fight × rounds + rest × (rounds − 1), because no rest follows the last
     * round. For example, 180 s, 60 s and 5 rounds give 900 + 240 = 1140 s; with one round the
     * rest term is 0.
     */
    public final void updateTotalTime() {
        int total = 0;
        int fight = fightTime.value * rounds.value;
        int rest = (rounds.value - 1) * restTime.value;
        total = fight + rest;
        totalTimeText.setText(TimeFormatter.format(total));
    }

    private void setupUI() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        this.fightTimeText = findViewById(R.id.fightTimeValue);
        this.restTimeText = findViewById(R.id.restTimeValue);
        this.totalTimeText = findViewById(R.id.totalTime);
        this.roundsText = findViewById(R.id.roundsValue);

        // Requires Integer values under worktime, resttime and sets in SettingsStore.dataValues.
        fightTime.value = (Integer) SettingsStore.dataValues.get("worktime");
        restTime.value = (Integer) SettingsStore.dataValues.get("resttime");
        rounds.value = (Integer) SettingsStore.dataValues.get("sets");

        fightTimeText.setText(TimeFormatter.format(fightTime.value));
        restTimeText.setText(TimeFormatter.format(restTime.value));
        roundsText.setText(Integer.toString(rounds.value));
        updateTotalTime();

        LinearLayout l = findViewById(R.id.fightTimeLayout);
        l.setOnClickListener(clickListener);

        ImageView btnFightMinus = findViewById(R.id.buttonFightMinus);
        ImageView btnFightPlus = findViewById(R.id.buttonFightPlus);
        // One touch listener serves all six plus and minus buttons.
        btnFightMinus.setOnTouchListener(touchListener);
        btnFightPlus.setOnTouchListener(touchListener);

        LinearLayout restL = findViewById(R.id.restTimeLayout);
        restL.setOnClickListener(clickListener);

        ImageView btnRestMinus = findViewById(R.id.buttonRestMinus);
        ImageView btnRestPlus = findViewById(R.id.buttonRestPlus);
        btnRestMinus.setOnTouchListener(touchListener);
        btnRestPlus.setOnTouchListener(touchListener);

        ImageView btnRoundsMinus = findViewById(R.id.buttonRoundsMinus);
        ImageView btnRoundsPlus = findViewById(R.id.buttonRoundsPlus);
        btnRoundsMinus.setOnTouchListener(touchListener);
        btnRoundsPlus.setOnTouchListener(touchListener);

        ImageView startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(clickListener);

        // adContainer is set only here, so onAdsUpdated and the banner in onResume rely on setupUI
        // having run in onCreate.
        adContainer = findViewById(R.id.bannerWrapper);
        removeAdsButton = findViewById(R.id.removeAdsButton);
        removeAdsButton.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupUI looks up views, so the layout must be set first.
        setContentView(R.layout.activity_main);

        setupUI();

        /*
         * Sound is enabled but the volume is muted:
         * show a volume dialog in this case
         */
        if (!sessionStarted && (Integer) SettingsStore.settingsValues.get("sound") == 1
                && getCurrentVolume() <= 0.0f && !this.isFinishing()) {
            // The seek bar runs from 0 to the stream maximum, and increments turns one step into a
            // percentage. With a maximum of 15, each step is about 6.67%, so volume 3 shows 20%.
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final float increments = (100f / maxVolume);

            final AlertDialog.Builder d_builder = new AlertDialog.Builder(this, R.style.dialogStyleDefault);
            LayoutInflater d_inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = d_inflater.inflate(R.layout.dialog_sound, null);

            TextView tv = dialogView.findViewById(R.id.dialog_text);
            tv.setText(R.string.dialog_sound_text);

            d_builder.setTitle(R.string.audio_settings);

            SeekBar seekBar1 = dialogView.findViewById(R.id.seekBar);
            seekBar1.setMax(maxVolume);
            seekBar1.setProgress(Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));

            int currentPosition = seekBar1.getProgress();
            TextView tvVolume = dialogView.findViewById(R.id.seekbarpercent);
            tvVolume.setText(String.format("%s: %d%%", getString(R.string.volume), Math.round(currentPosition * increments)));
            // Listen for progress changes
            seekBar1.setOnSeekBarChangeListener(new VolumeSeekBarListener(tvVolume, this, increments, audioManager));

            d_builder.setView(dialogView);

            d_builder.setPositiveButton(R.string.close, null);

            Dialog settingsDialog = d_builder.create();
            // The dialog is skipped while finishing, and any exception from show() is swallowed so
            // onCreate continues.
            if (!isFinishing() && !isRestricted()) {
                try {
                    settingsDialog.show();
                } catch (Exception e) {
                    // Failing to show the dialog is ignored
                }
            }
            // The muted-sound screen is tracked even if the dialog was not shown.
            Dialogs.trackScreen(this, "muted_sound");
        }

        /*
         * If started from the background -> continue the workout.
         */
        Intent intent = getIntent();
        // A launch flagged fromBackground goes straight on to TrainingActivity, once: a recreated
        // screen keeps the same intent.
        if (intent != null && savedInstanceState == null) {
            if (intent.getBooleanExtra("fromBackground", false)) {
                final Intent i = new Intent(MainActivity.this, TrainingActivity.class);
                i.putExtra("fromBackground", true);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a fromBackground launch delivered to the existing instance. Unlike onCreate,
        // there is no saved-state check here.
        super.onNewIntent(intent);

        if (intent != null) {
            if (intent.getBooleanExtra("fromBackground", false)) {
                final Intent i = new Intent(MainActivity.this, TrainingActivity.class);
                i.putExtra("fromBackground", true);
                startActivity(i);
            }
        }
    }

    @Override
    public void onResume() {
        final Handler h = new Handler(Looper.getMainLooper());
        // The rating prompt takes precedence; the remove-ads prompt is considered only when the
        // rating prompt is not due. Both flags are stored as long values, and the chosen dialog
        // runs 800 ms later on the main looper.
        if ((long) SettingsStore.ratedAppValues.get("showRateDialog") == 1 && (long) SettingsStore.ratedAppValues.get("isRatedApp") == 0) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    Dialogs.showRateDialog(1, MainActivity.this);
                }
            };
            h.postDelayed(r, 800);
        } else if ((long) SettingsStore.removeAdsValues.get("showRemoveAdsDialog") == 1 && !isAdFree()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    Dialogs.showRemoveAdsDialog(MainActivity.this, MainActivity.this);
                }
            };
            h.postDelayed(r, 800);
        }
        super.onResume();
        // The banner is requested again on each resume while ads are not removed.
        if (!isAdFree())
            getAdConfig().showBanner(this, adContainer);
        trackScreen("main");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_pager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Only the settings item is handled here; other items go to the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, UserSettingsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
