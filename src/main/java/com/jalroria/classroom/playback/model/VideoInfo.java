package com.jalroria.classroom.playback.model;

import org.json.JSONObject;

/** One recorded user video of a classroom: owner, url, start time and whether video was on. */
public class VideoInfo {
    private long ownerId;
    private String url;
    private long startTime;
    private boolean videoOn;
    private long relativeMills;

    public VideoInfo parse(JSONObject json) {
        if (json != null) {
            ownerId = json.optLong("uid");
            url = json.optString("url");
            startTime = json.optLong("starttime");
            videoOn = json.optBoolean("videoon", true);
        }
        return this;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Whether the video shows at this absolute time: marked on and already started. */
    public boolean isVideoOn(long time) {
        return videoOn && time >= startTime;
    }

    /** Milliseconds between the classroom audio's start and this video's start. */
    public long getRelativeMills() {
        return relativeMills;
    }

    public void setRelativeMills(long relativeMills) {
        this.relativeMills = relativeMills;
    }
}
