/*
 * Keeps the music stream volume and a percentage label in step with a seek bar, on every change,
 * including ones not made by the user. Progress is passed directly as the stream's volume index,
 * with flags 0 so no system volume UI appears. The label shows progress times scale, rounded. With
 * scale 100/15, progress 9 shows 60%.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final Context context;
    public final float scale;
    public final TextView volumeLabel;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.volumeLabel.setText(String.format("%s: %d%%", this.context.getString(R.string.volume), Math.round(progress * this.scale)));
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public VolumeSeekBarListener(TextView volumeLabel, Context context, float scale, AudioManager audioManager) {
        this.volumeLabel = volumeLabel;
        this.context = context;
        this.scale = scale;
        this.audioManager = audioManager;
    }
}
