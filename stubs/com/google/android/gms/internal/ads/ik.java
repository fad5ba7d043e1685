// Stand-in for the Mobile Ads SDK's flags (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ik {
	/** Key of the "initialize off the calling thread" flag (off, see f3.r_2). */
	public static final String i9 = "init_off_calling_thread";

	/** Loads the flags; the stand-in's are fixed, so there is nothing to load. */
	public static void a(Context context) {}
}
