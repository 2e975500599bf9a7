/*
 * Drives a four-wheel date-and-time picker with a day wheel counted in whole days from startTime,
 * an optional AM/PM wheel, an hour wheel and a minute wheel, all bound by setSolar from one view.
 * setSolar first registers change listeners and then fills each wheel for the initial Calendar.
 * When the day, AM/PM or hour changes, the listeners swap the adapters of the wheels below it, so
 * the offered hours and minutes narrow toward startHour/startMinute on the first day and
 * endHour/endMinute on the last. mCurrentDateWeek and mCurrentIsAM carry the chosen day and half
 * of day between listeners, and startHourNeedIncrease reads mCurrentDateWeek, so it must be set
 * before hour ranges are built. getTime reads the wheels back into a "yyyy-MM-dd HH:mm" string.
 */
package com.obvalia.picker.helper

import android.view.View
import com.velraria.utils.TimeUtils
import com.obvalia.picker.StringResources
import com.obvalia.picker.ViewIds
import com.obvalia.picker.view.WheelView
import java.util.Calendar
import ranges.DateRangeAdapter
import ranges.IntRangeAdapter
import ranges.ListWheelAdapter

class TimeWheelPicker: AbstractWheelPicker() {
    /**
     * Keeps only the minutes part of the zone offset: an offset of 5 h 45 min is 20700 s, 20700 %
     * 3600 = 2700, and 2700 / 60 = 45.
     */
    private val zoneOffsetMinute = (TimeUtils.timeZoneOffsetSeconds() % 3600) / 60
    /**
     * With zoneOffsetMinute 45, firstMinute is 15 and secondMinute is 45; these two values are the
     * only rows the minute wheel offers in half-hour mode. With a whole-hour offset they are 0 and
     * 30.
     */
    private val firstMinute = zoneOffsetMinute % 30
    private val secondMinute = firstMinute + 30

    private lateinit var mWvDateWeek: WheelView
    private lateinit var mWvAMPM: WheelView
    private lateinit var mWvHour: WheelView
    private lateinit var mWvMinute: WheelView

    /**
     * Start of the day chosen on the day wheel in epoch milliseconds, or the initial instant
     * during setup; the listeners and startHourNeedIncrease compare it with startTime and endTime.
     */
    private var mCurrentDateWeek:Long = 0
    /**
     * True when the selected half of day is AM; getTime adds 12 to the hour when it is false.
     * Forced true in 24-hour mode so that no offset is added.
     */
    private var mCurrentIsAM = true
    private var mIs24Hour = true
    private var mShowHalfHour = true

    private lateinit var mAM: String
    private lateinit var mPM: String


    /**
     * Joins the day at startTime plus currentItem whole days with the adapter values of the hour
     * and minute rows. For example, day row 2, PM, hour item 3 and minute item 5 give startTime +
     * 172800000 formatted as the date, then "15:05".
     */
    override fun getTime(): String {
        val builder = StringBuilder()
        val dayTime = startTime + 24L * 60 * 60 * 1000 * mWvDateWeek.currentItem
        val hour: Int = mWvHour.adapter.getItem(mWvHour.currentItem) as Int
        val minute: Int = mWvMinute.adapter.getItem(mWvMinute.currentItem) as Int
        return builder.append(TimeUtils.getTimeStr(dayTime, "yyyy-MM-dd")).append(" ")
            .append(
                fillTime(
                    if (mCurrentIsAM) {
                        hour
                    } else {
                        hour + 12
                    }
                )
            )
            .append(":").append(fillTime(minute)).toString()
    }

    /**
     * Left-pads single-digit values with one zero, so 7 becomes "07" and 12 stays "12".
     */
    private fun fillTime(time:Int):String {
        return if (time < 10) {
            "0${time}"
        } else {
            time.toString()
        }
    }

    /**
     * Does nothing; setSolar sets each wheel's cyclic flag on its own.
     */
    override fun setCyclic(cyclic: Boolean) {

    }

