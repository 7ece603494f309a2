/*
 * Supplier that hands get() to a Provider assigned after construction, throwing
 * IllegalStateException while none is set.
 */
package app.core;

public final class DelayedProvider implements Supplier {

    public Provider delegate;

    @Override
    public Object get() {
        Provider delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

}
