package com.obvalia.pay.pay.model;

import org.json.JSONObject;

/**
 * One top-up preset: the amount paid and the reward given for it, as "/topup/config" lists them
 * under "infos".
 */
public class TopUpConfig {

    private int mAmount;
    private int mReward;

    public TopUpConfig(int amount, int reward) {
        mAmount = amount;
        mReward = reward;
    }

    public int amount() {
        return mAmount;
    }

    public int reward() {
        return mReward;
    }

    /**
     * Null input leaves the preset unchanged; missing keys keep their current value.
     */
    public TopUpConfig parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mAmount = jsonObject.optInt("amount", mAmount);
            mReward = jsonObject.optInt("reward", mReward);
        }

        return this;
    }
}
