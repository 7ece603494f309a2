/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing cannot run here: there is no
 * Play Store), written from the app's calls: the client. It answers unpaid: connection setup is
 * OK (unless a test calls StandIn.setUnavailable or StandIn.setDisconnecting); product details queries answer every asked product id with one subscription offer of one
 * plain, fixed price; the user owns no purchase, and a billing flow ends USER_CANCELED. Only a
 * test's own call to BillingClient.StandIn.setPurchase(productId) sets a purchase. Calls answer
 * before they return, except the outcome of a billing flow, which (as from Play's purchase
 * screen) reaches the PurchasesUpdatedListener later, on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    /**
     * The test hook: the only way to make the user paid. The purchase set here is a bought
     * subscription that queryPurchasesAsync returns and that a billing flow for its product
     * delivers. It is static (one per class loader): a test that sets it clears it afterwards.
     */
    public static final class StandIn {

        private static Purchase purchase;
        private static boolean unavailable;
        private static boolean disconnecting;

        private StandIn() {
        }

        /** The user buys or owns productId: a purchased, not yet acknowledged subscription. */
        public static synchronized Purchase setPurchase(String productId) {
            try {
                purchase = new Purchase(new JSONObject()
                        .put("orderId", "GPA.STANDIN-" + productId)
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", "standin-token-" + productId)
                        .put("acknowledged", false)
                        .put("autoRenewing", true)
                        .toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return purchase;
        }

        /** The test's purchase as Play now holds it (acknowledged or not), or null. */
        public static synchronized Purchase getPurchase() {
            return purchase;
        }

        /** Billing is unavailable on the device (as without a Play account): connections fail until cleared. */
        public static synchronized void setUnavailable(boolean value) {
            unavailable = value;
        }

        static synchronized boolean isUnavailable() {
            return unavailable;
        }

        /** The connection to the billing service drops as soon as it is asked for, until cleared. */
        public static synchronized void setDisconnecting(boolean value) {
            disconnecting = value;
        }

        static synchronized boolean isDisconnecting() {
            return disconnecting;
        }

        /** Back to unpaid. */
        public static synchronized void clearPurchase() {
            purchase = null;
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike Play Billing, which reports setup later through the listener, the answer comes before
     * this returns; with neither test flag set, the client becomes ready and reports OK.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (StandIn.isDisconnecting()) {
            listener.onBillingServiceDisconnected();
            return;
        }
        if (StandIn.isUnavailable()) {
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is unavailable."));
            return;
        }
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Every asked product id, each with one subscription offer of one pricing phase. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        // Play answers only the products set up for the app, and later; here every asked id gets a
        // made-up product before the method returns, and the product type asked for is not read.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** The test's purchase (a subscription) when one is set; else none. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        Purchase owned = StandIn.getPurchase();
        List<Purchase> purchases = new ArrayList<>();
        if (owned != null && ProductType.SUBS.equals(params.productType)) {
            purchases.add(owned);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /**
     * Returns OK (the flow is shown), or DEVELOPER_ERROR for an offer token not of the product;
     * the outcome follows on the main thread: the test's purchase when it is for the flow's
     * product, else USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first entry of the list is read, and the activity is unused: no purchase screen
        // is shown, unlike Play, which opens its own screen over that activity.
        BillingFlowParams.ProductDetailsParams asked = params.productDetailsParamsList.get(0);
        String productId = asked.productDetails.getProductId();
        boolean offerOfProduct = false;
        for (ProductDetails.SubscriptionOfferDetails offer : asked.productDetails.getSubscriptionOfferDetails()) {
            offerOfProduct |= offer.getOfferToken().equals(asked.offerToken);
        }
        if (!offerOfProduct) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
        }
        Purchase owned = StandIn.getPurchase();
        BillingResult outcome;
        List<Purchase> purchases;
        if (owned != null && owned.getProducts().contains(productId)) {
            outcome = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(owned);
        } else {
            outcome = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase.");
            purchases = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Acknowledges the test's purchase by its token; any other token is invalid. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        BillingResult result;
        // Play acknowledges on its server and answers later; here the stored purchase is swapped
        // for an acknowledged copy under the StandIn lock, and the listener is called before this
        // returns.
        synchronized (StandIn.class) {
            Purchase owned = StandIn.purchase;
            if (owned != null && owned.getPurchaseToken().equals(params.purchaseToken)) {
                StandIn.purchase = owned.acknowledged();
                result = new BillingResult(BillingResponseCode.OK, "");
            } else {
                result = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
            }
        }
        listener.onAcknowledgePurchaseResponse(result);
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        /**
         * The context is checked for null but not kept, unlike Play's client, which binds to the
         * billing service through it.
         */
        private Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by"
                        + " calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }
}
