/*
 * A stateless one-argument callback that ignores whether the dialog was confirmed, so the shared
 * instance can serve every showing.
 */
package profileactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback of the edit-profile "invalid name" dialog: closing it does nothing more. */
public final class InvalidNameDialogCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final InvalidNameDialogCallback instance = new InvalidNameDialogCallback();

    public InvalidNameDialogCallback() {
        // Arity 1 for Kotlin's Lambda base, matching invoke's single argument.
        super(1);
    }

    @Override
    public final Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
