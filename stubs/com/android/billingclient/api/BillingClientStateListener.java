/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing cannot run here: there is no
 * Play Store), written from the app's calls: the listener of startConnection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    /** Never called here: the stand-in's connection does not drop. */
    void onBillingServiceDisconnected();
}
