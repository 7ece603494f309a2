/*
 * Supplies a ValueSource's value, adapted through ValueAdapter and unwrapped, on each get call.
 */
package app.core;

public final class ProviderSupplier implements Supplier {

    public final Provider provider;

    public ProviderSupplier(final ValueSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast holds because the constructor only accepts a ValueSource.
        return ValueAdapter.of(((ValueSource) provider).value()).unwrap();
    }
}
