// Stand-in for a Mobile Ads SDK initialization task (not served here); only what the app calls.
package h2;

import android.content.Context;

public class o_2 implements Runnable {
	private final f3.s2_2 settings;
	private final Context context;

	public o_2(f3.s2_2 settings, Context context) {
		this.settings = settings;
		this.context = context;
	}

	public void run() {
		settings.e(context);
	}
}
