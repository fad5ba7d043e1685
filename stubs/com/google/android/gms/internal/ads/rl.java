// Stand-in for the Mobile Ads SDK's switches (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

public final class rl {
	public static final rl a = new rl();
	public static final rl b = new rl();

	/** Value: a Boolean, always off. */
	public Object d() {
		return Boolean.FALSE;
	}
}
