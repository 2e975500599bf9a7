package com.obvalia.image;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A photo as a thumbnail ("tiny") and a full-size ("origin") path or url, with the audio and
 * courseware sheet it may belong to. Local photos are files still to be uploaded.
 */
public class InnerPhoto implements Serializable {

    private static final String K_KEY_TINY = "tiny";
    private static final String K_KEY_ORIGIN = "origin";
    private static final String K_KEY_AUDIO = "audio";
    private static final String K_KEY_PHOTO_ID = "photoid";
    private static final String K_KEY_SHEET_ID = "sheetid";
    private static final String K_KEY_VIDEO_SIZE = "videosize";
    private static final String K_KEY_REMARK = "remark";

    private String mTiny;
    private String mOrigin;
    private boolean mLocal;
    private String mAudio;
    private long mPhotoId;
    private long mSheetId;
    private double mVideoSize;
    private String mRemark;

    public InnerPhoto() {
    }

    public InnerPhoto(String tiny, String origin) {
        this(tiny, origin, true);
    }

    public InnerPhoto(String tiny, String origin, boolean local) {
        mTiny = tiny;
        mOrigin = origin;
        mLocal = local;
    }

    public InnerPhoto parse(JSONObject json) {
        if (json == null) {
            return this;
        }
        mTiny = json.optString(K_KEY_TINY);
        mOrigin = json.optString(K_KEY_ORIGIN);
        mAudio = json.optString(K_KEY_AUDIO, null);
        mPhotoId = json.optLong(K_KEY_PHOTO_ID);
        mSheetId = json.optLong(K_KEY_SHEET_ID);
        mVideoSize = json.optDouble(K_KEY_VIDEO_SIZE, 0);
        mRemark = json.optString(K_KEY_REMARK);
        mLocal = false;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(K_KEY_TINY, mTiny);
        json.put(K_KEY_ORIGIN, mOrigin);
        json.put(K_KEY_AUDIO, mAudio);
        json.put(K_KEY_PHOTO_ID, mPhotoId);
        json.put(K_KEY_SHEET_ID, mSheetId);
        json.put(K_KEY_VIDEO_SIZE, mVideoSize);
        json.put(K_KEY_REMARK, mRemark);
        return json;
    }

    public String getTinyStr() {
        return mTiny;
    }

    public String getOriginStr() {
        return mOrigin;
    }

    public boolean isLocal() {
        return mLocal;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mTiny) && TextUtils.isEmpty(mOrigin);
    }

    public String getAudio() {
        return mAudio;
    }

    public long getPhotoId() {
        return mPhotoId;
    }

    public long getSheetId() {
        return mSheetId;
    }

    public double getVideoSize() {
        return mVideoSize;
    }

    /** The note shown with a courseware page; empty when it has none. */
    public String getRemark() {
        return mRemark;
    }
}
