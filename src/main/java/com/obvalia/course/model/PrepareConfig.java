/*
 * Holds the preparation settings of the signed-in user: whether they may prepare, which media they
 * may use, and the id of a robot member. parse fills the fields from JSON and returns the same
 * instance, and robot resolves the stored id through MemberInfoManager on each call.
 */
package com.obvalia.course.model;

import cn.weldalor.im.chat.MemberInfoManager;

import com.obvalia.image.MemberInfo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 备课标准配置信息
 */
public class PrepareConfig implements Serializable {

    private boolean have;
    private PrepareAbility mAbility;
    private long mRobotId;

    /**
     * 当前的备课能力
     */
    public PrepareAbility ability() {
        return mAbility;
    }

    /**
     * 当前登录的用户，是否拥有备课能力
     */
    public boolean canPrepare() {
        return have;
    }

    public enum PrepareAbility implements Serializable {
        kVoice(1),
        kText(2),
        kVoiceAndText(3);

        private int mValue;

        private PrepareAbility(int value) {
            mValue = value;
        }

        /**
         * Any value with no matching constant falls back to kVoiceAndText, including the 0 that
         * optInt gives for a missing key.
         */
        public static PrepareAbility fromValue(int value) {
            for (PrepareAbility ability : PrepareAbility.values()) {
                if (ability.mValue == value) {
                    return ability;
                }
            }

            return kVoiceAndText;
        }

        public int value() {
            return mValue;
        }
    }

    public PrepareConfig parse(JSONObject jsonObject) {
        // A null object leaves every field at its previous value, so ability stays null on a fresh
        // instance.
        if (null ==jsonObject) {
            return this;
        }

        have = jsonObject.optBoolean("have");
        mAbility = PrepareAbility.fromValue(jsonObject.optInt("ability"));
        mRobotId = jsonObject.optLong("robotid");

        return this;
    }

    public MemberInfo robot() {
        return MemberInfoManager.instance().getMemberInfo(mRobotId);
    }
}
