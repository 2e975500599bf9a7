/*
 * Abstract FrameLayout base for calendar views: construction inflates the subclass layout into
 * rootView, attaches it, then runs the subclass init hook. Each changed layout re-pads rootView
 * from the measured width. It also holds one optional MonthListener, set through setListener and
 * returned by getListener.
 */
package com.jalnerix.calendar.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class CalendarBaseView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var padding: Int = 0
    private var listener: MonthListener? = null

    interface MonthListener {
        fun prevMonth()
        fun nextMonth()
    }

    constructor(context: Context) : this(context, null)

    init {
        // This runs inside the base constructor, before subclass property initializers, so
        // getLayoutId and init must not depend on subclass fields.
        initView()
    }

    protected abstract fun getLayoutId(): Int

    lateinit var rootView: ViewGroup

    private fun initView() {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, false) as ViewGroup
        addView(rootView)
        init()
    }

    protected abstract fun init()

    open fun handlePrevNext(hiddenNext: Boolean, hiddenPrev: Boolean) {}

    open fun updateTitle(month: Int, year: Int) {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            setPadding()
        }
    }

    open fun setPadding() {
        // Half the width of one of the seven day columns on each side.
        padding = (measuredWidth / 7) / 2
        // For example, a width of 355 gives 355 / 7 = 50, then 50 / 2 = 25 px on each side, since
        // both divisions round down.
        rootView.setPadding(padding, 0, padding, 0)
    }

    fun setListener(listener: MonthListener?) {
        this.listener = listener
    }

    fun getListener() = listener
}
