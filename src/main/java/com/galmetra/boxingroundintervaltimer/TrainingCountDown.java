/*
 * Countdown whose ticks do nothing and whose finish ends the session screen. On finish it stops
 * the stream and releases the shared sound pool, but only when a stream id above 0 was recorded.
 * It then closes the activity with an ad if Training.inForeground is set and the training view's
 * context is a TrainingActivity.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;

public final class TrainingCountDown extends IntervalCountDownTimer {

    public final Training training;

    public TrainingCountDown(Training training, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.training = training;
    }

    @Override
    public final void onFinish() {
        SoundPool soundPool = Training.soundPool;
        if (soundPool != null) {
            int streamId = Training.streamId;
            if (streamId > 0) {
                soundPool.stop(streamId);
                Training.soundPool.release();
            }
        }
        if (Training.inForeground) {
            Context context = training.getContext();
            if (context instanceof TrainingActivity) {
                ((TrainingActivity) context).finishWithAd((Activity) context);
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
