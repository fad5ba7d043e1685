/*
 * Sizes, gates and starts ads. getAdSize derives a banner size from the screen. showBanner sizes
 * the wrapper, then runs a banner runnable at once or pushes it onto pendingViews. initialize sets
 * ready and starts SDK initialization through the shared s2_2 settings. loadConsentForm builds and
 * loads a consent form on the main thread, and the static helpers turn JSON text into ad unit id
 * lists.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.rg2;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.w20;
import com.galmetra.boxingroundintervaltimer.ApplicationRefHolder;

import f3.r2_2;
import f3.s2_2;

import java.util.ArrayDeque;
import java.util.ArrayList;

import k4.a1_2;
import k4.c1_2;
import k4.d1_2;
import k4.h1;
import k4.v;
import k4.y_2;
import k4.z0_2;

import org.json.JSONArray;

import util.TextUtil;

/**
 * Owns the banner and interstitial waterfalls. Banners are dropped until ready is true, and are
 * queued in pendingViews until the SDK is initialized.
 */
public final class AdsManager extends AdsBase {

	/*
	 * MARK: CONFIG
	 */

	public interface AdsConfigHolder {}
	public interface AdsMarker {}
	public interface AdsCallback {}

	/**
	 * Set from the constructor's ApplicationRefHolder; AppOpenLoadCallback casts it back to read
	 * the application and decide whether ads are shown.
	 */
	public final AdsConfigHolder config;

	/*
	 * MARK: SIZES
	 */
	public static z2.f_2 getAdSize(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Width in dp, truncated: 1080 px at density 2.625 gives 411.
		int adWidth = (int) (widthPixels / density);

		// screen height in dp, read from the application context when available
		z2.f_2 adSize;
		Context context;
		if (activity.getApplicationContext() != null) {
			context = activity.getApplicationContext();
		} else {
			context = activity;
		}

		Resources resources = context.getResources();
		// A value of -1 marks missing resources, metrics or configuration and selects the fixed
		// z2.f_2.m below instead of a computed size.
		int screenHeightDp = resources != null && resources.getDisplayMetrics() != null && resources.getConfiguration() != null ?
			Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density) :
			-1;

		if (screenHeightDp == -1) {
			adSize = z2.f_2.m;
		} else {
			// The cap is 15% of the screen height, never above 90: 731 dp gives round(109.65) =
			// 110, capped to 90, while 400 dp gives 60.
			int maxHeightDp = Math.min(90, Math.round(screenHeightDp * 0.15f));

			// scale the standard banner heights to the width, capped by the screen height and at least 50dp
			int adHeightDp;
			// Widths in the two fixed bands get 81 and 68; the rest scale a base height by width.
			// For example, 411 dp takes the last branch, where 411 / 320 * 50 = 64.2 rounds to 64,
			// and 700 dp gives 700 / 728 * 90 = 86.5, rounded to 87.
			if (adWidth > 655) {
				adHeightDp = Math.round(adWidth / 728f * 90f);
			} else if (adWidth > 632) {
				adHeightDp = 81;
			} else if (adWidth > 526) {
				adHeightDp = Math.round(adWidth / 468f * 60f);
			} else if (adWidth > 432) {
				adHeightDp = 68;
			} else {
				adHeightDp = Math.round(adWidth / 320f * 50f);
			}

			// The floor of 50 is applied last, so it beats a small cap: a 300 dp tall screen has a
			// cap of 45 but gets 50.
			adHeightDp = Math.max(Math.min(adHeightDp, maxHeightDp), 50);

			adSize = new z2.f_2(adWidth, adHeightDp);
		}

		adSize.d = true; //make adaptive

