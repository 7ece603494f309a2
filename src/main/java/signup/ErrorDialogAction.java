/*
 * A single shared do-nothing callback. The private constructor makes INSTANCE the only object, and
 * since it keeps no state that instance serves every dialog.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dialog callback that ignores its boolean argument. Closing the SMS-verification-failed dialog of the register screen does nothing more. */
public final class ErrorDialogAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final ErrorDialogAction INSTANCE = new ErrorDialogAction();

    private ErrorDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
