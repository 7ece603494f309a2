/*
 * A suspend lambda written out by hand. invoke builds a new instance bound to the caller's
 * continuation and runs its state machine. The state machine calls the suspending
 * friendRequestCoroutine once and then finishes with Unit. label records progress, so a resume
 * after suspension goes straight to completion.
 */
package app.callback;

import com.app.locator_official.ui.home.fragments.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ActionRouter launches with the friend-request result: it runs
 * friendRequestCoroutine (FriendRequestCoroutine.kt) for that error (null on success).
 */
public final class FriendRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final HomeFragment fragment;
    /**
     * 0 before the call and 1 after it has been made; any other value means the coroutine was
     * resumed without being started.
     */
    private int label;

    public FriendRequestCoroutine(Throwable error, HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance, so label always starts at 0 and one run's state never
        // leaks into another.
        return (Continuation<Unit>) (Continuation) new FriendRequestCoroutine(error, fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FriendRequestCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension goes to case 1 instead of
                // calling again.
                label = 1;
                if (FriendRequestCoroutineKt.friendRequestCoroutine(error, fragment, this) == suspended) {
                    // Returning the marker tells the caller that the work suspended; completion
                    // arrives later through resume.
                    return suspended;
                }
                break;
            case 1:
                // On resume, result carries the outcome of the suspended call, and any exception
                // in it is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
