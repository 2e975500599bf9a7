/*
 * Extends the X5 WebView so that every constructor, right after the superclass has built the view,
 * runs safetyConfig to switch off Safe Browsing when the system WebView core is in use. It also
 * records destruction for hasDestroy() and adds accessors that wrap hit-test results and settings.
 * Setter overloads accept only the project's base listener and client types and forward them to
 * the X5 setters.
 */
package cn.cydevex.web;

import android.content.Context;
import android.util.AttributeSet;

import webview.BaseDownloadListener;
import app.webview.BaseWebChromeClient;
import webview.BaseWebViewClient;
import app.webview.HitTestResultWrapper;
import app.webview.WebSettingsWrapper;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.app.log.TKLogReporter;

import java.lang.reflect.Field;

public class AppWebView extends com.tencent.smtt.sdk.WebView {

    private static final String TBS_TAG = "TBS_LOG";
    private boolean hasDestroy = false;

    public AppWebView(Context context) {
        super(context);
        safetyConfig();
    }

    public AppWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        safetyConfig();
    }

    public AppWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        safetyConfig();
    }


    // Without the X5 core, reaches the wrapped system WebView (or its settings) by reflection
    // and turns Safe Browsing off there.
    private void safetyConfig() {
        // If a reflected field is absent or cannot be accessed, the exception is swallowed, the
        // constructor still completes and Safe Browsing keeps its default.
        try {
            // With the X5 core active, only a debug line is logged and no setting is touched.
            if (!QbSdk.isX5Core()) {
                TKLogReporter.debug(TBS_TAG, "AppWebView nativeCore");
                final Field webViewField = com.tencent.smtt.sdk.WebView.class.getDeclaredField("e");
                webViewField.setAccessible(true);
                // The reflected field's value on this instance is cast to the system WebView. When
                // it is null, the code falls back to the reflected field of this view's X5
                // settings object.
                final android.webkit.WebView webView = (android.webkit.WebView) webViewField.get(this);
                if (webView != null) {
                    webView.getSettings().setSafeBrowsingEnabled(false);
                } else {
                    final Field settingsField = com.tencent.smtt.sdk.WebSettings.class.getDeclaredField("b");
                    settingsField.setAccessible(true);
                    com.tencent.smtt.sdk.WebSettings webSettings = getSettings();
                    if (webSettings != null) {
                        android.webkit.WebSettings settings = (android.webkit.WebSettings) settingsField.get(webSettings);
                        if (settings != null) {
                            settings.setSafeBrowsingEnabled(false);
                        }
                    }
                }
            } else {
                TKLogReporter.debug(TBS_TAG, "AppWebView x5Core");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

    }


    @Override
    public void destroy() {
        super.destroy();
        // Set only after super.destroy() returns, so hasDestroy() reports true once teardown has
        // run.
        hasDestroy = true;
    }

    @Override
    @Deprecated
    public HitTestResult getHitTestResult() {
        // Returns the superclass result unchanged; the @Deprecated mark only makes the compiler
        // warn on direct calls, while getPalHitTestResult wraps the same result.
        return super.getHitTestResult();
    }

    public HitTestResultWrapper getPalHitTestResult() {
        // Builds a new wrapper on every call; nothing is cached.
        return new HitTestResultWrapper(getHitTestResult());
    }

    public WebSettingsWrapper getPalSettings() {
        return new WebSettingsWrapper(getSettings());
    }

    @Override
    @Deprecated
    public WebSettings getSettings() {
        return super.getSettings();
    }

    public boolean hasDestroy() {
        return hasDestroy;
    }

    public void setDownloadListener(BaseDownloadListener downloadListener) {
        super.setDownloadListener(downloadListener);
    }

    public void setWebChromeClient(BaseWebChromeClient webChromeClient) {
        super.setWebChromeClient(webChromeClient);
    }

    public void setWebViewClient(BaseWebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }

}
