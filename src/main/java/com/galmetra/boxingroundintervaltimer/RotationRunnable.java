package com.galmetra.boxingroundintervaltimer;

/**
 * Applies a rotation angle to the shared Training view.
 */
public final class RotationRunnable implements Runnable {

	public final float angle;

	public RotationRunnable(float angle) {
		this.angle = angle;
	}

	/**
	 * Applies the current rotation angle to the shared Training view.
	 */
	@Override
	public final void run() {
		// Training.clocksView is read at run time and must be set by then. The angle is in
		// degrees.
		Training.clocksView.setRotation(angle);
	}
}
