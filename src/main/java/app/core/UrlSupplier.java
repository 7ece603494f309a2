/*
 * Supplies the URL of a UrlSource's target on each get, after a presence check.
 */
package app.core;

public final class UrlSupplier implements Supplier {

    public final UrlSource source;

    public UrlSupplier(final UrlSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Read on every call, so the source's current target is what gets returned.
        final String url = source.target.url;
        NullChecks.checkPresent(url);
        return url;
    }
}
