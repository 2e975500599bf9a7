/*
 * Loads the schedule slots for one course through BaseListQuery, filtered by teacher type. Each
 * parsed item also records its day start in days, so the screen can list distinct days. The
 * extension block supplies the two teacher descriptions. getByDay then selects the slots of one
 * day, ordered by clock time. Changing the filter clears items and days and reloads them.
 */
package com.obvalia.course.schedule;

import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficialClassScheduleList extends BaseListQuery {
    private final long mCourseId;
    /**
     * The default of 2 is always replaced by the constructor argument.
     */
    private int mFilter = 2;
    /**
     * Holds distinct day-start stamps in arrival order. They are sorted only when days() is
     * called.
     */
    final private ArrayList<Long> days = new ArrayList<>();
    private String mChineseTeacherDesc;
    private String mForeignTeacherDesc;

    public OfficialClassScheduleList(long mCourseId, int filter) {
        this.mCourseId = mCourseId;
        mFilter = filter;
    }

    @Override
    public void clear() {
        // Days are cleared together with the items, so a reload after a filter change does not
        // keep days from the old filter.
        super.clear();
        days.clear();
    }

    public ArrayList<Long> days() {
        // The list is sorted in place and the live list is returned, so callers share it with
        // later parses.
        Collections.sort(days);
        return days;
    }

    @Override
    protected void fillQueryBody(JSONObject object) throws JSONException {
        super.fillQueryBody(object);
        object.put("kid", mCourseId);
        object.put("filt", getFilter());
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/section/time/table";
    }

    @Override
    protected OfficialClassSchedule parseItem(JSONObject object) {
        OfficialClassSchedule officialClassSchedule = new OfficialClassSchedule().parse(object);
        // contains compares Long values and scans the list once per item, so each day is stored
        // once however many slots fall on it.
        if (!days.contains(officialClassSchedule.getDayBeginning())) {
            days.add(officialClassSchedule.getDayBeginning());
        }
        return officialClassSchedule;
    }

    @Override
    protected void parseExtension(JSONObject extension) {
        mChineseTeacherDesc = extension.optString("desccn");
        mForeignTeacherDesc = extension.optString("descen");
    }

    public String getChineseTeacherDesc() {
        return mChineseTeacherDesc;
    }

    public String getForeignTeacherDesc() {
        return mForeignTeacherDesc;
    }

    public int getFilter() {
        return mFilter;
    }

    public void setFilter(int mFilter) {
        this.mFilter = mFilter;
        // Clearing before refresh drops the old filter's items, and the reload sends the new filt
        // value through fillQueryBody.
        clear();
        refresh();
    }

    /**
     * Matching is exact, so stamp must be a day start as produced by getDayBeginning, for example
     * an entry from days().
     */
    public ArrayList<OfficialClassSchedule> getByDay(long stamp) {
        ArrayList<OfficialClassSchedule> officialClassAppoints = new ArrayList<>();
        // mItems holds what parseItem returned, so the unchecked cast matches.
        for (OfficialClassSchedule officialClassAppoint: (ArrayList<OfficialClassSchedule>) mItems) {
            if (officialClassAppoint.getDayBeginning() == stamp) {
                officialClassAppoints.add(officialClassAppoint);
            }
        }

        Collections.sort(officialClassAppoints, new Comparator<OfficialClassSchedule>() {
            @Override
            public int compare(OfficialClassSchedule o1, OfficialClassSchedule o2) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(o1.getStamp() * 1000);
                // Encodes the time of day as hour times 100 plus minute: 09:30 gives 930 and 14:05
                // gives 1405. The difference is negative, so 09:30 sorts first. Seconds are
                // ignored, and slots in the same minute keep their list order because
                // Collections.sort is stable.
                int o1Time = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
                calendar.setTimeInMillis(o2.getStamp() * 1000);
                int o2Time = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
                return o1Time - o2Time;
            }
        });

        return officialClassAppoints;
    }
}
