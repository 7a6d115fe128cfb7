package random

import java.util.Random

/** Gives each thread its own java.util.Random. */
class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
