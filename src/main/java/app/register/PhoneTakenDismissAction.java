/*
 * A stateless singleton callback. invoke accepts the dialog's Boolean, null included, and just
 * returns Unit, so one INSTANCE serves every dialog.
 */
package app.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dialog callback that ignores its boolean argument. Closing the phone-number-taken dialog does nothing more. */
public final class PhoneTakenDismissAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final PhoneTakenDismissAction INSTANCE = new PhoneTakenDismissAction();

    private PhoneTakenDismissAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
