/*
 * Queries the classes of one course level and attaches teacher profiles to each class.
 * fillQueryBody sends the course, level, price id and filter. parseExtension builds
 * ServicerProfile objects from the users array, adds scores from the matching userscore entry, and
 * stores each profile by id in mProfiles. parseItem then looks up each class's teacher ids in that
 * map, so a profile is attached only when parseExtension has already seen that user.
 */
package com.obvalia.course.list;

import com.obvalia.course.base.CourseClass;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseClassList extends BaseListQuery<CourseClass> {

    public static final int K_FILTER_CLASS_WITH_ALL_TIME_SET = 0;
    public static final int K_FILTER_CLASS_WHICH_NOT_STOPPED = 1;
    public static final int K_FILTER_CLASS_WHICH_ARE_HISTORY = 2;
    /**
     * Profiles keyed by user id; an entry is replaced when the same id appears again, and no code
     * in this class removes entries.
     */
    private HashMap<Long, ServicerProfile> mProfiles = new HashMap<>();

    private long mExtendPriceId;
    private String mUrlSuffix;
    private long mCourseId;
    private long mCourseLevelId;
    private int mFilter;

    public CourseClassList(String urlSuffix, long courseId, long courseLevelId, long extendPriceId) {
        mCourseId = courseId;
        mCourseLevelId = courseLevelId;
        mExtendPriceId = extendPriceId;
        mUrlSuffix = urlSuffix;
        // Defaults to classes that are not stopped (value 1) until setFilter changes it.
        mFilter = K_FILTER_CLASS_WHICH_NOT_STOPPED;
    }


    @Override
    protected String getQueryUrlSuffix() {
        return mUrlSuffix;
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        jsonObject.put("kid", mCourseId);
        jsonObject.put("clid", mCourseLevelId);
        jsonObject.put("priceid", mExtendPriceId);
        jsonObject.put("filter", mFilter);
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        super.parseExtension(jsonObject);
        JSONArray jsonArray = jsonObject.optJSONArray("userscore");
        JSONArray users = jsonObject.optJSONArray("users");

        // Indexes score objects by uid so that each user in the users array finds its score with
        // one lookup; a repeated uid keeps the last entry.
        HashMap<Long, JSONObject> userScoreMap = new HashMap<>();

        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject userScoreObj = jsonArray.optJSONObject(i);
                userScoreMap.put(userScoreObj.optLong("uid"), userScoreObj);
            }
        }

        if (null != users) {
            for (int i = 0; i < users.length(); i++) {
                MemberInfo memberInfo = new MemberInfo().parse(users.optJSONObject(i));
                ServicerProfile profile = new ServicerProfile(memberInfo);
                JSONObject userScoreObj = userScoreMap.get(profile.id());
                // A user without a score entry keeps whatever score ServicerProfile starts with.
                if (null != userScoreObj) {
                    profile.parseScores(userScoreObj);
                    // optDouble gives NaN when score is missing, and the float cast keeps it as
                    // NaN.
                    profile.setScore((float) userScoreObj.optDouble("score"));
                }
                mProfiles.put(profile.id(), profile);
            }
        }
    }

    @Override
    protected CourseClass parseItem(JSONObject jsonObject) {
        CourseClass courseClass = new CourseClass().parse(jsonObject);

        List<Long> teacherIds = courseClass.getTeacherIds();
        ArrayList<ServicerProfile> servicerProfiles = new ArrayList<>();
        // Profiles follow the order of getTeacherIds(); an id absent from mProfiles adds null at
        // that position.
        for (Long teacherId : teacherIds) {
            servicerProfiles.add(mProfiles.get(teacherId));
        }

        courseClass.setTeacherProfiles(servicerProfiles);

        return courseClass;
    }

    public void clearExcept(CourseClass courseClass) {
        // A null argument leaves the list untouched; otherwise only the given class remains.
        if (courseClass != null) {
            mItems.clear();
            mItems.add(courseClass);
            notifyListUpdate();
        }
    }

    /**
     * 设置课程价格ID
     * @param extendPriceId
     */
    public void setExtendPriceId(long extendPriceId) {
        // The new price id is sent as priceid, and refresh() follows; setFilter, by contrast, only
        // stores its value for the next fillQueryBody.
        mExtendPriceId = extendPriceId;
        refresh();
    }

    /**
     * 设置过滤条件，默认为 K_FILTER_CLASS_WHICH_NOT_STOPPED
     * @see #K_FILTER_CLASS_WITH_ALL_TIME_SET
     * @see #K_FILTER_CLASS_WHICH_NOT_STOPPED
     * @see #K_FILTER_CLASS_WHICH_ARE_HISTORY
     * @param filter
     */
    public void setFilter(int filter) {
        mFilter = filter;
    }
}
