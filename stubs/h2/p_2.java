// Stand-in for a Mobile Ads SDK initialization task (not served here); only what the app calls.
package h2;

import android.content.Context;

public final class p_2 extends o_2 {
	public p_2(f3.s2_2 settings, Context context) {
		super(settings, context);
	}
}
