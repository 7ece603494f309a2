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

import l2.m_2

class OfferClickCoroutine(
    private val activity: TestActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    /**
     * Label 0 starts the product lookup and label 1 resumes with its result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        if (label == 0) {
            result.getOrThrow()
            val client = activity.billingClient()
            label = 1
            // Only "locator_monthly" is requested. If the lookup suspends, the coroutine re-enters
            // with label 1.
            value = suspend { fetchProductDetails(client, arrayOf("locator_monthly")) }
                .startCoroutineUninterceptedOrReturn(this)
            if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value = result.getOrThrow()
        }
        val productDetailsResult = value as m_2
        // Only the first product and its first h entry are used. A null b or h, or an empty list,
        // throws out of invokeSuspend.
        val productDetails = productDetailsResult.b!!.first()
        val offerToken =
            productDetails.h!!.first().a
        val client = activity.billingClient()
        launchSubscriptionPurchase(client, activity, productDetails, offerToken)
        """setOnClickListeners() called.
                    |Info: ${Gson().f(productDetailsResult.b)}
                """.trimIndent()

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OfferClickCoroutine(activity, completion as Continuation<Any?>)
    }

    /**
     * Passes success(Unit) so the label 0 branch's getOrThrow does not throw.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OfferClickCoroutine).invokeSuspend(Result.success(Unit))
    }
}
