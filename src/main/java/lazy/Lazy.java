/*
 * Wraps Kotlin's lazy delegate; every read and every initialisation check go through to it.
 */
package lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's {@code lazy { }}: the value is computed once, on the first read, by the given function.
 */
public final class Lazy<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public Lazy(Function0<? extends T> initializer) {
        // LazyKt.lazy uses synchronized mode, so concurrent first reads run the initializer once
        // and all see its value. If the initializer throws, the next read tries again.
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        // False until the first getValue has finished computing the value.
        return lazy.isInitialized();
    }
}
