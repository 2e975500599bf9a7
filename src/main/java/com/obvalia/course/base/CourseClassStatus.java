/*
 * Maps class sign-up status codes 0, 1 and 2 to constants; fromValue searches linearly and returns
 * kSignUp for any other code.
 */
package com.obvalia.course.base;

public enum CourseClassStatus {

    /**
     * 已报名
     */
    kSignUp(0),
    /**
     * 已报名成功
     */
    kSignUpSuccess(1),
    /**
     * 已报名失败
     */
    kSignUpFailed(2),;

    private final int mValue;

    CourseClassStatus(final int value) {
        mValue = value;
    }

    public static CourseClassStatus fromValue(int iValue) {
        for (CourseClassStatus v : values()) {
            if (v.mValue == iValue) {
                return v;
            }
        }
        return kSignUp;
    }

    public int value() {
        return mValue;
    }
}
