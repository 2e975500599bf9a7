package viewdsl

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.ui.TextColorUtils
import app.ui.newMarginLP
import app.ui.newTV
import app.ui.stateDrawable
import com.velraria.utils.DeviceUtils

/** View-scoped forms of the app.ui Context helpers, for code building views inside a custom view. */
fun View.dp(value: Int): Int = DeviceUtils.dpToPx(value.toFloat(), context)

fun View.getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.newMarginLP(w: Int = ViewGroup.LayoutParams.MATCH_PARENT, h: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
    context.newMarginLP(w, h)

fun View.newRalativeLP(w: Int = ViewGroup.LayoutParams.MATCH_PARENT, h: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
    RelativeLayout.LayoutParams(w, h)

fun View.newTV(
    textSize: Int = 16,
    colorRes: Int = ColorRes.text_color_33,
    lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
): TextView = context.newTV(textSize, colorRes, layoutParams = lp)

fun TextView.setTextColorRes(colorRes: Int) = TextColorUtils.setTextColorRes(this, colorRes)

fun TextView.setTextSizeDp(size: Int) = setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())

fun View.stateDrawable(normal: Drawable, press: Drawable): Drawable = context.stateDrawable(normal, press)
