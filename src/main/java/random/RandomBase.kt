package random

import java.util.Random

/** A RandomSource backed by the java.util.Random that implRandom() gives. */
abstract class RandomBase : RandomSource() {
    abstract fun implRandom(): Random

    override fun nextInt(): Int = implRandom().nextInt()
}
