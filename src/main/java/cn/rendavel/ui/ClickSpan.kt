package cn.rendavel.ui

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.router.PageRouter

/** A coloured link, without underline, that opens [route] through the app's router. */
class ClickSpan(private val route: String, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        PageRouter.openUrl(widget.context as? Activity, route)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
