/*
 * Wraps an InnerPhoto together with a type tag and adds an InnerWeb when the type marks web
 * content. The factory methods build the normal type from a photo or from audio and photo paths.
 * parse reads the tag from "tp". The audio, origin, id, sheet and video-size getters all forward
 * to the wrapped photo.
 */
package com.obvalia.baselogic.whiteboard.model;

import com.obvalia.image.InnerPhoto;

import java.io.Serializable;

import org.json.JSONObject;

public class InnerContent implements Serializable {

    public static final int TP_NORMAL = 0;
    public static final int TP_WEBVIEW = 1;

    private InnerPhoto innerPhoto;
    private int type;
    private InnerWeb innerWeb;

    public String getAudio() {
        // Forwards to the wrapped photo, which each factory method sets; the same holds for the
        // other photo getters.
        return innerPhoto.getAudio();
    }

    public InnerPhoto getInnerPhoto() {
        return innerPhoto;
    }

    public InnerWeb getInnerWeb() {
        return innerWeb;
    }

    public String getOriginStr() {
        return innerPhoto.getOriginStr();
    }

    public long getPhotoId() {
        return innerPhoto.getPhotoId();
    }

    public long getSheetId() {
        return innerPhoto.getSheetId();
    }

    public int getType() {
        return type;
    }

    public double getVideoSize() {
        return innerPhoto.getVideoSize();
    }

    public static InnerContent fromPhoto(String audioPath, String photoPath) {
        InnerContent ret = new InnerContent();
        ret.type = TP_NORMAL;
        ret.innerPhoto = new InnerPhoto(audioPath, photoPath);
        return ret;
    }

    public static InnerContent fromPhoto(InnerPhoto photo) {
        InnerContent ret = new InnerContent();
        ret.type = TP_NORMAL;
        ret.innerPhoto = photo;
        return ret;
    }

    public static InnerContent parse(JSONObject jsonObject) {
        InnerContent ret = new InnerContent();
        // A missing "tp" means TP_NORMAL.
        ret.type = jsonObject.optInt("tp", TP_NORMAL);
        // The photo part is parsed from the same JSON object even for web content, so the photo
        // getters work for both types.
        ret.innerPhoto = new InnerPhoto();
        ret.innerPhoto.parse(jsonObject);
        if (ret.type == TP_WEBVIEW) {
            // innerWeb is only set for TP_WEBVIEW and stays null otherwise.
            ret.innerWeb = InnerWeb.parse(jsonObject);
        }
        return ret;
    }
}
