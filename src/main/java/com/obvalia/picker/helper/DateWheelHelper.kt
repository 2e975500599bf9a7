package com.obvalia.picker.helper

import android.view.View
import com.obvalia.picker.ViewIds
import com.obvalia.picker.view.WheelView
import java.util.Calendar
import java.util.Locale
import ranges.IntRangeAdapter

/**
 * Year, month and day wheels within the range of AbstractWheelPicker; months and days are 1-based
 * on the wheels.
 */
class DateWheelHelper : AbstractWheelPicker() {

    private lateinit var mWvYear: WheelView
    private lateinit var mWvMonth: WheelView
    private lateinit var mWvDay: WheelView

    /**
     * The chosen day at 00:00, in the yyyy-MM-dd HH:mm form DateTimeDialog parses; with the day
     * wheel hidden, the first of the month.
     */
    override fun getTime(): String {
        val day = if (mWvDay.visibility == View.VISIBLE) valueOf(mWvDay) else 1
        return String.format(Locale.US, "%d-%02d-%02d 00:00", valueOf(mWvYear), valueOf(mWvMonth), day)
    }

    /**
     * @param month 0-based, as Calendar.MONTH
     */
    fun setSolar(view: View, year: Int, month: Int, day: Int, showDayWheel: Boolean) {
        mWvYear = view.findViewById(ViewIds.year)
        mWvMonth = view.findViewById(ViewIds.month)
        mWvDay = view.findViewById(ViewIds.day)
        mWvList.add(mWvYear)
        mWvList.add(mWvMonth)
        mWvList.add(mWvDay)
        mWvDay.visibility = if (showDayWheel) View.VISIBLE else View.GONE

        mWvYear.adapter = IntRangeAdapter(startYear, endYear)
        mWvYear.currentItem = year - startYear
        updateMonths(month + 1)
        updateDays(day)

        mWvYear.setOnItemSelectedListener(mOnItemChange = {
            updateMonths(valueOf(mWvMonth))
            updateDays(valueOf(mWvDay))
        })
        mWvMonth.setOnItemSelectedListener(mOnItemChange = {
            updateDays(valueOf(mWvDay))
        })
    }

    private fun valueOf(wheel: WheelView) = wheel.adapter.getItem(wheel.currentItem) as Int

    /**
     * The first and last year of the range offer only the months inside it.
     */
    private fun updateMonths(month: Int) {
        val year = valueOf(mWvYear)
        val first = if (year == startYear) startMonth.coerceIn(1, 12) else 1
        val last = (if (year == endYear) endMonth.coerceIn(1, 12) else 12).coerceAtLeast(first)
        mWvMonth.adapter = IntRangeAdapter(first, last)
        mWvMonth.currentItem = month.coerceIn(first, last) - first
    }

    private fun updateDays(day: Int) {
        val year = valueOf(mWvYear)
        val month = valueOf(mWvMonth)
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val first = if (year == startYear && month == startMonth) startDay else 1
        val last = (if (year == endYear && month == endMonth) minOf(endDay, daysInMonth) else daysInMonth)
            .coerceAtLeast(first)
        mWvDay.adapter = IntRangeAdapter(first, last)
        mWvDay.currentItem = day.coerceIn(first, last) - first
    }
}
