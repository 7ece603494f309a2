/*
 * Acknowledges a completed purchase through the activity's billing client and logs a Facebook
 * "Subscribe" event priced from the pending product. It then posts a successful purchase result to
 * the main thread. A purchase that is not PURCHASED, a failed acknowledgement or any other
 * exception goes to the catch block. That block clears pendingProduct and shows an error toast.
 */
package app.premium

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.locator_official.R
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CompletableDeferred

suspend fun verifySubscription(activity: PremiumHelperActivity, purchase: Purchase) {
    try {
        // A pending purchase fails here too; the throw lands in the catch, so it gets the error
        // toast and is never acknowledged.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED)
            throw IllegalStateException("Purchase is not completed")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        // acknowledgePurchase answers through a listener. Completing the deferred inside it and
        // awaiting below suspends this coroutine until the listener runs, without blocking a
        // thread.
        val deferred = CompletableDeferred<BillingResult>()
        activity.billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
            deferred.complete(it)
        }
        val billingResponse = deferred.await()
        // Any response code other than OK counts as failure and is handled by the catch.
        if (billingResponse.responseCode != BillingClient.BillingResponseCode.OK)
            throw IllegalStateException("Purchase acknowledgement failed")
        val pendingProduct = activity.pendingProduct
        // This takes the first offer's first pricing phase with a positive amount, so phases
        // priced at 0 micros are skipped. A missing product, offer or phase list gives null, and
        // then no event is logged.
        val price =
            pendingProduct?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros > 0L }
        //fb event
        if (price != null) {
            val params = Bundle()
            params.putString("fb_currency", price.priceCurrencyCode)
            params.putString("fb_content_type", "Subscription")
            params.putString(
                "fb_content_id",
                activity.pendingProduct!!.productId
            )
            // the message is built but not logged
            "verifySubscription() called log the shit out! \n                        |params:$params\n                        |price is :${price.priceAmountMicros / 1000000}".trimMargin()
            // The value is whole currency units from integer division of micros, so 4,990,000
            // micros is logged as 4.0.
            AppEventsLogger.newLogger(activity).logEvent(
                "Subscribe",
                (price.priceAmountMicros / 1000000).toDouble(),
                params
            )
        }

        // The result is posted to the main looper so it runs on the UI thread. The check inside
        // skips it if the activity has finished or been destroyed by then.
        Handler(Looper.getMainLooper()).post {
            if (activity.isActivityFinishedOrDestroyed) return@post

            // The acknowledged purchase goes back to the paywall, which sends the premium flag to the
            // server and finishes as premium. The intent lines below it never run.
            activity.onPurchaseResult(true, true); return@post
            val intent = Intent()
            intent.putExtra("animeleri_getir", "animeleri_getir")
            activity.startActivity(intent)



        }

    } catch (_: Exception) {
        // Every failure, including the two explicit throws above, ends here. The exception itself
        // is discarded.
        activity.pendingProduct = null

        Handler(Looper.getMainLooper()).post {
            if (activity.isActivityFinishedOrDestroyed) return@post
            Toast.makeText(
                activity,
                activity.getString(R.string.value_error),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
