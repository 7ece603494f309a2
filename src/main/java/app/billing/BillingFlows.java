/*
 * A static helper that wraps one product and one offer token in BillingFlowParams and asks Play
 * Billing to show its purchase screen for them.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/** Starts Play Billing's purchase flow of one subscription offer. */
public final class BillingFlows {
    /**
     * Private, because the class holds only static methods.
     */
    private BillingFlows() {
    }

    /** The flow's result; the purchase itself arrives at the client's PurchasesUpdatedListener. */
    public static BillingResult launchPurchase(BillingClient client, Activity activity, ProductDetails productDetails,
            String offerToken) {
        // A one-element list: the flow buys exactly one subscription offer, picked by its token
        // from that product's offers.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()))
                .build();
        // The returned result only says whether the purchase screen could be launched. It does not
        // say whether anything was bought.
        return client.launchBillingFlow(activity, params);
    }
}
