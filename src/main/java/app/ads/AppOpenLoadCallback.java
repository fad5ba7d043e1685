/*
 * Handles a loaded app open ad. It shows the ad when ads are enabled for the application and the
 * AdLoadCallback's started flag is unset; otherwise it runs that callback's task. The constructor
 * stores the AdLoadCallback as a plain AdsCallback, and b casts it back.
 */
package app.ads;

import android.app.Activity;

import com.galmetra.boxingroundintervaltimer.ApplicationRefHolder;
import com.galmetra.boxingroundintervaltimer.TimerApplication;

public final class AppOpenLoadCallback extends b3.a_2.a_3 {

	public final AppOpenAdLoader loader;
	public final AdsManager.AdsCallback adCallback;
	public final Activity activity;

	public AppOpenLoadCallback(Activity activity, AdLoadCallback adCallback, AppOpenAdLoader loader) {
		this.loader = loader;
		this.adCallback = adCallback;
		this.activity = activity;
	}

	@Override
	public final void b(Object result) {
		b3.a_2 ad = (b3.a_2) result;
		AdsManager.AdsCallback callback = adCallback;

		try {
			AdLoadCallback loadCallback = (AdLoadCallback) callback;
			AdsManager.AdsConfigHolder config = loadCallback.manager.config;
			// A null config counts as ads off, so the task runs instead.
			boolean adsOn = config != null && TimerApplication.shouldShowAds(((ApplicationRefHolder) config).application);

			if (adsOn && !loadCallback.started.get()) {
				if (activity != null && ad != null) {
					try {
						// The show callback is attached before d shows the ad.
						ad.c(new AppOpenShowCallback(activity, callback, loader));
						ad.d(activity);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				loadCallback.task.run(); //execute task
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
