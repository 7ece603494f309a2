/*
 * Holds a fixed value and replaceable metadata, returning each unchanged through the ValueHolder
 * accessors.
 */
package app.core;

public final class ValueHolder2 implements ValueHolder {

    public final Object value;
    /**
     * Not final, so the metadata can be reassigned after construction while the value stays fixed.
     */
    public Metadata metadata;

    public ValueHolder2(final Object value, final MetadataEntry metadata) {
        this.value = value;
        // Stored as given, so a null entry makes getMetadata return null.
        this.metadata = metadata;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final Metadata getMetadata() {
        return metadata;
    }
}
