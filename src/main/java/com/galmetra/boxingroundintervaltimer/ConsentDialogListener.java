package com.galmetra.boxingroundintervaltimer;

import android.content.DialogInterface;

/**
 * Dialog click listener that reloads the settings.
 */
public final class ConsentDialogListener implements DialogInterface.OnClickListener {

	public final LoadingScreen loadingScreen;

	public ConsentDialogListener(LoadingScreen loadingScreen) {
		this.loadingScreen = loadingScreen;
	}

	/**
	 * Starts settings/ad loading after the dialog is clicked.
	 *
	 * @param dialog The dialog that was clicked.
	 * @param which The button that was clicked.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Every button is handled the same way, since which is ignored.
		// SettingsStore is loaded before AdSettings.loadSettings.
		SettingsStore.load(loadingScreen);
		AdSettings.loadSettings(loadingScreen, new LoadingSettingsCallback(loadingScreen));
	}
}
