/*
 * Builds a request for an owner's courses and resolves each course's teacher and duration from
 * side arrays in the response. fillQueryBody writes the owner, an all-types ctype, official=1 and
 * an optional limit, and subclasses add fields after it or overwrite them. parseExtension indexes
 * the users and durs arrays. parseItem attaches the entries that match the course's teacher id,
 * then returns what KidCourseFilter gives back.
 */
package com.obvalia.course.list;

import com.obvalia.course.base.Course;
import com.obvalia.course.utils.KidCourseFilter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表查询
 */
public class CurriculumList extends BaseListQuery<Course> {

    /**
     * 0 means no limit field is sent; setLimit with a positive value adds one.
     */
    private int mLimit = 0;
    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    private final HashMap<Long, Course.Duration> durationHashMap = new HashMap<>();
    protected long mOwnerId;

    public CurriculumList() {
        // Owner 0 is sent when no owner is given.
        this(0);
    }

    public CurriculumList(long ownerId) {
        mOwnerId = ownerId;
        mLimit = 0;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/get";
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        jsonObject.put("owner", mOwnerId);
        // A subclass that puts ctype afterwards replaces this value, because JSONObject.put
        // overwrites an existing key.
        jsonObject.put("ctype", CourseType.kAll.value());
        jsonObject.put("official", 1);

        if (mLimit > 0) {
            jsonObject.put("limit", mLimit);
        }
    }

    @Override
    protected void fillXCHeaderInfo(JSONObject jsonObject) {
        super.fillXCHeaderInfo(jsonObject);

    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {

        JSONArray userArray = jsonObject.optJSONArray("users");
        if (null != userArray && userArray.length() > 0) {
            for (int i = 0; i < userArray.length(); i++) {
                MemberInfo memberInfo = new MemberInfo().parse(userArray.optJSONObject(i));
                // A repeated member id keeps the last parsed record, and entries from earlier
                // responses stay in the map.
                users.put(memberInfo.id(), memberInfo);
            }
        }

        JSONArray durations = jsonObject.optJSONArray("durs");
        if (null != durations && durations.length() > 0) {
            for (int i = 0; i < durations.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(durations.optJSONObject(i));
                durationHashMap.put(duration.getUid(), duration);
            }
        }
    }

    @Override
    protected Course parseItem(JSONObject jsonObject) {
        Course course = new Course().parse(jsonObject);
        // Both lookups use the teacher id, and a missing entry gives null.
        course.setMemberInfo(users.get(course.getTeacherId()));
        course.setDurationObject(durationHashMap.get(course.getTeacherId()));

        return KidCourseFilter.INSTANCE.filterKidCourse(course);
    }

    /**
     * 设置返回条数
     * @param limit
     */
    public void setLimit(int limit) {
        mLimit = limit;
    }
}
