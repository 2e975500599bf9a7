/*
 * Extension helpers for Android UI work: fragment add, show and hide transactions, display
 * metrics, programmatically built TextViews and layout params, pressed-state drawables, toasts,
 * activity launching, fragment arguments, restarting the app and looking up installed packages.
 * All three fragment helpers commit with commitAllowingStateLoss, so they can run after the
 * activity has saved its state, but that change can be lost if the activity is later restored. The
 * functions keep no shared state and can be called in any order.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.res.ColorRes
import kotlin.reflect.KClass

/**
 *  添加fragment
 *
 * @receiver FragmentActivity
 * @param containerId Int
 * @param fragment Fragment
 */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment): Fragment {
    val ft = supportFragmentManager.beginTransaction()
    ft.add(containerId, fragment)
    ft.commitAllowingStateLoss()
    return fragment
}
fun Context.getDestiny(): Float {
    // Density is the dp-to-pixel factor; for example, 3.0 means a 10dp margin is 30 pixels.
    return resources.displayMetrics.density
}
fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}
fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}
/**
 * 隐藏Fragment
 */
fun FragmentActivity.hideFragment(fragment: Fragment): Fragment {
    val ft = supportFragmentManager.beginTransaction()
    ft.hide(fragment)
    ft.commitAllowingStateLoss()
    return fragment
}
/**
 * LayoutParams
 */
fun Context.newMarginLP(width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): ViewGroup.MarginLayoutParams {
    return ViewGroup.MarginLayoutParams(width, height)
}
/**
 * 实例TextView
 */
fun Context.newTV(
    textSize: Int = 16,
    textColor: Int = ColorRes.text_color_33,
    bold: Boolean = false,
    gravity: Int = Gravity.CENTER,
    layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
): TextView {
    // TextColorUtils applies the size, color, bold flag and gravity before the layout params are
    // attached.
    val textView = TextColorUtils.setTextViewStyle(TextView(this), textSize, textColor, bold, gravity)
    textView.layoutParams = layoutParams
    return textView
}
fun <T : Fragment> T.putArguments(vararg pairs: Pair<String, Any?>): T {
    // Existing arguments are reused, so repeated calls add keys to the same Bundle; values of any
    // other type, null included, are skipped without error.
    arguments = arguments ?: Bundle()
    for ((key, value) in pairs) {
        when (value) {
            is String -> {
                arguments?.putString(key, value)
            }
            is Int -> {
                arguments?.putInt(key, value)
            }
            is Boolean -> {
                arguments?.putBoolean(key, value)
            }
        }
    }
    return this
}
fun restartApp(context: Context) {
    val i = context.packageManager.getLaunchIntentForPackage(context.packageName)
    // getLaunchIntentForPackage returns null when the package has no launcher activity, and the !!
    // then throws. makeRestartActivityTask starts that activity as the root of a cleared task
    // before exit(0) ends the current process.
    context.startActivity(Intent.makeRestartActivityTask(i!!.component))
    Runtime.getRuntime().exit(0)
}
fun FragmentActivity.showFragment(fragment: Fragment, hideFragment: Fragment? = null): Fragment {
    val ft = supportFragmentManager.beginTransaction()
    // Hiding is skipped when the fragment to hide is the one being shown, so one transaction never
    // both hides and shows the same fragment.
    if (hideFragment != null && hideFragment != fragment) {
        ft.hide(hideFragment)
    }
    ft.show(fragment)
    ft.commitAllowingStateLoss()
    return fragment
}
/**
 *  按下与正常状态的Drawable
 */
fun Context.stateDrawable(normal: Drawable, press: Drawable): Drawable {
    val stateListDrawable = StateListDrawable()
    // StateListDrawable uses the first state set that matches, so the pressed entry is added
    // before the not-pressed entry, which is marked by the negated attribute.
    stateListDrawable.addState(
        intArrayOf(android.R.attr.state_pressed),
        press
    )
    stateListDrawable.addState(
        intArrayOf(-android.R.attr.state_pressed),
        normal
    )
    return stateListDrawable
}
/**
 * 短暂提示
 */
fun FragmentActivity.toast(message: String?) {
    // A null or empty message shows nothing.
    if(TextUtils.isEmpty(message)) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
/**
 *  制定跳转
 */
fun <T : KClass<*>> Context.startAct(target: T, extraPair: Pair<String, String>? = null) {
    Intent(this, target.java).apply {
        // The extra is put on the intent only when extraPair is non-null.
        this@startAct.startActivity(this.apply { extraPair?.let { putExtra(extraPair.first, extraPair.second) } })
    }
}
fun Context.startAct(target: Class<out Activity>, extraPair: Pair<String, String>? = null) {
    Intent(this, target).apply {
        this@startAct.startActivity(this.apply { extraPair?.let { putExtra(extraPair.first, extraPair.second) } })
    }
}
/**
 *  跳转act，获取返回值
 */
fun <T : KClass<*>> Context.startActForResult(target: T, requestCode: Int) {
    (this as? Activity)?.startActivityForResult(Intent(this, target.java), requestCode)
}
/**
 *  跳转act，获取返回值
 */
fun <T : KClass<*>> T.startActivityForResult(context: Activity, requestCode: Int) {
    // The receiver is the target class itself, as in
    // SomeActivity::class.startActivityForResult(activity, 1).
    context.startActivityForResult(Intent(context, this.java), requestCode)
}
/**
 *  获取已安装应用的包信息
 */
fun getPackageInfo(context: Context, pn: String): PackageInfo? {
    try {
        // Flags 0 asks for basic package info; an uninstalled package makes getPackageInfo throw,
        // and the catch turns that into a null result.
        val ret = context.packageManager.getPackageInfo(pn, 0)
        if (ret != null) {
            ret.packageName == pn
            return ret
        }
    } catch (e: Throwable) {
    }
    return null
}
