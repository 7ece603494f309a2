/*
 * Singleton Kotlin one-argument function that unboxes its Boolean argument and returns Unit with
 * no other effect.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** No-op consumer that ignores the boolean it is given. */
public final class DiscardBooleanC extends Lambda implements Function1 {

    public static final DiscardBooleanC INSTANCE = new DiscardBooleanC();

    public DiscardBooleanC() {
        super(1);
    }

    /**
     * A non-Boolean argument throws ClassCastException, and null throws NullPointerException
     * during unboxing.
     */
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
