/*
 * Checks that ArrayIterator returns array elements in order and throws NoSuchElementException at
 * the end without moving past it. It also checks that remove is rejected.
 */
package runtime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class ArrayIteratorTest {
    @Test
    fun walksInOrderThenStopsAtTheEnd() {
        val iterator = ArrayIterator(arrayOf("a", "b", "c"))
        assertEquals(listOf("a", "b", "c"), List(3) { iterator.next() })
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        // index stays at 3, the array length, after the failed call.
        assertEquals(3, iterator.index)
        assertFalse(iterator.hasNext())
    }

    @Test
    fun removeIsNotSupported() {
        assertThrows(UnsupportedOperationException::class.java) { ArrayIterator(arrayOf(1)).remove() }
    }
}
