package com.jalroria.classroom.playback.model;

import org.json.JSONObject;

/** The recorded classroom audio: its url and start time. */
public class AudioInfo {
    private String url;
    private long startTime;

    public AudioInfo parse(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            startTime = json.optLong("starttime");
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }
}
