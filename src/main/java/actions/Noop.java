/*
 * A Kotlin one-argument function object that returns Unit whatever Boolean it gets; every caller
 * shares INSTANCE.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback of the profile "update failed" dialog: closing it does nothing more. */
public final class Noop extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final Noop INSTANCE = new Noop();

    public Noop() {
        // Arity 1 tells the Lambda base class that this function takes one argument, as Function1
        // does.
        super(1);
    }

    @Override
    public final Unit invoke(Boolean confirmed) {
        return Unit.INSTANCE;
    }
}
