/*
 * Runs one of two deferred actions chosen by kind, with first and second holding that action's
 * arguments as plain Objects.
 */
package app.ads;

import app.billing.BillingManager;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects an AtomicBoolean and a Runnable and runs the Runnable only while the
            // flag reads false; a flag already true skips it.
            case 0: {
                AtomicBoolean flag = (AtomicBoolean) this.first;
                Runnable callbackOnce = (Runnable) this.second;
                if (!flag.get()) {
                    callbackOnce.run();
                    break;
                }
                break;
            }
            // Every kind other than 0 expects a PurchaseListener and a Purchase; a null listener
            // is skipped, and non-null arguments of other types throw ClassCastException at the
            // casts.
            default: {
                BillingManager.PurchaseListener listener = (BillingManager.PurchaseListener) this.first;
                Purchase purchase = (Purchase) this.second;
                if (listener != null) {
                    listener.onPurchase(purchase);
                    break;
                }
                break;
            }
        }
    }

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