    /**
     * Binds the four wheels from view, captures the initial day, hour and minute, registers the
     * listeners that rebuild the lower wheels, and then fills the wheels for the initial value.
     * is24Hour hides the AM/PM wheel and makes hours run from 0 to 23; showHalfHour limits minutes
     * to firstMinute and secondMinute.
     */
    fun setSolar(
        view: View, initial: Calendar,
         is24Hour:Boolean,
        showHalfHour:Boolean
    ) {
        mIs24Hour = is24Hour
        mShowHalfHour = showHalfHour
        mAM = view.context.getString(StringResources.am)
        mPM = view.context.getString(StringResources.pm)
        mWvDateWeek = view.findViewById(ViewIds.dateWeek)
        mWvAMPM = view.findViewById(ViewIds.ampm)
        mWvHour = view.findViewById(ViewIds.hour)
        mWvMinute = view.findViewById(ViewIds.minute)

        // Appended to the inherited mWvList in day, AM/PM, hour, minute order.
        mWvList.add(mWvDateWeek)
        mWvList.add(mWvAMPM)
        mWvList.add(mWvHour)
        mWvList.add(mWvMinute)

        // The listeners below read initHour as captured here when choosing hour ranges for the
        // first and last day in 12-hour mode.
        var initDate = initial.time.time
        var initHour = initial[Calendar.HOUR_OF_DAY]
        var initMinute = initial[Calendar.MINUTE]
        // On a day change the hour wheel is rebuilt for that day, taking one of four cases: a
        // single-day range, the first day, the last day, or a full middle day.
        mWvDateWeek.setOnItemSelectedListener(mOnItemChange = { index ->
            val dayTime = (startTime + 24L * 60 * 60 * 1000 * index)
            mCurrentDateWeek = dayTime
            if (!mIs24Hour) {
                // The whole range lies inside one day. For example, startHour 10 and endHour 14
                // offer both halves, with hours 10..11 for AM and 0..2 for PM, while startHour 13
                // and endHour 16 offer only PM with hours 1..4.
                if(TimeUtils.isSameDay(startTime, endTime)) {
                    if(endHour < 12){
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM))
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(startHour, endHour)
                    }else if(startHour >= 12){
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mPM))
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(startHour - 12, endHour - 12)
                    }else{
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                        mWvHour.adapter = if (mWvAMPM.currentItem == 1) IntRangeAdapter(0, endHour - 12) else IntRangeAdapter(startHour, 11)
                    }
                }else if (TimeUtils.isSameDay(dayTime, startTime)) {
                    // On the first day the earliest hour moves up by one when
                    // startHourNeedIncrease reports that the start minute is too late for a slot
                    // in startHour.
                    val needHourIncrease = startHourNeedIncrease(mShowHalfHour)
                    val hour = if (needHourIncrease) {
                        startHour + 1
                    } else {
                        startHour
                    }
                    // A first hour at or after noon leaves only PM, with hours shifted down by 12,
                    // so 14 gives 2..11.
                    if(hour >= 12){
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mPM))
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(hour - 12, 11)
                    }else{
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                        if(initHour >= 12) {
                            mWvHour.adapter = IntRangeAdapter(0, 11)
                        }else{
                            mWvHour.adapter = IntRangeAdapter(hour, 11)
                            // Keeps the initial hour selected when it lies in the new range, as a
                            // row offset from hour; otherwise row 0 is used.
                            mWvHour.currentItem = if(initHour > hour) initHour - hour else 0
                        }

                    }
                } else if (TimeUtils.isSameDay(dayTime, endTime)) {
                    // On the last day, an endHour before noon leaves only AM with hours
                    // 0..endHour; otherwise both halves are offered, with the PM range capped at
                    // endHour - 12.
                    if(endHour < 12){
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM))
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(0, endHour)
                    }else{
                        mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                        if(initHour >= 12) {
                            mWvHour.adapter = IntRangeAdapter(0, endHour - 12)
                        }else {
                            mWvHour.adapter = IntRangeAdapter(0, 11)
                        }
                    }
                } else {
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                    mWvHour.adapter = IntRangeAdapter(0, 11)
                }
                // Reads the text in the current AM/PM row, so a single-item list forces
                // mCurrentIsAM to match that item.
                mCurrentIsAM = mWvAMPM.adapter.getItem(mWvAMPM.currentItem) == mAM
            } else {
                // 24-hour mode uses the same four cases without the split at 12.
                if (TimeUtils.isSameDay(startTime, endTime)) {
                    mWvHour.adapter = IntRangeAdapter(startHour, endHour)
                } else if (TimeUtils.isSameDay(startTime, dayTime)) {
                    val needHourIncrease = startHourNeedIncrease(mShowHalfHour)
                    val hour = if (needHourIncrease) {
                        startHour + 1
                    } else {
                        startHour
                    }
                    mWvHour.adapter = IntRangeAdapter(hour, 23)
                } else if (TimeUtils.isSameDay(endTime, dayTime)) {
                    mWvHour.adapter = IntRangeAdapter(0, endHour)
                } else {
                    mWvHour.adapter = IntRangeAdapter(0, 23)
                }
            }
            mSelectChangeCallback
        })

        // 时间（上午/下午）数值
        mWvAMPM.setOnItemSelectedListener(mOnItemChange = { index ->
            mCurrentIsAM = mWvAMPM.adapter.getItem(index) == mAM
            if(!TimeUtils.isSameDay(startTime, endTime)) {
                // Index 0 means AM in every two-item list built here, because mAM is always added
                // before mPM.
                if (TimeUtils.isSameDay(mCurrentDateWeek, startTime)) {
                    val hour = if (startHourNeedIncrease(mShowHalfHour)) {
                        startHour + 1
                    } else {
                        startHour
                    }
                    if (hour < 12) {
                        if(index == 0){
                            mWvHour.adapter = IntRangeAdapter(hour, 11)
                        }else {
                            mWvHour.adapter = IntRangeAdapter(0, 11)
                        }
                    } else {
                        // A first hour at or after noon means the list holds only PM, so index is
                        // not consulted.
                        mWvHour.adapter = IntRangeAdapter(hour - 12, 11)
                    }
                } else if(TimeUtils.isSameDay(mCurrentDateWeek, endTime)){
                    if(endHour < 12){
                        mWvHour.adapter = IntRangeAdapter(0, endHour)
                    }else{
                        if(index == 0){
                            mWvHour.adapter = IntRangeAdapter(0, 11)
                        }else{
                            mWvHour.adapter = IntRangeAdapter(0, endHour - 12)
                        }
                    }
                }else {
                    mWvHour.adapter = IntRangeAdapter(0, 11)
                }
            } else if (startHour < 12 && endHour >= 12) {
                // A single-day range crossing noon offers startHour..11 for AM and 0..endHour - 12
                // for PM; other single-day ranges keep their one-item AM/PM list and hour range.
                mWvHour.adapter = if (mCurrentIsAM) IntRangeAdapter(startHour, 11) else IntRangeAdapter(0, endHour - 12)
            }
            mSelectChangeCallback
        })

        // 小时数值
        mWvHour.setOnItemSelectedListener(mOnItemChange = { hour ->
            val hourOfDay = if (mIs24Hour) {
                // In 24-hour mode the received value is used unchanged, while in the PM half
                // hourOfDay is that value plus 12.
                hour
            } else {
                if (mCurrentIsAM) {
                    hour
                } else {
                    hour + 12
                }
            }
            if (mShowHalfHour) {
                // Row 0 on the first day with no increase is the start hour, and there the minute
                // wheel offers secondMinute alone.
                if (TimeUtils.isSameDay(startTime, mCurrentDateWeek)
                    && !startHourNeedIncrease(true) && (hour == 0)) {
                    mWvMinute.adapter = ListWheelAdapter(arrayListOf(secondMinute))
                } else {
                    mWvMinute.adapter = ListWheelAdapter(arrayListOf(firstMinute, secondMinute))
                }
                // Reset to the first slot because the list length may have changed.
                mWvMinute.currentItem = 0
            } else {
                if (TimeUtils.isSameDay(startTime, endTime)) {
                    // selectedHour adds startHour, so with a range starting at 9 the value 0 maps
                    // to 9 and takes the startMinute..59 branch; when start and end share an hour,
                    // only startMinute..endMinute remains.
                    val selectedHour = hourOfDay + startHour
                    if (startHour == endHour) {
                        mWvMinute.adapter = IntRangeAdapter(startMinute, endMinute)
                    } else if (selectedHour == startHour) {
                        mWvMinute.adapter = IntRangeAdapter(startMinute, 59)
                    } else if (selectedHour == endHour) {
                        mWvMinute.adapter = IntRangeAdapter(0, endMinute)
                    } else {
                        mWvMinute.adapter = IntRangeAdapter(0, 59)
                    }
                } else {
                    if (TimeUtils.isSameDay(startTime, mCurrentDateWeek)) {
                        // On the first day, the value 0 with no increase narrows minutes to
                        // startMinute..59; the 58-minute threshold of startHourNeedIncrease(false)
                        // decides whether that hour is skipped.
                        if (hour == 0 && !startHourNeedIncrease(false)) {
                            mWvMinute.adapter = IntRangeAdapter(startMinute, 59)
                        } else {
                            mWvMinute.adapter = IntRangeAdapter(0, 59)
                        }
                    } else if (TimeUtils.isSameDay(endTime, mCurrentDateWeek)) {
                        // On the last day only endHour is cut off at endMinute.
                        if (hourOfDay == endHour) {
                            mWvMinute.adapter = IntRangeAdapter(0, endMinute)
                        } else {
                            mWvMinute.adapter = IntRangeAdapter(0, 59)
                        }
                    } else {
                        mWvMinute.adapter = IntRangeAdapter(0, 59)
                    }
                }
            }
            mSelectChangeCallback
        })

        mWvMinute.setOnItemSelectedListener(mOnItemChange = {
            mSelectChangeCallback
        })

        // Set before the hour and minute setup below, because startHourNeedIncrease compares it
        // with startTime.
        mCurrentDateWeek = initDate

        mWvDateWeek.adapter = DateRangeAdapter(startTime, endTime)
        // The row index is the number of whole days from startTimeFor0 to the initial instant.
        mWvDateWeek.currentItem = transformToCurrent(initial)
        mWvDateWeek.setCyclic(false)

        // 设置是否循环滚动
        mWvAMPM.visibility = if (mIs24Hour) View.GONE else View.VISIBLE
        // The AM/PM wheel has at most two items and never wraps.
        mWvAMPM.setCyclic(false)

        if (mIs24Hour) {
            mCurrentIsAM = true
            if(TimeUtils.isSameDay(startTime, endTime)){
                mWvHour.adapter = IntRangeAdapter(startHour, endHour)
                // The row is the offset from the first hour, so startHour 8 and initHour 10 give
                // row 2.
                mWvHour.currentItem = initHour - startHour
            }else if(TimeUtils.isSameDay(startTime, initDate)) {
                val hour = if (startHourNeedIncrease(mShowHalfHour)) {
                    startHour + 1
                } else {
                    startHour
                }
                mWvHour.adapter = IntRangeAdapter(hour, 23)
                mWvHour.currentItem = initHour - hour
            } else if(TimeUtils.isSameDay(endTime, initDate)){
                mWvHour.adapter = IntRangeAdapter(0, endHour)
                // The range starts at 0, so the hour value is also its row.
                mWvHour.currentItem = initHour
            }else{
                mWvHour.adapter = IntRangeAdapter(0, 23)
                mWvHour.currentItem = initHour
            }
        } else {
            // Hour 12 counts as PM here, matching the AM/PM rows below.
            mCurrentIsAM = initHour < 12
            if(TimeUtils.isSameDay(startTime, endTime)){
                if(endHour < 12){
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM))
                    mWvAMPM.currentItem = 0
                    mWvHour.adapter = IntRangeAdapter(startHour, endHour)
                }else if(startHour >= 12){
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mPM))
                    mWvAMPM.currentItem = 0
                    mWvHour.adapter = IntRangeAdapter(startHour - 12, endHour - 12)
                }else{
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                    // Row 1 is PM; the hour ranges follow the same split as in the date listener.
                    mWvAMPM.currentItem = if (initHour >= 12) 1 else 0
                    mWvHour.adapter = if (initHour >= 12) IntRangeAdapter(0, endHour - 12) else IntRangeAdapter(startHour, 11)
                }
            }else if (TimeUtils.isSameDay(startTime, initDate)) {
                val needHourIncrease = startHourNeedIncrease(mShowHalfHour)
                val hour = if (needHourIncrease) {
                    startHour + 1
                } else {
                    startHour
                }
                if(hour >= 12){
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mPM))
                    mWvHour.adapter = IntRangeAdapter(hour - 12, 11)
                    // Row offset from the shifted first hour: hour 13 and initHour 15 give row 2
                    // in the list 1..11, which shows 3.
                    mWvHour.currentItem = initHour - hour
                }else {
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                    if(initHour >= 12) {
                        mWvAMPM.currentItem = 1
                        mWvHour.adapter = IntRangeAdapter(0, 11)
                        // initHour 15 becomes row 3 in 0..11.
                        mWvHour.currentItem = initHour - 12
                    }else{
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(hour, 11)
                        mWvHour.currentItem = initHour - hour
                    }
                }
            }else if(TimeUtils.isSameDay(endTime, initDate)){
                if(endHour < 12){
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM))
                    mWvHour.adapter = IntRangeAdapter(0, endHour)
                }else{
                    mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                    mWvAMPM.currentItem = if (initHour >= 12) 1 else 0
                    if(initHour >= 12) {
                        mWvAMPM.currentItem = 1
                        val hour = endHour - 12
                        mWvHour.adapter = IntRangeAdapter(0, hour)
                    }else {
                        mWvAMPM.currentItem = 0
                        mWvHour.adapter = IntRangeAdapter(0, 11)
                    }
                }
                // Both branches start at 0, so the row is the 12-hour value, and initHour 15 gives
                // row 3.
                mWvHour.currentItem = if(initHour >= 12) initHour - 12 else initHour
            }else{
                mWvAMPM.adapter = ListWheelAdapter(arrayListOf(mAM, mPM))
                mWvAMPM.currentItem = if (initHour >= 12) 1 else 0
                mWvHour.adapter = IntRangeAdapter(0, 11)
                mWvHour.currentItem = if(initHour >= 12) initHour - 12 else initHour
            }
        }

        // 设置分钟
        if (mShowHalfHour) {
            // On the first day, at the start hour with no hour advance, the minute wheel starts
            // with only the later half-hour slot.
            if (TimeUtils.isSameDay(startTime, initDate) && !startHourNeedIncrease(true)
                && initHour == startHour) {
                mWvMinute.adapter = ListWheelAdapter(arrayListOf(secondMinute))
            } else {
                mWvMinute.adapter = ListWheelAdapter(arrayListOf(firstMinute, secondMinute))
            }
            // Always starts on the first slot, since initMinute is not used in half-hour mode.
            mWvMinute.currentItem = 0
            mWvMinute.setCyclic(false)
        } else {
            // Full-minute wheels scroll cyclically, while half-hour wheels do not.
            mWvMinute.setCyclic(true)
            if(TimeUtils.isSameDay(startTime, endTime)){
                if(startHour == endHour){
                    mWvMinute.adapter = IntRangeAdapter(startMinute, endMinute)
                    // Row offset from startMinute, so startMinute 20 and initMinute 45 give row
                    // 25.
                    mWvMinute.currentItem = initMinute - startMinute
                } else if( initHour == startHour) {
                    mWvMinute.adapter = IntRangeAdapter(startMinute, 59)
                    mWvMinute.currentItem = initMinute - startMinute
                } else if( initHour == endHour){
                    mWvMinute.adapter = IntRangeAdapter(0, endMinute)
                    mWvMinute.currentItem = initMinute
                }else {
                    mWvMinute.adapter = IntRangeAdapter(0, 59)
                    mWvMinute.currentItem = initMinute
                }
            }else{
                if (TimeUtils.isSameDay(startTime, initDate)) {
                    // Same rule as the first-day case in the hour listener, but matched on the
                    // hour value initHour.
                    if (initHour == startHour && !startHourNeedIncrease(false)) {
                        mWvMinute.adapter = IntRangeAdapter(startMinute, 59)
                        mWvMinute.currentItem = initMinute - startMinute
                    } else {
                        mWvMinute.adapter = IntRangeAdapter(0, 59)
                        mWvMinute.currentItem = initMinute
                    }
                } else if(TimeUtils.isSameDay(endTime, initDate)){
                    if (initHour == endHour) {
                        mWvMinute.adapter = IntRangeAdapter(0, endMinute)
                    } else {
                        mWvMinute.adapter = IntRangeAdapter(0, 59)
                    }
                    mWvMinute.currentItem = initMinute
                } else {
                    mWvMinute.adapter = IntRangeAdapter(0, 59)
                    mWvMinute.currentItem = initMinute
                }
            }
        }
    }

    /**
     * True only on the first day when startHour is not 23 and the start minute is too late for a
     * slot in startHour: 28 or later with half hours, 58 or later otherwise. For example, a 9:40
     * start in half-hour mode moves the first hour to 10, while 9:20 keeps 9. At 23 it stays
     * false, so the first hour never goes past 23.
     */
    private fun startHourNeedIncrease(showHalfHour: Boolean): Boolean {
        if (!TimeUtils.isSameDay(startTime, mCurrentDateWeek)) {
            return false
        }
        if (startHour == 23) {
            return false
        }
        return if (showHalfHour) {
            startMinute >= 28
        } else {
            startMinute >= 58
        }
    }

    private fun transformToCurrent(calendar: Calendar): Int {
        return transformToCurrent(calendar.time.time)
    }

    /**
     * Counts whole days since startTimeFor0 by integer division, which truncates toward zero, so
     * an instant 2 days and 5 hours later gives 2.
     */
    private fun transformToCurrent(milliseconds: Long): Int {
        return ((milliseconds - startTimeFor0) / (24L * 60 * 60 * 1000)).toInt()
    }

}
