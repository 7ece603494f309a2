package basics;

import kotlin.Unit;

/** Kotlin's {@link Unit} under the name the app's files read it by. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
