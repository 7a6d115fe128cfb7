/*
 * Checks the toArray conversions for collections. The untyped form copies whatever the iterator
 * yields, whatever size is reported, and returns the shared EMPTY array when nothing comes out.
 * The typed form fills an array that is large enough, or makes a new one with the same component
 * type.
 */
package runtime

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayTest {
    /** A collection whose size says one thing while its iterator yields another. */
    private class Lying(override val size: Int, private val elements: List<String>) : AbstractCollection<String>() {
        override fun iterator() = elements.iterator()
    }

    @Test
    fun toArrayCopiesTheElementsWhateverTheSizeSays() {
        val all: Collection<String> = listOf("a", "b", "c")
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), all.toArray())
        assertSame(EMPTY, (emptyList<String>() as Collection<String>).toArray())
        // A reported size of 3 with no elements still yields EMPTY, the same instance as for a
        // truly empty list.
        assertSame(EMPTY, (Lying(3, emptyList()) as Collection<String>).toArray())
        // A reported size of 2 with five elements yields all five, and a size of 5 with two
        // elements yields just two.
        assertArrayEquals(arrayOf<Any?>("a", "b", "c", "d", "e"), (Lying(2, listOf("a", "b", "c", "d", "e")) as Collection<String>).toArray())
        assertArrayEquals(arrayOf<Any?>("a", "b"), (Lying(5, listOf("a", "b")) as Collection<String>).toArray())
    }

    @Test
    fun toArrayIntoAnArrayFillsItOrMakesOneOfItsType() {
        val into = arrayOfNulls<String>(4).apply { fill("x") }
        val filled = (listOf("a", "b") as Collection<String>).toArray(into)
        assertSame(into, filled)
        // With room to spare, the slot right after the last element is set to null, and later
        // slots keep their x.
        assertArrayEquals(arrayOf("a", "b", null, "x"), filled)

        val small = arrayOfNulls<String>(1)
        val made = (listOf("a", "b", "c") as Collection<String>).toArray(small)
        assertNotSame(small, made)
        // An array that is too small leads to a new one with the same component type, String here,
        // sized to the three elements.
        assertEquals(String::class.java, made.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b", "c"), made)

        val empty = arrayOf<String?>("x")
        (emptyList<String>() as Collection<String>).toArray(empty)
        // Even an empty collection sets the first slot of a non-empty target array to null.
        assertNull(empty[0])
    }
}