		return adSize;
	}

	/*
	 * MARK: PROVIDERS
	 */
	public final BannerWaterfallProvider bannerProvider = new BannerWaterfallProvider(this);
	public final InterstitialWaterfallProvider interstitialProvider = new InterstitialWaterfallProvider(this);

	public AppOpenAdLoader appOpenLoader;

	public boolean ready = false;
	public boolean initialized = false;
	/**
	 * push inserts at the head, so the most recently queued banner runnable comes first in the
	 * deque.
	 */
	public final ArrayDeque<Runnable> pendingViews = new ArrayDeque<>();

	/**
	 * Units being reloaded keep their key with a null value, so only a non-null interstitial
	 * counts.
	 */
	public final boolean hasCachedAds() {
		for (Object ad : interstitialProvider.cache.values()) {
			if (ad != null) {
				return true;
			}
		}
		return false;
	}

	/*
	 * MARK: BANNER
	 */

	public final void showBanner(Activity activity, ViewGroup wrapper) {
		if (activity == null || wrapper == null || !ready) {
			return;
		}

		//set pixels
		z2.f_2 adSize = getAdSize(activity);

		// The wrapper is resized even when the banner is only queued, so its space is set before
		// the SDK is initialized.
		ViewGroup.LayoutParams wrapperParams = wrapper.getLayoutParams();
		wrapperParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wrapperParams.height = adSize.b(activity);

		Runnable bannerRunnable = new BannerShowRunnable(this, activity, wrapper, 3);

		// Exceptions from an immediate run are printed and swallowed, so they never reach the
		// caller.
		if (initialized) {
			try {
				bannerRunnable.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			pendingViews.push(bannerRunnable);
		}
	}

	public AdsManager(ApplicationRefHolder config) {
		this.config = config;
	}

	public final void initialize(Activity activity) {
		// Consent allows ads from here on, so banners are no longer dropped.
		ready = true;
		InitializationCompleteListener activityListener = new InitializationCompleteListener(this, activity);

		// register the listener and start the SDK initialization only once
		s2_2 settings = s2_2.c();
		// If settings.c is set, the listener is only added to settings.b. If settings.d is set, it
		// is called at once with settings.b(). Otherwise c is set, the listener is added, and only
		// this caller goes on to the startup below.
		synchronized (settings.a) {
			if (settings.c) {
				settings.b.add(activityListener);
				return;
			} else if (settings.d) {
				activityListener.a(settings.b());
				return;
			} else {
				settings.c = true;
				settings.b.add(activityListener);
			}
		}

		if (activity == null) {
			throw new IllegalArgumentException("Context cannot be null.");
		}
		synchronized (settings.e) {
			try {
				settings.a(activity);
				settings.f.v3(new r2_2(settings));
				settings.f.f3(new ut());
			} catch (RemoteException e) {
				f30.h("MobileAdsSettingManager initialization failed", e);
			}

			ik.a(activity);

			// Each flag pair picks an executor, w20.a or w20.b; when neither pair holds,
			// settings.e runs on the calling thread.
			if (((Boolean) rl.a.d()).booleanValue() && ((Boolean) f3.r_2.d.c.a(ik.i9)).booleanValue()) {
				f30.b("Initializing on bg thread");
				w20.a.execute(new h2.o_2(settings, activity));
			} else if (((Boolean) rl.b.d()).booleanValue() && ((Boolean) f3.r_2.d.c.a(ik.i9)).booleanValue()) {
				w20.b.execute(new h2.p_2(settings, activity));
			} else {
				f30.b("Initializing on calling thread");
				settings.e(activity);
			}
		}
	}

	/*
	 * MARK: CONSENT
	 */

	public final void loadConsentForm(Activity activity, q5.b_2 listener, AdsMarker marker) {
		ConsentFormLoader onFormLoaded = new ConsentFormLoader(activity, listener, marker, this);
		ConsentFormFailureListener onFormFailed =
				new ConsentFormFailureListener(this, activity, marker);

		k4.p_2 consentManager = v.a(activity).c();
		// The check comes after the listeners are built but before any form work; off the main
		// thread it throws.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}

		k4.q_2 formHolder = (k4.q_2) consentManager.c.get();
		// Without a form holder only the failure listener is called, and no form is built.
		if (formHolder == null) {
			onFormFailed.a(new h1(3, "No available form can be built.").a());
			return;
		}

		// assemble the consent form from its components and load it
		k4.h_2 formBuilder = (k4.h_2) consentManager.a.E();
		formBuilder.b = formHolder;
		k4.g_2 component = (k4.g_2) formBuilder.a;
		d1_2 formProvider = a1_2.a(new m3.e_2(component.c, 16));
		c1_2 holderProvider = new c1_2(formHolder);
		// This delegate goes into webViewProvider before it has a provider, and loaderProvider
		// depends on webViewProvider through bridgeProvider; setting delegate.c to loaderProvider
		// afterwards closes that cycle.
		z0_2 loaderDelegate = new z0_2();
		y_2 webViewProvider = new y_2(component.c, formProvider, component.g, component.h, loaderDelegate, component.d);
		k4.t bridgeProvider = new k4.t(formProvider, webViewProvider);
		d1_2 loaderProvider = a1_2.a(new rg2(component.c, component.e, formProvider, component.d, holderProvider, bridgeProvider));
		if (loaderDelegate.c != null) {
			throw new IllegalStateException();
		}
		loaderDelegate.c = loaderProvider;
		((k4.o_2) loaderDelegate.E()).a(onFormLoaded, onFormFailed);
	}

	/*
	 * MARK: STRING UTIL
	 */

	public static ArrayList<String> toStringList(Object namesAsAny, String names) {
		// names is parsed first. namesAsAny is parsed only when that yields no entries and it is a
		// String: names "[]" with namesAsAny ["a"] gives a list holding a. The fallback sits in
		// finally, so it also runs after an exception.
		ArrayList<String> namesList = new ArrayList<>();

		try {
			if (!TextUtil.isEmpty(names)) {
				namesList.addAll(parseJsonArray(names));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (namesList.size() < 1 && (namesAsAny instanceof String)) {
				namesList.addAll(parseJsonArray((String) namesAsAny));
			}
		}
		return namesList;
	}

	// Parse a JSON string to a list of Strings
	public static ArrayList<String> parseJsonArray(String arrayAsJson) {
		// Blank input yields an empty list; invalid JSON is printed and also yields an empty list.
		// optString turns JSON null into "null" and numbers into text, so ["a", null, "", 5] gives
		// a and 5.
		ArrayList<String> namesList = new ArrayList<>();
		try {
			if(!TextUtil.isEmpty(arrayAsJson)) {
				JSONArray names = new JSONArray(arrayAsJson);
				for (int i = 0; i < names.length(); i++) {
					String name = names.optString(i);
					if (!TextUtil.isEmpty(name) && !"null".equals(name)) {
						namesList.add(name);
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}


		return namesList;
	}

}
