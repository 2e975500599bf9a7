/*
 * Reads a class's id, level text, unit and lesson from a JSON object. The unit and lesson keys are
 * chosen by the course type CourseTypeHelper reports for that id.
 */
package com.obvalia.talk.profile.profile;

import java.io.Serializable;

import org.json.JSONObject;

import course.CourseTypeHelper;

public class ClassInfo implements Serializable {

    private long kid;
    private String leveltext;
    private String unit;
    private String lesson;

    public long getKid() {
        return kid;
    }

    public String getLesson() {
        return lesson;
    }

    public String getLeveltext() {
        return leveltext;
    }

    public String getUnit() {
        return unit;
    }

    public ClassInfo parse(JSONObject json) {
        // kid must be read first, because the course type lookup below depends on it.
        kid = json.optLong("kid");
        // course type 5 stores its unit and lesson under "idx" and "title"
        boolean isPicture = CourseTypeHelper.INSTANCE.getCourseType(kid) == 5;
        leveltext = json.optString("leveltext");
        unit = json.optString(isPicture ? "idx" : "unit");
        lesson = json.optString(isPicture ? "title" : "lesson");
        return this;
    }
}
