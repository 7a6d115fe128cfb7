package platform

import random.RandomSource
import random.ThreadLocalRandomImpl

/** The platform's random sources: each thread draws from its own java.util.Random. */
class PlatformRandom {
    fun createRandomSource(): RandomSource = ThreadLocalRandomImpl()

    companion object {
        @JvmField
        val instance = PlatformRandom()
    }
}
