/*
 * Base for wheel-based pickers: keeps a list of WheelView columns and forwards every styling call
 * to each of them. It also stores a selectable range as separate start and end year, month, day,
 * hour and minute fields, starting from the defaults. setRangDate updates those fields, and
 * initStartAndEndTime turns them into epoch-millisecond bounds. Subclasses must fill mWvList and
 * implement getTime. Styling calls affect only wheels already in the list when the call is made.
 */
package com.obvalia.picker.helper

import com.obvalia.picker.view.WheelView
import java.util.Calendar
import wheelpicker.SelectChangeCallback
import wheelpicker.WheelPicker

abstract class AbstractWheelPicker : WheelPicker {

    companion object{
        const val DEFAULT_START_YEAR = 1900
        const val DEFAULT_END_YEAR = 2100
        const val DEFAULT_START_MONTH = 1
        const val DEFAULT_END_MONTH = 12
        const val DEFAULT_START_DAY = 1
        const val DEFAULT_END_DAY = 31
        const val DEFAULT_START_HOUR = 1
        const val DEFAULT_END_HOUR = 11
        const val DEFAULT_START_MINUTE = 1
        const val DEFAULT_END_MINUTE = 59

        /**
         * 1000 × 60 × 60 × 24 = 86,400,000 milliseconds, the length of one day.
         */
        const val mDayTimeMillis: Long = 1000 * 60 * 60 * 24
    }

    /**
     * 滚轮列表
     */
    protected var mWvList: MutableList<WheelView>

    /**
     * 开始时间和结束时间
     */
    protected var startTime: Long = 0

    /**
     * 0时0分的开始时间
     */
    protected var startTimeFor0: Long = 0

    /**
     * Epoch milliseconds of the end year, month, day, hour and minute, rebuilt by
     * initStartAndEndTime.
     */
    protected var endTime: Long = 0

    /**
     * 开始和结束的年月日时分，初始化时为默认值
     */
    protected var startYear = DEFAULT_START_YEAR
    protected var endYear = DEFAULT_END_YEAR
    protected var startMonth = DEFAULT_START_MONTH
    protected var endMonth = DEFAULT_END_MONTH
    protected var startDay = DEFAULT_START_DAY
    protected var endDay = DEFAULT_END_DAY
    protected var startHour = DEFAULT_START_HOUR
    protected var endHour = DEFAULT_END_HOUR
    protected var startMinute = DEFAULT_START_MINUTE
    protected var endMinute = DEFAULT_END_MINUTE

    /**
     * 选择变化回调：未启用，始终为null，赋值无效
     */
    protected var mSelectChangeCallback: SelectChangeCallback?
        get() = null
        set(value) {}

    /**
     * The millisecond bounds are computed from the default fields first; the wheel list is created
     * empty afterwards.
     */
    init {
        initStartAndEndTime()
        mWvList = ArrayList<WheelView>()
    }

