/*
 * Lists the lessons of one class: sends classid and an optional limit, then turns each item into a
 * Lesson through Lesson.fromJson.
 */
package com.obvalia.course.list;

import com.obvalia.course.base.Lesson;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程单元查询
 */
public class LessonList extends BaseListQuery<Lesson> {
    private long mClassId;
    private int mLimit;

    public LessonList(long classId) {
        mClassId = classId;
        mLimit = 0;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/class/lesson/list";
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        jsonObject.put("classid", mClassId);

        // A limit of 0, the constructor default, or any negative value leaves limit out of the
        // request.
        if (mLimit > 0) {
            jsonObject.put("limit", mLimit);
        }
    }

    @Override
    protected Lesson parseItem(JSONObject jsonObject) {
        return Lesson.fromJson(jsonObject);
    }

    /**
     * 设置课程ID
     * @param classId
     */
    public void setClassId(long classId) {
        // Changing the class calls refresh(), whereas setLimit only takes effect in the next
        // request body.
        mClassId = classId;
        refresh();
    }

    /**
     * 设置返回条数
     * @param limit
     */
    public void setLimit(int limit) {
        mLimit = limit;
    }
}
