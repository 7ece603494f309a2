/*
 * Wraps Play Billing calls for coroutine callers. fetchProductDetails builds one SUBS product
 * entry per id and suspends until queryProductDetailsAsync answers, returning the billing result
 * and the details together. launchSubscriptionPurchase only forwards to
 * BillingFlows.launchPurchase.
 */
package billing

import android.app.Activity
import app.billing.BillingFlows
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Play Billing's product query of the given subscriptions, as a suspend call. */
suspend fun fetchProductDetails(client: BillingClient, productIds: Array<String>): ProductDetailsResult {
    val products = productIds.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }
    val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
    // The coroutine resumes once, with whatever the listener delivers. Error codes are not thrown;
    // they stay in the result's BillingResult for the caller to check. With no timeout, the call
    // stays suspended until the listener fires.
    return suspendCoroutine { continuation ->
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }
}

/** Starts the purchase flow of one subscription offer (BillingFlows.launchPurchase). */
fun launchSubscriptionPurchase(
    client: BillingClient,
    activity: Activity,
    productDetails: ProductDetails,
    offerToken: String
): BillingResult = BillingFlows.launchPurchase(client, activity, productDetails, offerToken)
