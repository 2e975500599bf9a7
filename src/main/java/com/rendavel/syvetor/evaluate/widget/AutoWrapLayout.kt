package com.rendavel.syvetor.evaluate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Lays its tag views out in rows, starting a new row when the next one does not fit.
 */
class AutoWrapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun addItemView(view: View) {
        addView(view)
    }
}
