/*
 * Pairs a paywall with the Purchase to check and runs verifySubscription through the shared
 * coroutine base. call passes this coroutine as the continuation, so a suspended check resumes the
 * same object. copy keeps the activity and the purchase, so a relaunch checks the same purchase on
 * a new instance.
 */
package app.premium;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The coroutine of the suspend fun verifySubscription (VerifySubscriptionCoroutine.kt), as
 * PremiumBaseActivity.onPurchasesUpdated constructs it for a new purchase.
 */
public final class VerifySubscriptionCoroutine extends SuspendFunCoroutine {
    public final PremiumBaseActivity activity;
    /**
     * Final, so the purchase that was constructed is the one every copy verifies.
     */
    public final Purchase purchase;

    public VerifySubscriptionCoroutine(PremiumBaseActivity activity, Purchase purchase, Continuation<? super VerifySubscriptionCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return VerifySubscriptionCoroutineKt.verifySubscription(activity, purchase, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new VerifySubscriptionCoroutine(activity, purchase, (Continuation) completion);
    }
}
