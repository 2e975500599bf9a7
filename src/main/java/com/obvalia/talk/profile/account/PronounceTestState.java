/*
 * Maps pronunciation-test state codes 0 to 4 to constants; fromValue does a linear search over
 * values() and returns DoNotShow for any code it does not know, negatives included.
 */
package com.obvalia.talk.profile.account;

/**
 * 发音测试结果
 */
public enum PronounceTestState {
    DoNotShow(0),//不显示提示
    WaitingRecord(1),//等待录音
    WaitingReview(2),//等待审核
    ReviewFail(3),//审核失败
    ReviewPass(4);//审核通过

    private final int mValue;

    PronounceTestState(int value) {
        mValue = value;
    }

    public static PronounceTestState fromValue(int value) {
        for (PronounceTestState state : values()) {
            if (state.mValue == value) {
                return state;
            }
        }
        return DoNotShow;
    }

    public int value() {
        return mValue;
    }
}
