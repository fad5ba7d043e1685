// Stand-in for Google Play Billing's client (not served here, and no store can be had): only what
// app.billing.BillingManager calls. It answers unpaid: nothing is owned and a purchase flow ends
// without a purchase, unless a test has put the product into granted.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingClient {

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    /** The stand-in store's product list: product id and its price text. */
    public static final Map<String, String> PRODUCTS = Map.of("remove_ads", "$2.99");

    /** Products the user owns. Only a test's own call adds to it. */
    public static final Set<String> granted = Collections.synchronizedSet(new HashSet<>());

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Connects and runs onReady on the main thread. */
    public void startConnection(Runnable onReady) {
        // Always connects, unlike Play Billing, whose connection can fail or drop.
        mainHandler.post(onReady);
    }

    public String getFormattedPrice(String productId) {
        return PRODUCTS.get(productId);
    }

    public List<Purchase> queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : granted) {
            purchases.add(new Purchase(productId));
        }
        return purchases;
    }

    /** The purchase flow: it ends with the purchase only for a granted product, else with none. */
    public void launchBillingFlow(Activity activity, String productId) {
        List<Purchase> result = new ArrayList<>();
        if (PRODUCTS.containsKey(productId) && granted.contains(productId)) {
            result.add(new Purchase(productId));
        }
        // Nothing is displayed, unlike Play Billing, whose purchase screen leaves the result to
        // the user.
        mainHandler.post(() -> listener.onPurchasesUpdated(result));
    }
}
