/*
 * Holds one official lesson slot parsed from JSON: ids for lesson, teacher, course, room and
 * courseware, a start stamp in seconds and a title. The course and the teacher profile are not
 * part of that JSON; they are attached afterwards with setCourse and setTeacher.
 */
package com.obvalia.base.appointment.module;

import com.obvalia.course.base.Course;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.TimeUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class OfficialLesson implements Serializable {
    public Course getCourse() {
        return mCourse;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public long getCourseWareId() {
        return mCourseWareId;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getStamp() {
        return mStamp;
    }

    public ServicerProfile getTeacher() {
        return mTeacher;
    }

    public long getTeacherId() {
        return mTeacherId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Fills this instance in place and returns it for chaining. A null object returns null and
     * leaves every field untouched, so a chained call on the result would fail.
     */
    public OfficialLesson parse(JSONObject jsonObject) {
        if (null == jsonObject) return null;
        mLessonId = jsonObject.optLong("lessonid");
        mTeacherId = jsonObject.optLong("teaid");
        mStamp = jsonObject.optLong("stamp");
        mCourseId = jsonObject.optLong("kid");
        mRoomId = jsonObject.optLong("roomid");
        mCourseWareId = jsonObject.optLong("cid");
        mTitle = jsonObject.optString("title");
        return this;
    }

    /**
     * mStamp is in seconds, so it is scaled to ms before being formatted as 24-hour HH:mm.
     */
    public String reserveTime() {
        return TimeUtils.getTimeStr(mStamp * 1000L, "HH:mm");
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public void setTeacher(ServicerProfile teacher) {
        mTeacher = teacher;
    }

    private Course mCourse;
    private long mCourseId;
    private long mCourseWareId;
    private long mLessonId;
    private long mRoomId;
    private long mStamp;
    private ServicerProfile mTeacher;
    private long mTeacherId;
    private String mTitle;

}
