/*
 * Holds one course's trial status read from JSON: parse fills the course id from "kid", the course
 * type from "ctype" via CourseType.fromValue and the status code from "status", then returns the
 * same instance so it can be chained after construction.
 */
package com.obvalia.course.category.model;

import com.obvalia.talk.baseservice.course.CourseType;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Audition Status
 */
public class AuditionStatus implements Serializable {
    /**
     * Equal to the value optInt yields when "status" is absent, so a missing field reads as this
     * status.
     */
    public static final int K_NEVER_FREE_TRIAL = 0;

    private int status;

    private long mCourseId;

    private CourseType courseType;

    public long getCourseId() {
        return mCourseId;
    }

    /**
     * 获取课程类型
     * @return 课程类型
     */
    public CourseType getCourseType() {
        return courseType;
    }


    /**
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * 解析
     * @param jsonObject json数据
     */
    public AuditionStatus parse(JSONObject jsonObject) {
        mCourseId = jsonObject.optLong("kid");
        courseType = CourseType.fromValue(jsonObject.optInt("ctype"));
        status = jsonObject.optInt("status");
        return this;
    }
}
