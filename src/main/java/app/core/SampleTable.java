package app.core;

/**
 * Sample table with data for all samples.
 */
public final class SampleTable implements SampleSource {

    public final int fixedSampleSize;
    public final Buffer buffer;
    public final int sampleCount;

    /**
     * Creates from track sample table atom data.
     *
     * @param atom leaf atom containing the sample table.
     */
    public SampleTable(Atom atom) {
        buffer = atom.data;
        // Skips the first 12 bytes of atom data; the fixed sample size and the sample count follow
        // as ints.
        buffer.setPosition(12);
        fixedSampleSize = buffer.readInt();
        sampleCount = buffer.readInt();
    }

    @Override
    public int getSampleSize() {
        // With a fixed size of 0, each call reads the next per-sample size from the buffer, so
        // call it exactly once per sample, in order.
        return fixedSampleSize == 0 ? buffer.readInt() : fixedSampleSize;
    }

    @Override
    public boolean hasFixedSampleSize() {
        return fixedSampleSize != 0;
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }
}
