/*
 * Provides one shared, stateless one-argument Kotlin function, for use wherever a Boolean-to-Unit
 * callback is needed.
 */
package app.register;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Callback that ignores its boolean argument.
public final class RegisterFlagHandlerF extends Lambda implements Function1 {
    public static final RegisterFlagHandlerF INSTANCE = new RegisterFlagHandlerF();

    public RegisterFlagHandlerF() {
        super(1);
    }

    /**
     * Unboxing throws NullPointerException on null, and the cast throws ClassCastException on a
     * non-Boolean; otherwise Unit comes back.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
