// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import android.content.Context

import com.android.billingclient.api.Purchase
import com.app.locator_official.R
import com.app.locator_official.ui.test.TestActivity

import dialogs.ConfirmDialog

import java.security.InvalidParameterException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult

/**
 * Acknowledges the first purchased, not yet acknowledged purchase from the given list, and shows a
 * failure dialog when any step fails or the billing response code is not zero.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class PurchaseUpdateCoroutine(
    private val purchases: List<Purchase>?,
    private val activity: TestActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 means not started; 1 means the acknowledge call is awaited; any other value makes a resume
     * throw.
     */
    private var label: Int = 0
    /**
     * Set in state 0 before the suspension and read with !! afterwards, so it must be assigned
     * before the label becomes 1.
     */
    private var activityRef: TestActivity? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var value: Any? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                // First purchase that is completed (raw state other than 4) and not yet acknowledged
                val unacknowledged = purchases
                    ?.firstOrNull {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                !it.isAcknowledged
                    }
                    ?: return Unit
                val activity = activity
                // Any exception while getting the client, checking the token or starting the await
                // shows the failure dialog and ends the run.
                try {
                    val client = activity.billingClient()
                    activityRef = activity
                    label = 1
                    val token = unacknowledged.purchaseToken
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = AcknowledgePurchaseParams.newBuilder().run {
                        setPurchaseToken(token).build()
                    }
                    val deferred = CompletableDeferred<BillingResult>()
                    // The callback completes the deferred, and awaiting it turns the callback
                    // result into a suspension point.
                    client.acknowledgePurchase(params) { deferred.complete(it) }
                    // If the deferred is already complete, the BillingResult comes back directly
                    // and the code continues below without suspending.
                    value = deferred::await.startCoroutineUninterceptedOrReturn(this)
                    if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    showFailure(activity)
                    return Unit
                }
            }
            // The run resumes here with the awaited result, and a failure is turned into the
            // dialog.
            1 -> {
                try {
                    value = result.getOrThrow()
                } catch (e: Exception) {
                    showFailure(activityRef!!)
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Both paths set this field before they reach this line: state 0 before suspending, and
        // state 1 only runs after that.
        val activity = activityRef!!

        try {
            // Zero ends silently; any other value, or a non-BillingResult value, shows the failure
            // dialog.
            if ((value as BillingResult).responseCode != 0) {
                throw InvalidParameterException()
            }
        } catch (e: Exception) {
            // After the dialog the code falls through to return Unit.
            showFailure(activity)
        }

        return Unit
    }

    /**
     * Builds a confirm dialog with its title from R.string.hata and fixed message and button text;
     * dismissing it does nothing.
     */
    private fun showFailure(activity: Context) {
        ConfirmDialog(
            activity,
            activity.getString(R.string.hata),
            "Satın alma işlemi başarısız. Lütfen tekrar deneyin.",
            "Tamam",
            onDismiss = {}
        ).show()
    }

    /**
     * Copies the purchases and activity into a fresh instance that starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PurchaseUpdateCoroutine(
            purchases,
            activity,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PurchaseUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }
}
