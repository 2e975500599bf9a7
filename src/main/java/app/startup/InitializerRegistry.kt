package app.startup

import annotation.RuntimeMarker
import initializer.Initializer

/**
 * Simple global list for registered application [Initializer] for use during startup
 */
object InitializerRegistry {

    /**
     * Each read returns a new live iterator, and registering while one is in use breaks it.
     */
    @RuntimeMarker
    val initializers: Iterator<Initializer>
        get() = registered.iterator()

    private val registered = ArrayList<Initializer>()

    @RuntimeMarker
    fun register(initializer: Initializer) {
        registered.add(initializer)
    }
}
