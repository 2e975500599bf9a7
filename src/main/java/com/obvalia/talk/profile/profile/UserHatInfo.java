/*
 * Fills a user's hat record from a JSON object (user id, status, duration, hat text and an
 * optional label) and exposes each value through a getter.
 */
package com.obvalia.talk.profile.profile;

import com.obvalia.talk.profile.filter.UserLabel;

import org.json.JSONObject;

public class UserHatInfo {

    private UserLabel mLabel;
    private long mUserId;
    private int mDuration;
    private int mStatus;
    private String mHat;

    public int duration() {
        return mDuration;
    }

    public UserLabel getLabel() {
        return mLabel;
    }

    public String hat() {
        return mHat;
    }

    public long id() {
        return mUserId;
    }

    /**
     * Null input leaves every field unchanged, and missing keys give 0 or "" from the opt calls.
     * The label is replaced only when present. Returns this so the call can be chained after the
     * constructor.
     */
    public UserHatInfo parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            mUserId = jsonObject.optLong("uid");
            mStatus = jsonObject.optInt("status");
            mDuration = jsonObject.optInt("duration");
            mHat = jsonObject.optString("hat");

            JSONObject labelObject = jsonObject.optJSONObject("label");
            if (labelObject != null) {
                mLabel = new UserLabel().parse(labelObject);
            }
        }

        return this;
    }

    public int status() {
        return mStatus;
    }
}
