/*
 * Hosts a date wheel picker inside this FrameLayout. The init block inflates the picker layout
 * into the view and creates a DateWheelHelper. setPickerOptions then passes one DatePickerOptions
 * to the helper: first the allowed range, then the initial date bound to the inflated root, and
 * then the look settings and the change callback. setPickerOptions needs root and the helper, so
 * it only works on a fully constructed view.
 */
package com.obvalia.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import annotation.PublicApi
import com.obvalia.picker.LayoutIds
import com.obvalia.picker.helper.DateWheelHelper
import datepicker.DatePickerOptions
import java.util.Calendar

/**
 * 日期选择
 */
class DatePickerView @PublicApi @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * inflate(resource, this) attaches the layout to this view and returns this, so root is the
     * FrameLayout itself.
     */
    private val root: View
    val dateWheelHelper: DateWheelHelper

    fun setPickerOptions(option: DatePickerOptions) {
        val date = option.date
        // The range is passed before setSolar binds the initial date. Keep this order when adding
        // calls.
        dateWheelHelper.setRangDate(option.startDate, option.endDate)
        // The month comes straight from Calendar and is zero-based, so March is passed as 2.
        dateWheelHelper.setSolar(
            root,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH),
            option.showDayWheel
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
        root = LayoutInflater.from(context).inflate(LayoutIds.view_date_picker, this)
        dateWheelHelper = DateWheelHelper()
    }
}
