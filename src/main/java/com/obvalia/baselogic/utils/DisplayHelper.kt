/*
 * Answers screen questions (is a navigation bar or notch present, how tall are the bars, should
 * auto-sizing be turned off) and switches an activity to cutout-aware full screen. The checks
 * combine framework lookups (display sizes, theme attributes, android dimen and bool resources)
 * with vendor notch checkers chosen through RomTypeChecker. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.obvalia.baselogic.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import notch.HuaweiNotchChecker
import notch.OppoNotchChecker
import notch.RomTypeChecker
import notch.VivoNotchChecker
import notch.XiaomiNotchChecker
import com.velraria.utils.DebugLog
import com.obvalia.baselogic.serverconfig.OnlineConfig
import java.util.Locale

object DisplayHelper {

    private const val NAVIGATION = "navigationBarBackground"

    /**
     * Only heights are compared. A display 2400 px tall with 2280 px usable returns true, but a
     * gap that appears only in width is not detected.
     */
    private fun isNavigationBarShowHw(context: Context): Boolean {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        val realDisplayPoint = Point()
        display.getSize(point)
        display.getRealSize(realDisplayPoint)
        return realDisplayPoint.y != point.y
    }

    /**
     * This is a case-insensitive substring test of the device model against the whole config
     * string, which is never split into entries. With "pixel 4,sm-g990", a model of "Pixel" also
     * counts as listed. A null or empty config blocks no device.
     */
    @SuppressLint("DefaultLocale")
    fun checkAutoSizeBlackSheet(): Boolean {
        val blackList =
            OnlineConfig.getInstance().getString("android_autosize_device_blacksheet")
        if (TextUtils.isEmpty(blackList)) {
            return false
        }
        val valueLowerCaseFormat = blackList!!.lowercase(Locale.getDefault())
        val deviceLowerCaseFormat = Build.MODEL.lowercase(Locale.getDefault())
        return valueLowerCaseFormat.contains(deviceLowerCaseFormat)
    }

    /**
     * The manufacturer test runs first, so the online config is never read on EEBBK devices.
     */
    fun disableAutoSize(): Boolean {
        return isBuBuGaoDevice() || checkAutoSizeBlackSheet()
    }

    fun getActionBarHeight(activity: Activity): Int {
        val typedValue = TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            DebugLog.e("底部虚拟按键高度大于0")
            TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
        } else {
            DebugLog.e("底部虚拟按键高度等于0")
            0
        }
    }

    /**
     * Reads the framework navigation_bar_height dimen, which exists whether or not a bar is shown,
     * so a positive value does not prove a bar is visible. Returns 0 when the resource is missing.
     */
    fun getNavigationHeight(activity: Context): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * On API 28 and above this returns false without asking any checker. Below that, only the Vivo
     * and Oppo checkers are consulted, so Huawei and Xiaomi devices get false here.
     */
    @SuppressLint("PrivateApi", "DefaultLocale")
    fun hasNotch(context: Context): Boolean {
        // 判断系统版本是否大于等于9，支持 Android 原生刘海判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false
        }
        if (RomTypeChecker.isVivo()) {
            return VivoNotchChecker.hasNotch(context)
        }

        return if (RomTypeChecker.isOppo()) {
            OppoNotchChecker.hasNotch(context)
        } else false
    }

    /**
     * Has no API-level gate. It asks the Huawei, Xiaomi, Vivo and Oppo checkers in that order, and
     * a negative answer from an earlier vendor falls through to the next ROM test.
     */
    fun hasNotchRaw(context: Context): Boolean {
        if (RomTypeChecker.isHuawei()) {
            if (HuaweiNotchChecker.hasNotch(context)) {
                return true
            }
        }
        if (RomTypeChecker.isXiaomi()) {
            if (XiaomiNotchChecker.hasNotch(context)) {
                return true
            }
        }
        if (RomTypeChecker.isVivo()) {
            return VivoNotchChecker.hasNotch(context)
        }
        return if (RomTypeChecker.isOppo()) {
            OppoNotchChecker.hasNotch(context)
        } else false
    }

    /**
     * Performs the same height comparison as isNavigationBarShowHw, using the activity's window
     * manager. It does not read any action bar state.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun isActionBarShow(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val point = Point()
        val realDisplayPoint = Point()
        display.getSize(point)
        display.getRealSize(realDisplayPoint)
        return realDisplayPoint.y != point.y
    }

    fun isBuBuGaoDevice(): Boolean {
        return Build.MANUFACTURER == "EEBBK"
    }

    /**
     * Checks stop at the first hit: size gap, a decor child named navigationBarBackground, a
     * positive navigation bar height, then the framework config_showNavigationBar flag.
     */
    fun isNavigationBarExist(activity: Activity): Boolean {
        if (isNavigationBarShowHw(activity)) {
            return true
        }
        val viewGroup: ViewGroup?
        val vp: View = activity.window.decorView
        if (vp is ViewGroup) {
            viewGroup = vp
            for (i in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                val packageName = childView.context.packageName
                if (childView.id != View.NO_ID
                    && NAVIGATION == activity.resources.getResourceEntryName(
                        viewGroup.getChildAt(i).id
                    )
                ) {
                    return true
                }
            }
        }
        val resources = activity.resources
        val navigationBarResource = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navigationBarResource > 0) {
            val navigationBarHeight = resources.getDimensionPixelSize(navigationBarResource)
            if (navigationBarHeight > 0) {
                return true
            }
        }

        val id = activity.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && activity.resources.getBoolean(id)
    }

    /**
     * The attributes are assigned back because the window applies layout parameters only when they
     * are set again. Below API 28, only Huawei or Xiaomi devices that report a notch get a vendor
     * cutout layout, and others are left unchanged.
     */
    fun setFullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = activity.window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = params
            return
        }
        if (RomTypeChecker.isHuawei()) {
            if (HuaweiNotchChecker.hasNotch(activity)) {
                HuaweiNotchChecker.setFullScreenWindowLayoutInDisplayCutout(activity.window)
                return
            }
        }
        if (RomTypeChecker.isXiaomi()) {
            if (XiaomiNotchChecker.hasNotch(activity)) {
                XiaomiNotchChecker.setFullScreenWindowLayoutInDisplayCutout(activity.window)
            }
        }
    }
}
