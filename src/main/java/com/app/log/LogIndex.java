package com.app.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Index fields attached to a log entry ("index"), so the log can be searched by module, business
 * domain and a custom value.
 */
public class LogIndex {

    private String mModule;
    private String mBizdomain;
    private String mCustom;

    public void setModule(String module) {
        mModule = module;
    }

    public void setBizdomain(String bizdomain) {
        mBizdomain = bizdomain;
    }

    public void setCustom(String custom) {
        mCustom = custom;
    }

    /** The set fields as JSON text, or an empty string when none is set. */
    public String getIndexString() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("module", mModule);
            json.putOpt("bizdomain", mBizdomain);
            json.putOpt("custom", mCustom);
        } catch (JSONException ignored) {
        }
        return json.length() == 0 ? "" : json.toString();
    }
}
