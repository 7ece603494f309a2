package values;

import kotlin.Unit;

/** Kotlin's {@link Unit} under the name the app's files read it by. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
