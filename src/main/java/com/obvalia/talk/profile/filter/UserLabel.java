/*
 * A single user label read from a JSON object. The getters turn null fields into "". toJson writes
 * back name, label and group but not the group id.
 */
package com.obvalia.talk.profile.filter;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLabel implements Serializable {
    private static final String NAME = "name";
    private static final String LABEL = "label";
    private static final String GROUP = "group";
    private String mLabel;
    private String mGroup;
    private String mName;
    private String mGroupId;


    public String getGroupId() {
        return mGroupId == null ? "" : mGroupId;
    }

    public String group() {
        return mGroup == null ? "" : mGroup;
    }

    public String label() {
        return mLabel == null ? "" : mLabel;
    }

    public String name() {
        return mName == null ? "" : mName;
    }

    /**
     * json must be non-null. optString returns "" for absent keys, so after parse no field is
     * null.
     */
    public UserLabel parse(JSONObject json) {
        mName = json.optString(NAME);
        mLabel = json.optString(LABEL);;
        mGroup = json.optString(GROUP);;
        mGroupId = json.optString("group_id");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Putting a null value removes that key, so fields never parsed are left out of the
        // result.
        try {
            json.put(NAME, mName);
            json.put(LABEL, mLabel);
            json.put(GROUP, mGroup);
        } catch (JSONException ignored) { }
        return json;
    }

}
