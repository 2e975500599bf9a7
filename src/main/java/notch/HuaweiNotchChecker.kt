package notch

import android.content.Context
import android.view.Window
import android.view.WindowManager

/**
 * Notch support of Huawei ROMs, through the vendor classes the ROM ships; false or no change where
 * they are missing.
 */
object HuaweiNotchChecker {
    private const val FLAG_NOTCH_SUPPORT = 0x00010000

    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        return try {
            val util = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            util.getMethod("hasNotchInScreen").invoke(null) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /** Lets the window's content run into the notch area. */
    @JvmStatic
    fun setFullScreenWindowLayoutInDisplayCutout(window: Window?) {
        if (window == null) {
            return
        }
        try {
            val layoutParams = window.attributes
            val paramsEx = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val ex = paramsEx.getConstructor(WindowManager.LayoutParams::class.java).newInstance(layoutParams)
            paramsEx.getMethod("addHwFlags", Int::class.javaPrimitiveType).invoke(ex, FLAG_NOTCH_SUPPORT)
            window.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
