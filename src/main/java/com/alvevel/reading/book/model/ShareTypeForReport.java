/*
 * Maps between the integer codes used for share reporting and their enum constants, and converts a
 * SocialConfig.SocialType into such a code.
 */
package com.alvevel.reading.book.model;

import com.obvalia.data.SocialConfig;

/**
 * Each constant's code is fixed by its constructor argument, so reordering the constants does not
 * change the reported numbers.
 */
public enum ShareTypeForReport {
    kUndefined(0),
    kWeiXinCircle(1),
    kWeiXin(2),
    kSina(3),
    kQzone(4),
    kQQ(5),
    kRendavel(6);

    private int mValue;

    private ShareTypeForReport(int value) {
        mValue = value;
    }

    /**
     * Linear search over the constants; an unmatched code such as 9 or -1 returns kUndefined
     * rather than null.
     */
    public static ShareTypeForReport fromValue(int value) {
        for (ShareTypeForReport type : ShareTypeForReport.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return kUndefined;
    }

    public int value() {
        return mValue;
    }

    /**
     * Social types without a case here report 0 (kUndefined). kRendavel is never returned. A null
     * socialType throws NullPointerException at the switch.
     */
    public static int getSocialShareTypeForReport(SocialConfig.SocialType socialType) {
        switch (socialType) {
            case kQQ:
                return ShareTypeForReport.kQQ.value();
            case kQzone:
                return ShareTypeForReport.kQzone.value();
            case kSina:
                return ShareTypeForReport.kSina.value();
            case kWeiXin:
                return ShareTypeForReport.kWeiXin.value();
            case kWeiXinCircle:
                return ShareTypeForReport.kWeiXinCircle.value();
        }

        return ShareTypeForReport.kUndefined.value();
    }
}
