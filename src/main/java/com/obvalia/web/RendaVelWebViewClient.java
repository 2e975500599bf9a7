/*
 * Watches page loads in a RendaVelWebView and decides where clicked links go. Load events are
 * logged as JSON maps and passed to WebViewReporter as success or failure. On page start it
 * removes a PDF overlay, may finish the host Activity for intercepted URLs and resets the view's
 * callbacks. On page finish it pushes the page's share data through the view's bridge.
 * shouldOverrideUrlLoading routes app-specific schemes to Action, Intent or download handlers, and
 * sends other links through PageRouter, which either loads a validated web URL in place or opens
 * the system browser. Several paths cast the context to Activity.
 */
package com.obvalia.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.webview.SslErrorHandlerWrapper;
import app.webview.SslErrorWrapper;
import app.webview.WebResourceErrorWrapper;
import app.webview.WebResourceRequestWrapper;
import app.webview.WebResourceResponseWrapper;
import webview.WebViewClientWrapper;

import app.intercept.InterceptorRegistry;
import app.router.PageRouter;
import app.router.RouteResult;
import app.support.AppDownloader;

import cn.cydevex.web.AppWebView;
import cn.cydevex.web.WebViewReporter;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import com.velraria.utils.DeviceUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.obvalia.baselogic.model.Action;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import security.WebUrls;

class RendaVelWebViewClient extends WebViewClientWrapper {

    private final RendaVelWebView rendaVelWebView;
    private final Context mContext;

    RendaVelWebViewClient(RendaVelWebView webView, Context context) {
        this.rendaVelWebView = webView;
        this.mContext = context;
    }

    private static final String URL = "url";
    /**
     * Error maps go only to Logcat through Log.e, while normal events go to TKLogReporter.d. A
     * null map is dropped.
     */
    private void log(JsonMap map, boolean error) {
        if (null == map) {
            return;
        }
        String tag = getClass().getSimpleName();
        if (error) {
            Log.e(tag, map.toString());
        } else {
            TKLogReporter.d(tag, map.toString());
        }
    }

    private void logD(JsonMap map) {
        log(map, false);
    }

    private void logE(JsonMap map) {
        log(map, true);
    }

    @Override
    public void onDetectedBlankScreen(String url, int blankType) {
        super.onDetectedBlankScreen(url, blankType);

        JsonMap map = new JsonMap();
        map.set("method", "onDetectedBlankScreen");
        // blankType is stored under the errorCode key, the same field the load-error callbacks
        // use.
        map.set("errorCode", blankType);
        map.set(URL, url);
        logE(map);
    }

    @Override
    public void onPageFinished(AppWebView view, String url) {
        super.onPageFinished(view, url);
        JsonMap map = new JsonMap();
        map.set("method", "onPageFinished");
        map.set("url", url);
        logD(map);

        WebViewReporter.reportSuccess(view, url);
        // Runs after every finished page: the page's document.shareObject is serialised with
        // JSON.stringify and handed to rendavel.configShareData through the bridge.
        rendaVelWebView.mBridge.executeJsOnWebView("rendavel.configShareData(JSON.stringify(document.shareObject))");
    }

