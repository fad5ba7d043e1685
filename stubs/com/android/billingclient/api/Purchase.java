// Stand-in for Google Play Billing's purchase (not served here): the products it holds.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    /**
     * This stub builds a purchase from a bare product id; Google Play Billing's Purchase is built
     * from the purchase JSON and a signature, and reads its products from that JSON.
     */
    public Purchase(String productId) {
        this.products = Collections.singletonList(productId);
    }

    public List<String> getProducts() {
        return products;
    }
}
