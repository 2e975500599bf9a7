/*
 * Loads the courses of one group type and sends that type as gtype. From each response's extension
 * it parses member info and durations keyed by id, per-user descriptions, the group itself and, on
 * the first page only, an online service member. parseItem then joins each course to the member
 * and duration stored under its teacher id and passes the course through the kid course filter.
 * The maps are never cleared, so entries from earlier pages stay available and a repeated id
 * overwrites the older entry.
 */
package com.obvalia.course.category.list;

import com.obvalia.course.base.Course;
import com.obvalia.course.category.model.CourseGroup;
import com.obvalia.course.utils.KidCourseFilter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseGroupDetailQuery extends BaseListQuery {

    private CourseGroup mGroup;
    private MemberInfo mRendaVelServer;
    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    private final HashMap<Long, String> userDesc = new HashMap<>();
    private final HashMap<Long, Course.Duration> durationHashMap = new HashMap<>();

    private final String mGroupType;

    public CourseGroupDetailQuery(String type) {
        mGroupType = type;
        mGroup = new CourseGroup(type);
    }

    @Override
    protected void fillQueryBody(JSONObject extra) throws JSONException {
        super.fillQueryBody(extra);
        extra.put("gtype", mGroupType);
    }

    /**
     * Returns an empty string when no description was received for the uid.
     */
    public String getDesc(long uid) {
        if (userDesc.containsKey(uid)) {
            return userDesc.get(uid);
        }
        return "";
    }

    public CourseGroup getGroup() {
        return mGroup;
    }

    public MemberInfo getRendaVelServer() {
        return mRendaVelServer;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/group/have";
    }

    @Override
    protected void parseExtension(JSONObject extra) {
        JSONArray array = extra.optJSONArray("users");

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                MemberInfo info = new MemberInfo().parse(array.optJSONObject(i));
                users.put(info.id(), info);
            }
        }

        JSONArray arrayDur = extra.optJSONArray("durs");

        if (arrayDur != null && arrayDur.length() > 0) {
            for (int i = 0; i < arrayDur.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(arrayDur.optJSONObject(i));
                durationHashMap.put(duration.getUid(), duration);
            }
        }

        // Only a first-page response sets the service member; loading further pages keeps whatever
        // was set before.
        if (!isQueryMore()) {
            JSONObject objectService = extra.optJSONObject("onlineservice");
            if (objectService != null) {
                mRendaVelServer = new MemberInfo().parse(objectService);
            }
        }

        JSONObject objectGroup = extra.optJSONObject("group");
        if (objectGroup != null) {
            if (mGroup == null) {
                mGroup = new CourseGroup(mGroupType);
            }
            mGroup.parse(objectGroup);
        }

        JSONArray userDescs = extra.optJSONArray("usersdescs");
        if (userDescs != null && userDescs.length() > 0) {
            for (int i = 0; i < userDescs.length(); i++) {
                JSONObject object = userDescs.optJSONObject(i);
                if (object != null) {
                    // An entry without a uid is stored under 0, and one without a desc maps to an
                    // empty string.
                    userDesc.put(
                            object.optLong("uid"),
                            object.optString("desc"));
                }
            }
        }
    }

    @Override
    protected Course parseItem(JSONObject jsonObject) {
        Course course = new Course().parse(jsonObject);
        // A lookup by teacher id gives null when that teacher is absent from the maps. It can find
        // only entries whose extension data was parsed before this item.
        course.setMemberInfo(users.get(course.getTeacherId()));
        course.setDurationObject(durationHashMap.get(course.getTeacherId()));
        course = KidCourseFilter.INSTANCE.filterKidCourse(course);
        return course;
    }
}
