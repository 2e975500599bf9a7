package com.obvalia.network.statistics;

import java.util.ArrayList;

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
}
