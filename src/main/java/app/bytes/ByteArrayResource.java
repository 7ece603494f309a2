/*
 * Wraps a non-null byte array as a held resource whose size is the array length. get hands back
 * the stored array itself, so changes made through the returned array show in this resource.
 */
package app.bytes;

import resources.HeldResource;

import runtime.ArgumentChecks;

public final class ByteArrayResource implements HeldResource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejecting null here lets getSize and get use the array without a check.
        ArgumentChecks.checkNotNull(bytes);
        this.bytes = bytes;
    }

    // A plain array holds nothing that needs releasing.
    @Override // resources.HeldResource
    public final void recycle() {
    }

    @Override // resources.HeldResource
    public final int getSize() {
        return this.bytes.length;
    }

    @Override // resources.HeldResource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // resources.HeldResource
    public final byte[] get() {
        return this.bytes;
    }
}
