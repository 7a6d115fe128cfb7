package random

import java.util.Random

class ThreadLocalRandomImpl: RandomBase() {
    val implStorage = ImplStorage()

    override fun implRandom(): Random {
        // Throws ClassCastException if the storage holds a value that is not a Random.
        return implStorage.get() as Random
    }
}
