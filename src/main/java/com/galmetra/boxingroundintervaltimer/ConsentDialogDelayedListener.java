package com.galmetra.boxingroundintervaltimer;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Dialog click listener that reloads the settings and then posts a delayed task
 * on the main thread.
 */
public final class ConsentDialogDelayedListener implements DialogInterface.OnClickListener {

	public final LoadingScreen loadingScreen;

	public ConsentDialogDelayedListener(LoadingScreen loadingScreen) {
		this.loadingScreen = loadingScreen;
	}

	/**
	 * Reloads the settings and schedules the next step after a short delay.
	 *
	 * @param dialog The dialog that was clicked.
	 * @param which The button that was clicked.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// SettingsStore must be loaded before AdSettings.loadSettings runs.
		SettingsStore.load(loadingScreen);
		AdSettings.loadSettings(loadingScreen, new LoadingSettingsCallback(loadingScreen));
		long delay = 200L;
		Handler handler = new Handler(Looper.getMainLooper());
		// Posted on the main looper 200 ms later whatever the calling thread. Nothing cancels it,
		// so it still runs if the screen closes meanwhile.
		handler.postDelayed(new FullScreenRunnable(loadingScreen, 2), delay);
	}
}
