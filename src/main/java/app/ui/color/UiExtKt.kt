/*
 * Kotlin extension helpers for Android UI work: fragment transactions, display metrics, text
 * views, layout params, pressed-state drawables, fragment arguments, and launching or restarting
 * activities. The functions share no state. Each fragment helper commits its own transaction and
 * returns the fragment it was given, so calls can be chained.
 */
package app.ui.color

import android.app.Activity
import app.ui.TextColorUtils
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

fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment): Fragment {
    supportFragmentManager.beginTransaction().also {
        it.add(containerId, fragment)
        // commitAllowingStateLoss allows the commit even after the activity has saved its state,
        // though the change may be lost on restoration. The commit runs asynchronously, so the
        // fragment is not yet attached on return.
        it.commitAllowingStateLoss()
    }
    return fragment
}

fun Context.getDestiny(): Float {
    // Density is the dp-to-pixel scale factor, so a 480 dpi screen gives 3.0.
    return resources.displayMetrics.density
}

/**
 * 获取PackageInfo
 */
fun getPackageInfo(context: Context, pn: String): PackageInfo? {
    // Any failure, such as NameNotFoundException for a package that is not installed, is swallowed
    // and returned as null.
    try {
        val pi = context.packageManager.getPackageInfo(pn, 0)
        pi?.let {
            return pi
        }
    } catch (e: Throwable) {

    }
    return null
}

/**
 * 获取屏幕高度
 */
fun Context.getScreenHeight(): Int {
    val dm = this.resources.displayMetrics
    return dm.heightPixels
}

fun Context.getScreenWidth(): Int {
    val dm = this.resources.displayMetrics
    return dm.widthPixels
}

fun FragmentActivity.hideFragment(fragment: Fragment): Fragment {
    supportFragmentManager.beginTransaction().also {
        it.hide(fragment)
        it.commitAllowingStateLoss()
    }
    return fragment
}

fun Context.newMarginLP(
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
): ViewGroup.MarginLayoutParams {
    return ViewGroup.MarginLayoutParams(width, height)
}

fun Context.newTV(
    textSize: Int = 16,
    colorRes: Int = ColorRes.text_color_33,
    bold: Boolean = false,
    gravity: Int = Gravity.CENTER,
    layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
): TextView {
    return TextColorUtils.setTextViewStyle(TextView(this), textSize, colorRes, bold, gravity).also {
        it.layoutParams = layoutParams
    }
}

fun <T : Fragment> T.putArguments(vararg pairs: Pair<String, Any>): T {
    // A new Bundle is created only when none exists, so earlier arguments are kept and matching
    // keys are overwritten.
    arguments = arguments ?: Bundle()
    arguments?.let { bundle ->
        pairs.forEach { pair ->
            when (val value = pair.second) {
                is String -> {
                    bundle.putString(pair.first, value)
                }
                is Int -> {
                    bundle.putInt(pair.first, value)
                }
                is Boolean -> {
                    bundle.putBoolean(pair.first, value)
                }
            }
        }
    }
    return this
}

fun restartApp(context: Context) {
    val intent =
        Intent.makeRestartActivityTask(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component)
    context.startActivity(intent)
    // Exiting the process right after starting the activity drops all in-memory state before the
    // relaunch.
    Runtime.getRuntime().exit(0)
}

fun FragmentActivity.showFragment(fragment: Fragment, currentFragment: Fragment? = null): Fragment {
    supportFragmentManager.beginTransaction().also {
        currentFragment?.apply {
            // Hiding is skipped when the current fragment is the target, so the fragment being
            // shown is never also hidden in the same transaction.
            if (this != fragment) {
                it.hide(this)
            }
        }
        it.show(fragment)
        it.commitAllowingStateLoss()
    }
    return fragment
}

fun Context.startAct(t: Class<out Activity>, pair: Pair<String, String>? = null) {
    val intent = Intent(this, t)
    pair?.let {
        intent.putExtra(pair.first, pair.second)
    }
    startActivity(intent)
}

fun <T : KClass<*>> Context.startActForResult(t: T, requestCode: Int) {
    // When the receiver is not an Activity, nothing is launched and no error is raised.
    if (this is Activity) {
        this.startActivityForResult(Intent(this, t.java), requestCode)
    }
}

fun <T : KClass<*>> T.startActivityForResult(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, this.java), requestCode)
}

fun Context.stateDrawable(normal: Drawable, press: Drawable): Drawable {
    //create a new state drawable
    return StateListDrawable().also {
        it.addState(intArrayOf(android.R.attr.state_pressed), press)
        // The negated attribute matches whenever the view is not pressed. The pressed entry is
        // added first because StateListDrawable uses the first state that matches.
        it.addState(intArrayOf(-android.R.attr.state_pressed), normal)
    }
}

fun FragmentActivity.toast(s: String?) {
    // Null or empty text shows no toast.
    if (TextUtils.isEmpty(s)) return
    Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
}

fun <T : KClass<*>> Context.startAct(t: T, pair: Pair<String, String>? = null) {
    val intent = Intent(this, t.java)
    pair?.let {
        intent.putExtra(pair.first, pair.second)
    }
    startActivity(intent)
}
