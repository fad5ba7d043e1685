// Stand-in for the Mobile Ads SDK's interstitial ad (not served here): a placeholder; only what the app calls.
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
	private t1.n_2 callback;
	/** Only a test sets this: the next show fails with d(error), as when the SDK can't show an ad. */
	public static boolean failNextShow;

	/** Load: b(ad) on the main looper, or a(error) for a null or empty ad unit id. */
	public static void b(Context context, String adUnitId, z2.e_2 request, b_2 callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				callback.a(new z2.j_2(1, "Missing ad unit id"));
			} else {
				// Every load with an id succeeds at once; the Mobile Ads SDK requests an ad over
				// the network and can report a failure or no fill.
				callback.b(new a_2());
			}
		});
	}

	public void c(t1.n_2 callback) {
		this.callback = callback;
	}

	/** Show: e() (shown), then c() (dismissed) on the main looper, or d(error) if it fails. */
	public void e(Activity activity) {
		t1.n_2 cb = callback;
		if (cb != null) {
			Handler main = new Handler(Looper.getMainLooper());
			if (failNextShow) {
				failNextShow = false;
				main.post(() -> cb.d(new z2.a_2(0, "Ad failed to show")));
				return;
			}
			main.post(cb::e);
			main.post(cb::c);
		}
	}
}
