/*
 * Checks that RandomSource.current returns the same ThreadLocalRandomImpl on every call, that both
 * it and Default yield varied ints, and that implRandom gives one Random per thread. Variety is
 * checked loosely: twenty draws must contain more than one distinct value.
 */
package random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class RandomSourceTest {
    @Test
    fun currentIsTheOnePlatformSourceAndGivesInts() {
        val source = RandomSource.current()
        assertTrue(source is ThreadLocalRandomImpl)
        assertSame(source, RandomSource.current())
        assertTrue((1..20).map { RandomSource.Default.nextInt() }.toSet().size > 1)
        assertTrue((1..20).map { source.nextInt() }.toSet().size > 1)
    }

    @Test
    fun eachThreadHasItsOwnRandom() {
        val source = RandomSource.current() as ThreadLocalRandomImpl
        val here = source.implRandom()
        assertSame(here, source.implRandom())
        var there: Random? = null
        // The other thread's Random is read after join, so the assignment is visible here.
        Thread { there = source.implRandom() }.apply { start(); join() }
        assertNotSame(here, there)
    }
}
