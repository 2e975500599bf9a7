/*
 * Maps the numeric verify code of a user title to a status: verifying, passed or failed, with a
 * fallback for codes it does not know.
 */
package com.obvalia.talk.profile.account;

public enum TitleVerifyStatus {

    kVerifying(0),

    kVerifyPass(1),

    kVerifyFailed(2);

    private final int mValue;

    TitleVerifyStatus(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Linear search over the three constants. Any code other than 0, 1 or 2, such as 5 or -1,
     * returns kVerifying, the same as 0.
     */
    public static TitleVerifyStatus fromValue(int value) {
        for (TitleVerifyStatus status : TitleVerifyStatus.values()) {
            if (status.value() == value) {
                return status;
            }
        }

        return kVerifying;
    }

}
