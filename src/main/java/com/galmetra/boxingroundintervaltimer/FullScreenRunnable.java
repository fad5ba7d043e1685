/*
 * Reapplies TimerApplication's full-screen flags to the loading screen when run, after the
 * permission dialog has brought the system bars back.
 */
package com.galmetra.boxingroundintervaltimer;

/**
 * LoadingScreen's delayed step after the permission dialog: the dialog brought the system bars
 * back, so the screen goes full screen again.
 */
public final class FullScreenRunnable implements Runnable {
    public final LoadingScreen screen;
    public final int kind;

    public FullScreenRunnable(LoadingScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TimerApplication.enterFullScreen(screen);
    }
}
