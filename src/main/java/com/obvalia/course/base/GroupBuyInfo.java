/*
 * Holds a group-buy record read from JSON by parse. Amounts are returned as stored, with no
 * conversion, unlike CoursePurchase, whose price getter divides by 100. parse returns this even
 * for null input, leaving the fields unchanged, and missing keys read as 0.
 */
package com.obvalia.course.base;

import java.io.Serializable;

import org.json.JSONObject;

public class GroupBuyInfo implements Serializable {

    private long mGroupId;
    private long mDeadLine;
    /**
     * Not read by parse, so it stays null until setCourse is called.
     */
    private Course mCourse;
    private int mGroupLeftCount;
    private int mDirectPrice;
    private int mPrice;
    private long mCourseId;
    private int mSectionCount;
    private long mUserId;
    private long mClassId;

    public long getClassId() {
        return mClassId;
    }

    public Course getCourse() {
        return mCourse;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public long getDeadLine() {
        return mDeadLine;
    }

    public int getDirectPrice() {
        return mDirectPrice;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public int getGroupLeftCount() {
        return mGroupLeftCount;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getSectionCount() {
        return mSectionCount;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * The "kid" key fills the course id and "uid" fills the user id. The course object itself is
     * left as it was.
     */
    public GroupBuyInfo parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mGroupId = jsonObject.optLong("groupid");
            mCourseId = jsonObject.optLong("kid");
            mUserId = jsonObject.optLong("uid");
            mGroupLeftCount = jsonObject.optInt("groupleftcn");
            mDirectPrice = jsonObject.optInt("directprice");
            mPrice = jsonObject.optInt("price");
            mDeadLine = jsonObject.optLong("deadline");
            mSectionCount = jsonObject.optInt("sectioncn");
            mClassId = jsonObject.optLong("classid");
        }

        return this;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }
}
