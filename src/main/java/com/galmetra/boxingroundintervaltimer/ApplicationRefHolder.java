package com.galmetra.boxingroundintervaltimer;

import app.ads.AdsManager;

/**
 * Adapter that exposes the application instance to {@link AdsManager}.
 */
public final class ApplicationRefHolder implements AdsManager.AdsConfigHolder {

	/**
	 * Set once at construction and never changed.
	 */
	public final TimerApplication application;

	public ApplicationRefHolder(TimerApplication application) {
		this.application = application;
	}
}
