/*
 * A serializable link card with a title, a description (each with an English variant), an avatar,
 * a route and an Action. It is filled from constructors or from a JSONObject through parse, and
 * written back with toJson or toJsonShare. The English getters fall back to the base text when no
 * English text is set.
 */
package com.obvalia.baselogic.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RendaVelLink implements Serializable {
    private static final String TITLE = "title";
    private static final String TITLE_EN = "title_en";
    private static final String DESCRIPTION = "description";
    private static final String DESCRIPTION_EN = "description_en";
    private static final String AVATAR = "avatar";
    private static final String ACTION = "action";
    private static final String ROUTE = "route";
    private String mTitle;
    private String mTitleEn;
    private String mDescription;
    private String mDescriptionEn;
    private String mAvatar;
    private Action mAction;
    private String mRoute;

    public interface RendaVelLinkProvider {
        RendaVelLink getRendaVelLink();
    }

    public RendaVelLink() {
    }

    /**
     * The third argument is the English description and the fourth is the base description, which
     * is the reverse of the field order.
     */
    public RendaVelLink(String title, String titleEn, String descriptionEn, String description,
                       String avatar) {
        mTitle = title;
        mTitleEn = titleEn;
        mDescription = description;
        mDescriptionEn = descriptionEn;
        mAvatar = avatar;
    }

    public RendaVelLink(String title, String titleEn, String descriptionEn, String description,
                       String avatar, String route) {
        mTitle = title;
        mTitleEn = titleEn;
        mDescription = description;
        mDescriptionEn = descriptionEn;
        mAvatar = avatar;
        mRoute = route;
    }


    public String title() {
        return mTitle;
    }

    /**
     * Returns mTitle when mTitleEn is null or "", so callers always get some title text.
     */
    public String titleEn() {
        if (TextUtils.isEmpty(mTitleEn)) {
            return mTitle;
        }
        return mTitleEn;
    }

    public String description() {
        return mDescription;
    }

    /**
     * Uses the same fallback as titleEn: an empty English description yields mDescription.
     */
    public String descriptionEn() {
        if (TextUtils.isEmpty(mDescriptionEn)) {
            return mDescription;
        }
        return mDescriptionEn;
    }

    public String avatar() {
        return mAvatar;
    }

    public Action action() {
        return mAction;
    }

    public String getRoute() {
        return mRoute;
    }

    /**
     * Overwrites every field in place and returns this, so new RendaVelLink().parse(json) chains.
     * optString gives "" for absent keys, so parsed text fields are never null.
     */
    public RendaVelLink parse(JSONObject jsonObject) {
        mTitle = jsonObject.optString(TITLE);
        mTitleEn = jsonObject.optString(TITLE_EN);
        mDescription = jsonObject.optString(DESCRIPTION);
        mDescriptionEn = jsonObject.optString(DESCRIPTION_EN);
        mAvatar = jsonObject.optString(AVATAR);
        // The nested object may be absent, in which case null is passed to Action.parse, and a new
        // Action is assigned either way.
        mAction = new Action().parse(jsonObject.optJSONObject(ACTION));
        mRoute = jsonObject.optString(ROUTE);
        return this;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    /**
     * Leaves the action out; toJsonShare adds it. route is written only when non-empty, so a link
     * parsed without a route round-trips without a "route" key.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TITLE, mTitle);
            jsonObject.put(TITLE_EN, mTitleEn);
            jsonObject.put(DESCRIPTION, mDescription);
            jsonObject.put(DESCRIPTION_EN, mDescriptionEn);
            jsonObject.put(AVATAR, mAvatar);
            if (mRoute != null && mRoute.length() > 0) {
                jsonObject.put(ROUTE, mRoute);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds on toJson and adds the action's share form only when an Action is set. An Action set
     * to null through setAction leaves the key out.
     */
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
}
