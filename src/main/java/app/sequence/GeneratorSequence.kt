/*
 * Builds a lazy sequence: source gives the first element, and transform derives each next element
 * from the previous one. The sequence ends at the first null. Each iterator() call starts over and
 * calls source again.
 */
package app.sequence

class GeneratorSequence<T: Any>(val source: () -> T?,
                                val transform: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    inner class GeneratorIterator : Iterator<T> {
        // -2: first value not computed yet, -1: next value not computed yet, 0: no more elements, 1: value ready
        private var state = -2
        private var value: T? = null

        private fun computeNext() {
            // value!! holds because a negative state other than -2 is set only after a non-null
            // value was returned. For example, source {1} with transform {if (it < 3) it + 1 else
            // null} yields 1, 2, 3.
            value = if (state == -2) source() else transform(value!!)
            state = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                computeNext()

            return state == 1
        }

        override fun next(): T {
            if (state < 0)
                computeNext()

            if (state == 0)
                throw NoSuchElementException()

            val result = value as T
            // Resetting to -1 defers the next transform until hasNext or next asks, so transform
            // runs once per element.
            state = -1

            return result
        }
    }
}
