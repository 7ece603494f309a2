/*
 * Provides a single shared, stateless Kotlin function of one argument, for any place that takes a
 * Boolean-to-Unit callback.
 */
package app.register;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Callback that ignores its boolean argument.
public final class RegisterFlagHandlerE extends Lambda implements Function1 {
    public static final RegisterFlagHandlerE INSTANCE = new RegisterFlagHandlerE();

    public RegisterFlagHandlerE() {
        super(1);
    }

    /**
     * The cast and unboxing make a null or non-Boolean argument throw; any Boolean value yields
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
