/*
 * Holds the score of one recording: an optional total score and a list of per-word scores. parse
 * reads both from JSON into WordScore objects.
 */
package com.alvevel.reading.product.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 录制作品得分
 */
public class RecordScore {
    private long mRecordId;
    private WordScore mTotalScore;
    private ArrayList<WordScore> mWordScores = new ArrayList<>();

    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long recordId) {
        mRecordId = recordId;
    }

    public WordScore getTotalScore() {
        return mTotalScore;
    }

    /**
     * Returns the backing list itself, so changes made by a caller show up in this object.
     */
    public List<WordScore> getWordScores() {
        return mWordScores;
    }

    /**
     * Appends to mWordScores without clearing it, so parsing twice into one instance repeats the
     * entries.
     */
    public void parse(JSONObject jsonObject) {
        mRecordId = jsonObject.optLong("recordid");
        JSONObject tempObj = jsonObject.optJSONObject("totalscore");
        if (tempObj != null) {
            mTotalScore = new WordScore();
            mTotalScore.parse(tempObj);
        }

        JSONArray wordScoreArray = jsonObject.optJSONArray("wordscore");
        if (wordScoreArray != null && wordScoreArray.length() > 0) {
            int count = wordScoreArray.length();
            for (int i = 0; i < count; i++) {
                // Each array element must be a JSON object. optJSONObject returns null otherwise,
                // and WordScore.parse dereferences its argument.
                JSONObject wordScoreObj = wordScoreArray.optJSONObject(i);
                WordScore wordScore = new WordScore();
                wordScore.parse(wordScoreObj);
                mWordScores.add(wordScore);
            }
        }
    }
}
