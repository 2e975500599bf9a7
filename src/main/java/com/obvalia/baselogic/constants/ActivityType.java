/*
 * Maps activity kinds to fixed integer codes and back.
 */
package com.obvalia.baselogic.constants;

public enum ActivityType {
    kNone(-1),
    kCallActivity(1),
    kChatActivity(2),
    kMyFollowerActivity(3),
    kServicerProfileActivity(4),
    MyScheduleActivity(6);

    private final int value;

    ActivityType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Linear search over values(); any unmatched code, such as 5, returns kNone, the same as -1,
     * so callers never get null.
     */
    public static ActivityType valueOf(int linkType) {
        for (ActivityType type : values()) {
            if (type.toInt() == linkType) {
                return type;
            }
        }

        return kNone;
    }
}
