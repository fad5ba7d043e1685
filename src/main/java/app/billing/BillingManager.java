/*
 * Wraps a single BillingClient. The constructor connects it and runs onReady once it is connected;
 * getPrice and isOwned read from the client, and buy starts the store flow. New purchases come
 * back through onPurchasesUpdated, which posts each one to the main looper so the PurchaseListener
 * always runs on the UI thread.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ads.CallbackRunnable;

/**
 * Talks to the store's billing client. New purchases reach the listener on the main thread.
 */
public final class BillingManager implements BillingClient.PurchasesUpdatedListener {

    public interface PurchaseListener {
        void onPurchase(Purchase purchase);
    }

    public final BillingClient client;
    public final PurchaseListener listener;

    /**
     * onReady runs once the client is connected, when prices and owned products can be read.
     */
    public BillingManager(Context context, PurchaseListener listener, Runnable onReady) {
        this.listener = listener;
        this.client = new BillingClient(context, this);
        client.startConnection(onReady);
    }

    public String getPrice(String productId) {
        return client.getFormattedPrice(productId);
    }

    /**
     * Scans every purchase the client reports; one purchase may list several products, and each of
     * them counts. An empty purchase list gives false.
     */
    public boolean isOwned(String productId) {
        for (Purchase purchase : client.queryPurchases()) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    public void buy(Activity activity, String productId) {
        client.launchBillingFlow(activity, productId);
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Each purchase gets its own post, so the listener sees them in list order, one
        // main-thread step at a time. An empty list posts nothing.
        for (Purchase purchase : purchases) {
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(1, listener, purchase));
        }
    }
}
