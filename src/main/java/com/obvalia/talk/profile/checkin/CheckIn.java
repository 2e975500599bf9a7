/*
 * Holds one user's check-in record read from a JSON object. parse fills every field in place, with
 * 0 or "" for missing keys, and returns the same instance so it can follow new CheckIn(). A null
 * object gives null.
 */
package com.obvalia.talk.profile.checkin;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckIn implements Serializable {
    private int mAddUpCheckInCount;
    private int mCheckedInCount;
    private int mReward;
    private String mRewardShow;
    private long mUserId;

    public int checkedInCount() {
        return mCheckedInCount;
    }

    public int getAddUpCheckInCount() {
        return this.mAddUpCheckInCount;
    }

    /**
     * True when either the reward or the checked-in count is 0. For example, a reward of 5 with a
     * count of 0 gives true.
     */
    public boolean isZero() {
        return 0 == this.mReward || 0 == this.mCheckedInCount;
    }

    public CheckIn parse(JSONObject json) {
        if (null == json) {
            return null;
        }

        mUserId = json.optLong("uid");
        mCheckedInCount = json.optInt("cn");
        mReward = json.optInt("reward");
        mRewardShow = json.optString("reward_show");
        mAddUpCheckInCount = json.optInt("acccn");

        return this;
    }

    public int reward() {
        return mReward;
    }

    public String rewardShow() {
        return mRewardShow;
    }

    public long userId() {
        return mUserId;
    }
}
