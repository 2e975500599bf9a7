package notch

import android.annotation.SuppressLint
import android.content.Context

/**
 * Notch support of vivo ROMs, through FtFeature; false where the class is missing.
 */
object VivoNotchChecker {
    private const val FEATURE_NOTCH = 0x00000020

    @SuppressLint("PrivateApi")
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        return try {
            val feature = context.classLoader.loadClass("android.util.FtFeature")
            feature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType).invoke(null, FEATURE_NOTCH) as Boolean
        } catch (e: Exception) {
            false
        }
    }
}
