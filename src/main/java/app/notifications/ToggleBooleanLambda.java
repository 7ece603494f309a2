package app.notifications;

/**
 * One-argument callback that unboxes its Boolean and returns ag.j_2.a. A null argument throws.
 */
public final class ToggleBooleanLambda extends kg.j_2 implements jg.l_2 {

    public static final ToggleBooleanLambda INSTANCE = new ToggleBooleanLambda();

    public ToggleBooleanLambda() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        return ag.j_2.a;
    }
}
