package initializer

import android.content.Context

/**
 * A start-up step, run by AppStartup: preInitialize at launch, delayInitialize once privacy is
 * agreed. Either phase may be left out.
 */
interface Initializer {
    fun preInitialize(context: Context) {}

    fun delayInitialize(context: Context) {}
}
