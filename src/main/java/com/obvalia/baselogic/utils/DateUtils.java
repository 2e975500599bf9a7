/*
 * Formats timestamps as day labels and weekday names, and finds where a weekly lesson falls in the
 * current or next Monday-to-Sunday week. Both getNextScheduleTime overloads build the same window:
 * they shift the clock by zeroTime seconds, find local midnight, step back to that week's Monday,
 * and pick this week's or next week's Monday-to-Monday span by comparing the shifted today with
 * the lesson weekday. They then move a start time given in seconds by whole weeks with Calendar
 * until it lands in that span, and return it in milliseconds, or 0 if an exception is thrown
 * before the start is set. Weekdays are counted 0 for Sunday through 6 for Saturday throughout.
 */
package com.obvalia.baselogic.utils;

import android.content.Context;

import com.obvalia.talk.baselogic.StringResources;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DebugLog;
import com.velraria.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Separator passed to TimeUtils.getDateStr for the debug log lines below.
     */
    public static final String K_LINE = "-";
    /**
     * Appended as a literal format placeholder, so callers receive text such as "03-14 %s" and
     * must fill it in themselves.
     */
    private static final String K_SIGN = " %s";
    public static final String K_STARTTIME = "startTime:";

    /**
     * Returns the today or tomorrow string resource when isSameDay matches; tomorrow is tested by
     * comparing timeMillis with the current time plus 24 hours. Other dates get MM-dd within the
     * current year or yyyy-MM-dd otherwise, each followed by K_SIGN.
     */
    public static String getDateString(Long timeMillis) {
        long now = System.currentTimeMillis();
        if (TimeUtils.isSameDay(timeMillis, now)) {
            return AppContextHolder.getContext().getString(StringResources.today_sing);
        } else if (TimeUtils.isSameDay(24 * 60 * 60 * 1000L + now, timeMillis)) {
            return AppContextHolder.getContext().getString(StringResources.tomorrow_sing);
        }

        if (TimeUtils.isSameYear(now, timeMillis)) {
            return TimeUtils.getTimeStr(timeMillis, "MM-dd") + K_SIGN;
        } else {
            return TimeUtils.getTimeStr(timeMillis, "yyyy-MM-dd") + K_SIGN;
        }


    }

    /***
     * 获取离指定day(星期)时间最近的下次上课时间
     * @param tartTime  开课时间
     * @param zeroTime  (对齐时区)零点
     */
    public static long getNextScheduleTime(long tartTime, long zeroTime) {
        // Stays 0 when an exception is caught before the start is copied in, so callers see 0 on
        // failure.
        long findScheduleTime = 0;
        try {
            // tartTime and zeroTime are in seconds; zeroTime shifts the current moment before the
            // weekday calculations below, while the result is in milliseconds.
            long curTimeMillis = System.currentTimeMillis() + zeroTime * 1000;


            //获取零点对应的星期几
            Date mData = new Date(curTimeMillis);
            Calendar c = Calendar.getInstance();
            c.setTime(mData);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
            // Sunday through 6 for Saturday.
            int offsetDay = c.get(Calendar.DAY_OF_WEEK) - 1;

            //获取开课原始时间的日期
            Date refDate = new Date(tartTime * 1000);
            Calendar refCalendar = Calendar.getInstance();
            refCalendar.setTime(refDate);
            // Weekday of the lesson's original start; only this weekday and its time of day
            // survive the week-stepping below.
            int refDay = refCalendar.get(Calendar.DAY_OF_WEEK) - 1;


            // Strips the time of day using only the raw zone offset, so daylight saving is not
            // counted. With an offset of 8 hours (28,800,000 ms) and a shifted time of 10:00
            // local, the remainder is 36,000,000 ms and subtracting it gives local midnight.
            long todayTs = curTimeMillis - (TimeZone.getDefault().getRawOffset() + curTimeMillis) % (24 * 60 * 60 * 1000);//返回今天0点的时间戳


            //获取今天零点对应的星期几
            Date todayDate = new Date(todayTs);
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(todayDate);
            int todayDay = todayCalendar.get(Calendar.DAY_OF_WEEK) - 1;


            Calendar cal_1 = Calendar.getInstance();
            cal_1.setTime(todayDate);
            // Moves back to Monday of the current week, Sunday counting as the end of the week
            // that began six days earlier: Wednesday (3) moves by 1 - 3 = -2 days, Sunday by -6.
            if (todayDay == 0) {
                cal_1.add(Calendar.DATE, 1 - 7);
            } else {
                cal_1.add(Calendar.DATE, 1 - todayDay);
            }

            // firstDate, secondDate and lastDate are this Monday, next Monday and the Monday
            // after, all at midnight.
            Date firstDate = cal_1.getTime();

            cal_1.add(Calendar.DATE, 7);
            Date secondDate = cal_1.getTime();

            cal_1.add(Calendar.DATE, 7);
            Date lastDate = cal_1.getTime();


            // first and now bound a half-open window [first, now); now is the window's end, not
            // the current time.
            long first = 0;
            long now = 0;

            // The window is this week when the shifted today is not Sunday and the lesson weekday
            // is today or later in the Monday to Sunday week; otherwise it is next week. E.g. on a
            // Wednesday a Friday or Sunday lesson stays this week, while a Tuesday lesson moves to
            // next week.
            if (offsetDay != 0 && (refDay == 0 || refDay >= offsetDay)) {
                first = firstDate.getTime();
                now = secondDate.getTime();
            } else {
                first = secondDate.getTime();
                now = lastDate.getTime();
            }

            // Shifts the start by whole weeks so it keeps its weekday and time of day. The window
            // is always seven days long, so a start below it gains weeks until it reaches first
            // and stops before now, and a start at or past now loses weeks until it drops below
            // now and stays at or above first.
            findScheduleTime = tartTime * 1000;
            if (findScheduleTime < first) {
                while (findScheduleTime < first) {
                    Date add = new Date(findScheduleTime);
                    Calendar addcal = Calendar.getInstance();
                    addcal.setTime(add);
                    // Adding to DATE keeps the wall-clock time across daylight-saving changes,
                    // unlike adding a fixed 7 times 86,400,000 ms.
                    addcal.add(Calendar.DATE, 7);
                    Date addDate = addcal.getTime();
                    findScheduleTime = addDate.getTime();
                    DebugLog.d(K_STARTTIME + TimeUtils.getDateStr(findScheduleTime, K_LINE));
                }
            } else {
                if (findScheduleTime >= now) {
                    while (findScheduleTime >= now) {
                        Date sub = new Date(findScheduleTime);
                        Calendar subcal = Calendar.getInstance();
                        subcal.setTime(sub);
                        subcal.add(Calendar.DATE, -7);
                        Date subDate = subcal.getTime();
                        findScheduleTime = subDate.getTime();
                        DebugLog.d(K_STARTTIME + TimeUtils.getDateStr(findScheduleTime, K_LINE));
                    }
                }
            }

        } catch (Exception cycle) {
            // The exception is printed and swallowed, and the method returns whatever
            // findScheduleTime held at that point.
            cycle.printStackTrace();
        }
        return findScheduleTime;

    }

    /**
     * Maps the Calendar weekday of timestamp, 0 for Sunday to 6 for Saturday, to a localized name
     * from the context's resources; Saturday is reached through the final else.
     */
    public static String getWeekDay(Context context, Long timestamp) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(timestamp);

        int mWay = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (mWay < 0)
            mWay = 0;
        if (mWay == 0)
            return context.getResources().getString(StringResources.sunday);
        else if (1 == mWay)
            return context.getResources().getString(StringResources.monday);
        else if (2 == mWay)
            return context.getResources().getString(StringResources.tuesday);
        else if (3 == mWay)
            return context.getResources().getString(StringResources.wednesday);
        else if (4 == mWay)
            return context.getResources().getString(StringResources.thursday);
        else if (5 == mWay)
            return context.getResources().getString(StringResources.friday);
        else
            return context.getResources().getString(StringResources.saturday);
    }

    /***
     * 获取离指定day(星期)时间最近的下次上课时间
     * @param day     上课时间 周几上课 0 星期天 1 星期一 ... 6  星期六
     * @param zeroTime  (对齐时区)零点
     */
    public static long getNextScheduleTime(int day, long zeroTime) {
        long findScheduleTime = 0;
        try {
            // Only endTimeMillis carries the zeroTime shift; the weekday used to build the target
            // date comes from the unshifted clock.
            long curTimeMillis = System.currentTimeMillis();
            long endTimeMillis = curTimeMillis + zeroTime * 1000;

            Date mData = new Date(curTimeMillis);
            Calendar c = Calendar.getInstance();
            c.setTime(mData);
            int offsetDay = c.get(Calendar.DAY_OF_WEEK) - 1;

            Calendar targetTime = Calendar.getInstance();
            // Picks the offset to the requested weekday inside the Monday-to-Sunday week holding
            // today. A Sunday target moves (7 - offsetDay) % 7 days ahead, e.g. 2 days from Friday
            // and 0 on Sunday. On a Sunday every other day lies behind: Monday gives 0 - (7 - 1) %
            // 7 = -6. Otherwise it moves day - offsetDay, e.g. -2 for Tuesday seen from Thursday.
            if (day == 0) {
                targetTime.add(Calendar.DATE, (7 - offsetDay) % 7);
            } else {
                if (offsetDay == 0) {
                    targetTime.add(Calendar.DATE, 0 - (7 - day) % 7);
                } else {
                    targetTime.add(Calendar.DATE, day - offsetDay);
                }
            }
            // Converted to seconds so the steps below match the other overload; the target keeps
            // the current hour, minute and second.
            long tartTime = targetTime.getTime().getTime() / 1000;

            Date refDate = new Date(endTimeMillis);
            Calendar refCalendar = Calendar.getInstance();
            refCalendar.setTime(refDate);
            // Here refDay is the shifted today and curDay the lesson weekday, the reverse of the
            // roles these names have in the other overload.
            int refDay = refCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            //获取开课原始时间的日期
            Date curDate = new Date(tartTime * 1000);
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTime(curDate);
            int curDay = curCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            //获取今天0点的时间戳
            long todayTs = endTimeMillis - (TimeZone.getDefault().getRawOffset() + endTimeMillis) % (24 * 60 * 60 * 1000);//返回今天0点的时间戳

            //获取今天零点对应的星期几
            Date todayDate = new Date(todayTs);
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(todayDate);

            int todayDay = todayCalendar.get(Calendar.DAY_OF_WEEK) - 1;


            Calendar cal_1 = Calendar.getInstance();
            cal_1.setTime(todayDate);
            if (todayDay == 0) {
                cal_1.add(Calendar.DATE, 1 - 7);
            } else {
                cal_1.add(Calendar.DATE, 1 - todayDay);
            }

            Date firstDate = cal_1.getTime();

            cal_1.add(Calendar.DATE, 7);
            Date secondDate = cal_1.getTime();

            cal_1.add(Calendar.DATE, 7);
            Date lastDate = cal_1.getTime();


            long first = 0;
            long now = 0;

            // This week is used unless the shifted today is Sunday or the lesson weekday, other
            // than Sunday, falls before it.
            if (refDay != 0 && (curDay == 0 || curDay >= refDay)) {
                first = firstDate.getTime();
                now = secondDate.getTime();
            } else {
                first = secondDate.getTime();
                now = lastDate.getTime();
            }

            // From here the stepping matches the other overload and returns a millisecond time on
            // the lesson weekday inside [first, now).
            findScheduleTime = tartTime * 1000;
            if (findScheduleTime < first) {
                while (findScheduleTime < first) {
                    Date add = new Date(findScheduleTime);
                    Calendar addcal = Calendar.getInstance();
                    addcal.setTime(add);
                    addcal.add(Calendar.DATE, 7);
                    Date addDate = addcal.getTime();
                    findScheduleTime = addDate.getTime();
                    DebugLog.d(K_STARTTIME + TimeUtils.getDateStr(findScheduleTime, K_LINE));
                }
            } else {
                if (findScheduleTime >= now) {
                    while (findScheduleTime >= now) {
                        Date sub = new Date(findScheduleTime);
                        Calendar subcal = Calendar.getInstance();
                        subcal.setTime(sub);
                        subcal.add(Calendar.DATE, -7);
                        Date subDate = subcal.getTime();
                        findScheduleTime = subDate.getTime();
                        DebugLog.d(K_STARTTIME + TimeUtils.getDateStr(findScheduleTime, K_LINE));
                    }
                }
            }

        } catch (Exception cycle) {
            cycle.printStackTrace();
        }
        return findScheduleTime;

    }
}
