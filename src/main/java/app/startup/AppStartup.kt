/*
 * Runs two startup phases over the initializer registry: preInitialize calls registerInitializers
 * and then each registered initializer's preInitialize; delayInitialize later walks the same
 * registry, calling each delayInitialize.
 */
package app.startup

import android.content.Context
import annotation.RuntimeMarker

/**
 * Performs global application startup initialization
 */
object AppStartup {

    @RuntimeMarker
    fun preInitialize(context: Context) {
        registerInitializers()

        for (initializer in InitializerRegistry.initializers) {
            initializer.preInitialize(context)
        }
    }

    @RuntimeMarker
    private fun registerInitializers() {
    }

    @RuntimeMarker
    fun delayInitialize(context: Context) {
        for (initializer in InitializerRegistry.initializers) {
            initializer.delayInitialize(context)
        }
    }

}
