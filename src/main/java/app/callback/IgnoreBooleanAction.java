package app.callback;

import kotlin.jvm.functions.Function1;

/**
 * Ignores the Boolean, but a null or non-Boolean argument still throws.
 */
public final class IgnoreBooleanAction extends kg.j_2 implements jg.l_2 {
    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override public Object b(Object p1) {
        ((Boolean) p1).booleanValue();
        return ag.j_2.a;
    }
}
