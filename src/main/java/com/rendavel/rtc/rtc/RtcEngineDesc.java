/*
 * Describes one RTC engine: its type, version, OS and whether it supports video. toJson and the
 * JSONObject constructor convert it to and from JSON, storing type under the key "stype".
 */
package com.rendavel.rtc.rtc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rtc
 * 引擎描述
 */
public class RtcEngineDesc {

    /**
     * 引擎类型
     */
    public String type;
    /**
     * 引擎版本
     */
    public String ver;
    /**
     * 系统
     */
    public String os;
    /**
     * 是否支持视频
     */
    public boolean video;

    /**
     * Always sets os to "android"; the JSON constructor instead takes os from the input.
     */
    public RtcEngineDesc(String t, String v, boolean sV) {
        type = t;
        ver = v;
        os = "android";
        video = sV;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("stype", type);
        json.put("ver", ver);
        json.put("os", os);
        json.put("video", video);
        return json;
    }

    /**
     * Missing keys leave strings empty and video false, because optString and optBoolean fall back
     * to those defaults.
     */
    public RtcEngineDesc(JSONObject json) {
        type = json.optString("stype");
        ver = json.optString("ver");
        os = json.optString("os");
        video = json.optBoolean("video");
    }
}
