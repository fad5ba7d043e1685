/*
 * Listener for banners fetched by the waterfall. On d() it stores its own adView in the provider
 * cache under the callback's ad unit id, where showAd can find it. Failures are only logged,
 * leaving that unit's entry null or absent.
 */
package app.ads;

import android.util.Log;

public final class BannerWaterfallListener extends z2.c_2 {

	public final BannerWaterfallProvider provider;

	public final WaterfallProvider.WaterfallCallback adCallback;
	public final z2.g_2 adView;

	public BannerWaterfallListener(BannerWaterfallProvider provider, WaterfallLoadCallback adCallback, z2.g_2 adView) {
		this.provider = provider;
		this.adCallback = adCallback;
		this.adView = adView;
	}

	@Override
	public final void b(z2.j_2 error) {
		Log.e("AdmobWaterfallProvider", "Unable to load banner ad: " + error);
	}

	@Override
	public final void d() {
		// cache the loaded banner under its ad unit id
		WaterfallLoadCallback callback = (WaterfallLoadCallback) adCallback;
		// A new key is appended to the LinkedHashMap, and an existing key keeps its place, so
		// showAd's order stays stable.
		callback.provider.cache.put(callback.adUnitId, adView);
	}

	@Override
	public final void Q() {
	}

	@Override
	public final void c() {
	}

}
