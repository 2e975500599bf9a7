package com.obvalia.network.statistics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Which statistic type is counted, and the section bounds its values are counted in. */
public class StatisticsConfig {

    private final int mType;
    private final ArrayList<Integer> mSections;

    public StatisticsConfig(int type, ArrayList<Integer> sections) {
        mType = type;
        mSections = sections;
    }

    public int getType() {
        return mType;
    }

    public ArrayList<Integer> getSections() {
        return mSections;
    }

    /** Reads [{"type": int, "sections": [int, ...]}, ...]; entries without a type are skipped. */
    public static ArrayList<StatisticsConfig> fromJsonArray(JSONArray jsonArray) {
        ArrayList<StatisticsConfig> configs = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item == null || !item.has("type")) {
                continue;
            }
            ArrayList<Integer> sections = new ArrayList<>();
            JSONArray sectionArray = item.optJSONArray("sections");
            for (int j = 0; sectionArray != null && j < sectionArray.length(); j++) {
                sections.add(sectionArray.optInt(j));
            }
            configs.add(new StatisticsConfig(item.optInt("type"), sections));
        }
        return configs;
    }
}
