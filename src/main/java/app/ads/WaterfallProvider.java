package app.ads;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads every ad unit in parallel and shows the first cached ad. When none is ready, createAd
 * runs.
 */
public abstract class WaterfallProvider<AdType, ShowReturnValue> {

	public interface WaterfallCallback<T> {}

	public final AdsManager manager;

	//contains null or the loaded ad object for each ad unit id
	public final LinkedHashMap<String, AdType> cache = new LinkedHashMap<>();

	public List<String> adUnitIds;

	public abstract void fetchAd(Activity activity, String adUnitId, WaterfallLoadCallback callback);

	//used when no cached ad is available
	public abstract ShowReturnValue createAd(Activity activity);
	public abstract ShowReturnValue showCachedAd(Activity activity, String adUnitId, AdType ad);

	public WaterfallProvider(AdsManager manager) {
		this.manager = manager;
	}

	public final void loadAdUnit(Activity activity, String adUnitId) {
		// Only existing keys are reset. Replacing a value keeps its position in the LinkedHashMap,
		// so the unit keeps its priority.
		if (cache.containsKey(adUnitId)) {
			cache.put(adUnitId, null);
		}

		//the callback caches the loaded ad under this ad unit id
		fetchAd(activity, adUnitId, new WaterfallLoadCallback(3, this, adUnitId));
	}

	public final void loadAll(Activity activity) {
		// A null or empty list loads nothing, so showAd then falls through to createAd.
		if (adUnitIds == null || adUnitIds.size() < 1) {
			return;
		}

		for (String adUnitId : adUnitIds) {
			loadAdUnit(activity, adUnitId);
		}
	}

	public final ShowReturnValue showAd(Activity activity) {
		for (Map.Entry<String, AdType> entry : cache.entrySet()) {
			String adUnitId = entry.getKey();
			AdType ad = entry.getValue();
			if (ad != null) { //if the ad has been cached
				return showCachedAd(activity, adUnitId, ad);
			}
		}

		// Reached when the cache is empty or every entry is null.
		return createAd(activity);
	}

}
