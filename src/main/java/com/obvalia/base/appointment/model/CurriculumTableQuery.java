/*
 * Fetches a course's timetable from /reserve/curriculum/table, sending the course id and the
 * current filter, and groups the returned schedules by day. Each parsed item adds its
 * day-beginning value to days, once per day. days() sorts that list in place, and getByDay picks
 * one day's schedules in time-of-day order. setFilter changes the filter, drops the loaded items
 * and days, and requests again.
 */
package com.obvalia.base.appointment.model;

import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据课程查询时间表
 */

public class CurriculumTableQuery extends BaseListQuery {
    private int mFilter = 1;
    private int mReserveType = 1;

    private long mCourseId;
    private final ArrayList<Long> days = new ArrayList<>();

    public CurriculumTableQuery(long courseId) {
        mCourseId = courseId;
    }

    @Override
    public void clear() {
        super.clear();
        days.clear();
    }

    /**
     * Returns the internal list itself, sorted ascending, so later parsing and clear() change what
     * a caller holds.
     */
    public ArrayList<Long> days() {
        Collections.sort(days);
        return days;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/reserve/curriculum/table";
    }

    @Override
    protected void fillQueryBody(JSONObject jsonBody) throws JSONException {
        super.fillQueryBody(jsonBody);
        jsonBody.put("kid", mCourseId);
        jsonBody.put("filter", getFilter());
    }

    public ArrayList<Schedule> getByDay(long day) {
        ArrayList<Schedule> schedules = new ArrayList<>();
        for (Schedule pos : (ArrayList<Schedule>) mItems) {
            if (pos.getDayBeginning() == day) {
                schedules.add(pos);
            }
        }

        // Orders by hour*100+minute in the device's default time zone and ignores the date: a
        // 09:05 slot gives 905 and a 14:30 slot gives 1430, so 905-1430 is negative and 09:05
        // comes first. Stamps are in seconds, hence the *1000L.
        Collections.sort(schedules, new Comparator<Schedule>() {
            @Override
            public int compare(Schedule o1, Schedule o2) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(o1.getStamp() * 1000L);
                int minute1 = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
                calendar.setTimeInMillis(o2.getStamp() * 1000L);
                int minute2 = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
                return minute1 - minute2;
            }
        });

        return schedules;
    }

    @Override
    protected Schedule parseItem(JSONObject jsonItem) {
        Schedule schedule = new Schedule().parse(jsonItem);
        if (!days.contains(schedule.getDayBeginning())) {
            days.add(schedule.getDayBeginning());
        }

        return schedule;
    }

    public int getFilter() {
        return mFilter;
    }

    public int getReserveType() {
        return mReserveType;
    }

    public void setFilter(int filter) {
        mFilter = filter;
        clear();
        refresh();
    }
}
