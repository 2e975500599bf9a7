package notch

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window

/**
 * Notch support of MIUI: the ro.miui.notch property, and the window extra flags MIUI reads.
 */
object XiaomiNotchChecker {
    // Portrait and landscape use of the notch area.
    private const val FLAGS_NOTCH = 0x00000100 or 0x00000200 or 0x00000400

    @SuppressLint("PrivateApi")
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        return try {
            val properties = context.classLoader.loadClass("android.os.SystemProperties")
            val getInt = properties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            getInt.invoke(null, "ro.miui.notch", 0) as Int == 1
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun setFullScreenWindowLayoutInDisplayCutout(window: Window?) {
        if (window == null) {
            return
        }
        try {
            Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType).invoke(window, FLAGS_NOTCH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
