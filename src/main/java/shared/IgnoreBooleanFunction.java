/*
 * One shared instance that takes a Boolean, discards it and returns Unit.INSTANCE; a null or
 * non-Boolean argument throws when it is unboxed.
 */
package shared;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreBooleanFunction extends Lambda implements Function1 {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction();
    public IgnoreBooleanFunction() {
        super(1);
    }
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
