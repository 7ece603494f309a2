/*
 * Stateless one-argument function that ignores its input and returns Unit; the shared INSTANCE
 * avoids creating new objects.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFlagCallback extends Lambda implements Function1 {
    public static final IgnoreFlagCallback INSTANCE = new IgnoreFlagCallback();

    public IgnoreFlagCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
