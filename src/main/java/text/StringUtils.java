/*
 * A case-sensitive replace of every occurrence: replacePlaceholder("a-b-c", "-", "+") gives
 * "a+b+c".
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's {@link StringsKt} under the name the app's files call it by. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String replacePlaceholder(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
