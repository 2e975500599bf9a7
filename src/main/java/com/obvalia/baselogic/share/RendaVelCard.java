/*
 * Serializable share card that fills itself from a JSON object and writes itself back to JSON.
 * parse() falls back between alternate keys. toJson() writes the same value under both alternate
 * keys so either reader finds it, and toJsonShare() adds the nested action. getTitle() picks the
 * Chinese or English title by device language at each call.
 */
package com.obvalia.baselogic.share;

import android.text.TextUtils;

import com.obvalia.baselogic.model.Action;
import com.velraria.utils.DeviceUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RendaVelCard implements Serializable {

    private static final String ROUTE = "route";
    private static final String TITLE = "title";
    private static final String TITLE_EN = "title_en";
    private static final String IMAGE_URL = "image_url";
    private static final String AVATAR = "avatar";
    private static final String URL = "url";
    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_DESCRIPTION = "share_description";
    private static final String DESCRIPTION = "description";
    private static final String SHARE_IMAGE = "share_image";
    private static final String SHOW_TYPE = "show_type";
    private static final String ACTION = "action";


    /**
     * "" from the seven-argument constructor; set by the eight-argument constructor or by parse.
     */
    private String mRoute;
    private String mTitle;
    private String mTitleEn;
    private String mCardImage;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareImage;
    /**
     * Null for constructor-built cards until setShowType is called; toJson then writes the
     * large-card value.
     */
    private ShowType mShowType;
    private Action mAction;

    public RendaVelCard() {

    }

    public RendaVelCard(String title, String titleEn, String cardImage, String shareUrl, String shareTitle, String shareContent,
                       String shareImage) {
        this.mTitle = title;
        this.mTitleEn = titleEn;
        this.mCardImage = cardImage;
        this.mShareUrl = shareUrl;
        this.mShareTitle = shareTitle;
        this.mShareContent = shareContent;
        this.mShareImage = shareImage;
        mRoute = "";
    }

    /**
     * Here route is the sixth argument, between shareTitle and shareContent, which differs from
     * the field order elsewhere.
     */
    public RendaVelCard(String title, String titleEn, String cardImage, String shareUrl, String shareTitle, String route, String shareContent,
                       String shareImage) {
        this.mTitle = title;
        this.mTitleEn = titleEn;
        this.mCardImage = cardImage;
        this.mShareUrl = shareUrl;
        this.mShareTitle = shareTitle;
        this.mShareContent = shareContent;
        this.mShareImage = shareImage;
        this.mRoute = route;
    }

    public Action getAction() {
        return mAction;
    }

    public String getCardImage() {
        return mCardImage;
    }

    public String getRoute() {
        return mRoute;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public String getShareImageStr() {
        return mShareImage;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    /**
     * Returns the English title on any non-Chinese device, even when that title is empty.
     */
    public String getTitle() {
        if (DeviceUtils.isLanguageChinese()) {
            return mTitle;
        }
        return mTitleEn;
    }

    /**
     * The object must be non-null, since its methods are called directly. Missing strings become
     * "". "avatar" stands in for an empty "image_url" and "description" for an empty
     * "share_description". Returns this, so it can be chained after the constructor.
     */
    public RendaVelCard parse(JSONObject object) {
        mTitle = object.optString(TITLE);
        mTitleEn = object.optString(TITLE_EN);
        mCardImage = object.optString(IMAGE_URL);
        if (TextUtils.isEmpty(mCardImage)) {
            mCardImage = object.optString(AVATAR);
        }
        mShareUrl = object.optString(URL);
        mShareTitle = object.optString(SHARE_TITLE);
        mShareContent = object.optString(SHARE_DESCRIPTION);
        if (TextUtils.isEmpty(mShareContent)) {
            mShareContent = object.optString(DESCRIPTION);
        }
        mShareImage = object.optString(SHARE_IMAGE);
        // A missing show_type defaults to 1, the large card, and fromValue also maps unknown
        // numbers to the large card.
        mShowType = ShowType.fromValue(object.optInt(SHOW_TYPE, ShowType.kLargeCard.value()));
        mAction = new Action().parse(object.optJSONObject(ACTION));
        mRoute = object.optString(ROUTE);
        return this;
    }

    public ShowType showType() {
        return mShowType;
    }

    /**
     * Writes the image and share content under both alternate keys, so parse of this output reads
     * back the same values. The action is left out, and null fields are dropped because
     * JSONObject.put with a null value removes the key. A JSONException is logged and the partly
     * filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(TITLE, mTitle);
            json.put(TITLE_EN, mTitleEn);
            json.put(IMAGE_URL, mCardImage);
            json.put(AVATAR, mCardImage);
            json.put(URL, mShareUrl);
            json.put(SHARE_TITLE, mShareTitle);
            json.put(SHARE_DESCRIPTION, mShareContent);
            json.put(DESCRIPTION, mShareContent);
            json.put(SHARE_IMAGE, mShareImage);
            json.put(ROUTE, mRoute);
            json.put(SHOW_TYPE, (mShowType == null ? ShowType.kLargeCard : mShowType).value());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds on toJson and adds "action" only when an action is set.
     */
    public JSONObject toJsonShare() {
        JSONObject json = toJson();
        try {
            if (mAction != null) {
                json.put(ACTION, mAction.toJsonShare());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setAction(Action action) {
        this.mAction = action;
    }

    public void setShowType(ShowType showType) {
        this.mShowType = showType;
    }

    public interface RendaVelCardProvider {
        RendaVelCard getRendaVelCard();
    }

    public enum ShowType {
        kLargeCard(1),
        kSmallCard(2);

        private final int mValue;

        ShowType(int value) {
            this.mValue = value;
        }

        /**
         * Linear search over the constants: 2 gives kSmallCard, while 0 or 5 fall back to
         * kLargeCard.
         */
        public static ShowType fromValue(int value) {
            for (ShowType code : values()) {
                if (code.mValue == value) {
                    return code;
                }
            }
            return ShowType.kLargeCard;
        }

        public int value() {
            return mValue;
        }
    }
}
