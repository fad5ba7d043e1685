/*
 * Attached to each shown interstitial. On e() or a failed show in d(), it reloads the same ad
 * unit. That nulls the unit's cache entry first, so the shown ad is not offered again.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialShowCallback extends t1.n_2 {

	public final InterstitialWaterfallProvider provider;

	public final Activity activity;
	public final String adUnitId;

	public InterstitialShowCallback(
		InterstitialWaterfallProvider provider,
		Activity activity,
		String adUnitId
	) {
		super();

		this.provider = provider;

		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	@Override
	public final void b() {
	}

	@Override
	public final void e() {
		provider.loadAdUnit(activity, adUnitId);
	}

	@Override
	public final void d(z2.a_2 adError) {
		// A failed show drops the ad from the cache and loads its unit again.
		Log.e("AdmobWaterfallProvider", "Unable to show interstitial ad: " + adError);
		provider.loadAdUnit(activity, adUnitId);
	}

}
