/*
 * Holds one page's recording: its record id, the page it belongs to and the audio URL. The values
 * are filled from JSON by parse or through the setters.
 */
package com.alvevel.reading.product.model;

import org.json.JSONObject;

/**
 * 每页的录音情况
 */
public class PageRecord {

    private long mRecordId;
    private long mPageId;

    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long recordId) {
        mRecordId = recordId;
    }

    private String mAudioUrl;

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        mAudioUrl = audioUrl;
    }

    public long getPageId() {
        return mPageId;
    }

    public void setPageId(long pageId) {
        mPageId = pageId;
    }

    /**
     * Absent or non-numeric ids read as 0. An absent url gives optString's default rather than
     * null.
     */
    public void parse(JSONObject jsonObject) {
        mRecordId = jsonObject.optLong("recordid");
        mAudioUrl = jsonObject.optString("url");
        mPageId = jsonObject.optLong("pageid");
    }
}
