package app.premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun singleOptionRestore (SingleOptionRestoreCoroutine.kt), as its Java callers construct it. */
public final class SingleOptionRestoreCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PremiumActivitySingleOption activity;
    public final ProcessingDialog loadingDialog;
    private int label;

    public SingleOptionRestoreCoroutine(PremiumActivitySingleOption activity, ProcessingDialog loadingDialog, Continuation<? super SingleOptionRestoreCoroutine> completion) {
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
            if (SingleOptionRestoreCoroutineKt.singleOptionRestore(activity, loadingDialog, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SingleOptionRestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SingleOptionRestoreCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
