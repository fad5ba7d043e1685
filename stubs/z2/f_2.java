// Stand-in for the Mobile Ads SDK's ad size (not served here); only what the app calls.
package z2;

import android.content.Context;

public final class f_2 {
	/** m: fixed fallback. */
	public static final f_2 m = new f_2(320, 50);

	public final int width;
	public final int height;
	/** Adaptive flag. */
	public boolean d;

	public f_2(int widthDp, int heightDp) {
		width = widthDp;
		height = heightDp;
	}

	/** Height in pixels. */
	public int b(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
