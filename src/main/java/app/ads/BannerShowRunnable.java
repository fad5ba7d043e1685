/*
 * Takes the banner view from the ads manager's bannerProvider, handing it the activity, and makes
 * that view the only child of the given wrapper.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the banner from bannerProvider.showAd into the wrapper.
 */
public final class BannerShowRunnable implements Runnable {
    public final AdsManager manager;
    public final Activity activity;
    public final ViewGroup wrapper;
    public final int kind;

    public BannerShowRunnable(AdsManager manager, Activity activity, ViewGroup wrapper, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Anything that is not a View, null included, fails the instanceof test below, and the
        // wrapper then keeps whatever it already shows.
        Object banner = manager.bannerProvider.showAd(activity);
        if (banner instanceof View) {
            View view = (View) banner;
            // A cached banner may still sit in the wrapper of a screen shown before.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Clearing the wrapper first keeps it at exactly one child, the new banner, even when
            // an older banner was still attached.
            wrapper.removeAllViews();
            wrapper.addView(view);
        }
    }
}
