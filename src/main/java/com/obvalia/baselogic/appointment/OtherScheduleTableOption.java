/*
 * Serializable holder of schedule-table options; the constructor keeps the given member info and
 * sets every other field to a neutral default (zero, an empty tip, CourseType.kAll), so callers
 * only assign what differs.
 */
package com.obvalia.baselogic.appointment;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;

import java.io.Serializable;

public class OtherScheduleTableOption implements Serializable {
    public MemberInfo mTeacherInfo;
    public CourseType mCourseType;
    public long mCoursePurchasedId;
    public int k12Grade;
    public long mSelectTeacherSerialNumber;
    public long mCourseId;
    public String mTip;
    public int stype;

    public OtherScheduleTableOption(MemberInfo memberInfo) {
        this.mTeacherInfo = memberInfo;
        this.mSelectTeacherSerialNumber = 0;
        this.mCourseType = CourseType.kAll;
        this.mCoursePurchasedId = 0;
        k12Grade = 0;
        this.mCourseId = 0;
        mTip = "";
        stype = 0;
    }
}
