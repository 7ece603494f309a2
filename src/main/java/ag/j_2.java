package ag;

import kotlin.Unit;

/** Kotlin's {@link Unit} under the name the app's files read it by. */
public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
