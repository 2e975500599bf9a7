/*
 * Central lookup for social-platform credentials. QQ and Sina values come from constants, and the
 * QQ id is chosen by the app variant that AppStatus reports. WeChat values come from the
 * OpenWeChatApp held by BaseController.controller(), and WeCom values from
 * WeComApp.Companion.getWeComApp(). Each of these returns an empty string when no app object is
 * available. The Context handed to the SDK helpers is the BaseController instance.
 */
package com.obvalia.baselogic.social;

import android.content.Context;

import app.wechat.OpenWeChatApp;
import app.wechat.WeComApp;
import com.velraria.utils.AppStatus;
import com.obvalia.baselogic.base.BaseController;

public class SocialConfig2 {
    private static final String K_QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static final String K_QQ_SERVER_APP_ID = "YOUR_QQ_SERVER_APP_ID";

    private static final String K_QQ_JUNIOR_APP_ID = "YOUR_QQ_JUNIOR_APP_ID";
    private static final String K_QQ_PARENT_APP_ID = "YOUR_QQ_PARENT_APP_ID";

    private static final String K_SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    private static final String K_SINA_REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";
    private static final String K_SINA_SCOPE = "";

    /**
     * QQShareHelper passes this to Tencent.createInstance, and WXHelper passes it to WXAPIFactory.
     */
    public static Context getApplicationContext() {
        return BaseController.instance();
    }

    /**
     * The checks run in a fixed order: servicer, then junior, then parent. The first true one
     * wins, so a variant reporting both servicer and junior gets the server id. If none match, the
     * default id is returned.
     */
    public static String getQQAppID() {
        if (AppStatus.getAppHelper().isServicer()) {
            return K_QQ_SERVER_APP_ID;
        }

        if (AppStatus.getAppHelper().isJunior()) {
            return K_QQ_JUNIOR_APP_ID;
        }

        if (AppStatus.getAppHelper().isParent()) {
            return K_QQ_PARENT_APP_ID;
        }

        return K_QQ_APP_ID;
    }

    public static String getSinaAppKey() {
        return K_SINA_APP_KEY;
    }

    public static String getSinaRedirectUrl() {
        return K_SINA_REDIRECT_URL;
    }

    public static String getSinaScope() {
        return K_SINA_SCOPE;
    }

    /**
     * WXHelper reads this when its singleton is constructed and again for each auth result and
     * token request.
     */
    public static String getWeiXinAppID() {
        OpenWeChatApp app = BaseController.controller().getOpenWeChatApp();
        if (app != null) {
            return app.getAppID();
        }

        return "";
    }

    /**
     * Uses the same null fallback as the other WeChat getters, taking the value from the same
     * OpenWeChatApp.
     */
    public static String getTemplateId() {
        OpenWeChatApp app = BaseController.controller().getOpenWeChatApp();
        if (app != null) {
            return app.getTemplateId();
        }

        return "";
    }

    /**
     * Appended to the token-exchange URL in WXHelper.getWXTokenInfo.
     */
    public static String getWeiXinSecret() {
        OpenWeChatApp app = BaseController.controller().getOpenWeChatApp();
        if (app != null) {
            return app.getSecretId();
        }

        return "";
    }

    /**
     * The WeCom getters look up the companion's app on every call rather than caching it.
     */
    public static String getWeComAppId() {
        WeComApp app = WeComApp.Companion.getWeComApp();
        if (app == null) {
            return "";
        }
        return app.getAppID();
    }

    public static String getWeComAgentId() {
        WeComApp app = WeComApp.Companion.getWeComApp();
        if (app == null) {
            return "";
        }
        return app.getAgentId();
    }

    public static String getWeComSchema() {
        WeComApp app = WeComApp.Companion.getWeComApp();
        if (app == null) {
            return "";
        }
        return app.getSchema();
    }
}
