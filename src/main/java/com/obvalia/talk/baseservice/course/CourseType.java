/*
 * Maps each course kind to its integer code, and fromValue turns a code back into a constant.
 */
package com.obvalia.talk.baseservice.course;

/**
 * 课程类型
 */
public enum CourseType {

    /**
     * 普通课
     */
    kOrdinary(0),

    /**
     * 官方课
     */
    kOfficial(1),

    /**
     * 普通班级课
     */
    kOrdinaryClass(2),

    /**
     * 联报班级
     */
    @Deprecated
    kJointClass(3),

    /**
     * 官方课班级课
     */
    kOfficialClass(4),

    /**
     * 一对一
     */
    kSingleClass(5),

    /**
     * 语音通话
     */
    kVoiceCourse(6),

    /**
     * 所有课程
     */
    kAll(100);

    private int mValue;

    CourseType(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order; an unknown code such as 7 falls back to kOrdinary, so a caller
     * cannot tell an unknown code from 0.
     */
    public static CourseType fromValue(int value) {
        CourseType courseType = kOrdinary;
        for (CourseType type : CourseType.values()) {
            if (type.value() == value) {
                courseType = type;
                break;
            }
        }
        return courseType;
    }

    public int value() {
        return mValue;
    }
}
