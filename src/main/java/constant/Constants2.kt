/*
 * Provides a static helper that always throws IllegalStateException carrying the given message,
 * for branches that must never run.
 */
package constant

import java.util.concurrent.ConcurrentHashMap
import callback.VoidCallback

internal sealed class Constants2 {
    companion object {
        private val constantMap = ConcurrentHashMap<VoidCallback, Any>()

        @JvmStatic
        fun shouldNotBeCalled(message: String = "should not be called"): Nothing {
            error(message)
        }
    }
}
