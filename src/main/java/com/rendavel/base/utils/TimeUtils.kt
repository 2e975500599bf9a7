/*
 * Formats durations and timestamps for display, and measures elapsed time from two stored starting
 * points. setCurrentMill and setCurrentSeconds record the current moment in private fields.
 * getCurrDiffInMill, getCurrDiffInSec, getMinSecAfter and getTimeLengthMill read currentMill, and
 * getTimeLengthSeconds reads currentSecond. The matching setter must run first, or the result is
 * measured from the epoch. The other functions convert values or compare them with the system
 * clock, using the default time zone.
 */
package com.rendavel.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object TimeUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 (Sunday) to 7
     * (Saturday).
     */
    private val WEEKDAY_CN = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun formatCountDownHms(seconds: Long): String = second2Time(seconds)

    /**
     * The result is yyyy.MM.dd, then a space, then the weekday directly followed by HH:mm with no
     * space.
     */
    fun formatMillisWithWeekCn(millis: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        val y = cal.get(Calendar.YEAR)
        val m = cal.get(Calendar.MONTH) + 1
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val mi = cal.get(Calendar.MINUTE)
        val datePart = String.format(Locale.CHINA, "%04d.%02d.%02d", y, m, d)
        val weekPart = WEEKDAY_CN[cal.get(Calendar.DAY_OF_WEEK) - 1]
        val timePart = String.format(Locale.CHINA, "%02d:%02d", h, mi)
        return "$datePart $weekPart$timePart"
    }

    fun formatNowWithWeekCn(): String = formatMillisWithWeekCn(System.currentTimeMillis())

    /**
     * Start point in epoch milliseconds for the elapsed-time getters; it stays 0 until
     * setCurrentMill runs.
     */
    private var currentMill: Long = 0

    fun getCurrDiffInMill(): Long = System.currentTimeMillis() - currentMill

    /**
     * 距给定时间经过的分钟数
     */
    fun getCurrDiffInMinutes(startWorkTime: Long): Long = millisToMinutes(System.currentTimeMillis() - startWorkTime)

    fun getCurrDiffInSec(): Long = millToSeconds(System.currentTimeMillis() - currentMill)

    fun getCurrentSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    /**
     * Positive while the given time is still ahead, negative once it has passed.
     */
    fun getDiffInMill(millSeconds: Long): Long = millSeconds - System.currentTimeMillis()

    /**
     * Example: 125 elapsed seconds gives 2 分 5 秒, 120 gives 2 分, and 45 gives 45 秒.
     */
    fun getMinSecAfter(): String {
        val seconds = getCurrDiffInSec()
        if (seconds < 60) {
            return "$seconds 秒"
        }
        val second = seconds % 60
        val minute = seconds / 60
        return if (second == 0L) {
            "$minute 分"
        } else {
            "$minute 分 $second 秒"
        }
    }

    /**
     * Takes a time in epoch seconds. Both times go through the second-precision format and back,
     * which drops the milliseconds before the subtraction. The buckets are checked in order: whole
     * minutes up to 29, then 半小时前 until one hour, whole hours, and whole days below 15. After that
     * come 半个月前 until 30 days, 30-day months below six, 半年前 until 360 days, and then 360-day
     * years. Example: 7200 seconds gives 2 小时前. A future time gives a negative difference and
     * shows 刚刚.
     */
    fun getReadingShowTime(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val nowDate = sdf.format(Date(System.currentTimeMillis()))
        val messageTime = time * 1000
        val pastDate = sdf.format(Date(messageTime))
        try {
            val now: Date = sdf.parse(nowDate)
            val past: Date = sdf.parse(pastDate)

            // 毫秒ms
            val sec = (now.time - past.time) / 1000
            when {
                sec < seconds_of_1minute -> {
                    return "刚刚"
                }
                sec < seconds_of_30minutes -> {
                    return " " + sec / seconds_of_1minute + "  分钟前"
                }
                sec < seconds_of_1hour -> {
                    return "半小时前"
                }
                sec < seconds_of_1day -> {
                    return " " + sec / seconds_of_1hour + " 小时前"
                }
                sec < seconds_of_15days -> {
                    return " " + sec / seconds_of_1day + " 天前"
                }
                sec < seconds_of_30days -> {
                    return "半个月前"
                }
                sec < seconds_of_6months -> {
                    return " " + sec / seconds_of_30days + " 月前"
                }
                sec < seconds_of_1year -> {
                    return "半年前"
                }
                sec >= seconds_of_1year -> {
                    return " " + sec / seconds_of_1year + " 年前"
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached only when parsing throws, because the when covers every value of sec.
        return ""
    }

    /**
     * 时间段，单位：毫秒
     */
    fun getTimeLengthMill(): Long = System.currentTimeMillis() - currentMill

    /**
     *  时间段，单位：秒
     */
    fun getTimeLengthSeconds(): Int = (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - currentSecond).toInt()

    /**
     * The day's yyyyMMdd digits are returned as an Int; eight digits fit below Int.MAX_VALUE.
     */
    fun getTodayAsIntYyyyMMdd(): Int {
        val today = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(System.currentTimeMillis()))
        return today.toInt()
    }

    fun millToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    /**
     * Minutes and seconds both come from integer division, so 125900 ms shows 02:05. Minutes are
     * padded only below 10, so 600000 ms shows 10:00, and longer spans grow past two digits.
     */
    fun millionsToNormalTime(millis: Long): String {
        val minute: Long = millis / 60000
        val sendTime = millis % 60000
        var seconds: Int = sendTime.div(1000).toDouble().roundToInt()
        var text = if (minute < 10) "0" else ""
        text += "$minute:"
        if (seconds < 10) {
            text += "0"
        }
        text += seconds
        return text
    }

    fun millisToMinutes(millis: Long): Long = millis / 60000

    fun minuteToHours(minutes: Double): Double = minutes / 60

    /**
     * 判断是否跨天
     * @param lastLoginTime
     */
    fun overOneDay(lastLoginTime: Long): Boolean {
        // A time of zero counts as a new day. Otherwise both times are compared as yyyy-MM-dd
        // strings in the default time zone. So any change of calendar date returns true, even two
        // times one minute apart across midnight.
        if (lastLoginTime == 0L) {
            return true
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = sdf.format(Date(System.currentTimeMillis()))
        val last = sdf.format(Date(lastLoginTime))
        return today != last
    }

    /**
     * 大于一个星期
     *
     * @param seconds
     */
    fun overOneWeek(seconds: Long): Boolean {
        // 0 and -1 return true. The value is compared with Calendar's timeInMillis from seven days
        // back, so it is read as epoch milliseconds.
        if (seconds == 0L || seconds == -1L) {
            return true
        }
        val lastWeek = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -7)
        }
        return seconds < lastWeek.timeInMillis
    }

    /**
     * For input of at least 36,000,000, the value is divided by 3.6e7 and shown with one decimal.
     * Otherwise a whole multiple of 3600 prints as an integer hour count, and anything else as
     * hours with one decimal. Example: 5400 gives 1.5 and 7200 gives 2. String.format uses the
     * default locale's decimal separator.
     */
    fun secToHourStr(seconds: Long): String {
        seconds.toFloat().apply {
            val displayValue = this % 3600
            return if (seconds / 1000 / 3600 / 10 > 0) {
                String.format("%.1f", this / 3.6e7f)
            } else {
                if (displayValue == 0f) {
                    (seconds / 3600).toString()
                } else {
                    String.format("%.1f", this / 3600)
                }
            }
        }
    }

    fun secToMinStr(seconds: Long): String {
        return (seconds / 60).toString()
    }

    /**
     * Negative input shows 00:00:00. Hours are padded to two digits but not capped, so 360000
     * seconds shows 100:00:00. Example: 3725 gives 01:02:05.
     */
    fun second2Time(seconds: Long): String {
        if (seconds < 0) return "00:00:00"
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        val hoursStr = if (hours > 0) {
            if (hours < 10) "0$hours:" else hours.toString() + ":"
        } else {
            "00:"
        }
        val minutesStr = if (minutes < 10) "0$minutes:" else minutes.toString() + ":"
        val secondsStr = if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds.toString()
        return hoursStr + minutesStr + secondsStr
    }

    /**
     * Takes epoch seconds and formats them in the default locale and time zone.
     */
    fun secondsToDate(seconds: Long): String {
        val milliseconds = seconds * 1000
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return sdf.format(Date(milliseconds))
    }

    fun secondsToMills(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)

    fun setCurrentMill() {
        currentMill = System.currentTimeMillis()
    }

    /**
     * Start point in epoch seconds for getTimeLengthSeconds, set by setCurrentSeconds.
     */
    private var currentSecond: Long = 0

    fun setCurrentSeconds() {
        currentSecond = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    /**
     * Second counts for getReadingShowTime's buckets. A month is 30 days, and a year is twelve
     * such months, or 360 days.
     */
    const val seconds_of_1minute = 60
    const val seconds_of_30minutes = 30 * 60
    const val seconds_of_1hour = 60 * 60
    private const val seconds_of_1day = 24 * 60 * 60
    private const val seconds_of_15days = seconds_of_1day * 15
    private const val seconds_of_30days = seconds_of_1day * 30
    private const val seconds_of_6months = seconds_of_30days * 6
    private const val seconds_of_1year = seconds_of_30days * 12
    /**
     * A millisecond value: ten hours is 36,000,000 ms, which fits in an Int.
     */
    const val seconds_of_1whour: Int = 10 * 60 * 60 * 1000
}
