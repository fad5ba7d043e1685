/*
 * Robolectric tests of the main screen, each building a fresh MainActivity after
 * AppHost.resetState. They check the stored defaults and the total time, which is rounds times
 * fight time plus one fewer rest. They also check press-and-hold steps with their limits and
 * toasts, the minutes and seconds picker with its clamping, and the saved plan and intent on
 * start. The rest cover the volume dialog when the music stream is muted and the volume keys.
 * State lives in SettingsStore and the "data" preferences, so tests read values back from both.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AudioManager audio;

    @Before
    public void setUp() {
        AppHost.resetState();
        // The music stream is what the screen's volume dialog and keys change, so tests set and
        // read it here.
        audio = (AudioManager) AppHost.context().getSystemService(Context.AUDIO_SERVICE);
    }

    private static MainActivity main() {
        // setup runs create, start and resume, so the screen has read the stored values and may
        // have shown its volume dialog.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action) {
        // A single pointer at (1, 1) with no meta state; the down and up times differ, so the
        // gesture counts as a hold.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /** Holds the button until the condition holds, then releases it. */
    private static void hold(MainActivity main, int button, java.util.function.BooleanSupplier until) {
        View view = main.findViewById(button);
        touch(view, MotionEvent.ACTION_DOWN);
        // The looper must keep running while the button is down, since the repeating steps are
        // posted tasks; a new AppHost just lends runUntil.
        assertTrue(new AppHost().runUntil(until));
        touch(view, MotionEvent.ACTION_UP);
    }

    @Test
    public void firstRunShowsStoredDefaultsAndTotal() {
        MainActivity main = main();
        // Defaults are 180 s fight, 60 s rest and 5 rounds, so the total is 5 × 180 + 4 × 60 =
        // 1140 s, shown as "19:00".
        assertEquals("3:00", text(main, R.id.fightTimeValue));
        assertEquals("1:00", text(main, R.id.restTimeValue));
        assertEquals("5", text(main, R.id.roundsValue));
        assertEquals("19:00", text(main, R.id.totalTime));
    }

    @Test
    public void holdingPlusStepsByFiveAndSavesOnRelease() {
        MainActivity main = main();
        // Holding stops only once the value passes 190, so the loop may overshoot by a step.
        hold(main, R.id.buttonFightPlus, () -> main.fightTime.value >= 190);
        int held = main.fightTime.value;
        // Steps of 5 from 180 always land on a multiple of 5.
        assertEquals(0, held % 5);
        // After release the value is in both the in-memory map and the "data" preferences.
        assertEquals(held, SettingsStore.dataValues.get("worktime"));
        assertEquals(held, AppHost.context().getSharedPreferences("data", 0).getInt("worktime", 0));
        // The total is five fights plus four rests of 60 s; at 190 that is 950 + 240 = 1190 s,
        // "19:50".
        assertEquals(util.TimeFormatter.format(held * 5 + 4 * 60), text(main, R.id.totalTime));
    }

    @Test
    public void holdStopsAtEachLimitWithItsToast() {
        MainActivity main = main();
        // From 1795 one step of 5 reaches the 1800 maximum, and holding on shows the max toast.
        main.fightTime.value = 1795;
        hold(main, R.id.buttonFightPlus, () -> ShadowToast.getLatestToast() != null);
        assertEquals(1800, main.fightTime.value);
        assertEquals(main.getString(R.string.alert_max_value), ShadowToast.getTextOfLatestToast());
        main.restTime.value = 15;
        // From 15 rest seconds one step reaches the 10 s minimum; the second toast marks the stop.
        hold(main, R.id.buttonRestMinus, () -> main.restTime.value == 10 && ShadowToast.shownToastCount() == 2);
        assertEquals(main.getString(R.string.alert_min_value), ShadowToast.getTextOfLatestToast());
        main.rounds.value = 1;
        // At one round minus changes nothing but a third toast shows, and 1 stays stored and
        // shown.
        hold(main, R.id.buttonRoundsMinus, () -> ShadowToast.shownToastCount() == 3);
        assertEquals(1, main.rounds.value);
        assertEquals(1, SettingsStore.dataValues.get("sets"));
        assertEquals("1", text(main, R.id.roundsValue));
    }

    private static AlertDialog openPicker(MainActivity main, int minutes, int secondsIndex) {
        // Clicking the fight time row opens the picker dialog on the current value.
        main.findViewById(R.id.fightTimeLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.minutes)).setValue(minutes);
        ((NumberPicker) dialog.findViewById(R.id.seconds)).setValue(secondsIndex);
        return dialog;
    }

    @Test
    public void timePickerSetsClampsOrCancels() {
        MainActivity main = main();
        // 2 minutes and index 7 give 120 + 35 = 155 s, "2:35". The total is 5 × 155 + 240 = 1015
        // s, "16:55".
        openPicker(main, 2, 7).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(155, main.fightTime.value);
        assertEquals("2:35", text(main, R.id.fightTimeValue));
        assertEquals(155, AppHost.context().getSharedPreferences("data", 0).getInt("worktime", 0));
        assertEquals("16:55", text(main, R.id.totalTime));

        // 30 minutes and index 11 give 1855 s, clamped to the 1800 maximum.
        openPicker(main, 30, 11).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1800, main.fightTime.value);
        // 0 minutes and index 1 give 5 s, raised to the 10 s minimum.
        openPicker(main, 0, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(10, main.fightTime.value);
        // Cancel leaves the value at 10 even though the picker shows 5:25.
        openPicker(main, 5, 5).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(10, main.fightTime.value);
    }

    @Test
    public void pickerOpensOnTheStoredTimeRoundedDownToFiveSeconds() {
        MainActivity main = main();
        // 187 s is 3 minutes and 7 s. Seconds round down to 5, which is index 1.
        main.fightTime.value = 187;
        main.findViewById(R.id.fightTimeLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(3, ((NumberPicker) dialog.findViewById(R.id.minutes)).getValue());
        assertEquals(1, ((NumberPicker) dialog.findViewById(R.id.seconds)).getValue());
    }

    @Test
    public void startSavesThePlanAndOpensTraining() {
        MainActivity main = main();
        main.findViewById(R.id.start_button).performClick();
        // The plan is saved as JSON with the fight time in milliseconds, 180 s as 180000.
        String json = SettingsStore.dataPrefs.getString("trainingObject", "");
        assertTrue(json, json.contains("\"fightTime\":180000") && json.contains("\"rounds\":5"));
        assertEquals(5, SettingsStore.trainingObject.getRounds());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the fight time in seconds, unlike the saved plan.
        assertEquals(180, next.getIntExtra("fightTimeValue", 0));
    }

    @Test
    public void mutedSoundShowsVolumeDialogWhoseSeekBarSetsVolume() {
        // Muting must happen before the screen is built, since it checks the volume on opening.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        MainActivity main = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        seekBar.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The percent is volume over the stream maximum, rounded; with a maximum of 15, volume 9
        // would show 60%.
        int percent = Math.round(9 * (100f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
        assertEquals(main.getString(R.string.volume) + ": " + percent + "%",
                ((TextView) dialog.findViewById(R.id.seekbarpercent)).getText().toString());
    }

    @Test
    public void soundOnWithVolumeShowsNoDialog() {
        main();
        // resetState left the volume at 7, so no volume dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void volumeKeysChangeMusicVolume() {
        MainActivity main = main();
        // The screen handles the key itself and returns true; from 7 one volume-up gives 8.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(8, main.currentVolume);
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Two volume-downs from 8 leave the music stream at 6.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
