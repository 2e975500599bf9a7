/*
 * Holds one rating item for a student: key, Chinese and English names, a score and two lists of
 * score ranges with descriptions. parse fills everything from JSON. getName and getDescription
 * pick the Chinese or English data by device language on each call. getDescription also depends on
 * the current score, which setScore can change.
 */
package com.obvalia.talk.profile.rating;

import com.velraria.utils.DeviceUtils;

import app.score.range.ScoreRange;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreStudent implements Serializable {
    private String mKey;
    private String mName;
    private String mNameEn;
    private int mScore;
    /**
     * Null until parse receives a non-null object; after that each list exists, and it is empty
     * when its array is missing.
     */
    private ArrayList<ScoreRange> mScoreDescription;
    private ArrayList<ScoreRange> mScoreDescriptionEn;

    /**
     * A fresh list is made on every call, so reparsing discards old ranges; non-object entries are
     * skipped.
     */
    private void parseScoreDescription(JSONArray jsonArray) {
        mScoreDescription = new ArrayList<>();
        if (jsonArray == null) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                mScoreDescription.add(new ScoreRange().parse(jsonObject));
            }
        }
    }

    private void parseScoreDescriptionEn(JSONArray jsonArray) {
        mScoreDescriptionEn = new ArrayList<>();
        if (jsonArray == null) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                mScoreDescriptionEn.add(new ScoreRange().parse(jsonObject));
            }
        }
    }

    /**
     * Requires parse to have run first. Returns the description of the first range, in list order,
     * that contains the score, or null when none does.
     */
    public String getDescription() {
        ArrayList<ScoreRange> ranges;
        if (DeviceUtils.isLanguageChinese()) {
            ranges = mScoreDescription;
        } else {
            ranges = mScoreDescriptionEn;
        }
        for (ScoreRange range : ranges) {
            if (range.contains(mScore)) {
                return range.getDescription();
            }
        }

        return null;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Unlike ScoreTeacher.name there is no fallback, so a missing key yields the "" from
     * optString.
     */
    public String getName() {
        if (DeviceUtils.isLanguageChinese()) {
            return mName;
        } else {
            return mNameEn;
        }
    }

    public int getScore() {
        return mScore;
    }

    public ScoreStudent parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mKey = jsonObject.optString("key");
            mName = jsonObject.optString("name");
            mNameEn = jsonObject.optString("nameen");
            mScore = jsonObject.optInt("score");

            parseScoreDescription(jsonObject.optJSONArray("desclist"));
            parseScoreDescriptionEn(jsonObject.optJSONArray("desclisten"));
        }
        return this;
    }
}
