/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics, so a failed check throws the same Kotlin
 * exception as a direct call.
 */
package internal;

/** Kotlin's null checks under the name the app's files call them by; each hands on to Kotlin's own Intrinsics. */
public final class Intrinsics {

    /**
     * Private, so this holder of static methods is never instantiated.
     */
    private Intrinsics() {
    }

    /**
     * Null-safe: two nulls are equal, one null is not, and otherwise equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * When value is null, throws with the parameter name in the message.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Always throws, naming the property.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
