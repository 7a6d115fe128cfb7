/*
 * Checks that ClassContainer equality and hash depend only on the class, not on the name string.
 * It also checks that toString gives the Java class text followed by a note that Kotlin reflection
 * is not available.
 */
package runtime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ClassContainerTest {
    @Test
    fun equalsAndHashesByClassAloneAndNamesIt() {
        val one = ClassContainer(String::class.java, "first")
        val other = ClassContainer(String::class.java, "second")
        assertEquals(one, other)
        assertEquals(one.hashCode(), other.hashCode())
        assertNotEquals(one, ClassContainer(Int::class.java, "first"))
        assertEquals("class java.lang.String (Kotlin reflection is not available)", one.toString())
    }
}
