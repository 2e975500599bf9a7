package app.score.range;

import org.json.JSONObject;

public class ScoreRange {
    private int mMinScore;
    private int mMaxScore;
    private String mDescription;

    public boolean contains(int score) {
        // The lower bound is exclusive and the upper inclusive. A range of 60 to 80 contains 61
        // through 80 but not 60.
        return score > mMinScore && score <= mMaxScore;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * A null json leaves the fields unchanged. Missing keys give 0 and "" through optInt and
     * optString.
     */
    public ScoreRange parse(JSONObject json) {
        if (json == null) {
            return this;
        }
        mMinScore = json.optInt("beginsc");
        mMaxScore = json.optInt("endsc");
        mDescription = json.optString("desc");
        return this;
    }
}
