package app.premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun twoOption2Restore (TwoOption2RestoreCoroutine.kt), as its Java callers construct it. */
public final class TwoOption2RestoreCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PremiumActivityTwoOption2 activity;
    public final ProcessingDialog loadingDialog;
    private int label;

    public TwoOption2RestoreCoroutine(PremiumActivityTwoOption2 activity, ProcessingDialog loadingDialog, Continuation<? super TwoOption2RestoreCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (TwoOption2RestoreCoroutineKt.twoOption2Restore(activity, loadingDialog, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TwoOption2RestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TwoOption2RestoreCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
