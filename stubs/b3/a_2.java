// Stand-in for the Mobile Ads SDK's app-open ad (not served here): a placeholder; only what the app calls.
package b3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
	private t1.n_2 callback;

	/** Load: b(ad) on the main looper, or a(error) for a null or empty ad unit id. */
	public static void b(Context context, String adUnitId, z2.e_2 request, int orientation, a_3 callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				callback.a(new z2.j_2(1, "Missing ad unit id"));
			} else {
				callback.b(new a_2());
			}
		});
	}

	public void c(t1.n_2 callback) {
		this.callback = callback;
	}

	/** Show: e() (shown), then c() (dismissed) on the main looper. */
	public void d(Activity activity) {
		// The activity is ignored and nothing is displayed, unlike the SDK's app-open ad, which
		// shows full screen and reports dismissal only when closed.
		t1.n_2 cb = callback;
		if (cb != null) {
			Handler main = new Handler(Looper.getMainLooper());
			main.post(cb::e);
			main.post(cb::c);
		}
	}

	/** Load callback: b(ad) loaded, a(error) failed. */
	public abstract static class a_3 {
		public void b(Object ad) {}
		public void a(z2.j_2 error) {}
	}
}
