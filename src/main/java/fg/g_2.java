/*
 * Adapts Kotlin's SuspendLambda to single-letter methods. invokeSuspend forwards to h, and create
 * wraps the completion through dg.d_2.of before forwarding to a. invoke makes a fresh instance
 * through create and runs h on it with Unit.
 */
package fg;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda for the app's two-argument coroutine bodies, under the name they extend:
 * h is invokeSuspend and a is create, with the completion as a dg.d_2.
 */
public abstract class g_2 extends SuspendLambda implements dg.d_2<Object> {

    /**
     * Defaults the arity to 2, for bodies that take a value and a completion.
     */
    protected g_2(Continuation<?> completion) {
        this(2, completion);
    }

    protected g_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /**
     * Declared abstract: each concrete subclass must implement it.
     */
    public abstract Object h(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    public dg.d_2<Unit> a(Object value, dg.d_2<?> completion) {
        // Calls the base create, not the override below, so it does not loop back into create;
        // unless a subclass overrides a, this base call is what runs.
        return (dg.d_2<Unit>) (dg.d_2) super.create(value, completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Wraps the completion first, so a always receives a d_2.
        return (Continuation<Unit>) (Continuation) a(value, dg.d_2.of(completion));
    }

    /** Starts the body on a new instance, as the app's f does. */
    public Object invoke(Object value, Object completion) {
        // The cast assumes create returns a g_2, which holds when a returns one.
        return ((g_2) (Object) create(value, (Continuation<?>) completion)).h(Unit.INSTANCE);
    }
}
