/*
 * Value source whose get always returns the SharedValue given to its constructor.
 */
package app.core;

import values.SharedValue;

/**
 * Supplies a fixed value.
 */
public final class SuppliedValue implements ValueSource {

    public final SharedValue holder;

    public SuppliedValue(SharedValue holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return holder;
    }
}
