/*
 * Time helpers that read or format timestamps in the Asia/Shanghai zone through TimeUtils, plus a
 * check for Chinese zone IDs.
 */
package com.velraria.utils

import java.util.TimeZone

object ChinaTimeUtils {

    //是否处于北京时间8-24点之间
    fun isStamp8To24InChina(timestamp: Long): Boolean {
        val hour = TimeUtils.getHourOfDay(timestamp, TimeZone.getTimeZone("Asia/Shanghai"))
        // 8..23 is inclusive, so hour 23 (up to 23:59) counts and hour 0 does not; the window is
        // 08:00 up to midnight.
        return hour in 8..23
    }


    /**
     * 是否为中国时区：
     *
     * Asia/Hong_Kong、Asia/Shanghai、Asia/Chongqing、Asia/Harbin
     */
    fun isTimeZoneChina(timeZoneId: String): Boolean {
        val hk = TimeZone.getTimeZone("Asia/Hong_Kong").id
        val bj = TimeZone.getTimeZone("Asia/Shanghai").id
        val cq = TimeZone.getTimeZone("Asia/Chongqing").id
        val hrb = TimeZone.getTimeZone("Asia/Harbin").id
        // Comparison is exact string equality, so an offset ID such as GMT+08:00 returns false.
        return (timeZoneId == hk ||
                timeZoneId == bj ||
                timeZoneId == cq ||
                timeZoneId == hrb)
    }

    /**
     * 北京时间
     */
    fun generateBeiJingTime(timestamp: Long): String {
        val formatter = "yy-MM-dd HH:mm:ss"
        return TimeUtils.getTimeStr(timestamp, formatter, TimeZone.getTimeZone("Asia/Shanghai"))
    }
}
