// Stand-in for a Mobile Ads SDK internal type (not served here); the app only reads z20.b.
package com.google.android.gms.internal.ads;

public final class tm1 {}
