/*
 * Holds a user's reading and sign-in statistics read from one JSON object and exposes them through
 * read-only getters.
 */
package com.alvevel.reading.product.model;

import org.json.JSONObject;

public class ProductUserStat {

    private long uid;
    private long dayCount;
    private int readCount;
    private long learnCount;
    private long publishCount;
    private long playCount;

    /**
     * Sign-in totals, the current continuous count, and whether today is already signed.
     */
    private long totalSignCount;
    private long continuousSignCount;
    private boolean isTodaySign;

    /**
     * Overwrites every field from lowercase keys, so a missing key gives 0 or false and an object
     * can be parsed again. readcount is read as an int while the other counts are longs.
     */
    public void parse(JSONObject json) {
        this.uid = json.optLong("uid");
        this.dayCount = json.optLong("daycount");
        this.readCount = json.optInt("readcount");
        this.learnCount = json.optLong("learncount");
        this.publishCount = json.optLong("publishcount");
        this.playCount = json.optLong("playcount");

        this.totalSignCount = json.optLong("totalsigncount");
        this.continuousSignCount = json.optLong("continuoussigncount");
        this.isTodaySign = json.optBoolean("istodaysign");
    }

    public long getUid() {
        return uid;
    }

    public long getDayCount() {
        return dayCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public long getLearnCount() {
        return learnCount;
    }

    public long getPublishCount() {
        return publishCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getTotalSignCount() {
        return totalSignCount;
    }

    public long getContinuousSignCount() {
        return continuousSignCount;
    }

    public boolean isTodaySign() {
        return isTodaySign;
    }
}
