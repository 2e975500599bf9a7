/*
 * Holds one lesson-preparation note for a page of courseware, filled from a JSON object by parse.
 * Only the lesson id, page index and note text have accessors; the course, user and type values
 * are read in but kept private.
 */
package com.obvalia.course.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 课件备课对象
 */
public class CourseWareRecord implements Serializable {

    /**
     * 课时ID
     */
    private long mChapterId;
    /**
     * 课时ID
     */
    public long getChapterId() {
        return mChapterId;
    }

    /**
     * 课程ID
     */
    private long mCourseId;
    /**
     * 用户ID
     */
    private long mUserId;
    /**
     * 课时的CType
     */
    private int mCateType;
    /**
     * 课件中的页索引
     */
    private int mPhotoIndex;
    /**
     * 课件中的页索引
     */
    public int getPhotoIndex() {
        return mPhotoIndex;
    }
    /**
     * 课件中的页索引
     */
    public void setPhotoIndex(int index) {
        mPhotoIndex = index;
    }
    /**
     * 备课内容
     */
    private String mRecord;
    /**
     * 备课内容
     */
    public String getRecord() {
        return mRecord;
    }

    /**
     * 备课内容
     */
    public void setRecord(String record) {
        mRecord = record;
    }

    /**
     * 课时ID
     */
    public void setChapterId(long chapterId) {
        mChapterId = chapterId;
    }

    /**
     * Missing keys leave zeros, and an empty string for the record, because optLong, optInt and
     * optString fall back to those. A null object returns null rather than this, so callers must
     * check the return value.
     */
    public CourseWareRecord parse(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        mChapterId = jsonObject.optLong("lessonid");
        mCourseId = jsonObject.optLong("kid");
        mUserId = jsonObject.optLong("uid");
        mCateType = jsonObject.optInt("ctype");
        mRecord = jsonObject.optString("record");
        mPhotoIndex = jsonObject.optInt("pidx");
        return this;
    }
}
