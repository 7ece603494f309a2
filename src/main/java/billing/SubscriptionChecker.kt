/*
 * Queries Play Billing for the user's subscription purchases and suspends until the answer
 * arrives.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Whether the user holds a purchased subscription (the paywalls' restore). */
object SubscriptionChecker {

    suspend fun hasActiveSubscription(client: BillingClient): Boolean {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Returns true only when the query succeeds and at least one purchase is PURCHASED. Any
        // error code, an empty list, or only pending purchases gives false; acknowledgement is not
        // checked.
        return suspendCoroutine { continuation ->
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                continuation.resume(
                    billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                )
            }
        }
    }
}
