/*
 * Fetches an owner's schedules from a URL suffix given by the caller. The owner id is sent as both
 * owner and teaid, and a course id only when one is set. The response extension fills the users
 * map, the notify text and the alert hours. Each parsed item then gets the owner as its uid, a
 * profile when its occupier is in users, and its day added to days. getByDay lists one day's items
 * and hides early slots when the schedule belongs to someone else.
 */
package com.obvalia.base.appointment.model;

import com.obvalia.account.AccountImpl;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.JsonItemListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleListQuery extends JsonItemListQuery {
    /**
     * Six hours in milliseconds: 6*60*60*1000 = 21,600,000.
     */
    private static final long BEFORE_6H = 6 * 60 * 60 * 1000;
    private static final String IMNOTIFY = "imnotify";
    private static final String ALERT_BEFORE_HOURS = "alertbeforehours";

    public HashMap<Long, MemberInfo> users = new HashMap<>();

    private long mCourseId;
    private long mOwner;
    private final ArrayList<Long> days = new ArrayList<>();
    private final String mSuffixUrl;

    private String mImNotifyString;
    private int mAlertBeforeHours;

    public ScheduleListQuery(String url, long owner) {
        mOwner = owner;
        mSuffixUrl = url;
        mCourseId = 0;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return mSuffixUrl;
    }

    public ArrayList<Long> days() {
        Collections.sort(days);
        return days;
    }

    @Override
    protected void fillQueryBody(JSONObject jsonBody) throws JSONException {
        super.fillQueryBody(jsonBody);
        jsonBody.put("owner", mOwner);
        jsonBody.put("teaid", mOwner);
        if (mCourseId != 0) {
            jsonBody.put("kid", mCourseId);
        }
    }

    @Override
    protected void parseExtension(JSONObject extension) {
        JSONArray users = extension.optJSONArray("users");
        if (null != users && users.length() > 0) {
            for (int i = 0; i < users.length(); ++i) {
                MemberInfo info = new MemberInfo().parse(users.optJSONObject(i));
                this.users.put(info.id(), info);
            }
        }

        // Each value changes only when its key is present; otherwise the one from an earlier
        // response is kept.
        if (extension.has(IMNOTIFY)) {
            mImNotifyString = extension.optString(IMNOTIFY);
        }

        if (extension.has(ALERT_BEFORE_HOURS)) {
            mAlertBeforeHours = extension.optInt(ALERT_BEFORE_HOURS);
        }
    }

    @Override
    protected Schedule parseItem(JSONObject jsonItem) {
        Schedule schedule = new Schedule().parse(jsonItem);
        // A profile is attached only if the occupier's info is already in users when this item is
        // parsed.
        MemberInfo info = users.get(schedule.occupyId());
        if (schedule.occupied() && info != null) {
            schedule.setProfile(new ServicerProfile(info));
        }
        schedule.setUid(mOwner);
        if (!days.contains(schedule.getDayBeginning())) {
            days.add(schedule.getDayBeginning());
        }

        return schedule;
    }

    public ArrayList<Schedule> getByDay(long day) {
        ArrayList<Schedule> schedules = new ArrayList<>();
        for (Schedule pos : (ArrayList<Schedule>) mItems) {
            // When the owner is not the signed-in user, slots starting no more than six hours
            // after the day beginning are skipped. A slot at 06:00 has an offset of 21,600,000 ms
            // and is dropped; one at 06:30 is kept. The result keeps the order of mItems and is
            // not sorted.
            if (mOwner != AccountImpl.instance().getUserId() &&
                    (pos.getStamp() * 1000L) - pos.getDayBeginning() <= BEFORE_6H) {
                continue;
            }

            if (pos.getDayBeginning() == day) {
                schedules.add(pos);
            }
        }

        return schedules;
    }

    @Override
    public void refresh() {
        // Days are cleared first so the new response rebuilds the list without stale days.
        days.clear();
        super.refresh();
    }

    public void updateOwner(long owner) {
        mOwner = owner;
        refresh();
    }

    /**
     * Unlike updateOwner, this does not refresh; the course id goes out with the next request.
     */
    public void setCourseId(long courseId) {
        mCourseId = courseId;
    }

    public String getImNotifyString() {
        return mImNotifyString;
    }

    public int getAlertBeforeHours() {
        return mAlertBeforeHours;
    }
}
