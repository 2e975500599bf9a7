package com.rendavel.base.web;

import android.app.Activity;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.event.SceneEvent;
import cn.rendavel.webview.BaseWebView;

/**
 * Bridge handlers of the landscape camp pages (SyveTorWebActivity): the page's scene notices and star
 * rewards go out as a SceneEvent, in the form the classroom pages send them.
 */
public class WebBridgeHelper {
    public void registerWebBridge(BaseWebView webView, FrameLayout container, Activity activity) {
        webView.registerHandler("camp", "notify", (params, callback) -> {
            JSONObject userInfo = new JSONObject(params.getString("user_info"));
            EventBus.getDefault().post(new SceneEvent(userInfo.getString("scene"), params.getString("topic"),
                    userInfo.getInt("reward_star_count")));
            callback.success(null);
            return true;
        });
        webView.registerHandler("camp", "reward_stars", (params, callback) -> {
            EventBus.getDefault().post(new SceneEvent("", "", params.getInt("star_count")));
            callback.success(null);
            return true;
        });
    }

    /** The handlers live on the web view; nothing else is held. */
    public void release() {
    }
}
