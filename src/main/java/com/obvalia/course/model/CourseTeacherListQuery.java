/*
 * Describes one request for the teachers of a course and turns each returned item into a
 * ServicerProfile. The constructor fixes the course id and starts every filter at its "all" value.
 * The setters adjust the limit and filters before the query runs, and fillQueryBody writes them on
 * top of whatever the base list query puts in the body.
 */
package com.obvalia.course.model;

import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseTeacherListQuery extends BaseListQuery {

    /**
     * Values for setTeacherCountryFilter, sent unchanged under "country"; the follow filter
     * travels separately as the boolean "isfollow".
     */
    public static final int K_COUNTRY_FILTER_TEACHER_ALL = 0;
    public static final int K_COUNTRY_FILTER_TEACHER_CHINESE = 1;
    public static final int K_COUNTRY_FILTER_TEACHER_NON_CHINESE = 2;
    public static final int K_FILTER_FOLLOW = 3;

    /**
     * Values for setOnlineFilter, sent unchanged under "filt".
     */
    public static final int K_ONLINE_FILTER_ALL = 0;
    public static final int K_ONLINE_FILTER_ONLINE_ONLY = 1;

    private final long mCourseId;
    private long mLimit;
    private int mCountryFilter;
    private int mOnlineFilter;
    private boolean mFollowFilter;

    public CourseTeacherListQuery(long courseId) {
        mCourseId = courseId;
        mLimit = 0;
        mCountryFilter = K_COUNTRY_FILTER_TEACHER_ALL;
        mOnlineFilter = K_ONLINE_FILTER_ALL;
        mFollowFilter = false;
    }

    @Override
    protected ServicerProfile parseItem(JSONObject jsonObject) {
        return new ServicerProfile().parse(jsonObject);
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);

        jsonObject.put("kid", mCourseId);
        // A limit of zero or below, which is the default, leaves the key out of the body entirely;
        // a limit of 25 is sent as is.
        if (mLimit > 0) {
            jsonObject.put("limit", mLimit);
        }

        // The three filters are always written, even at their defaults, so an untouched query
        // sends filt 0, country 0 and isfollow false.
        jsonObject.put("filt", mOnlineFilter);
        jsonObject.put("country", mCountryFilter);
        jsonObject.put("isfollow", mFollowFilter);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/official/teachers";
    }

    public void setFollowFilter(boolean followFilter) {
        mFollowFilter = followFilter;
    }

    public void setLimit(long limit) {
        mLimit = limit;
    }

    /**
     * Stored without any check against the constants above.
     */
    public void setOnlineFilter(int onlineFilter) {
        mOnlineFilter = onlineFilter;
    }

    public void setTeacherCountryFilter(int mCountryFilter) {
        this.mCountryFilter = mCountryFilter;
    }
}
