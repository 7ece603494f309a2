package app.notifications;

/**
 * One-argument callback that unboxes its Boolean and returns ag.j_2.a. A null argument throws.
 */
public final class DismissBooleanLambda extends kg.j_2 implements jg.l_2 {

    public static final DismissBooleanLambda INSTANCE = new DismissBooleanLambda();

    public DismissBooleanLambda() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        return ag.j_2.a;
    }
}
