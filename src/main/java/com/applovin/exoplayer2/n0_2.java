package com.applovin.exoplayer2;

import com.galmetra.boxingroundintervaltimer.AdSettings;

/**
 * AdAwareActivity's settings callback (R8 merged it into this package).
 */
public final class n0_2 implements AdSettings.SettingsCallback {
    public final int a;

    public n0_2(int a) {
        this.a = a;
    }

    @Override
    public final void onSettingsReady() {
        // The refreshed values are already in AdSettings; no screen waits for them.
    }
}
