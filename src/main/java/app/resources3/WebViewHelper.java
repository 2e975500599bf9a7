package app.resources3;

import android.app.Application;

import cn.rendavel.webview.BaseWebView;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;

public class WebViewHelper {
    public static void initQbSdk(Application application) {
        QbSdk.initX5Environment(application, null);
    }

    public static void initCookieSyncManager(Application application) {
        CookieSyncManager.createInstance(application);
    }

    public static void initWebViewSetting(BaseWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Sets file access from file URLs to the given value and keeps universal access from file
     * URLs off after this call; initWebViewSetting starts both at false.
     */
    public static void setAllowFileAccessFromFileURLs(BaseWebView webView, boolean allow) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(allow);
    }

}
