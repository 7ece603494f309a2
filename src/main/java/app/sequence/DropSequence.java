/*
 * A lazy sequence that skips the first count elements of another sequence. Each iterator discards
 * them on its first hasNext or next call and stops early if the source runs out, so a count larger
 * than the source gives an empty sequence rather than an error. Chained drops are merged into one.
 */
package app.sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> sequence;

    public final class DropIterator implements Iterator<T>, lg.a_2 {
        private final Iterator<T> iterator;
        /**
         * Elements still to skip; it reaches 0 after the first drop and stays there.
         */
        private int left;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.sequence.iterator();
            this.left = dropSequence.count;
        }

        /**
         * Called from both hasNext and next, so the skipping happens whichever is called first;
         * after that the loop exits at once.
         */
        private final void drop() {
            while (this.left > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.left--;
            }
        }

        @Override
        public boolean hasNext() {
            drop();
            return this.iterator.hasNext();
        }

        @Override
        public T next() {
            drop();
            return this.iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public DropSequence(Sequence<? extends T> sequence, int count) {
        internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        if (count >= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("count must be non-negative, but was ");
        sb.append(count);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString().toString());
    }

    @Override
    public final DropSequence drop(int n) {
        // Example: dropping 3 from a DropSequence with count 2 gives one DropSequence over the
        // source with count 5. If the sum overflows past Integer.MAX_VALUE it turns negative, so
        // this sequence is wrapped instead.
        int total = this.count + n;
        return total < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, total);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator(this);
    }
}
