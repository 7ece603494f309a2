package app.notifications;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One-argument callback that unboxes its Boolean and returns Unit.INSTANCE. A null argument throws.
 */
public final class DismissBooleanLambda extends Lambda implements Function1 {

    public static final DismissBooleanLambda INSTANCE = new DismissBooleanLambda();

    public DismissBooleanLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
