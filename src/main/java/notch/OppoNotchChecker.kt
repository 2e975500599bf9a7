package notch

import android.content.Context

/**
 * Notch support of OPPO ROMs, which declare it as a system feature.
 */
object OppoNotchChecker {
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }
}
