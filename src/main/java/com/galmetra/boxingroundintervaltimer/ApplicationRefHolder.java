package com.galmetra.boxingroundintervaltimer;

/**
 * Adapter that exposes the application instance to {@link u8.j_2}.
 */
public final class ApplicationRefHolder implements u8.j_2.c_2 {

	/**
	 * Set once at construction and never changed.
	 */
	public final TimerApplication application;

	public ApplicationRefHolder(TimerApplication application) {
		this.application = application;
	}
}
