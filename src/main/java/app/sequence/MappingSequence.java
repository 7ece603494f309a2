/*
 * A lazy sequence that applies a transform to each source element as it is read. Each iterator
 * opens a fresh source iterator, nothing is computed until next is called, and the transform runs
 * again on every pass.
 */
package app.sequence;

import java.util.Iterator;


import rg.o_2;
import kotlin.jvm.functions.Function1;

public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public final class MappingIterator implements Iterator<R>, lg.a_2 {
        private final Iterator<T> iterator;

        public MappingIterator() {
            this.iterator = MappingSequence.this.source.iterator();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public R next() {
            return (R) MappingSequence.this.transform.b(this.iterator.next());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Both arguments are cast when stored, so a source that is not a Sequence, or a transformer
     * that is not a Function1, fails here with a ClassCastException.
     */
    public MappingSequence(rg.b_2 sequence, o_2 transformer) {
        this.source = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new MappingIterator();
    }
}
