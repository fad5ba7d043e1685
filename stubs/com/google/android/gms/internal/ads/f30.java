// Stand-in for the Mobile Ads SDK's logger (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class f30 {
	public static void b(String message) {
		Log.i("Ads", message);
	}

	public static void h(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}
