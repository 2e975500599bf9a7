/*
 * Makes the text view report itself focused only after setTextExt finds that the text is wider
 * than the view, so focus-driven scrolling happens only for overflowing text.
 */
package com.rendavel.syvetor.reading.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)

    constructor(context: Context) : this(context, null)

    /**
     * Starts false, so isFocused returns false until overflow is found. Nothing in this class sets
     * it back to false.
     */
    var enableFocuse: Boolean = false

    override fun isFocused(): Boolean {
        return enableFocuse
    }

    fun setTextExt(text: String) {
        setText(text)
        // Waits 200 ms so that width reflects layout. A fresh Paint measures the text, and only
        // textSize is copied into it from the view.
        postDelayed({
            val paint = Paint().apply {
                textSize = this@MarqueeTextView.textSize
            }
            val textWidth = paint.measureText(text) + paddingLeft + paddingRight
            // Example: text measuring 300px plus 16px of padding against a width of 280 turns
            // focus on.
            if (textWidth > this.width) {
                enableFocuse = true
                requestFocus()
            }
        }, 200)

    }
}
