package androidx.emoji2.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsManager;

/**
 * Puts the banner from bannerProvider.showAd into the wrapper (R8 merged it into this package).
 */
public final class g_2 implements Runnable {
    public final AdsManager a;
    public final Activity b;
    public final ViewGroup c;
    public final int d;

    public g_2(AdsManager a, Activity b, ViewGroup c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        Object banner = a.bannerProvider.showAd(b);
        if (banner instanceof View) {
            View view = (View) banner;
            // A cached banner may still sit in the wrapper of a screen shown before.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            c.removeAllViews();
            c.addView(view);
        }
    }
}
