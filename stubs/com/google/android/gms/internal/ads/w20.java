// Stand-in for the Mobile Ads SDK's background executors (not served here); only what the app calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class w20 {
	public static final Executor a = task -> new Thread(task, "ads-bg").start();
	public static final Executor b = a;
}
