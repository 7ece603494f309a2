package internal;

import kotlin.reflect.KClass;

/** Kotlin's class lookup under the name the app's files call it by; hands on to Kotlin's own Reflection. */
public final class Reflection {

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
