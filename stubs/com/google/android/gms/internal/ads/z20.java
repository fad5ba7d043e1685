// Stand-in for a Mobile Ads SDK internal holder (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

public final class z20 {
	public static final tm1 b = new tm1();
}
