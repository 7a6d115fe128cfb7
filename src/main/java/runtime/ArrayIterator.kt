/*
 * Walks an array by position, returning each element once and refusing removal.
 */
package runtime

/** A simple Iterator implementation that iterates through the given [array]. */
class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment leaves index at array.size, so hasNext stays false after a
            // failed next.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
