/*
 * Maps server status codes 1 to 3 (online, busy, offline) to enum constants. statusOf treats any
 * unknown code, such as 0, as kOnline.
 */
package com.obvalia.talk.profile.profile;

/**
 * 名称：服务者状态
 *
 */

public enum ServicerStatus {
    kOnline(1),      // 在线
    kBusy(2),        // 繁忙
    kOffline(3);     // 离线

    private final int mValue;

    ServicerStatus(int value) {
        this.mValue = value;
    }

    public static ServicerStatus statusOf(int value) {
        for (ServicerStatus type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }

        return kOnline;
    }

    public int value() {
        return mValue;
    }
}
