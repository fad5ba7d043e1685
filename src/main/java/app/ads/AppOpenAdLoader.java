/*
 * Loads one app open ad for a fixed ad unit id and keeps it with its load time, so calls within
 * four hours hand the same ad to the callback instead of making a new request. A null activity or
 * an empty ad unit id does nothing. The request's orientation comes from the activity's requested
 * orientation, and exceptions are printed and swallowed.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import java.util.Date;

import util.TextUtil;

public final class AppOpenAdLoader {

	public final String adUnitId;

	public b3.a_2 appOpenAd;
	/**
	 * Milliseconds since the epoch, set only on a successful load.
	 */
	public long loadTime;

	public AppOpenAdLoader(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public final void loadAd(Activity activity, b3.a_2.a_3 callback) {
		if (activity == null) {
			return;
		}

		try {
			if (TextUtil.isEmpty(adUnitId)) {
				return;
			}

			// Reuse an ad loaded less than 4 hours ago.
			if (appOpenAd != null && (new Date().getTime() - loadTime < (4 * 60 * 60 * 1000)) /* 4 hours */ ) {
				callback.b(appOpenAd);
				return;
			}

			z2.e_2.a_2 builder = new z2.e_2.a_2();
			z2.e_2 request = new z2.e_2(builder);

			// Every portrait-like, unspecified, sensor, user or locked value keeps the default 1;
			// any other value, such as SCREEN_ORIENTATION_LANDSCAPE, selects 2.
			int orientation = 1;
			int reqOrientation = activity.getRequestedOrientation();
			switch (reqOrientation) {
				case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
				case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
				case ActivityInfo.SCREEN_ORIENTATION_USER:
				case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
				case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
				case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
				case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
				case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
				case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
				case ActivityInfo.SCREEN_ORIENTATION_FULL_USER:
				case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
					//portrait
					break;

				default:
					//landscape
					orientation = 2;
					break;
			}

			b3.a_2.b(
				activity,
				adUnitId,
				request,
				orientation,
				new b3.a_2.a_3() {

					@Override
					public final void b(Object result) {
						b3.a_2 ad = (b3.a_2) result;

						try {
							// The ad and its time are stored before the callback, so a reload from
							// inside the callback reuses this ad.
							appOpenAd = ad;
							loadTime = (new Date()).getTime();

							if (callback != null) {
								callback.b(ad);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public final void a(z2.j_2 loadAdError) {
						// A failure leaves any earlier appOpenAd and loadTime in place.
						try {
							Log.e("AdmobAppOpenAdsProvider", "Unable to load app open ads: " + loadAdError);
							if (callback != null) {
								callback.a(loadAdError);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
