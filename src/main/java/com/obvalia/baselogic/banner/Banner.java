/*
 * Holds one banner entry read from a server JSON object and can write it back out as JSON. parse
 * fills the fields from keys named by the constants and returns the same instance, so it chains
 * after construction (new Banner().parse(json)). toJson writes those keys back, with the nested
 * action as a string, but it does not write the isvideo flag. So a banner that goes through toJson
 * and then parse again comes back with isVideoRoute false. The getters only read fields;
 * shareContent alone replaces null with an empty string.
 */
package com.obvalia.baselogic.banner;

import com.obvalia.baselogic.model.Action;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner implements Serializable {
    private static final String IMG = "img";
    private static final String TEXT = "text";
    private static final String URL = "url";
    private static final String CT = "ct";
    private static final String ET = "et";
    private static final String MODE = "mode";
    private static final String SUBMODE = "submode";
    private static final String BTN_TITLE = "btn_title";
    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_DESC = "share_desc";
    private static final String ACTION = "action";
    private static final String ROUTE = "route";

    private String mImageUrl;
    private String mText;
    private String mLinkUrl;
    private long mCreateTime;
    private long mEndTime;
    private int mMode;
    private int mSubMode;
    private String mBtnTitle;
    private String mShareTitle;
    private String mShareContent;
    private Action mAction;

    private String mRoute;

    public String getRoute() {
        return mRoute;
    }

    private boolean bIsVideoRoute;

    public boolean isVideoRoute() {
        return bIsVideoRoute;
    }

    public Banner() {

    }

    public Banner(String image, String route) {
        mImageUrl = image;
        mRoute = route;
    }

    public String image() {
        return mImageUrl;
    }

    public String text() {
        return mText;
    }

    public String linkUrl() {
        return mLinkUrl;
    }

    public long createTime() {
        return mCreateTime;
    }

    public long endTime() {
        return mEndTime;
    }

    public int getMode() {
        return mMode;
    }

    public int subMode() {
        return mSubMode;
    }

    public String btnTitle() {
        return mBtnTitle;
    }

    public String shareTitle() {
        return mShareTitle;
    }

    public String shareContent() {
        // Gives an empty string when only the two-argument constructor was used, so callers
        // building share text never get null.
        return mShareContent == null ? "" : mShareContent;
    }

    public Action action() {
        return mAction;
    }

    /**
     * On null input nothing is touched and the banner is returned as it was. Otherwise the opt*
     * readers fall back to an empty string, 0 or false for missing keys, so a partial object still
     * parses without error.
     */
    public Banner parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }

        mRoute = jsonObject.optString(ROUTE);
        mImageUrl = jsonObject.optString(IMG);
        mText = jsonObject.optString(TEXT);
        mLinkUrl = jsonObject.optString(URL);
        mCreateTime = jsonObject.optLong(CT);
        mEndTime = jsonObject.optLong(ET);
        mMode = jsonObject.optInt(MODE);
        mSubMode = jsonObject.optInt(SUBMODE);
        mBtnTitle = jsonObject.optString(BTN_TITLE);
        mShareTitle = jsonObject.optString(SHARE_TITLE);
        mShareContent = jsonObject.optString(SHARE_DESC);
        // Read from a literal key that has no constant, and toJson never writes it.
        bIsVideoRoute = jsonObject.optBoolean("isvideo", false);

        // The action comes as JSON text inside a string field. When the key is missing, optString
        // yields an empty string and the JSONObject constructor throws; the catch then leaves
        // mAction unchanged, which is null on a fresh banner.
        try {
            JSONObject actionJson = new JSONObject(jsonObject.optString(ACTION));
            mAction = new Action().parse(actionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put(IMG, mImageUrl);
            result.put(TEXT, mText);
            result.put(URL, mLinkUrl);
            result.put(CT, mCreateTime);
            result.put(ET, mEndTime);
            result.put(MODE, mMode);
            result.put(SUBMODE, mSubMode);
            result.put(BTN_TITLE, mBtnTitle);
            result.put(SHARE_TITLE, mShareTitle);
            result.put(SHARE_DESC, mShareContent);
            result.put(ROUTE, mRoute);

            if (mAction != null) {
                // The action is written as the string form of toJsonShare, matching the way parse
                // reads it back from a string.
                result.put(ACTION, mAction.toJsonShare().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

}
