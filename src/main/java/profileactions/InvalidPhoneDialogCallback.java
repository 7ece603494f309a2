/*
 * A stateless one-argument callback that ignores the dialog's confirm flag, so one shared instance
 * can serve every showing.
 */
package profileactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback of the edit-profile "invalid phone" dialog: closing it does nothing more. */
public final class InvalidPhoneDialogCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final InvalidPhoneDialogCallback instance = new InvalidPhoneDialogCallback();

    public InvalidPhoneDialogCallback() {
        // Arity 1 for Kotlin's Lambda base, matching invoke's single argument.
        super(1);
    }

    @Override
    public final Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
