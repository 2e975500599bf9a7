/*
 * Bar that shows a check result by color: a translucent white background until setCheckResult adds
 * a full-size green or red child, and reset removes the children and restores the background.
 */
package com.rendavel.syvetor.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rendavel.syvetor.ColorResourceIds
import androidx.core.view.updatePadding

class DeviceCheckPb(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    init {
        setBackgroundColor(context.getColor(ColorResourceIds.white_30))
        // Padding is in raw pixels, so a 2 px strip of background stays visible above and below
        // any result child.
        updatePadding(top = 2)
        updatePadding(bottom = 2)
    }

    fun reset() {
        removeAllViews()
        setBackgroundColor(context.getColor(ColorResourceIds.white_30))
    }

    fun setCheckResult(isSuccess: Boolean) {
        // Each call stacks a new child over earlier ones; only reset removes them.
        val childView = View(context)
        childView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        childView.setBackgroundColor(if (isSuccess) context.getColor(ColorResourceIds.c_0ed982) else context.getColor(ColorResourceIds.c_f43a2e))
        addView(childView)
    }

}
