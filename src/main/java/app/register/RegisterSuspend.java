/*
 * Coroutine body with no suspension point. On its single run it rethrows any failure passed in,
 * then sets the activity result and finishes the screen. create copies only the activity
 * reference, and invoke runs a fresh copy at once, so the body executes exactly once per launch.
 */
package app.register;

import com.app.locator_official.ui.register.RegisterActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once the server has registered (or logged in) the user and the token is saved: the screen
 * reports RESULT_OK to whoever opened it (profile, home) and closes.
 */
public final class RegisterSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RegisterActivity activity;

    public RegisterSuspend(RegisterActivity activity, Continuation<? super RegisterSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // -1 is Activity.RESULT_OK. It must be set before finish so that the screen that opened
        // this one receives it.
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy shares the same activity, so launching twice would set the result and finish
        // that activity twice.
        return (Continuation) new RegisterSuspend(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RegisterSuspend) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
