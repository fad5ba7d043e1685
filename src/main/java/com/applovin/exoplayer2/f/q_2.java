package com.applovin.exoplayer2.f;

import com.galmetra.boxingroundintervaltimer.LoadingScreen;
import com.galmetra.boxingroundintervaltimer.TimerApplication;

/**
 * LoadingScreen's delayed step after the permission dialog (R8 merged it into this package): the
 * dialog brought the system bars back, so the screen goes full screen again.
 */
public final class q_2 implements Runnable {
    public final LoadingScreen a;
    public final int b;

    public q_2(LoadingScreen a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        TimerApplication.b(a);
    }
}
