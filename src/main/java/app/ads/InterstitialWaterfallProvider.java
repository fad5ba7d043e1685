/*
 * Interstitial side of the waterfall. showCachedAd attaches a show callback, shows the ad and
 * returns TRUE, while createAd returns FALSE.
 */
package app.ads;

import android.app.Activity;

public final class InterstitialWaterfallProvider extends WaterfallProvider<i3.a_2, Boolean> {

	public InterstitialWaterfallProvider(AdsManager manager) {
		super(manager);
	}

	@Override
	public final void fetchAd(Activity activity, String adUnitId, WaterfallLoadCallback callback) {
		z2.e_2.a_2 builder = new z2.e_2.a_2();
		z2.e_2 adRequest = new z2.e_2(builder);
		i3.a_2.b(activity, adUnitId, adRequest, new InterstitialWaterfallCallback(callback));
	}

	@Override
	public final Boolean createAd(Activity activity) {
		// FALSE tells showAd's caller that no cached interstitial was available.
		return Boolean.FALSE;
	}

	@Override
	public final Boolean showCachedAd(Activity activity, String adUnitId, i3.a_2 ad) {
		// The callback is set before e(activity), so events from this show reach it.
		ad.c(new InterstitialShowCallback(this, activity, adUnitId));

		ad.e(activity);
		return Boolean.TRUE;
	}

}
