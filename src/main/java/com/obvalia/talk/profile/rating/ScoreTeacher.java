/*
 * Holds one teacher rating item (key, Chinese and English names, score and average) parsed singly
 * or as a list from JSON. Scores are returned rounded to two decimals, and the name is chosen by
 * device language.
 */
package com.obvalia.talk.profile.rating;

import android.text.TextUtils;

import com.velraria.utils.DeviceUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreTeacher implements Serializable {
    private String mKey;
    private String mName;
    private String mNameEn;
    private float mScore;
    private float mAverage;

    public ScoreTeacher() {

    }

    public ScoreTeacher(String name, float score, float average) {
        this.mName = name;
        this.mScore = score;
        this.mAverage = average;
    }

    /**
     * Rounds to two decimals, e.g. 4.567 gives 457/100 = 4.57; a NaN from a missing key rounds to
     * 0.
     */
    public float getAverage() {
        return Math.round(mAverage * 100) / 100f;
    }

    public float getScore() {
        return Math.round(mScore * 100) / 100f;
    }

    public String key() {
        return mKey;
    }

    /**
     * Prefers the Chinese name on a Chinese device, then the English name, then the Chinese name
     * anyway, else "".
     */
    public String name() {
        if (DeviceUtils.isLanguageChinese() && !TextUtils.isEmpty(mName)) {
            return mName;
        }

        if (!TextUtils.isEmpty(mNameEn)) {
            return mNameEn;
        }

        if (!TextUtils.isEmpty(mName)) {
            return mName;
        }

        return "";
    }

    public ScoreTeacher parse(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }
        mKey = jsonObject.optString("key");
        mName = jsonObject.optString("name");
        mNameEn = jsonObject.optString("nameen");

        // optDouble yields NaN for a missing or non-numeric value.
        mScore = (float) jsonObject.optDouble("score");
        mAverage = (float) jsonObject.optDouble("avgscore");
        return this;
    }

    /**
     * Returns null for a null or empty array. A non-empty array of non-objects gives an empty
     * list, because the instance parse returns null for those entries.
     */
    public static ArrayList<ScoreTeacher> parse(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }

        ArrayList<ScoreTeacher> results = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            ScoreTeacher scoreTeacher = new ScoreTeacher().parse(jsonObject);
            if (scoreTeacher != null) {
                results.add(scoreTeacher);
            }
        }
        return results;
    }
}
