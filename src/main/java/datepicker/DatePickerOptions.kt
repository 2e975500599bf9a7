/*
 * Holds the settings for a date-time wheel picker: range bounds, initial date, wheel behaviour,
 * colours, divider, font, text size and a selection callback. The constructor and every property
 * setter are private, so values can only be filled in through Builder, whose fields mirror these
 * properties with the same defaults. Builder setters return the builder for chaining, and build
 * copies each field into a new instance after checking that the start bound is not later than the
 * end bound.
 */
package datepicker

import android.graphics.Typeface
import com.velraria.utils.DebugLog
import com.obvalia.picker.view.WheelView
import wheelpicker.SelectChangeCallback
import java.util.Calendar
import java.util.Date

class DatePickerOptions private constructor() {
    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set
    /**
     * Set to the current time when the instance is created; this is the value kept when build
     * rejects an inverted range.
     */
    var date: Calendar = Calendar.getInstance()
        private set
    var cyclic = true
        private set
    var listner: SelectChangeCallback? = null
        private set
    var is24Hour = true
        private set
    var textColorOut = -0x333334
        private set
    var textColorCenter = -0xaaaaab
        private set
    var dividerWidth = 0.5f
        private set
    var dividerColor = -0xf0f10
        private set
    var isAlphaGradient = false
        private set
    var lineSpacingMultiplier = 3.5f
        private set
    var font: Typeface? = Typeface.MONOSPACE
        private set
    var dividerType: WheelView.DividerType? = WheelView.DividerType.FILL
        private set
    var itemsVisibleCount = 3
        private set
    var showHalfHour = false
        private set
    var textSizeContent = 16f
        private set
    var showDayWheel = true
        private set

    /**
     * Collects settings in mutable fields; setters may be called in any order, and only build
     * reads the fields.
     */
    class Builder {
        private var startDate: Calendar? = null
        private var endDate: Calendar? = null
        /**
         * Captures the time the Builder was created, not the time build runs, unless setInitial
         * replaces it.
         */
        private var date: Calendar = Calendar.getInstance()
        private var cyclic = true
        private var listner: SelectChangeCallback? = null
        private var is24Hour = true
        private var textColorOut = -0x333334
        private var textColorCenter = -0xaaaaab
        private var dividerColor = -0xf0f10
        private var isAlphaGradient = false
        private var lineSpacingMultiplier = 3.5f
        private var font = Typeface.MONOSPACE
        private var dividerType: WheelView.DividerType = WheelView.DividerType.FILL
        private var itemsVisibleCount = 3
        private var textSizeContent = 16f
        private var dividerWidth = 0.5f
        private var showHalfHour = false
        private var showDayWheel = true

        /**
         * 设置初始时间
         */
        fun setInitial(initial: Calendar): Builder {
            // Keeps the caller's Calendar object itself, so later changes the caller makes to it
            // show in the built options.
            date = initial
            return this
        }

        /**
         * 设置初始时间
         */
        fun setInitial(initial: Date): Builder {
            // Converts through a fresh Calendar in the default time zone and locale, then reuses
            // the Calendar overload.
            val cal = Calendar.getInstance()
            cal.time = initial
            setInitial(cal)
            return this
        }

        /**
         * 设置最小时间
         */
        fun setMinDate(minCal: Calendar): Builder {
            // Years before 1900 are clamped in place, which changes the caller's Calendar. The
            // five-argument set takes year, month index, day, hour and minute, so 1850-06-15 10:30
            // becomes 1900-01-01 01:01; seconds and milliseconds keep their old values.
            if (minCal.get(Calendar.YEAR) < 1900) {
                minCal[1900, 0, 1, 1] = 1
            }
            startDate = minCal
            return this
        }

