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
    private val root: View
    /**
     * Named dateWheelHelper as in DatePickerView, although it holds a TimeWheelPicker.
     */
    val dateWheelHelper: TimeWheelPicker

    /**
     * Same flow as DatePickerView, but the whole Calendar from getDate() goes to setSolar together
     * with the 24-hour and half-hour flags.
     */
    fun setPickerOptions(option: DatePickerOptions) {
        dateWheelHelper.setRangDate(option.getStartDate(), option.getEndDate())
        dateWheelHelper.setSolar(
            root,
            option.getDate(),
            option.is24Hour(),
            option.getShowHalfHour()
        )
        dateWheelHelper.setAlphaGradient(option.isAlphaGradient())
        dateWheelHelper.setContentTextSize(option.getTextSizeContent())
        dateWheelHelper.setCyclic(option.getCyclic())
        dateWheelHelper.setDividerColor(option.getDividerColor())
        dateWheelHelper.setDividerType(option.getDividerType())
        dateWheelHelper.setItemsVisible(option.getItemsVisibleCount())
        dateWheelHelper.setLineSpacingMultiplier(option.getLineSpacingMultiplier())
        dateWheelHelper.setTextColorCenter(option.getTextColorCenter())
        dateWheelHelper.setTextColorOut(option.getTextColorOut())
        dateWheelHelper.setSelectChangeCallback(option.getListner())
        dateWheelHelper.setDividerWidth(option.getDividerWidth())
    }

    init {
        // Inflating into this view attaches the layout and returns this view, so root is the
        // TimePickerView itself.
        root = LayoutInflater.from(context).inflate(LayoutIds.view_time_picker, this)
        dateWheelHelper = TimeWheelPicker()
    }
}
