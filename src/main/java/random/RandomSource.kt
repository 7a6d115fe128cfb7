/*
 * Abstract source of random ints. Its companion also serves as the default source and hands
 * nextInt on to a single platform-created instance, which it reaches through current().
 */
package random

import java.io.Serializable

import platform.PlatformRandom

public abstract class RandomSource {
    public abstract fun nextInt(): Int

    public companion object Default : RandomSource(), Serializable {
        @JvmStatic
        private val platform: RandomSource = PlatformRandom.instance.createRandomSource()

        @JvmStatic
        public fun current(): RandomSource = platform

        override fun nextInt(): Int = current().nextInt()
    }
}
