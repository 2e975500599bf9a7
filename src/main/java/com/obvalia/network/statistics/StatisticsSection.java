package com.obvalia.network.statistics;

import org.json.JSONException;
import org.json.JSONObject;

/** How many values fell in [min, max). */
class StatisticsSection {

    private final int mMax;
    private final int mMin;
    private int mCount;

    StatisticsSection(int max, int min) {
        mMax = max;
        mMin = min;
    }

    void increase(int value) {
        if (value >= mMin && value < mMax) {
            mCount++;
        }
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("min", mMin);
            json.put("max", mMax);
            json.put("count", mCount);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
