/*
 * Turns readings from the orientation sensor into a clock rotation in degrees and writes it to the
 * static AdAwareActivity.clockRotation. The angle depends on the stored clocksRotation setting and
 * on AdAwareActivity.orientationMode. Each callback then starts an OrientationResetThread, which
 * pauses listening briefly and applies the angle to the clock.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.util.HashMap;

public final class OrientationListener extends OrientationEventListener {

    public final TrainingActivity activity;

    public OrientationListener(TrainingActivity activity, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        AdAwareActivity.clockRotation = 0;
        HashMap<String, Integer> settings = SettingsStore.settingsValues;
        // With rotation switched off the value stays 0. The bounds are exclusive, so a reading of
        // exactly 45, 135, 225 or 315, or any other reading such as -1, keeps the mode's default:
        // 90 in landscape, 0 in portrait.
        if (settings.get("clocksRotation") == 1) {
            if (AdAwareActivity.orientationMode == Configuration.ORIENTATION_LANDSCAPE) {
                AdAwareActivity.clockRotation = 90;
                if (orientation > 45 && orientation < 135) {
                    AdAwareActivity.clockRotation = 0;
                } else
                if (orientation > 225 && orientation < 315) {
                    AdAwareActivity.clockRotation = 180;
                } else
                if (orientation > 135 && orientation < 225) {
                    AdAwareActivity.clockRotation = 270;
                }
            } else
            if (AdAwareActivity.orientationMode == Configuration.ORIENTATION_PORTRAIT) {
                if (orientation > 45 && orientation < 135) {
                    AdAwareActivity.clockRotation = 270;
                } else
                if (orientation > 225 && orientation < 315) {
                    AdAwareActivity.clockRotation = 90;
                } else
                if (orientation > 135 && orientation < 225) {
                    AdAwareActivity.clockRotation = 180;
                }
            }
        }
        new OrientationResetThread(this).start();
    }
}