        /**
         * 设置最大时间
         */
        fun setMaxDate(maxCal: Calendar): Builder {
            // Years after 2100 are clamped in place to month index 11 (December), day 30, hour 11
            // and minute 59. For example, 2150-03-01 08:00 becomes 2100-12-30 11:59, with seconds
            // and milliseconds left as they were.
            if (maxCal.get(Calendar.YEAR) > 2100) {
                maxCal.set(2100, 12 - 1, 30, 12 - 1, 60 - 1)
            }
            endDate = maxCal
            return this
        }

        /**
         * 设置最小时间
         */
        fun setMinDate(minDate: Date): Builder {
            val cal = Calendar.getInstance()
            cal.time = minDate
            // Delegating means the 1900 clamp is applied to the converted Calendar.
            setMinDate(cal)
            return this
        }

        /**
         * 设置最大时间
         */
        fun setMaxDate(maxDate: Date): Builder {
            val cal = Calendar.getInstance()
            cal.time = maxDate
            endDate = cal
            setMaxDate(cal)
            return this
        }

        fun setCyclic(cyclic: Boolean): Builder {
            this.cyclic = cyclic
            return this
        }

        fun is24Hour(is24Hour: Boolean): Builder {
            this.is24Hour = is24Hour
            return this
        }

        fun setSelectChangeCallback(listner: SelectChangeCallback): Builder {
            this.listner = listner
            return this
        }

        fun setTextColorOut(textColorOut: Int): Builder {
            this.textColorOut = textColorOut
            return this
        }

        fun setTextColorCenter(textColorCenter: Int): Builder {
            this.textColorCenter = textColorCenter
            return this
        }

        fun setDividerWidth(dividerWidth: Float): Builder {
            this.dividerWidth = dividerWidth
            return this
        }

        fun setDividerColor(dividerColor: Int): Builder {
            this.dividerColor = dividerColor
            return this
        }

        fun setAlphaGradient(isAlphaGradient: Boolean): Builder {
            this.isAlphaGradient = isAlphaGradient
            return this
        }

        fun setLineSpacingMultiplier(lineSpacingMultiplier: Float): Builder {
            this.lineSpacingMultiplier = lineSpacingMultiplier
            return this
        }

        fun setDividerType(dividerType: WheelView.DividerType): Builder {
            this.dividerType = dividerType
            return this
        }

        fun setItemsVisible(itemsVisibleCount: Int): Builder {
            this.itemsVisibleCount = itemsVisibleCount
            return this
        }

        fun setContentTextSize(textSizeContent: Float): Builder {
            this.textSizeContent = textSizeContent
            return this
        }

        fun showHalfHour(showHalfHour: Boolean): Builder {
            this.showHalfHour = showHalfHour
            return this
        }

        fun showDayWheel(showDayWheel: Boolean): Builder {
            this.showDayWheel = showDayWheel
            return this
        }

        fun build(): DatePickerOptions {
            // The order check runs only when both bounds are set. The initial date is never
            // checked against either bound.
            if (startDate != null && endDate != null) {
                if (startDate!!.timeInMillis > endDate!!.timeInMillis) {
                    DebugLog.e("startDate can't be later than endDate")
                    // An inverted range discards every builder setting, including the callback,
                    // and returns an instance with the class's own defaults and no bounds.
                    return DatePickerOptions()
                }
            }
            val options = DatePickerOptions()
            options.date = date //然后设置时间
            options.cyclic = cyclic
            options.dividerColor = dividerColor
            // The builder's non-null dividerType fills the nullable property, so a built instance
            // always has one.
            options.dividerType = dividerType
            options.startDate = startDate
            options.endDate = endDate
            options.font = font
            options.is24Hour = is24Hour
            options.isAlphaGradient = isAlphaGradient
            options.itemsVisibleCount = itemsVisibleCount
            options.lineSpacingMultiplier = lineSpacingMultiplier
            options.textColorCenter = textColorCenter
            options.textColorOut = textColorOut
            options.showHalfHour = showHalfHour
            options.textSizeContent = textSizeContent
            options.listner = listner
            options.dividerWidth = dividerWidth
            options.showDayWheel = showDayWheel
            return options
        }
    }
}