    /**
     * 不设置任何监听
     */
    fun setChangedListener(wv: WheelView?) {
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    override fun setCyclic(cyclic: Boolean) {
        // Only wheels already added by the subclass are changed; wheels added later keep their own
        // setting.
        for (wheelView: WheelView in mWvList)
            wheelView.setCyclic(cyclic)

    }


    /**
     * 设置日期显示的开始和结束时间
     *
     * @param startDate 开始时间（为Calendar类型）
     * @param endDate   结束时间（为Calendar类型）
     */
    override fun setRangDate(startDate: Calendar?, endDate: Calendar?) {
        // Only an end given: it is accepted only if it falls after the current start; otherwise
        // the old end stays.
        if (startDate == null && endDate != null) {
            val endYear = endDate.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 stores months as 1 to 12;
            // initStartAndEndTime subtracts it back.
            val endMonth = endDate.get(Calendar.MONTH) + 1
            val endDay = endDate.get(Calendar.DAY_OF_MONTH)
            val endHour = endDate.get(Calendar.HOUR_OF_DAY)
            val endMinute = endDate.get(Calendar.MINUTE)
            if (checkStartEndDate(startYear, startMonth, startDay, endYear, endMonth, endDay)) {
                this.endYear = endYear
                this.endMonth = endMonth
                this.endDay = endDay
                this.endHour = endHour
                this.endMinute = endMinute
            }

        } else if (startDate != null && endDate == null) {
            // Only a start given: it is accepted only if it falls before the current end fields.
            val startYear = startDate.get(Calendar.YEAR)
            val startMonth = startDate.get(Calendar.MONTH) + 1
            val startDay = startDate.get(Calendar.DAY_OF_MONTH)
            val startHour = startDate.get(Calendar.HOUR_OF_DAY)
            val startMinute = startDate.get(Calendar.MINUTE)
            if (checkStartEndDate(startYear, startMonth, startDay, endYear, endMonth, endDay)) {
                this.startMonth = startMonth
                this.startDay = startDay
                this.startYear = startYear
                this.startHour = startHour
                this.startMinute = startMinute
            }

        } else if (startDate != null && endDate != null) {
            // Both given: they are copied as they are, without the ordering check.
            this.startYear = startDate.get(Calendar.YEAR)
            this.endYear = endDate.get(Calendar.YEAR)
            this.startMonth = startDate.get(Calendar.MONTH) + 1
            this.endMonth = endDate.get(Calendar.MONTH) + 1
            this.startDay = startDate.get(Calendar.DAY_OF_MONTH)
            this.endDay = endDate.get(Calendar.DAY_OF_MONTH)
            this.startHour = startDate.get(Calendar.HOUR_OF_DAY)
            this.endHour = endDate.get(Calendar.HOUR_OF_DAY)
            this.startMinute = startDate.get(Calendar.MINUTE)
            this.endMinute = endDate.get(Calendar.MINUTE)
        }

        // The bounds are recomputed in every case, even when neither date was given.
        initStartAndEndTime()
    }

    /**
     * Compares dates only, ignoring hour and minute, and requires the end day to be strictly
     * later. For example, in the same year, start month 3 day 10 with end month 3 day 10 gives
     * false, while end day 11 gives true.
     */
    private fun checkStartEndDate(startYear: Int,
                                  startMonth: Int,
                                  startDay: Int,
                                  endYear: Int,
                                  endMonth: Int,
                                  endDay: Int) =

            endYear >= startYear && !(endYear == startYear && endMonth < startMonth) && !(endYear == startYear && endMonth == startMonth
                    && endDay <= startDay)


    /**
     * 根据开始和结束的年月日时分计算时间戳
     */

    private fun initStartAndEndTime() {
        // Calendar.set with five fields leaves seconds and milliseconds at the values from when
        // getInstance ran, so the bounds carry those values too.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(startYear, startMonth - 1, startDay, startHour, startMinute)

        val startCalendarFor0 = Calendar.getInstance()
        // The same day as the start, but at 00:00.
        startCalendarFor0.set(startYear, startMonth - 1, startDay, 0, 0)

        val endCalendar = Calendar.getInstance()
        endCalendar.set(endYear, endMonth - 1, endDay, endHour, endMinute)

        startTime = startCalendar.time.time
        startTimeFor0 = startCalendarFor0.time.time


        endTime = endCalendar.time.time
    }

    /**
     * Subclasses build the string for the current selection from their wheels.
     */
    abstract override fun getTime(): String


    /**
     * 设置分割线的颜色
     *
     * @param dividerColor 颜色值
     */
    override fun setDividerColor(dividerColor: Int) {
        for (wheelView: WheelView in mWvList)
            wheelView.setDividerColor(dividerColor)

    }

    /**
     * 设置分割线的类型
     *
     * @param dividerType 分割线类型
     */
    override fun setDividerType(dividerType: WheelView.DividerType?) {
        for (wheelView: WheelView in mWvList)
            wheelView.setDividerType(dividerType)

    }

    /**
     * 设置分割线的高度距离
     *
     * @param lineSpacingMultiplier 两条分割线的距离
     */
    override fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        for (wheelView: WheelView in mWvList)
            wheelView.setLineSpacingMultiplier(lineSpacingMultiplier)

    }

    /**
     * 分割线以外的文字颜色
     *
     * @param textColorOut 分割线以外的文字颜色
     */
    override fun setTextColorOut(textColorOut: Int) {
        for (wheelView: WheelView in mWvList)
            wheelView.setTextColorOut(textColorOut)

    }

    /**
     * 分割线之内的文字颜色
     *
     * @param textColorCenter 分割线之间的文字颜色
     */
    override fun setTextColorCenter(textColorCenter: Int) {
        for (wheelView: WheelView in mWvList)
            wheelView.setTextColorCenter(textColorCenter)

    }

    /**
     * Forwarded to each wheel's setTextSize.
     */
    override fun setContentTextSize(textSize: Float) {
        for (wheelView: WheelView in mWvList)
            wheelView.setTextSize(textSize)

    }

    fun setSelectChangeCallback(mSelectChangeCallback: SelectChangeCallback?) {
    }

    override fun setDividerWidth(dividerWidth: Float) {
        for (wheelView: WheelView in mWvList)
            wheelView.setDividerWidth(dividerWidth)

    }

    override fun setGravity(gravity: Int) {
        for (wheelView: WheelView in mWvList)
            wheelView.setGravity(gravity)

    }

    override fun setAlphaGradient(alphaGradient: Boolean) {
        for (wheelView: WheelView in mWvList)
            wheelView.setAlphaGradient(alphaGradient)

    }

    override fun isCenterLabel(centerLabel: Boolean) {
        for (wheelView: WheelView in mWvList)
            wheelView.isCenterLabel(centerLabel)

    }

    /**
     * Forwarded to each wheel's setItemsVisibleCount.
     */
    override fun setItemsVisible(itemVisible: Int) {
        for (wheelView: WheelView in mWvList)
            wheelView.setItemsVisibleCount(itemVisible)

    }
}
