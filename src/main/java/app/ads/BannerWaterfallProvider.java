/*
 * Banner side of the waterfall. fetchAd builds one ad view per unit, and its listener fills the
 * cache. When showAd finds nothing cached, createAd builds a view for the last ad unit id and
 * returns it right after starting its request.
 */
package app.ads;

import android.app.Activity;

public final class BannerWaterfallProvider extends WaterfallProvider<z2.i_2, Object> {

	public BannerWaterfallProvider(AdsManager manager) {
		super(manager);
	}

	@Override
	public final void fetchAd(Activity activity, String adUnitId, WaterfallLoadCallback callback) {
		z2.g_2 adView = new z2.g_2(activity);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdsManager.getAdSize(activity));
		adView.setAdListener(new BannerWaterfallListener(this, callback, adView));

		z2.e_2.a_2 builder = new z2.e_2.a_2();
		z2.e_2 adRequest = new z2.e_2(builder);
		adView.a(adRequest);
	}

	@Override
	public final Object createAd(Activity activity) {
		// With no ad unit ids the caller gets null and no view.
		if (adUnitIds == null || adUnitIds.size() < 1) {
			return null;
		}

		// The last id is used: for units A, B, C the fallback loads C.
		String adUnitId = adUnitIds.get(adUnitIds.size() - 1);

		z2.g_2 adView = new z2.g_2(activity);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdsManager.getAdSize(activity));
		adView.setAdListener(new BannerFallbackListener(this));

		z2.e_2.a_2 builder = new z2.e_2.a_2();
		z2.e_2 adRequest = new z2.e_2(builder);
		adView.a(adRequest);

		return adView;
	}

	@Override
	public final Object showCachedAd(Activity activity, String adUnitId, z2.i_2 ad) {
		Object adView = (z2.g_2) ad;

		// loadAdUnit nulls this unit's entry before fetching, so the returned view is not offered
		// again.
		loadAdUnit(activity, adUnitId); //replaces cache without considering fallback

		return adView;
	}

}
