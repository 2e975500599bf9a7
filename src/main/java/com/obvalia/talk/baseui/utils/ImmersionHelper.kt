/*
 * Sets up an activity window so content draws under the system bars, and grows a top bar view by
 * the status bar height. initImmersion must run first, because it sets the shared flag that
 * setImmersion and setImmersionPadding check; both do nothing while the flag is false.
 * setFullScreen and hideNavigationBar ignore the flag.
 */
package com.obvalia.talk.baseui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import me.jessyan.autosize.utils.AutoSizeUtils
import com.velraria.utils.DeviceUtils

object ImmersionHelper {

    private var support = false

    fun initImmersion(isSupport: Boolean) {
        // Support needs a build of at least Android M as well as the caller's flag.
        support = DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.M) && isSupport
    }

    fun supportImmersion(): Boolean {
        return support
    }

    /**
     * IMMERSIVE_STICKY lets a swipe show the bars for a moment, after which they hide again by
     * themselves.
     */
    fun setFullScreen(activity: Activity) {
        //隐藏导航栏，并且在用户操作的时候自动隐藏。
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    fun hideNavigationBar(activity: Activity) {
        val controller =
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // The navigation bar hidden below comes back only briefly, on a swipe from the edge.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars()) // 隐藏导航栏
    }

    fun setImmersion(
        activity: Activity,
        darkMode: Boolean = true,
        fullScreen: Boolean = false
    ) {
        if (supportImmersion()) {

            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Full screen also hides the status bar. Otherwise content only extends under a status
            // bar that stays visible.
            var ui = if (fullScreen) {
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }


            // LIGHT_STATUS_BAR asks for dark status bar icons. LAYOUT_STABLE is added only in the
            // other branch, so the two flags are never combined.
            ui = if (darkMode) {
                ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                ui or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            activity.window.decorView.systemUiVisibility = ui

            // This flag is needed for the window to paint the transparent status bar colour that
            // is set next.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }


    fun setImmersionPadding(context: Context, view: View) {
        if (supportImmersion()) {
            val statusBarHeight = DeviceUtils.getStatusBarHeight(context)
            // Views without layout params are left unchanged. For example, a 72 px bar with 48 dp
            // mapped to 144 px gives a height of 216 px, and the 72 px is added to the current top
            // padding rather than replacing it.
            view.layoutParams?.run {
                height = AutoSizeUtils.dp2px(context, 48f) + statusBarHeight
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + statusBarHeight,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
    }
}
