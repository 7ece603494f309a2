/*
 * A stateless singleton dialog callback. It never reads its Boolean, so true, false or null all
 * return Unit the same way, and the one shared INSTANCE serves every showing of the dialog.
 */
package app.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dialog callback that ignores its boolean argument. Closing the registration-failed dialog does nothing more; the user may try again. */
public final class RegisterFailedDismissAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final RegisterFailedDismissAction INSTANCE = new RegisterFailedDismissAction();

    private RegisterFailedDismissAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
