/*
 * Exposes two JavaScript-callable methods: one records whether the page supports JS sharing, and
 * one starts a share from a JSON payload. Both work inside a runnable posted to the web view. A
 * share result is reported back to the page by calling a function the page names, with true or
 * false.
 */
package com.obvalia.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.cydevex.web.IWebBridge;

import com.obvalia.data.SocialConfig;
import com.app.log.JsonMap;

import org.json.JSONException;
import org.json.JSONObject;

class WebShareBridge {

    private final RendaVelWebView rendaVelWebView;

    private RendaVelWebView mWebView;

    WebShareBridge(RendaVelWebView rendaVelWebView, RendaVelWebView webView) {
        this.rendaVelWebView = rendaVelWebView;
        mWebView = webView;
    }

    @JavascriptInterface
    public void configShareData(final String data) {
        // JavaScript interface calls arrive off the UI thread, so view state is changed only
        // inside the posted runnable.
        mWebView.post(() -> {
            // A null, empty or literal "undefined" payload turns JS sharing off; any other text
            // turns it on.
            mWebView.setJsShare(data != null && data.length() > 0 && !data.equals(UNDEFINED));
            if (mWebView.mOnJsShare != null) {
                mWebView.mOnJsShare.onJsShareConfigured();
            }
        });
    }

    @JavascriptInterface
    public void shareRendaVel(final String data) {
        mWebView.post(() -> {
            if (data == null || data.length() <= 0 || data.equals(UNDEFINED)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                JsonMap map = JsonMap.fromJson(jsonObject);
                // optString yields an empty string when no callback is given, and the reply step
                // then does nothing.
                String callBack = jsonObject.optString("callback");
                mWebView.shareWithConfig(map, new IWebBridge.ShareCallback() {
                    @Override
                    public void onShareClick(SocialConfig.SocialType type) {

                    }

                    @Override
                    public void onShareReturn(boolean succeed, SocialConfig.SocialType type) {
                        // The callback must be a plain or dotted identifier. For example,
                        // "app.onShare" passes and on success runs "app.onShare(true)", while
                        // "f();x" fails the match and no script runs.
                        if (!TextUtils.isEmpty(callBack)
                                && callBack.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                            final String script = callBack + "(" + succeed + ")";
                            // The script runs through rendaVelWebView's bridge, while the share
                            // itself went through mWebView.
                            getRendaVelWebView(WebShareBridge.this).mBridge
                                    .executeJsOnWebView(script);
                        }
                    }
                }, SocialConfig.SocialType.kAll);
            } catch (JSONException e) {
                // Malformed JSON is only logged: the share is skipped and the page receives no
                // callback.
                e.printStackTrace();
            }
        });
    }

    static RendaVelWebView getRendaVelWebView(WebShareBridge webShareBridge) {
        return webShareBridge.rendaVelWebView;
    }

    private static final String UNDEFINED = "undefined";
}
