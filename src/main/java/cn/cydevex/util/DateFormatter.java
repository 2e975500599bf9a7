/*
 * Turns epoch millisecond timestamps into short display strings and ages. A private helper builds
 * a format template holding one %s slot, labelled today, tomorrow, or with a month-day or full
 * date. The public methods fill that slot with nothing, an HH:mm time, or a weekday name plus
 * time. Other helpers map weekday numbers onto string-array entries and scale a second count to
 * minutes or hours.
 */
package cn.cydevex.util;

import android.content.Context;

import com.obvalia.picker.ArrayIds;
import app.res.StringResources;

import com.velraria.utils.DeviceUtils;
import com.velraria.utils.TimeUtils;

import java.util.Locale;

public class DateFormatter {

    public static String generalDate(long millis) {
        String dateString = getDateString(millis);
        // Filling the slot with an empty string keeps only the day part, e.g. "%s Today" becomes "
        // Today" with its leading space.
        return String.format(dateString, "");
    }

    public static String generalTime(long millis) {
        String dateString = getDateString(millis);
        return String.format(dateString, TimeUtils.getTimeStr(millis, "HH:mm"));
    }

    public static int getAge(long onlineTimeMS) {
        return TimeUtils.dateIntervalBetween(System.currentTimeMillis(),
                onlineTimeMS)._year;
    }

    public static String getAgeStr(Context context, long birthday){
        TimeUtils.TimeInterval timeInterval =  TimeUtils.dateIntervalBetween(System.currentTimeMillis(),
                birthday);
        if (timeInterval._year > 0){
            return context.getString(StringResources.age_year,
                    TimeUtils.dateIntervalBetween(System.currentTimeMillis(),
                            birthday)._year);
        }
        // Whole years win first; from two months on the month count is shown, and anything under
        // two months, zero or one, is reported as 1 month.
        if (timeInterval._month > 1){
            return context.getString(StringResources.age_mons,
                    TimeUtils.dateIntervalBetween(System.currentTimeMillis(),
                            birthday)._month);
        }
        return context.getString(StringResources.age_mon, 1);
    }

    private static String getDateString(long millis) {

        String dateString = "";

        long currentTime = System.currentTimeMillis();

        if (TimeUtils.isSameDay(millis, currentTime)) {
            dateString += DeviceUtils.isLanguageChinese() ? "今天 %s" : "%s Today";
        } else if (TimeUtils.isSameDay(currentTime + 86400000, millis)) {
            dateString += DeviceUtils.isLanguageChinese() ? "明天 %s" : "%s Tomorrow";
        } else {
            if (TimeUtils.isSameYear(currentTime, millis)) {
                dateString += TimeUtils.getTimeStr(millis, "MM-dd");
            } else {
                dateString += TimeUtils.getTimeStr(millis, "yyyy-MM-dd");
            }
            dateString += " %s";
        }

        return dateString;
    }

    public static String getWeekDay(Context context,int weekDay) {
        String[] list = context.getResources().getStringArray(ArrayIds.week_day_lis);

        // Shifts so input 2 lands on slot 0 and 8 on slot 6; any input below 2 wraps to slot 6.
        int index = weekDay - 2;
        if (index < 0) {
            index = 6;
        }

        return list[index];
    }

    /**
     * 获取数字对应的星期
     */
    public static String getWeekDayNum(Context context,int weekDay) {
        String[] list = context.getResources().getStringArray(ArrayIds.week_day_lis_num);

        int index = weekDay - 2;
        if (index < 0) {
            index = 6;
        }

        return list[index];
    }
    
    public static String generalTime(Context context, long millis) {
        String dateString = getDateString(millis);
        String week = getWeekDay(context,TimeUtils.weekDay(millis));
        return String.format(dateString, week + " " +TimeUtils.getTimeStr(millis, "HH:mm"));
        
    }

    public static String secondToMinuteWithMax(Context context, int seconds, int maxminutes) {
        int minutes = seconds / 60;
        if (minutes < maxminutes) {
            return minutes + context.getString(StringResources.mins_unit);
        }
        // The integer division above truncates, e.g. 7290 s is 121 min; at or above the limit that
        // shows as 2.0 hours, using the default locale's decimal mark.
        double hours = minutes / 60.0;
        return String.format(Locale.getDefault(), "%.1f%s", hours, context.getString(StringResources.hours));
    }
}
