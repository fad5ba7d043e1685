/*
 * Disables the activity's orientation listener for 500 ms, then turns it back on and applies the
 * current AdAwareActivity.clockRotation to the training clock.
 */
package com.galmetra.boxingroundintervaltimer;

public final class OrientationResetThread extends Thread {

    public final OrientationListener listener;

    public OrientationResetThread(OrientationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            super.run();
            listener.activity.orientationListener.disable();
            sleep(500);
        } catch (Exception e) {
            // Do nothing
        } finally {
            // This runs in finally, so an interrupted sleep still restores listening and updates
            // the clock.
            listener.activity.orientationListener.enable();
            listener.activity.training.updateClock(AdAwareActivity.clockRotation);
        }
    }
}
