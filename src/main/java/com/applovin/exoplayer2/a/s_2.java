package com.applovin.exoplayer2.a;

import app.ads.WaterfallProvider;

/**
 * Waterfall load callback (R8 merged it into this package): its kind, the provider d and the ad
 * unit id e that a loaded ad is cached under.
 */
public final class s_2 implements WaterfallProvider.WaterfallCallback {
    public final int c;
    public final Object d;
    public final Object e;

    public s_2(int c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
