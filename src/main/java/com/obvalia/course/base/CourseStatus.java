/*
 * Audit state of a course, mapped from an integer. statusOf scans the constants and returns
 * kOnAudit for any unmatched value, such as 5.
 */
package com.obvalia.course.base;

public enum CourseStatus {
    /**
     * 课程下审核
     */
    kOnAudit(0),
    /**
     * 课程审核不通过
     */
    kAuditNotPassed(1),

    /**
     * 课程审核通过
     */
    kAuditPassed(2);

    public static CourseStatus statusOf(int value) {
        for (CourseStatus status : CourseStatus.values()) {
            if (status.value() == value) {
                return status;
            }
        }
        return kOnAudit;
    }

    public int value() {
        return mValue;
    }

    private final int mValue;
    CourseStatus(int value) {
        mValue = value;
    }
}
