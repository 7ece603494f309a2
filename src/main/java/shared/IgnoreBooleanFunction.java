package shared;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. The argument must be a non-null Boolean, or unboxing it throws.
 */
public final class IgnoreBooleanFunction extends kg.j_2 implements jg.l_2 {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction();
    public IgnoreBooleanFunction() {
        super(1);
    }
    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        return ag.j_2.a;
    }
}
