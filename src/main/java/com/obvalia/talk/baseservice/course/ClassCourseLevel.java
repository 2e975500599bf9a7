/*
 * Reads a course level number, its description and its display name from one JSON object into a
 * serializable holder.
 */
package com.obvalia.talk.baseservice.course;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 真人课 课程等级
 */
public class ClassCourseLevel implements Serializable {

    private int mLevel;
    private String mDescription;
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getName() {
        return mName;
    }

    /**
     * A null object leaves the fields unchanged and still returns this, never null; missing keys
     * give 0 or an empty string.
     */
    public ClassCourseLevel parse(JSONObject jsonObject) {
      if (null != jsonObject) {
        mLevel = jsonObject.optInt("level");
        mDescription = jsonObject.optString("desc");
        mName = jsonObject.optString("leveltext");
      }
      return this;
    }

}
