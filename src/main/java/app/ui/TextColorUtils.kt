package app.ui

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat

object TextColorUtils {

    fun setTextColorRes(textView: TextView, colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    /** textSize in sp. */
    fun setTextViewStyle(textView: TextView, textSize: Int, colorRes: Int, bold: Boolean, gravity: Int): TextView {
        textView.textSize = textSize.toFloat()
        setTextColorRes(textView, colorRes)
        textView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.gravity = gravity
        return textView
    }

    fun setLeftDrawable(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    fun setRightDrawable(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    }
}
