/*
 * Models one sub-category (id, title, duration, avatar) and converts it to and from JSON using the
 * keys "csid", "title", "duration" and "avatar".
 */
package com.obvalia.course.category.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategory implements Serializable {

    private int mSubCategoryId;
    private String mSubName;

    private int mDuration;
    private String mAvatar;

    public SubCategory(int id, String subName) {
        this.mSubCategoryId = id;
        this.mSubName = subName;
    }

    public SubCategory() {

    }

    public String getAvatarStr() {
        return mAvatar;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getSubCategoryId() {
        return mSubCategoryId;
    }

    public String getSubName() {
        return mSubName;
    }

    /**
     * Unlike the category parsers, this has no null check, so the caller must pass a non-null
     * object; missing keys give 0 or an empty string. Returning this lets construction and parsing
     * chain in one expression.
     */
    public SubCategory parse(JSONObject jsonObject) {
        mSubCategoryId = jsonObject.optInt("csid");
        mSubName = jsonObject.optString("title");
        mDuration = jsonObject.optInt("duration");
        mAvatar = jsonObject.optString("avatar");
        return this;
    }

    public JSONObject toJson() {
        JSONObject item = new JSONObject();
        try {
            item.put("csid", mSubCategoryId);
            item.put("title", mSubName);
            item.put("duration", mDuration);
            item.put("avatar", mAvatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
