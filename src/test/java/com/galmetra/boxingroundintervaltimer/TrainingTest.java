/*
 * Robolectric tests of a training run. start() sets the plan on MainActivity, presses start, and
 * builds TrainingActivity from the recorded intent. The run keeps its state in static fields of
 * Training (rootView, running, state, buttons, soundPool), which the asserts read directly, so
 * setUp resets state first. host.advance moves through the 5 s get-ready phase, then the rounds
 * and rests, which lets each test check sounds, the countdown, pausing, leaving, the background
 * notification and clock rotation.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.resetState();
    }

    /** Sets the plan on the main screen and presses start. */
    private ActivityController<TrainingActivity> start(int fight, int rest, int rounds) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The values are seconds: start(10, 10, 2) gives ten-second rounds and rests, matching the
        // 10000 ms steps below.
        main.fightTime.value = fight;
        main.restTime.value = rest;
        main.rounds.value = rounds;
        main.findViewById(R.id.start_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TrainingActivity.class, intent).setup();
    }

    private static String text(int id) {
        // Reads from the static Training.rootView, so it finds the views of whichever training
        // screen is current.
        return ((TextView) Training.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void trainingRunsThroughItsPhasesToTheEndAndCloses() {
        TrainingActivity activity = start(10, 10, 2).get();
        List<String> phases = new ArrayList<>();
        phases.add(text(R.id.work) + " " + text(R.id.work_actual));
        for (int i = 0; i < 3; i++) {
            // Traced: at 0 the get-ready phase shows; 5000 later, round 1; 10000 later, rest 1;
            // another 10000, round 2.
            host.advance(i == 0 ? 5000 : 10000);
            phases.add(text(R.id.work) + " " + text(R.id.work_actual));
        }
        String round = activity.getString(R.string.round), rest = activity.getString(R.string.rest);
        assertEquals(List.of(activity.getString(R.string.get_ready) + " 1", round + " 1", rest + " 1", round + " 2"), phases);
        // Round 2 ends at 5 + 10 + 10 + 10 = 35 s. The run stops and the end text replaces the
        // countdown, but the screen closes only after endDelayMs more.
        host.advance(10000);
        assertFalse(Training.running);
        assertEquals(activity.getString(R.string.end_training), text(R.id.countdown));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{0, 300, 150, 300, 150, 700}, shadowOf(vibrator).getPattern());
        assertFalse(activity.isFinishing());
        host.advance(Training.endDelayMs);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remindEndKnocksAtTenSecondsAndBellsEndThePhases() {
        SettingsStore.load(AppHost.context());
        SettingsStore.saveSettingValue(1, "remindEnd");
        start(15, 10, 1);
        org.robolectric.shadows.ShadowSoundPool sounds = shadowOf(Training.soundPool);
        // After the 5 s get-ready phase, the delay beep and the round bell have played, with all
        // 15 s of the round still ahead.
        host.advance(5000);
        assertTrue(sounds.wasResourcePlayed(R.raw.beep_delay));
        assertTrue(sounds.wasResourcePlayed(R.raw.ring));
        assertFalse(sounds.wasResourcePlayed(R.raw.knocking));
        // At 10.5 s, 9.5 s of the round remain, which is past the ten-second mark, so the knock
        // has played. The double bell waits for the round's end at 5 + 15 = 20 s.
        host.advance(5500);
        assertTrue(sounds.wasResourcePlayed(R.raw.knocking));
        assertFalse(sounds.wasResourcePlayed(R.raw.ringdouble));
        host.advance(10000);
        assertTrue(sounds.wasResourcePlayed(R.raw.ringdouble));
    }

    @Test
    public void countdownAndProgressFollowTheClock() {
        start(10, 10, 1);
        host.advance(5000 + 3000);
        // 3 s into the 10 s round, 7 s remain; the bar counts the round in 500 ms units, so its
        // maximum is 20.
        assertEquals("00:07", text(R.id.countdown));
        assertTrue(Training.progressBar.getProgress() > 0);
        assertEquals(10000 / 500, Training.progressBar.getMax());
    }

    @Test
    public void pauseShiftsTheEndAndPlayGoesOn() {
        start(10, 10, 1);
        host.advance(5000);
        Training.pauseButton.performClick();
        // Pause sets state 2, and a minute of pause neither ends the run nor uses up the round.
        assertEquals(2, Training.state);
        host.advance(60000);
        assertTrue(Training.running);
        Training.playButton.performClick();
        // The round had all 10 s left at pause, so it still runs 9 s after play and ends by 10.5
        // s. The pause moved the end by its own length.
        host.advance(9000);
        assertTrue(Training.running);
        host.advance(1500);
        assertFalse(Training.running);
    }

    @Test
    public void stopAsksToLeaveNoGoesOnYesResetsAndCloses() {
        TrainingActivity activity = start(10, 10, 1).get();
        Training.pauseButton.performClick();
        Training.stopButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button declines leaving, and the run goes on with state 1.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.advance(0);
        assertEquals(1, Training.state);

        // Back shows the same dialog and, like pause, sets state 2. The positive button then stops
        // the run and closes the screen.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, Training.state);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.advance(0);
        assertFalse(Training.running);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowAsksToLeaveToo() {
        TrainingActivity activity = start(10, 10, 1).get();
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, Training.state);
    }

    @Test
    public void trainingGoesOnInTheBackgroundWithItsNotificationAndItsCancelAction() throws Exception {
        ActivityController<TrainingActivity> controller = start(10, 10, 1);
        host.advance(5000);
        // Leaving the screen mid-run starts the background service with a manually extra.
        // Robolectric only records it, so the service is built and started by hand.
        controller.pause().stop();
        Intent service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(service.hasExtra("manually"));
        Robolectric.buildService(BackgroundService.class, service).create().startCommand(0, 1);
        host.advance(2000);
        assertTrue(Training.running);
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        String fight = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.fight);
        // At 5 + 2 s the round has 8 s left, so the text begins with the fight label, then 00:08,
        // matched as 00:0.
        assertTrue(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith(fight + " 00:0"));

        // Tapping the notification leads back to the training screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's tap intent opens MainActivity, which at once forwards to
        // TrainingActivity with fromBackground set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("fromBackground", false));

        // The first action cancels the run: it stops, closeFromNotify is set and notification 1 is
        // removed. Returning to the training screen then leads to MainActivity.
        notification.actions[0].actionIntent.send();
        host.advance(0);
        assertFalse(Training.running);
        assertTrue(Training.closeFromNotify);
        assertEquals(null, shadowOf(manager).getNotification(1));
        controller.start().resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clockTurnsWithTheDeviceWhenRotationIsOnAndStopsListeningOnDestroy() {
        SensorManager sensors = (SensorManager) AppHost.context().getSystemService(Context.SENSOR_SERVICE);
        // With an accelerometer present, the training screen registers its listener at setup, and
        // destroy removes it again.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<TrainingActivity> controller = start(10, 10, 1);
        TrainingActivity activity = controller.get();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        AdAwareActivity.orientationMode = 1;
        // runUntil waits because the turn to 270 is not applied at once. With clock rotation off,
        // the same reading brings the clocks back to 0.
        activity.orientationListener.onOrientationChanged(100);
        assertTrue(host.runUntil(() -> Training.clocksView.getRotation() == 270f));
        SettingsStore.saveSettingValue(0, "clocksRotation");
        activity.orientationListener.onOrientationChanged(100);
        assertTrue(host.runUntil(() -> Training.clocksView.getRotation() == 0f));
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
