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

    private val root: View
    val dateWheelHelper: DateWheelHelper

    /**
     * Copies every option into dateWheelHelper. The start and end range is handed over before
     * setSolar places the initial date on the wheels.
     */
    fun setPickerOptions(option: DatePickerOptions) {
        val date = option.getDate()
        dateWheelHelper.setRangDate(option.getStartDate(), option.getEndDate())
        // Calendar.MONTH is zero-based, so a March date is passed as 2.
        dateWheelHelper.setSolar(
            root,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH),
            option.getShowDayWheel()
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
        // With this view as parent, inflate attaches the layout and returns this view, so root is
        // the DatePickerView itself.
        root = LayoutInflater.from(context).inflate(LayoutIds.view_date_picker, this)
        dateWheelHelper = DateWheelHelper()
    }
}
