package app.register;

// Callback that ignores its boolean argument.
public final class AgreementDismissAction extends kg.j_2 implements jg.l_2 {
    public static final AgreementDismissAction INSTANCE = new AgreementDismissAction();

    public AgreementDismissAction() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        return ag.j_2.a;
    }
}
