package fg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda for the app's two-argument coroutine bodies, under the name they extend: h is invokeSuspend. */
public abstract class g_2 extends SuspendLambda {

    protected g_2(Continuation<Object> completion) {
        super(2, completion);
    }

    protected g_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object h(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
