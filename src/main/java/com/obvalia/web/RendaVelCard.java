/*
 * Holds the fields of a shareable card and turns them into a JSONObject. toJson writes the text,
 * image, url and route fields, and toJsonShare builds on it by adding the action's own share JSON
 * when an action is set. ShowType supplies the numeric show_type, with large card as the default
 * both when none is set and when a value is not recognised.
 */
package com.obvalia.web;

import com.obvalia.baselogic.model.Action;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RendaVelCard implements Serializable {

    private static final String TITLE = "title";
    private static final String TITLE_EN = "title_en";
    private static final String IMAGE_URL = "image_url";
    private static final String URL = "url";
    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_DESCRIPTION = "share_description";
    private static final String DESCRIPTION = "description";
    private static final String AVATAR = "avatar";
    private static final String SHARE_IMAGE = "share_image";
    private static final String ACTION = "action";
    private static final String SHOW_TYPE = "show_type";
    private static final String ROUTE = "route";

    private String mTitle;
    private String mTitleEn;
    private String mCardImage;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareImage;
    private String mRoute;
    private Action mAction;
    private ShowType mShowType;

    public RendaVelCard() {
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public void setShowType(ShowType showType) {
        mShowType = showType;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so fields left null, as after the
            // no-argument constructor, are absent from the output.
            jsonObject.put(TITLE, mTitle);
            jsonObject.put(TITLE_EN, mTitleEn);
            // The card image is written under both image_url and avatar, and the share content
            // under both share_description and description, so readers of either key get the same
            // value.
            jsonObject.put(IMAGE_URL, mCardImage);
            jsonObject.put(AVATAR, mCardImage);
            jsonObject.put(URL, mShareUrl);
            jsonObject.put(SHARE_TITLE, mShareTitle);
            jsonObject.put(SHARE_DESCRIPTION, mShareContent);
            jsonObject.put(DESCRIPTION, mShareContent);
            jsonObject.put(SHARE_IMAGE, mShareImage);
            jsonObject.put(ROUTE, mRoute);
            jsonObject.put(SHOW_TYPE,
                    (mShowType == null ? ShowType.kLargeCard : mShowType).value());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject toJsonShare() {
        JSONObject jsonObject = toJson();
        try {
            if (mAction != null) {
                jsonObject.put(ACTION, mAction.toJsonShare());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Parameter order differs from field order: route comes between shareTitle and shareContent,
     * and clickUrl is stored as the value written under url.
     */
    public RendaVelCard(String title, String titleEn, String cardImage, String clickUrl,
                       String shareTitle, String route, String shareContent, String shareImage) {
        mTitle = title;
        mTitleEn = titleEn;
        mCardImage = cardImage;
        mShareUrl = clickUrl;
        mShareTitle = shareTitle;
        mShareContent = shareContent;
        mShareImage = shareImage;
        mRoute = route;
    }


    public enum ShowType {
        kLargeCard(1),
        kSmallCard(2);

        ShowType(int value) {
            mValue = value;
        }

        private int mValue;

        /**
         * Unmatched values fall back to kLargeCard, e.g. 2 gives kSmallCard and 3 gives
         * kLargeCard.
         */
        public static ShowType fromValue(int value) {
            for (ShowType showType :values()) {
                if (showType.value() == value) {
                    return showType;
                }
            }
            return kLargeCard;
        }

        public int value() {
            return mValue;
        }
    }

}
