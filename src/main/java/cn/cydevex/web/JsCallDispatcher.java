/*
 * Receives JSON calls from page script and moves each one onto the main thread. It checks that the
 * web view's current page is a local file or on an allowed host, then dispatches the call to the
 * handler registered on the bridge under "module.method". The bridge's web view reference,
 * allowHost list, handler map and optional interceptor are all read again on each call, and
 * replies go through a callback built for that call.
 */
package cn.cydevex.web;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallDispatcher implements IWebBridge.JsBridgeInterface {
    
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final WebBridgeImpl mBridge;

    JsCallDispatcher(WebBridgeImpl bridge) {
        this.mBridge = bridge;
    }

    private boolean allowCall() {
        final AppWebView webview = mBridge.mWebViewRef.get();
        if (webview == null) {
            return false;
        }
        final String url = webview.getUrl();
        if (url == null) { return false;}
        if (url.startsWith("file:///")) { return true; }
        final Uri uri = Uri.parse(url);
        if (uri == null || uri.getHost() == null) {
            return false;
        }

        // An empty allowHost falls back to the built-in list; a configured list replaces it rather
        // than adding to it.
        return isAllowDomain(uri.getHost(), TextUtils.isEmpty(mBridge.allowHost) ?
                ".appone.example,appone.example,.apptwo.example,.appthree.example" : mBridge.allowHost);
    }

    // Entries starting with "." match as a host suffix, all others must equal the host.
    private boolean isAllowDomain(final String host, final String domains) {
        if(TextUtils.isEmpty(host)){
            return false;
        }
        final String[] domainsArray = domains.split(",");
        for (final String domain : domainsArray) {
            // Example: ".appone.example" matches "m.appone.example" by suffix but not the bare
            // "appone.example", which the built-in list therefore names separately.
            if (domain.startsWith(".")) {
                if (host.endsWith(domain)) {
                    return true;
                }
            } else if (host.equals(domain)) {
                return true;
            }
        }

        return false;
    }

    @JavascriptInterface
    @Override
    public void call(final String json) {
        // JavaScript interface methods are called off the UI thread, so the whole check and
        // dispatch is posted to the main looper, and call returns before any handler runs.
        mMainThreadHandler.post(() -> {
            if (allowCall()) {
                try {
                    final IWebBridge.JsCall jsCall = IWebBridge.JsCall.fromJson(new JSONObject(json));
                    final IWebBridge.BridgeCallback callback = new BridgeCallDispatcher(mBridge, jsCall).newCallBack();
                    final String key = jsCall.getmModule() + "." + jsCall.getmMethod();
                    final IWebBridge.JsHandler handler = mBridge.mHandlers.get(key);

                    //intercept
                    if(mBridge.mJsInterceptor != null) {
                        // The interceptor sees every allowed call, including ones with no handler,
                        // before any handler runs.
                        mBridge.mJsInterceptor.intercept(jsCall.getmModule(), jsCall.getmMethod(), jsCall.getmParams());
                    }

                    if (handler == null) {
                        callback.unsupport("handler not found for key : " + key);
                    } else {
                        // A handler returning false gets an unsupport reply; returning true leaves
                        // any reply to the handler.
                        if (!handler.handle(jsCall.getmParams(), callback)) {
                            callback.unsupport("handler not supported for key : " + key);
                        }
                    }
                } catch (JSONException | RuntimeException e) {
                    // Bad JSON, or a runtime exception from the lookup, interceptor or handler, is
                    // printed, and the call gets no further reply.
                    e.printStackTrace();
                }
            }
        });
    }
}
