/*
 * Stateless Function1 singleton. super(1) gives the Kotlin Lambda base an arity of one, matching
 * the single Boolean argument, which invoke ignores before returning Unit.
 */
package app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback of the edit-profile "update failed" dialog: closing it does nothing more. */
public final class ErrorDialogHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final ErrorDialogHandler INSTANCE = new ErrorDialogHandler();

    public ErrorDialogHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
