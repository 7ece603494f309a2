/*
 * A sequence that can return a view of itself with its first n elements skipped.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
    DropSequence drop(int n);
}
