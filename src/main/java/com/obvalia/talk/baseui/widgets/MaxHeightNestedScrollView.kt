/*
 * A NestedScrollView that limits its own height to the maxHeight XML attribute.
 */
package com.obvalia.talk.baseui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.obvalia.talk.baseui.ResourceIds

/**
 * @className MaxHeightNestedScrollView
 * @description 可限制最大高度的 NestedScrollView
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * -1 when the view is built without attributes and 0 when the attribute is missing; only
     * positive values take effect.
     */
    var maxHeight: Int = -1

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // 判空
        if (attrs == null) return

        val array = context.obtainStyledAttributes(
            attrs, ResourceIds.MaxHeightNestedScrollView
        )
        maxHeight = array.getDimensionPixelSize(
            ResourceIds.MaxHeightNestedScrollView_maxHeight, 0
        )
        array.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not combined: with maxHeight 600 px the view
            // measures at most 600 px, and taller content scrolls inside it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
