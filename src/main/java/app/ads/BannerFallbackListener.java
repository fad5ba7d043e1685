/*
 * Listener for the fallback banner built by createAd; it only logs load failures and never writes
 * to the provider cache.
 */
package app.ads;

import android.util.Log;

public final class BannerFallbackListener extends z2.c_2 {

	public final BannerWaterfallProvider provider;

	public BannerFallbackListener(BannerWaterfallProvider provider) {
		this.provider = provider;
	}

	@Override
	public final void b(z2.j_2 error) {
		Log.e("AdmobWaterfallProvider", "Unable to load banner ad: " + error);
	}

	@Override
	public final void Q() {
	}

	@Override
	public final void c() {
	}

}
