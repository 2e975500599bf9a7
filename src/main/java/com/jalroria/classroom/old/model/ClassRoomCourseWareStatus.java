/*
 * Holds which class, chapter and photo page a classroom's courseware is at, set by the constructor
 * or read from a JSON object by parse; Lesson compares its chapter id with each courseware to
 * choose the first one to open.
 */
package com.jalroria.classroom.old.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ClassRoomCourseWareStatus implements Serializable {

    private long mClassId;
    private long mChapterId;
    /**
     * Only parse sets this and only toString reads it.
     */
    private long mPhotoId;
    private int mPhotoIndex;

    public ClassRoomCourseWareStatus(long classId, long chapterId) {
        mClassId = classId;
        mChapterId = chapterId;
    }

    public ClassRoomCourseWareStatus() {

    }

    public long getChapterId() {
        return mChapterId;
    }

    public long getClassId() {
        return mClassId;
    }

    public int getPhotoIndex() {
        return mPhotoIndex;
    }

    /**
     * The "lessonid" key fills the chapter id. Missing keys become 0. A null json leaves every
     * field as it was. Returning this lets a caller write new
     * ClassRoomCourseWareStatus().parse(json).
     */
    public ClassRoomCourseWareStatus parse(JSONObject json) {
        if (null != json) {
            mClassId = json.optLong("classid");
            mChapterId = json.optLong("lessonid");
            mPhotoId = json.optLong("pid");
            mPhotoIndex = json.optInt("pidx");
        }
        return this;
    }

    public void setChapterId(long chapterid) {
        mChapterId = chapterid;
    }

    public void setPhotoIndex(int mPhotoIndex) {
        this.mPhotoIndex = mPhotoIndex;
    }

    @Override
    public String toString() {
        return "ClassRoomCourseWareStatus{" +
                "mClassId=" + mClassId +
                ", mChapterId=" + mChapterId +
                ", mPhotoId=" + mPhotoId +
                ", mPhotoIndex=" + mPhotoIndex +
                '}';
    }
}
