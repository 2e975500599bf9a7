/*
 * Holds one class of a course. parse copies its scalar fields and teacher ids from server JSON,
 * and teacher profiles and lessons are attached afterwards through setters. full and getLessonLeft
 * derive their answers from the parsed counts.
 */
package com.obvalia.course.base;

import com.obvalia.talk.profile.profile.ServicerProfile;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 班课实体类
 */
public class CourseClass implements Serializable {

    //最大容量
    public static final int S_COURSE_CLASS_MAX_STUDENT_COUNT = 6;
    //班课id
    private long mCourseClassId;
    //班课所属的课程id
    private long mCourseId;
    //课程等级ID
    private long mLevelId;
    //价格ID
    private long mExtendPriceId;
    //区间文案
    private String mIntervalDescribe;
    //课程开始时间
    private long mStartTime;
    //课程结束时间
    private long mEndTime;
    //最大学生数量
    private int mMaxStudentCount;
    //购买数量
    private int mSellCount;
    //课程课时数量
    private int mLessonCount;
    //用户在该班课消耗的课时数量
    private int mLessonUsedCount;
    //用户在该班课的状态
    private CourseClassStatus mStatus;
    //班课名字
    private String mClassName;
    //老师的id
    private ArrayList<Long> mTeacherIds;
    //老师的信息
    private ArrayList<ServicerProfile> mTeachers;
    //班课中的课
    private ArrayList<Lesson> mLessons;

    private ArrayList<Long> parseTeacherIds(JSONArray array) {
        ArrayList<Long> teacherIds = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                teacherIds.add(array.optLong(i));
            }
        }

        return teacherIds;
    }

    /**
     * Uses the class's own maxnum, not the constant above. With maxnum and sellnum both absent, 0
     * >= 0 makes the class count as full.
     */
    public boolean full() {
        return mSellCount >= mMaxStudentCount;
    }

    public String getClassName() {
        return mClassName;
    }

    public long getCourseClassId() {
        return mCourseClassId;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getExtendPriceId() {
        return mExtendPriceId;
    }

    public String getIntervalDescribe() {
        return mIntervalDescribe;
    }

    public int getLessonCount() {
        return mLessonCount;
    }

    /**
     * Not clamped: lessonnum 10 and learnnum 3 give 7, and learnnum above lessonnum gives a
     * negative number.
     */
    public int getLessonLeft() {
        return mLessonCount - mLessonUsedCount;
    }

    /**
     * Null until setLessons is called, because parse never fills it.
     */
    public ArrayList<Lesson> getLessons() {
        return mLessons;
    }

    public long getLevelId() {
        return mLevelId;
    }

    public int getMaxStudentCount() {
        return mMaxStudentCount;
    }

    public int getSellCount() {
        return mSellCount;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public CourseClassStatus getStatus() {
        return mStatus;
    }

    public ArrayList<Long> getTeacherIds() {
        return mTeacherIds;
    }

    /**
     * Returns an unstored empty list until setTeacherProfiles supplies one.
     */
    public ArrayList<ServicerProfile> getTeachers() {
        if (mTeachers == null) {
            return new ArrayList<>();
        }

        return mTeachers;
    }

    /**
     * A null object leaves every field unchanged; absent keys become 0 or an empty string.
     */
    public CourseClass parse(JSONObject object) {
        if (object != null) {
            mCourseClassId = object.optLong("classid");
            mCourseId = object.optLong("kid");
            mLevelId = object.optLong("clid");
            mExtendPriceId = object.optLong("priceid");
            mMaxStudentCount = object.optInt("maxnum");
            mSellCount = object.optInt("sellnum");
            mLessonCount = object.optInt("lessonnum");
            mLessonUsedCount = object.optInt("learnnum");
            // Unknown status codes map to kSignUp through fromValue.
            mStatus = CourseClassStatus.fromValue(object.optInt("status"));
            mClassName = object.optString("name");
            mIntervalDescribe = object.optString("intervaldescribe");
            mTeacherIds = parseTeacherIds(object.optJSONArray("uids"));
            mStartTime = object.optLong("begints");
            mEndTime = object.optLong("endts");
        }

        return this;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setLessons(ArrayList<Lesson> lessons) {
        this.mLessons = lessons;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setTeacherProfiles(ArrayList<ServicerProfile> teacherProfiles) {
        this.mTeachers = teacherProfiles;
    }

    @Override
    public String toString() {
        return "CourseClass{" +
                "mCourseClassId=" + mCourseClassId +
                ", mCourseId=" + mCourseId +
                ", mLevelId=" + mLevelId +
                ", mExtendPriceId=" + mExtendPriceId +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                ", mMaxStudentCount=" + mMaxStudentCount +
                ", mSellCount=" + mSellCount +
                ", mLessonCount=" + mLessonCount +
                ", mLessonUsedCount=" + mLessonUsedCount +
                ", mStatus=" + mStatus +
                ", mClassName='" + mClassName + '\'' +
                ", mTeacherIds=" + mTeacherIds +
                ", mTeachers=" + mTeachers +
                ", mIntervalDescribe='" + mIntervalDescribe + '\'' +
                '}';
    }
}
