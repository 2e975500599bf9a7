/*
 * Hosts a time wheel picker inside this FrameLayout, built the same way as the date picker but
 * with a TimeWheelPicker. init inflates the time layout and creates the helper. setPickerOptions
 * passes the range first and then binds the whole Calendar date to root, together with the 24-hour
 * and half-hour flags. The remaining calls copy the look settings and the change callback from the
 * same DatePickerOptions type the date picker uses.
 */
package com.obvalia.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import annotation.PublicApi
import com.obvalia.picker.LayoutIds
import com.obvalia.picker.helper.TimeWheelPicker
import datepicker.DatePickerOptions

/**
 * 时间选择
 */
class TimePickerView @PublicApi @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The inflated layout is attached to this view, so this is the FrameLayout itself.
     */
    private val root: View
    val dateWheelHelper: TimeWheelPicker

    fun setPickerOptions(option: DatePickerOptions) {
        // The range is set before the initial time is bound, the same order the date picker uses.
        dateWheelHelper.setRangDate(option.startDate, option.endDate)
        dateWheelHelper.setSolar(
            root,
            option.date,
            option.is24Hour,
            option.showHalfHour
        )
        dateWheelHelper.setAlphaGradient(option.isAlphaGradient)
        dateWheelHelper.setContentTextSize(option.textSizeContent)
        dateWheelHelper.setCyclic(option.cyclic)
        dateWheelHelper.setDividerColor(option.dividerColor)
        dateWheelHelper.setDividerType(option.dividerType)
        dateWheelHelper.setItemsVisible(option.itemsVisibleCount)
        dateWheelHelper.setLineSpacingMultiplier(option.lineSpacingMultiplier)
        dateWheelHelper.setTextColorCenter(option.textColorCenter)
        dateWheelHelper.setTextColorOut(option.textColorOut)
        dateWheelHelper.setSelectChangeCallback(option.listner)
        dateWheelHelper.setDividerWidth(option.dividerWidth)
    }

    init {
        root = LayoutInflater.from(context).inflate(LayoutIds.view_time_picker, this)
        dateWheelHelper = TimeWheelPicker()
    }
}
