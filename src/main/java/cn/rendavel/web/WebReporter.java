package cn.rendavel.web;

import com.tencent.smtt.sdk.WebView;

import cn.cydevex.web.AppWebView;
import cn.cydevex.web.WebViewReporter;

/** Page load reports of the old page stack, sent as {@link WebViewReporter} sends them. */
public class WebReporter {

    public static void onPageStarted(WebView view, String url) {
        if (view instanceof AppWebView) {
            WebViewReporter.onPageStarted((AppWebView) view, url);
        }
    }

    public static void reportFail(WebView view, String url, int code, String message) {
        if (view instanceof AppWebView) {
            WebViewReporter.reportFail((AppWebView) view, url, code, message);
        }
    }

    public static void reportSuccess(WebView view, String url) {
        if (view instanceof AppWebView) {
            WebViewReporter.reportSuccess((AppWebView) view, url);
        }
    }
}
