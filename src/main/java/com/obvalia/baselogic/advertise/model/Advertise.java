package com.obvalia.baselogic.advertise.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A marketing popup: its image ("url"), the route a tap opens, an optional image to share
 * instead, and the image size (length 0 when the server gives none).
 */
public class Advertise implements Serializable {
    private String mName;
    private String mImageUrl;
    private String mRoute;
    private String mShareImage;
    private int mLength;
    private int mHeight;

    public Advertise parse(JSONObject jsonObject) {
        mName = jsonObject.optString("name");
        mImageUrl = jsonObject.optString("url");
        mRoute = jsonObject.optString("route");
        mShareImage = jsonObject.optString("share_image");
        mLength = jsonObject.optInt("length");
        mHeight = jsonObject.optInt("height");
        return this;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getRoute() {
        return mRoute;
    }

    public String getShareIemage() {
        return mShareImage;
    }

    public int getLength() {
        return mLength;
    }

    public int getHeight() {
        return mHeight;
    }
}
