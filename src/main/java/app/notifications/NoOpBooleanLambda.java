package app.notifications;

/**
 * One-argument callback that unboxes its Boolean and returns ag.j_2.a. A null argument throws.
 */
public final class NoOpBooleanLambda extends kg.j_2 implements jg.l_2 {

    public static final NoOpBooleanLambda INSTANCE = new NoOpBooleanLambda();

    public NoOpBooleanLambda() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        return ag.j_2.a;
    }
}
