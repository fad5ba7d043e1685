package app.ads;

import android.util.Log;

/**
 * Stores a loaded interstitial under its ad unit id. On failure the entry stays null, so showAd
 * skips that unit.
 */
public final class InterstitialWaterfallCallback extends i3.b_2 {

	public final WaterfallProvider.WaterfallCallback adCallback;

	public InterstitialWaterfallCallback(com.applovin.exoplayer2.a.s_2 adCallback) {
		this.adCallback = adCallback;
	}

	@Override
	public final void b(Object result) {
		i3.a_2 ad = (i3.a_2) result;
		// cache the loaded interstitial under its ad unit id
		com.applovin.exoplayer2.a.s_2 callback = (com.applovin.exoplayer2.a.s_2) adCallback;
		((WaterfallProvider) callback.d).cache.put((String) callback.e, ad);
	}

	@Override
	public final void a(z2.j_2 loadAdError) {
		Log.e("AdmobWaterfallProvider", "Failed to load interstitial ad: " + loadAdError);
	}

}
