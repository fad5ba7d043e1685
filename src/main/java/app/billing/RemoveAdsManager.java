/*
 * Keeps one process-wide manager for the remove-ads product on top of BillingManager. The store
 * connection fills price and owned through refresh and then notifies the listeners. A new purchase
 * of the product sets owned and tells the listeners it was bought. Until the store answers, price
 * is null and owned is false.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Remove-ads manager: the one product that turns the ads off. Its listeners are the screens.
 */
public final class RemoveAdsManager implements BillingManager.PurchaseListener {

    public interface Listener {
        /**
         * The price or the owned state changed.
         */
        void onRemoveAdsUpdated();

        /**
         * Remove-ads was just bought.
         */
        void onRemoveAdsPurchased();
    }

    public static final String PRODUCT_ID = "remove_ads";

    public static RemoveAdsManager instance;

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final BillingManager billing;
    public String price;
    public boolean owned;

    /**
     * Synchronized, so two threads asking at the same time still get one instance. It keeps the
     * application context, which lives as long as the process, rather than the calling screen.
     */
    public static synchronized RemoveAdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoveAdsManager(context.getApplicationContext());
        }
        return instance;
    }

    private RemoveAdsManager(Context context) {
        // refresh is the onReady callback, so the price and owned state are read only after the
        // billing client has connected.
        billing = new BillingManager(context, this, this::refresh);
    }

    private void refresh() {
        price = billing.getPrice(PRODUCT_ID);
        owned = billing.isOwned(PRODUCT_ID);
        // Iterating a copy lets a listener add or remove itself during the callback without
        // breaking the loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onRemoveAdsUpdated();
        }
    }

    /**
     * The price text, or null until the store has answered.
     */
    public String getPrice() {
        return price;
    }

    public boolean isOwned() {
        return owned;
    }

    public void buy(Activity activity) {
        billing.buy(activity, PRODUCT_ID);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        if (purchase.getProducts().contains(PRODUCT_ID)) {
            // owned is set from the purchase itself, with no new query to the store. Listeners get
            // onRemoveAdsPurchased here, not onRemoveAdsUpdated.
            owned = true;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onRemoveAdsPurchased();
            }
        }
    }
}
