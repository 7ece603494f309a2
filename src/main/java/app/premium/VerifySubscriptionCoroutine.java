package app.premium;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine of the suspend fun verifySubscription (VerifySubscriptionCoroutine.kt), as
 * PremiumBaseActivity.onPurchasesUpdated constructs it for a new purchase.
 */
public final class VerifySubscriptionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PremiumBaseActivity activity;
    public final Purchase purchase;
    private int label;

    public VerifySubscriptionCoroutine(PremiumBaseActivity activity, Purchase purchase, Continuation<? super VerifySubscriptionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (VerifySubscriptionCoroutineKt.verifySubscription(activity, purchase, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new VerifySubscriptionCoroutine(activity, purchase, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VerifySubscriptionCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
