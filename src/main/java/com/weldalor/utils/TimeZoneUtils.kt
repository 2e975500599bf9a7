/*
 * Formats and checks timestamps against China time zones. Formatting and hour checks use
 * Asia/Shanghai, and zone membership uses four fixed IDs.
 */
package com.weldalor.utils

import com.velraria.utils.TimeUtils as TimeFormatter
import java.util.TimeZone

object TimeZoneUtils {
    private val timeZoneHK = TimeZone.getTimeZone("Asia/Hong_Kong")
    private val timeZoneShangHai = TimeZone.getTimeZone("Asia/Shanghai")
    private val timeZoneChongQing = TimeZone.getTimeZone("Asia/Chongqing")
    private val timeZoneHarbin = TimeZone.getTimeZone("Asia/Harbin")
    /**
     * 返回北京的标准时间
     */
    fun generateBeiJingTime(stamp: Long): String {
        // The pattern has a two-digit year and a 24-hour clock.
        return TimeFormatter.getTimeStr(stamp, "yy-MM-dd HH:mm:ss", timeZoneShangHai)
    }
    /**
     * 判断stamp是不是8到24点之间中国的时间
     *
     * @return true表示在8到24点之间
     */
    fun isStamp8To24InChina(stamp: Long): Boolean {
        val hour = TimeFormatter.getHourOfDay(stamp, timeZoneShangHai)
        // The range 8..23 is inclusive, so hours 8 through 23 pass and hour 0 fails.
        return hour in 8..23
    }
    /**
     * 获取是否是中国的时区
     */
    fun isTimeZoneChina(timeZoneId: String): Boolean {
        val hkId = timeZoneHK.id
        val shId = timeZoneShangHai.id
        val cqId = timeZoneChongQing.id
        val hrId = timeZoneHarbin.id
        // Matches IDs exactly and case-sensitively. Other IDs, such as Asia/Urumqi or an offset
        // like GMT+08:00, return false.
        return timeZoneId == hkId || timeZoneId == shId || timeZoneId == cqId || timeZoneId == hrId
    }
}
