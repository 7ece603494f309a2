/*
 * A stateless Kotlin function object. Its one shared INSTANCE can be handed to any caller that
 * expects a one-argument function, and every call returns Unit.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** No-op consumer that ignores the boolean it is given. */
public final class FriendsListErrorDismissAction extends Lambda implements Function1 {

    public static final FriendsListErrorDismissAction INSTANCE = new FriendsListErrorDismissAction();

    public FriendsListErrorDismissAction() {
        // Arity 1 tells the Lambda base class that the function takes one argument, as Function1
        // does.
        super(1);
    }

    /**
     * The argument is cast and unboxed only, so a null or non-Boolean argument throws.
     */
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
