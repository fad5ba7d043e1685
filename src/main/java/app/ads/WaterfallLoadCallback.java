/*
 * Holds what one waterfall load needs: the ad kind, the provider it loads for, and the ad unit id
 * whose cache entry a loaded ad fills. All three are fixed at construction.
 */
package app.ads;

/**
 * Waterfall load callback: its kind, the provider and the ad unit id that a loaded ad is cached
 * under.
 */
public final class WaterfallLoadCallback implements WaterfallProvider.WaterfallCallback {
    public final int kind;
    public final WaterfallProvider provider;
    public final String adUnitId;

    public WaterfallLoadCallback(int kind, WaterfallProvider provider, String adUnitId) {
        this.kind = kind;
        this.provider = provider;
        this.adUnitId = adUnitId;
    }
}
