/*
 * Stateless zero-argument Kotlin function, shared through one instance, that returns Unit and does
 * nothing. It is passed, for example, as the follow-up action when location settings are requested
 * again.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Action that does nothing. */
public final class NoopAction extends Lambda implements Function0 {

    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
