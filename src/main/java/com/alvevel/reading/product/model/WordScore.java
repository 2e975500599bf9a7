/*
 * Carries one scored unit of a recording: its text content, score, rank and position index, read
 * from JSON by parse.
 */
package com.alvevel.reading.product.model;

import org.json.JSONObject;

public class WordScore {
    private String mContent;
    private int mScore;
    private int mRank;
    private int mIndex;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getScore() {
        return mScore;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public int getRank() {
        return mRank;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    /**
     * There is no null check, so jsonObject must be non-null. Absent numeric keys read as 0.
     */
    public void parse(JSONObject jsonObject) {
        mContent = jsonObject.optString("content");
        mScore = jsonObject.optInt("score");
        mRank = jsonObject.optInt("rank");
        mIndex = jsonObject.optInt("index");
    }
}
