package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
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
        AdAwareActivity.pendingValue = 0;
        HashMap<String, Integer> settings = SettingsStore.settingsValues;
        if (settings.get("clocksRotation") == 1) {
            if (AdAwareActivity.orientationMode == 2) {
                AdAwareActivity.pendingValue = 90;
                if (orientation > 45 && orientation < 135) {
                    AdAwareActivity.pendingValue = 0;
                } else
                if (orientation > 225 && orientation < 315) {
                    AdAwareActivity.pendingValue = 180;
                } else
                if (orientation > 135 && orientation < 225) {
                    AdAwareActivity.pendingValue = 270;
                }
            } else
            if (AdAwareActivity.orientationMode == 1) {
                if (orientation > 45 && orientation < 135) {
                    AdAwareActivity.pendingValue = 270;
                } else
                if (orientation > 225 && orientation < 315) {
                    AdAwareActivity.pendingValue = 90;
                } else
                if (orientation > 135 && orientation < 225) {
                    AdAwareActivity.pendingValue = 180;
                }
            }
        }
        // Every event starts a new reset thread.
        new OrientationResetThread(this).start();
    }
}
