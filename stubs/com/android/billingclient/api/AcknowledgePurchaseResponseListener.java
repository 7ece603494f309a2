/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing cannot run here: there is no
 * Play Store), written from the app's calls: the listener of acknowledgePurchase.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
