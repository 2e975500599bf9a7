package com.velraria.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers on millisecond time stamps, in the device's time zone.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Years, months and days between two moments, as on a calendar. */
    public static class TimeInterval {
        public int _year;
        public int _month;
        public int _day;
    }

    /** The day of millis, e.g. 2024-05-01. */
    public static String getTimeStr(long millis) {
        return getTimeStr(millis, "yyyy-MM-dd");
    }

    public static String getTimeStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getTimeStr(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    public static String getDateStr(long millis, String pattern) {
        return getTimeStr(millis, pattern);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = calendar(millis1);
        Calendar c2 = calendar(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(long millis1, long millis2) {
        return calendar(millis1).get(Calendar.YEAR) == calendar(millis2).get(Calendar.YEAR);
    }

    /** Month of the year, 0 for January. */
    public static int getMonthOfYear(long millis) {
        return calendar(millis).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonthOfYear(long millis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long millis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(long millis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** Day of the week as Calendar.DAY_OF_WEEK: 1 for Sunday to 7 for Saturday. */
    public static int weekDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_WEEK);
    }

    /** Midnight starting the day of millis. */
    public static long dayBeginningOf(long millis) {
        Calendar calendar = calendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long dayBeginningOf2(long millis) {
        return dayBeginningOf(millis);
    }

    /** Whole days (24 hours each) between the two moments, in either order. */
    public static int dayIntervalBetween(long millis1, long millis2) {
        return (int) (Math.abs(millis2 - millis1) / DAY);
    }

    /** Calendar days from the day of millis1 to the day of millis2 (negative when millis2 is earlier). */
    private static int calendarDaysBetween(long millis1, long millis2) {
        return Math.round((dayBeginningOf(millis2) - dayBeginningOf(millis1)) / (float) DAY);
    }

    public static long minuteIntervalBetween(long millis1, long millis2) {
        return Math.abs(millis2 - millis1) / MINUTE;
    }

    /** Calendar years, months and days from the earlier to the later of the two. */
    public static TimeInterval dateIntervalBetween(long millis1, long millis2) {
        Calendar from = calendar(Math.min(millis1, millis2));
        Calendar to = calendar(Math.max(millis1, millis2));
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            from.add(Calendar.MONTH, months);
            days = (int) ((dayBeginningOf(to.getTimeInMillis()) - dayBeginningOf(from.getTimeInMillis())) / DAY);
        }
        TimeInterval interval = new TimeInterval();
        interval._year = months / 12;
        interval._month = months % 12;
        interval._day = days;
        return interval;
    }

    /** "今天"/"明天" (or "Today"/"Tomorrow"), else the date as M月d日 (or MM/dd). */
    public static String getTodayOrTomorrow(long millis) {
        boolean chinese = DeviceUtils.isLanguageChinese();
        int days = calendarDaysBetween(System.currentTimeMillis(), millis);
        if (days == 0) {
            return chinese ? "今天" : "Today";
        }
        if (days == 1) {
            return chinese ? "明天" : "Tomorrow";
        }
        return getTimeStr(millis, chinese ? "M月d日" : "MM/dd");
    }

    /** Offset of the device's time zone from UTC now, in seconds. */
    public static int timeZoneOffsetSeconds() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** e.g. "GMT+08:00". */
    public static String getLocalTimeZoneDisplayName() {
        int minutes = timeZoneOffsetSeconds() / 60;
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /** Time of a post: "刚刚"/minutes/hours ago today, "昨天 HH:mm", else the date. */
    public static String getDateXCFormat(long millis) {
        boolean chinese = DeviceUtils.isLanguageChinese();
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (isSameDay(now, millis) && diff >= 0) {
            if (diff < MINUTE) {
                return chinese ? "刚刚" : "Just now";
            }
            if (diff < HOUR) {
                return diff / MINUTE + (chinese ? "分钟前" : " min ago");
            }
            return diff / HOUR + (chinese ? "小时前" : " h ago");
        }
        if (calendarDaysBetween(millis, now) == 1) {
            return (chinese ? "昨天 " : "Yesterday ") + getTimeStr(millis, "HH:mm");
        }
        return getTimeStr(millis, isSameYear(now, millis) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }
}
