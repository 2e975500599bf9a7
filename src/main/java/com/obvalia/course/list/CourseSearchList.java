/*
 * Searches courses by a text key and links each result to its teacher's member record and
 * duration. setKey stores a non-empty key and calls refresh(), or clears the list when the key is
 * empty, and fillQueryBody sends the key. parseExtension fills maps from the users and durs
 * arrays. parseItem looks up both maps by the course's teacher id before passing the course
 * through KidCourseFilter.
 */
package com.obvalia.course.list;

import android.text.TextUtils;

import com.obvalia.course.base.Course;
import com.obvalia.course.utils.KidCourseFilter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseSearchList extends BaseListQuery<Course> {
    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    private final HashMap<Long, Course.Duration> durationHashMap = new HashMap<>();

    private String mSearchKey;

    public CourseSearchList() {
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/search";
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        // Before any key is set, the request carries no key field.
        if (mSearchKey != null) {
            jsonObject.put("key", mSearchKey);
        }
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {

        JSONArray userArray = jsonObject.optJSONArray("users");
        if (null != userArray && userArray.length() > 0) {
            for (int i = 0; i < userArray.length(); i++) {
                MemberInfo memberInfo = new MemberInfo().parse(userArray.optJSONObject(i));
                users.put(memberInfo.id(), memberInfo);
            }
        }

        JSONArray durations = jsonObject.optJSONArray("durs");
        if (null != durations && durations.length() > 0) {
            for (int i = 0; i < durations.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(durations.optJSONObject(i));
                // Keyed by the duration's uid, which parseItem matches against the teacher id.
                durationHashMap.put(duration.getUid(), duration);
            }
        }
    }

    @Override
    protected Course parseItem(JSONObject jsonObject) {
        Course course = new Course().parse(jsonObject);
        // HashMap.get yields null for a teacher missing from the maps, so such a course gets a
        // null member and a null duration.
        course.setMemberInfo(users.get(course.getTeacherId()));
        course.setDurationObject(durationHashMap.get(course.getTeacherId()));

        return KidCourseFilter.INSTANCE.filterKidCourse(course);
    }

    public void handleOutSideQueryResult(JSONObject jsonObject) {
        // Clears first, so items from the earlier query are gone before the outside result is
        // handled.
        mItems.clear();
        handleQuerySuccResult(jsonObject);
    }

    /**
     * 设置搜索key
     *
     * @param key
     */
    public void setKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            mSearchKey = key;
            refresh();
        } else {
            // An empty or null key clears the list without a request, and mSearchKey keeps its old
            // value.
            mItems.clear();
            notifyListUpdate();
        }
    }
}
