/*
 * Holds one country entry read from a JSON object and exposes its code, flag URL, string code,
 * exclusion flag and a display name. parse fills every field from the keys "area", "english",
 * "jack", "domain" and "shadownation" and returns the same instance, so it can be chained after
 * construction. toJson writes back only the code and the tag, so a parse, toJson, parse round trip
 * loses the flag, the string code and the exclusion flag.
 */
package com.obvalia.baselogic.country.model;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obvalia.baselogic.base.BaseController;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Country implements Serializable {
    private static final String CODE = "area";
    private static final String COUNTRY = "english";

    private String mCountryTag;
    private String mCountryCode;
    private String mCountryFlag;
    private String mCountryStringCode;
    private boolean bExcludeFromNation;

    public String code() {
        return mCountryCode;
    }

    public String country() {
        // Builds a string resource name from the tag by dropping spaces, hyphens and commas and
        // lowercasing, e.g. "Costa Rica" becomes "costarica". When no such resource exists,
        // getIdentifier gives 0 and getString throws NotFoundException, which is caught so that
        // the raw tag is returned instead.
        String findKey = mCountryTag.replace(" ", "");
        findKey = findKey.replace("-", "");
        findKey = findKey.replace(",", "");
        findKey = findKey.toLowerCase();
        try {
            String getVal = BaseController.instance().getString(
                    BaseController.instance().getResources().getIdentifier(findKey,
                            "string", BaseController.instance().getPackageName()));
            if (!TextUtils.isEmpty(getVal)) {
                return getVal;
            }
        } catch (Resources.NotFoundException ignored) {

        }

        return mCountryTag;
    }

    public String countryFlagUrl() {
        return mCountryFlag;
    }

    public String countryStringCode() {
        // optString already yields "" for a missing key, so null is only seen here before parse
        // has run.
        return mCountryStringCode == null ? "" : mCountryStringCode;
    }

    public boolean excludeFromNation() {
        return bExcludeFromNation;
    }

    public Country parse(JSONObject jsonObject) {
        mCountryCode = jsonObject.optString(Country.CODE);
        mCountryTag = jsonObject.optString(Country.COUNTRY);
        mCountryFlag = jsonObject.optString("jack");
        mCountryStringCode = jsonObject.optString("domain");
        // A missing key means the country is not excluded.
        bExcludeFromNation = jsonObject.optBoolean("shadownation", false);

        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Country.CODE, mCountryCode);
        jsonObject.put(Country.COUNTRY, mCountryTag);

        return jsonObject;
    }
}
