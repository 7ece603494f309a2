/*
 * Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx;
 * Play Billing cannot run here: there is no Play Store), written from the app's calls: a product
 * details answer as one value (the BillingResult and the products).
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetailsResult {

    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
