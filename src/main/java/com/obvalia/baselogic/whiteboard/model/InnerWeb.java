package com.obvalia.baselogic.whiteboard.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A web courseware page on the whiteboard: the page to show, and the resource and logic packages
 * it is installed from.
 */
public class InnerWeb implements Serializable {
    private String filepath;
    private String installDir;
    private String packageUrl;
    private String logicDir;
    private String logicUrl;

    public static InnerWeb parse(JSONObject jsonObject) {
        InnerWeb web = new InnerWeb();
        web.filepath = jsonObject.optString("filepath");
        web.installDir = jsonObject.optString("installdir");
        web.packageUrl = jsonObject.optString("packageurl");
        web.logicDir = jsonObject.optString("logicdir");
        web.logicUrl = jsonObject.optString("logicurl");
        return web;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getInstallDir() {
        return installDir;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getLogicDir() {
        return logicDir;
    }

    public String getLogicUrl() {
        return logicUrl;
    }
}
