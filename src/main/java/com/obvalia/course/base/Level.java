/*
 * A course level with id, name and description. parse reads it from JSON and toJson writes it back
 * under the same keys, clid, name and desc, so a round trip keeps all three fields.
 */
package com.obvalia.course.base;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Level implements Serializable {

    private long mLevelId;
    private String mName;
    private String mDescription;

    public long levelId() {
        return mLevelId;
    }

    public String name() {
        return mName;
    }

    public String description() {
        return mDescription;
    }

    /**
     * Null input leaves the fields unchanged and returns this. Missing keys give 0 or an empty
     * string.
     */
    public Level parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mLevelId = jsonObject.optLong("clid");
            mName = jsonObject.optString("name");
            mDescription = jsonObject.optString("desc");
        }

        return this;
    }

    /**
     * Writes the keys parse reads.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clid", mLevelId);
            jsonObject.put("name", mName);
            jsonObject.put("desc", mDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sets only the id. Name and description stay null, so toJson leaves those keys out, since
     * org.json drops null values.
     */
    public Level(long levelId) {
        mLevelId = levelId;
    }

    public Level() {
    }

    @Override
    public String toString() {
        return "Level{" +
                "mLevelId=" + mLevelId +
                ", mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                '}';
    }
}
