/*
 * Holds a recorded voice message's remote url, local path, uri, duration and md5 values, and
 * converts them to and from JSON. parse(reqJson) fills every field from a request object,
 * parse(req, resp) then overlays only the keys the server response carries, and toJson writes the
 * result back.
 */
package cn.cydevex.web;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class VoiceMessageContent implements Serializable {

    private String url;
    private String src;
    private String uri;
    private int duration;
    private String md5;
    private String oriMd5;

    private static final String KEY_URL = "url";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_URI = "uri";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_ORI_MD5 = "ori_md5";

    public VoiceMessageContent() {

    }

    public VoiceMessageContent(String src, int duration) {
        this.src = src;
        this.duration = duration;
        this.url = Uri.fromFile(new File(src)).toString();
    }

    public int duration() {
        return duration;
    }

    public String src() {
        return src;
    }

    public String url() {
        return url;
    }

    public String uri() {
        return uri;
    }

    public String getMd5(){
        return md5;
    }

    public VoiceMessageContent parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(json ==null){
                return this;
            }
            this.url = jsonObject.optString(KEY_URL);
            this.duration = jsonObject.optInt(KEY_DURATION);
            this.uri = jsonObject.optString(KEY_URI);
            this.md5 = jsonObject.optString(KEY_MD5);
            this.oriMd5 = jsonObject.optString(KEY_ORI_MD5);
            this.src = url.substring(7);
            return this;
        } catch (Throwable ignored) {}
        return this;
    }

    /**
     * url and uri are replaced together only when the response has "url"; duration, md5 and
     * ori_md5 are each replaced only when present; src keeps its request value.
     */
    public VoiceMessageContent parse(String reqJson, String respJson) {
        parse(reqJson);
        try {
            JSONObject jsonObject = new JSONObject(respJson);
            if(respJson ==null){
                return this;
            }

            if(jsonObject.has(KEY_URL)){
                this.url = jsonObject.optString(KEY_URL);
                this.uri = jsonObject.optString(KEY_URI);
            }

            if(jsonObject.has(KEY_DURATION)){
                this.duration = jsonObject.optInt(KEY_DURATION);
            }
            if(jsonObject.has(KEY_MD5)){
                this.md5 = jsonObject.optString(KEY_MD5);
            }
            if(jsonObject.has(KEY_ORI_MD5)){
                this.oriMd5 = jsonObject.optString(KEY_ORI_MD5);
            }
            return this;
        } catch (Throwable ignored) {}
        return this;
    }


    /**
     * src is not written, and null fields are removed by put rather than stored as null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_URL, url);
            json.put(KEY_DURATION, duration);
            json.put(KEY_URI, uri);
            json.put(KEY_MD5, md5);
            json.put(KEY_ORI_MD5, oriMd5);
        } catch (Throwable ignored) {}
        return json;
    }
}
