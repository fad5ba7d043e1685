package app.ads;

import android.app.Activity;

/**
 * Show callback for an app open ad. It clears the loader's ad on dismissal and reports to an
 * AdLoadCallback.
 */
public final class AppOpenShowCallback extends t1.n_2 {
	public final AppOpenAdLoader loader;

	public final Activity activity;
	public final AdsManager.AdsCallback callback;

	public AppOpenShowCallback(Activity activity, AdsManager.AdsCallback callback, AppOpenAdLoader loader) {
		this.loader = loader;
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Called when fullscreen content is dismissed.
	 */
	@Override
	public final void c() {
		// The ad must be cleared first; otherwise loadAd would hand back this same dismissed ad
		// for up to 4 hours.
		loader.appOpenAd = null;

		//preload another ad
		loader.loadAd(activity, new AppOpenAdCallback());

		// callback must be an AdLoadCallback, or the cast throws.
		if (callback != null) {
			((AdLoadCallback) callback).task.run();
		}
	}

	/**
	 * Called when fullscreen content is shown.
	 */
	@Override
	public final void e() {
		if (callback != null) {
			((AdLoadCallback) callback).done.set(true);
		}
	}

	/**
	 * Called when fullscreen content fails to show.
	 */
	@Override
	public final void d(z2.a_2 adError) {
	}
}
