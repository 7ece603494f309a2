// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import billing.fetchProductDetails
import billing.launchSubscriptionPurchase

import com.app.locator_official.ui.test.TestActivity
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import com.android.billingclient.api.ProductDetailsResult

/**
 * A coroutine written as an explicit state machine: each run fetches the details of the
 * "locator_monthly" product, then starts a subscription purchase for it through the activity's
 * billing client.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class OfferClickCoroutine(
    private val activity: TestActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 means not started; 1 means the product fetch has been started and the next resume brings
     * its result; any other value makes a resume throw.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        if (label == 0) {
            result.getOrThrow()
            val client = activity.billingClient()
            // The label is set before the fetch starts so that a later resume of this continuation
            // takes the else branch.
            label = 1
            // Returns the fetch result directly if it finishes at once, otherwise
            // COROUTINE_SUSPENDED, and this object is resumed later with the result.
            value = suspend { fetchProductDetails(client, arrayOf("locator_monthly")) }
                .startCoroutineUninterceptedOrReturn(this)
            if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed fetch is rethrown here and escapes invokeSuspend.
            value = result.getOrThrow()
        }
        // Both branches meet here with value holding the fetch result.
        val productDetailsResult = value as ProductDetailsResult
        // Only the first product and its first offer are used. A null list, or an empty one,
        // throws out of invokeSuspend.
        val productDetails = productDetailsResult.productDetailsList!!.first()
        // A null offer list throws, and so does an empty one.
        val offerToken =
            productDetails.subscriptionOfferDetails!!.first().offerToken
        // The client is obtained from the activity again rather than reused from the first step.
        val client = activity.billingClient()
        launchSubscriptionPurchase(client, activity, productDetails, offerToken)
        """setOnClickListeners() called.
                    |Info: ${Gson().toJson(productDetailsResult.productDetailsList)}
                """.trimIndent()

        return Unit
    }

    /**
     * Each invocation gets a new instance so that the label starts at 0; the scope passed as value
     * is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OfferClickCoroutine(activity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Runs the first step at once and returns either Unit or COROUTINE_SUSPENDED.
        return (create(p1, p2) as OfferClickCoroutine).invokeSuspend(Result.success(Unit))
    }
}
