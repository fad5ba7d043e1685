/*
 * Answers AdSettings' ready signal with no action. It is meant for screens that only need the
 * settings refreshed and later read them from AdSettings.
 */
package com.galmetra.boxingroundintervaltimer;

/**
 * AdAwareActivity's settings callback.
 */
public final class SettingsRefreshCallback implements AdSettings.SettingsCallback {
    public final int kind;

    public SettingsRefreshCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSettingsReady() {
        // The refreshed values are already in AdSettings; no screen waits for them.
    }
}
