/*
 * A stateless one-argument Kotlin callback that ignores its argument, so the shared INSTANCE can
 * be passed to every showing of the dialog.
 */
package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of the edit-profile "verify the new number first" dialog: closing it does nothing more.
 */
public final class DismissDialogListener extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        // Arity 1 tells Kotlin's Lambda base that invoke takes a single argument.
        super(1);
    }

    @Override
    public final Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
