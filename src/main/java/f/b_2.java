package f;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions under the name the app's Hilt fragments call: d is checkState. */
public final class b_2 {

    private b_2() {
    }

    public static void d(boolean expression, String message, Object... args) {
        Preconditions.checkState(expression, message, args);
    }
}
