package q7;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import app.billing.BillingManager;

/**
 * Remove-ads manager: the one product that turns the ads off. Its listeners are the screens.
 */
public final class c_2 implements BillingManager.PurchaseListener {

    public interface a_2 {
        /**
         * The price or the owned state changed.
         */
        void g();

        /**
         * Remove-ads was just bought.
         */
        void d();
    }

    public static final String PRODUCT_ID = "remove_ads";

    public static c_2 instance;

    public final ArrayList<a_2> h = new ArrayList<>();
    public final BillingManager billing;
    public String price;
    public boolean owned;

    public static synchronized c_2 g(Context context) {
        if (instance == null) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }

    private c_2(Context context) {
        billing = new BillingManager(context, this, this::refresh);
    }

    private void refresh() {
        price = billing.getPrice(PRODUCT_ID);
        owned = billing.isOwned(PRODUCT_ID);
        for (a_2 listener : new ArrayList<>(h)) {
            listener.g();
        }
    }

    /**
     * The price text, or null until the store has answered.
     */
    public String d() {
        return price;
    }

    public boolean e() {
        return owned;
    }

    public void h(Activity activity) {
        billing.buy(activity, PRODUCT_ID);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        if (purchase.getProducts().contains(PRODUCT_ID)) {
            owned = true;
            for (a_2 listener : new ArrayList<>(h)) {
                listener.d();
            }
        }
    }
}
