package rg;

import kotlin.text.StringsKt;

/** Kotlin's {@link StringsKt#compareTo} (ignoring case) under the short name the country comparators call it by. */
public final class l_2 {

    private l_2() {
    }

    public static int B(String first, String second) {
        return StringsKt.compareTo(first, second, true);
    }
}
