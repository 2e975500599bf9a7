package cn.rendavel.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

object UiUtils {

    private val FONT_LINK = Regex("<font color='(#\\w+)' href:='([^']*)'>(.*?)</font>")

    /**
     * Sets [html] on [textView], each `<font color='#..' href:='route'>text</font>` becoming a
     * [ClickSpan] of that colour opening the route.
     */
    @JvmStatic
    fun setPrivacyHtmlText(textView: TextView, html: String) {
        val text = SpannableStringBuilder()
        var last = 0
        for (match in FONT_LINK.findAll(html)) {
            text.append(html, last, match.range.first)
            val start = text.length
            text.append(match.groupValues[3])
            text.setSpan(ClickSpan(match.groupValues[2], Color.parseColor(match.groupValues[1])),
                start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        text.append(html, last, html.length)
        textView.text = text
    }
}
