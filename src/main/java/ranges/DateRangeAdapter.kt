/*
 * Provides one picker label per calendar day from startTime to endTime, combining a month/day
 * format string and a weekday name from string-array resources.
 */
package ranges

import com.obvalia.picker.ArrayIds
import com.velraria.utils.AppContextHolder
import com.velraria.utils.TimeUtils

class DateRangeAdapter(private val startTime: Long, private val endTime: Long) : ItemProvider<String> {
    private val mMonthFormat: kotlin.Array<String>
    private val mWeekDayList: kotlin.Array<String>

    init {
        mMonthFormat =
            AppContextHolder.getContext().resources.getStringArray(ArrayIds.picker_month_date_list)
        mWeekDayList =
            AppContextHolder.getContext().resources.getStringArray(ArrayIds.picker_week_day_list)
    }

    override fun getItemsCount(): Int {
        // End inclusive: with endTime two days after startTime, 2 + 1 gives 3 items, and a partial
        // trailing day is dropped by integer division.
        return ((endTime - startTime) / ONE_DAY_MILLIS + 1).toInt()
    }


    override fun indexOf(o: String): Int {
        return 0
    }

    override fun getItem(index: Int): String {
        // Each index moves one whole day from startTime; a negative index returns an empty string.
        val millis = startTime + index * ONE_DAY_MILLIS
        return if (index >= 0) TimeUtils.getMonthOfYear(millis)
            .let { String.format(mMonthFormat[it], TimeUtils.getDayOfMonth(millis)) } +
                "(" + mWeekDayList[TimeUtils.weekDay(millis) - 1] + ")" else ""
    }

    companion object {
        /**
         * 86,400,000 milliseconds.
         */
        const val ONE_DAY_MILLIS = (1000 * 60 * 60 * 24).toLong()
    }
}
