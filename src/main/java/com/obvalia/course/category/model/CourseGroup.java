/*
 * Models one course group read from and written to JSON with the same keys in both directions
 * ("gtype", "title", "bkgimg", "cn", "brief", "avatar", "route"), so a group parsed from JSON and
 * written back keeps those keys.
 */
package com.obvalia.course.category.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseGroup implements Serializable {

    private String mType;
    private String mGroupName;
    private String mBackgroundUrl;
    private String mAvatar;

    private int mCourseCount;

    private String mDescription;

    private String mRoute;

    public CourseGroup(String type) {
        this.mType =type;
    }

    public CourseGroup() {

    }

    public int courseCount() {
        return mCourseCount;
    }

    public String description() {
        return mDescription;
    }

    public String getAvatarStr() {
        return mAvatar;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public String getRoute() {
        return mRoute;
    }

    public String groupName() {
        return mGroupName;
    }

    public String type() {
        return mType;
    }

    /**
     * A null object leaves every field unchanged, including the type given to the constructor;
     * otherwise the type is overwritten from "gtype" and becomes an empty string if that key is
     * missing.
     */
    public CourseGroup parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mType = jsonObject.optString("gtype");
            mGroupName = jsonObject.optString("title");
            mBackgroundUrl = jsonObject.optString("bkgimg");
            mCourseCount = jsonObject.optInt("cn");
            mDescription = jsonObject.optString("brief");
            mAvatar = jsonObject.optString("avatar");
            mRoute = jsonObject.optString("route");
        }
        return this;
    }

    /**
     * JSON exceptions are only printed, so the returned object may lack the keys after the put
     * that failed.
     */
    public JSONObject toJson() {
        JSONObject item = new JSONObject();
        try {
            item.put("gtype", mType);
            item.put("title", mGroupName);
            item.put("bkgimg", mBackgroundUrl);
            item.put("cn", mCourseCount);
            item.put("brief", mDescription);
            item.put("avatar", mAvatar);
            item.put("route", mRoute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
