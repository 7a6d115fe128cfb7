package runtime

/**
 * Shared result for empty collections, so none allocates a new array.
 */
val EMPTY: Array<Any?> = emptyArray()

fun Collection<*>.toArray(): Array<Any?> {
    // Estimate the expected size of the copy
    val size = this.size
    if (size == 0) return EMPTY
    val iterator = iterator()
    // Nothing to copy when the iterator is empty
    if (!iterator.hasNext()) return EMPTY
    // Sized from size, but the iterator may yield more or fewer elements than that.
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        // Break when all elements copied
        if (i >= result.size) {
            // Check the source iterator again for further elements
            if (!iterator.hasNext()) return result
            // Grow array by 50%+1
            val newSize = ((i * 3) + 1).ushr(1).let {
                // Handle int overflow
                if (it <= i) {
                    // If we reached internal limit we cannot allocate more
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    // Cap here when growth overflows; for example, i = 10 still grows normally to
                    // 15.
                    Int.MAX_VALUE - 2
                } else it
            }
            // Growth for i = 10 is (10*3+1) ushr 1 = 15 slots.
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended early, so trim to the count actually copied.
            return result.copyOf(i)
        }
    }
}

/**
 * Fills array when it is large enough, else allocates one of its component type; a spare slot
 * after the content is set to null.
 */
fun <T> Collection<T>.toArray(array: Array<T?>): Array<out T?> {
    val size = this.size
    // Estimate the expected size of the copy

    if (size == 0) {
        // Mark the end of the (empty) content
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    // Nothing to copy when the iterator is empty
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // Reflection keeps the runtime component type of array, not just Array<Any?>.
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        // Break when all elements copied
        if (i >= result.size) {
            // Check the source iterator again for further elements
            if (!iterator.hasNext()) return result
            // Grow array by 50%+1
            val newSize = ((i * 3) + 1).ushr(1).let {
                // After overflow the halved value can fall at or below i, which triggers the cap.
                if (it <= i) {
                    // If we reached internal limit we cannot allocate more
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                } else it
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's array gets a null marker; a fresh array is trimmed instead.
            if (result === array) {
                array[i] = null // null-terminate
                return array
            }
            return result.copyOf(i)
        }
    }
}
