/*
 * Maps reservation types to integer codes. fromValue returns kOrdinary for any code that matches
 * no constant, such as 7.
 */
package com.obvalia.base.appointment.module;

///预约类型
public enum ReserveType {
    kOrdinary(0),
    kFreeTrial(1),
    kCourseClass(2),
    kOfficialClass(3),
    kSingleClass(4);

    ReserveType(int value) {
        mValue = value;
    }

    public static ReserveType fromValue(int value) {
        for (ReserveType type : ReserveType.values()) {
            if (type.value() == value) {
                return type;
            }
        }
        return kOrdinary;
    }

    public int value() {
        return mValue;
    }

    private int mValue;
}
