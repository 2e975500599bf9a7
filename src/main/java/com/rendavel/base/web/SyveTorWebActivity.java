/*
 * Shows a web page in landscape with the status bar hidden. The static launchers pack a
 * WebViewParam into an Intent under WEBVIEW_PARAM and start this activity. On each resume it takes
 * the fragment's WebView and passes it, with the container, to a WebBridgeHelper made in onCreate.
 * When scaling is requested it also narrows the container. On destroy it clears the WebView's
 * cache, history and form data and then releases the helper.
 */
package com.rendavel.base.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.rendavel.util.StatusBarUtil;
import cn.rendavel.webview.BaseWebView;
import cn.rendavel.webview.WebViewActivity;
import cn.rendavel.webview.WebViewFragment;
import cn.rendavel.webview.WebViewParam;

import com.alibaba.android.arouter.utils.TextUtils;
import com.velraria.utils.DeviceUtils;

public class SyveTorWebActivity extends WebViewActivity {

    private static final String WEBVIEW_PARAM = "ext_webview_param";
    /**
     * Taken from the fragment in onResume. It stays null until the first resume and is set to null
     * again in onDestroy.
     */
    protected BaseWebView baseWebView;
    /**
     * Created in onCreate. It registers the bridge on every onResume and is released in onDestroy.
     */
    private WebBridgeHelper readingCampWebRegister;

    /**
     * Does nothing when activity is null. It always starts the activity without asking for a
     * result.
     */
    public static void open(Activity activity, WebViewParam wvp) {
        if (activity == null) return;
        Intent it = new Intent(activity, SyveTorWebActivity.class);
        it.putExtra(WEBVIEW_PARAM, wvp);
        activity.startActivity(it);
    }


    /**
     * 打开横屏的webview
     */
    public static void openLandWebView(Activity activity, String url) {
        Intent it = new Intent(activity, SyveTorWebActivity.class);
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setUrl(url);
        webViewParam.setNeedSetOrigin(false);
        webViewParam.setbMarkInpalfish(true);
        webViewParam.setbIsOffline(false);
        webViewParam.setbIsOrientationLandspace(true);
        it.putExtra(WEBVIEW_PARAM, webViewParam);
        // Passing -1 as the request code makes open use startActivity rather than
        // startActivityForResult.
        open(activity, webViewParam, -1);
    }

    /**
     * 打开宽度缩放的webview
     */
    public static void openScaleLandWebView(Activity activity, String url) {
        Intent it = new Intent(activity, SyveTorWebActivity.class);
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setUrl(url);
        webViewParam.setNeedSetOrigin(false);
        webViewParam.setbMarkInpalfish(true);
        webViewParam.setbIsOffline(false);
        webViewParam.setNeedScale(true);
        webViewParam.setbIsOrientationLandspace(true);
        it.putExtra(WEBVIEW_PARAM, webViewParam);
        open(activity, webViewParam, -1);
    }


    @Override
    public void onBackPressed() {
        // An empty URL is handled the same way as a URL without the marker, so page history is
        // used first.
        String url = getWebViewParam().getUrl();
        //url 带 disable_pan_pop=1 时不做网页内回退
        if (TextUtils.isEmpty(url) || !url.contains("disable_pan_pop=1")) {
            if (baseWebView.canGoBack()){
                //继续给webpage的前次按钮返回效果。
                baseWebView.back();
                return;
            }
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readingCampWebRegister = new WebBridgeHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // If onResume never obtained the WebView, the first call throws. The catch still sets
            // the field to null and releases the helper, so that cleanup runs in both paths.
            baseWebView.clearCache(true);
            baseWebView.clearHistory();
            baseWebView.clearFormData();
            baseWebView = null;
            readingCampWebRegister.release();
        }catch (Exception e) {
            e.printStackTrace();
            baseWebView = null;
            readingCampWebRegister.release();
        }
    }

    @Override
    protected void setDefaultOrientation() {
            // Always landscape, whatever orientation flag the param carries.
            int screenOritention = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            setRequestedOrientation(screenOritention);
    }

    public static void open(Activity activity, WebViewParam wvp, int requestCode) {
        if (activity == null) return;
        Intent it = new Intent(activity, SyveTorWebActivity.class);
        it.putExtra(WEBVIEW_PARAM, wvp);
        // A code of zero or above starts the activity for a result; any negative code starts it
        // normally.
        if (requestCode >= 0) {
            activity.startActivityForResult(it, requestCode);
        } else {
            activity.startActivity(it);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            WebViewFragment wfm =  mWebViewActivityImplHelper.getFragment();
            baseWebView = wfm.wvWebPage;
            // Runs on every resume, not only the first, and looks up the WebView again each time.
            readingCampWebRegister.registerWebBridge(baseWebView, flContainer ,this);
            if (getWebViewParam().isNeedScale()) {
                //容器宽度设为屏幕宽度的 2/3
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wfm.mContainer.getLayoutParams();
                // Multiplies before dividing, so integer division loses less: a 1920-pixel screen
                // gives 1280, and a 1000-pixel screen gives 2000/3 = 666.
                layoutParams.width = DeviceUtils.getDeviceScreenWidth(this)*2/3;
                wfm.mContainer.setLayoutParams(layoutParams);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the status bar again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            StatusBarUtil.hideStatusBar(getWindow());
        }
    }
}
