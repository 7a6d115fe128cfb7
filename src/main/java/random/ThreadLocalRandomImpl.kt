/*
 * Gives RandomBase the java.util.Random that implStorage returns on each implRandom call.
 */
package random

import java.util.Random

class ThreadLocalRandomImpl: RandomBase() {
    val implStorage = ImplStorage()

    override fun implRandom(): Random {
        return implStorage.get()
    }
}
