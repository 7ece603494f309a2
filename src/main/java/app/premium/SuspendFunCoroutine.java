/*
 * Runs one suspend function per coroutine instance. invoke clones the instance through copy and
 * runs the clone. invokeSuspend calls the subclass's call on the first step and simply finishes
 * when it is resumed. Subclasses supply only call and copy; the label state and the result
 * handling stay here.
 */
package app.premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine of one of the premium screens' Kotlin suspend funs, as their Java callers
 * construct it: a subclass names the fun ({@link #call}) and makes a fresh copy ({@link #copy}).
 */
public abstract class SuspendFunCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set to 1 just before call runs. A later resume therefore takes the else branch, which only
     * rethrows a failure and never calls the fun a second time.
     */
    private int label;

    protected SuspendFunCoroutine(Continuation<?> completion) {
        super(2, (Continuation) completion);
    }

    /** Calls the suspend fun with this coroutine as its continuation. */
    protected abstract Object call(Continuation<? super Unit> continuation);

    /** The same call under the given completion. */
    protected abstract SuspendFunCoroutine copy(Continuation<?> completion);

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // If the fun suspends, its later resumption re-enters invokeSuspend with label 1 and
            // returns Unit. If it completes at once, its return value is ignored and Unit is
            // returned right away.
            if (call(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) copy(completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SuspendFunCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
