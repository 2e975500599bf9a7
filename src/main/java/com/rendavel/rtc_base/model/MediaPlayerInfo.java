/*
 * Parses a player description from a JSON object into a value holder: id, poster, video, audio and
 * player flags, a fit mode and a position box. Only the box size can change after parsing, through
 * its setters. The record-video flag is never read from JSON and is set only through its setter.
 */
package com.rendavel.rtc_base.model;

import org.json.JSONObject;

/***
 * 媒体播放信息
 ***/
public class MediaPlayerInfo {

    private long playerId;
    private String poster;
    private boolean isVideo;
    private boolean audioEnable;
    private boolean sdkPlayer;
    private VideViewMode videViewMode;
    private int left;
    private int top;
    private int width;
    private int height;

    /**
     * Defaults to false; when true, the player's resize step leaves its layout untouched.
     */
    private boolean isStudentRecordVideo = false;

    /**
     * A null object leaves every field at its Java default: zero, false and a null poster and
     * mode.
     */
    public MediaPlayerInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            playerId = jsonObject.optLong("playerId");
            // optString returns an empty string, not null, when the key is absent.
            poster = jsonObject.optString("poster");
            isVideo = jsonObject.optBoolean("video");
            sdkPlayer = jsonObject.optBoolean("useSdkPlayer");
            // Without videoConfig, audioEnable stays false, so the player starts muted,
            // videViewMode stays null and the box stays zero.
            JSONObject videoConfigObject = jsonObject.optJSONObject("videoConfig");
            if (videoConfigObject != null) {
                audioEnable = videoConfigObject.optBoolean("audioEnable");
                // Only objectFit 0, or a missing key read as 0, maps to FIT_XY; any other integer,
                // such as 1 or 2, gives FIT_CENTER.
                videViewMode = videoConfigObject.optInt("objectFit", 0) == 0 ? MediaPlayerInfo.VideViewMode.FIT_XY : MediaPlayerInfo.VideViewMode.FIT_CENTER;
                JSONObject locationObj = videoConfigObject.optJSONObject("location");
                // Missing box keys read as 0, and a zero width or height makes the player skip its
                // resize.
                if (locationObj != null) {
                    left = locationObj.optInt("left");
                    top = locationObj.optInt("top");
                    width = locationObj.optInt("width");
                    height = locationObj.optInt("height");
                }
            }
        }
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean audioEnabled() {
        return audioEnable;
    }

    public boolean useSdkPlayer() {
        return sdkPlayer;
    }

    public VideViewMode getVideViewMode() {
        return videViewMode;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * These setters let the box be replaced after parsing; the player reads it again each time the
     * video size changes.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setStudentRecordVideo(boolean studentRecordVideo) {
        isStudentRecordVideo = studentRecordVideo;
    }

    public boolean isStudentRecordVideo() {
        return isStudentRecordVideo;
    }

    @Override
    public String toString() {
        return "MediaPlayerInfo{" +
                "playerId=" + playerId +
                ", poster='" + poster + '\'' +
                ", isVideo=" + isVideo +
                ", audioEnable=" + audioEnable +
                ", sdkPlayer=" + sdkPlayer +
                ", videViewMode=" + videViewMode +
                ", left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                ", isStudentRecordVideo=" + isStudentRecordVideo +
                '}';
    }

    /**
     * 视频显示方式
     */
    public enum VideViewMode {
        FIT_XY, // 填满控件
        FIT_CENTER,
    }
}
