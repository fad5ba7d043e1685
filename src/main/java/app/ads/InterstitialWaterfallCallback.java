/*
 * Load callback for waterfall interstitials. A loaded ad is stored in the provider cache under the
 * unit id carried by the WaterfallLoadCallback.
 */
package app.ads;

import android.util.Log;

public final class InterstitialWaterfallCallback extends i3.b_2 {

	public final WaterfallProvider.WaterfallCallback adCallback;

	public InterstitialWaterfallCallback(WaterfallLoadCallback adCallback) {
		this.adCallback = adCallback;
	}

	@Override
	public final void b(Object result) {
		i3.a_2 ad = (i3.a_2) result;
		// cache the loaded interstitial under its ad unit id
		WaterfallLoadCallback callback = (WaterfallLoadCallback) adCallback;
		callback.provider.cache.put(callback.adUnitId, ad);
	}

	@Override
	public final void a(z2.j_2 loadAdError) {
		// The entry stays as it was, so showAd skips a null unit until a later load succeeds.
		Log.e("AdmobWaterfallProvider", "Failed to load interstitial ad: " + loadAdError);
	}

}
