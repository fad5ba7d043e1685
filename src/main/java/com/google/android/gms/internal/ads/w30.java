package com.google.android.gms.internal.ads;

/**
 * The app's mutable int holder; R8 moved it into this package.
 */
public final class w30 {
    public int c;

    public w30(int c) {
        this.c = c;
    }
}
