// Stand-in for the Mobile Ads SDK's adapter creator (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

public final class ut {}
