/*
 * Adapts a sequence to Iterable so it can drive a for-each loop; each iterator() call asks the
 * source for an iterator.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, lg.a_2 {
    public final Sequence source;

    public SequenceIterable(rg.b_2 sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
