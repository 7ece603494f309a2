package app.notifications;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One-argument callback that unboxes its Boolean and returns Unit.INSTANCE. A null argument throws.
 */
public final class NoOpBooleanLambda extends Lambda implements Function1 {

    public static final NoOpBooleanLambda INSTANCE = new NoOpBooleanLambda();

    public NoOpBooleanLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