    @Override
    public void onPageStarted(final AppWebView view, String url, Bitmap favicon) {
        // Only a PDFView at child index 0 is removed, so an overlay added by PdfDownloadListener
        // goes away when the next page begins to load.
        if (rendaVelWebView.getChildCount() > 0) {
            View child = rendaVelWebView.getChildAt(0);
            if (child instanceof PDFView) {
                rendaVelWebView.removeView(child);
            }
        }
        // An intercepted URL finishes the host Activity, but the method still goes on to call
        // super, reset callbacks, log and report the start.
        if (InterceptorRegistry.INSTANCE.checkIntercept(url)) {
            if (mContext != null && mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }

        super.onPageStarted(view, url, favicon);
        rendaVelWebView.resetCallbacks();
        JsonMap map = new JsonMap();
        map.set("method", "onPageStarted");
        map.set(URL, url);
        logD(map);

        WebViewReporter.onPageStarted(view, url);
    }

    @Override
    public void onReceivedError(AppWebView view, WebResourceRequestWrapper request, WebResourceErrorWrapper error) {
        super.onReceivedError(view, request, error);
        JsonMap map = new JsonMap();
        map.set("method", "onReceivedError");
        map.set(URL, request.getUrl());
        map.set("errorCode", error.getErrorCode());
        map.set("description", error.getDescription());
        logE(map);

        WebViewReporter.reportFail(view, request.getUrl().toString(), error.getErrorCode(),
                error.getDescription().toString());
    }

    @Override
    public void onReceivedHttpError(AppWebView view, WebResourceRequestWrapper request, WebResourceResponseWrapper errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        JsonMap map = new JsonMap();
        map.set("method", "onReceivedHttpError");
        map.set("statusCode", errorResponse.getStatusCode());
        map.set("description", errorResponse.getReasonPhrase());
        map.set(URL, request.getUrl());

        logE(map);

        WebViewReporter.reportFail(view, request.getUrl().toString(), errorResponse.getStatusCode(),
                errorResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(AppWebView view, SslErrorHandlerWrapper handler,
                                   SslErrorWrapper error) {
        super.onReceivedSslError(view, handler, error);
        JsonMap map = new JsonMap();
        map.set("method", "onReceivedSslError");
        map.set("primaryError", error.getPrimaryError());
        // view.getUrl() can be null here, so an empty string is used for both the log and the
        // report.
        String url = view.getUrl() == null ? "" : view.getUrl();
        map.set(URL, url);
        logE(map);

        WebViewReporter.reportFail(view, url, error.getPrimaryError(), "SslError");
    }

    @Override
    public boolean shouldOverrideUrlLoading(AppWebView view, String urlObj) {
        // Any recording in progress is cancelled on every navigation attempt, before the URL is
        // checked and even for an empty URL.
        rendaVelWebView.mBridge.getVoiceRecorder().cancel();
        final String url = urlObj;
        // Branches are tried in order and the first match wins. Returning true stops the WebView
        // from loading the URL, and false lets it load normally. An empty URL falls through to
        // false.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("demo-link://?json=")) {
                String json = url.substring(url.indexOf("json=") + 5);
                try {
                    Action.Companion.doAction(
                        mContext,
                        new Action().parse(new JSONObject(URLDecoder.decode(json, "utf-8")))
                    );
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("demoapp://demoapp.example/applinks")) {
                Action.Companion.handleUriFromWeb(mContext, Uri.parse(url));
                return true;
            } else if (url.startsWith("demo-read://demoapp.example/applinks")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                // The link goes to whichever activity handles ACTION_VIEW for it, started in a new
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.startActivity(intent);
                return true;
            } else if (url.startsWith("intent://")) {
                try {
                    // Clearing the component and selector and adding BROWSABLE makes the parsed
                    // intent resolve only through intent filters. It is started only if at least
                    // one activity matches, yet true is returned either way; false comes back only
                    // when the URI cannot be parsed.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    final List<ResolveInfo> infos = mContext.getPackageManager()
                            .queryIntentActivities(intent, 0);
                    if (infos.size() > 0) {
                        mContext.startActivity(intent);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            } else if (WebUrls.INSTANCE.isAppQQSimpleLink(url)) {
                // The link is consumed even when no package name can be taken from it, and in that
                // case nothing is downloaded.
                String pkgName = WebUrls.INSTANCE.getAppQQSimplePackage(url);
                if (!TextUtils.isEmpty(pkgName)) {
                    AppDownloader.INSTANCE.downloadPackage(mContext, pkgName);
                }
                return true;
            } else if (WebUrls.INSTANCE.isForbiddenUrl(url)) {
                // Returning true with no other action leaves the current page unchanged.
                return true;
            } else {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("method", "openInBrowser");
                jsonMap.set(URL, url);
                // The router is asked first with method openInBrowser, and its boolean result says
                // whether it claimed the URL.
                RouteResult routeResult = PageRouter.INSTANCE.openUrl((Activity) mContext, "/app/web/open/in/browser", jsonMap);
                boolean intercept = routeResult.getResult();
                // Web links the router did not claim are validated and loaded in place; all else opens in the browser
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (!intercept) {
                        JsonMap validateParams = new JsonMap();
                        validateParams.set("method", "validateUrl");
                        validateParams.set(URL, url);
                        RouteResult validateRouteResult = PageRouter.INSTANCE.openUrl((Activity) mContext, "/app/web/open/in/browser", validateParams);
                        // A second router call with method validateUrl may return a replacement
                        // URL in data.url. Only a successful result with a non-empty url is loaded
                        // into the view; otherwise false lets the WebView load the original link
                        // itself.
                        String urlPath = validateRouteResult.getData().optString(URL);
                        if (validateRouteResult.getResult() && !TextUtils.isEmpty(urlPath)) {
                            view.loadUrl(urlPath);
                            return true;
                        }
                        return false;
                    }
                }
                // Reached for http(s) links the router claimed and for any other scheme. If
                // opening the browser throws, false hands the URL back to the WebView.
                try {
                    DeviceUtils.openInBrowser(mContext, url);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Older error callback that takes an int code and a failing URL instead of request objects. It
     * logs and reports the same fields as the request-based overload.
     */
    @Override
    public void onReceivedError(AppWebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        JsonMap map = new JsonMap();
        map.set("method", "onReceivedError");
        map.set("errorCode", errorCode);
        map.set("description", description);
        map.set(URL, failingUrl);
        logE(map);

        WebViewReporter.reportFail(view, failingUrl, errorCode, description);
    }

}
