/*
 * Exposes a "downloadBigFile" handler on a web bridge. The handler downloads a resource through
 * the resource manager, returns the local file details to the web side and logs each outcome with
 * a sub type taken from the request's "type". Every pending request's callback is kept in a shared
 * copy-on-write list. Because this object is passed in as the progress listener, each progress
 * event goes to every callback in the list, tagged with its url, and is not filtered per request.
 * After unregisterDownloadResourceRegister the list is null, so progress is dropped and new
 * requests return false.
 */
package com.rendavel.classroom.base.bridge;

import android.text.TextUtils;

import cn.cydevex.web.IWebBridge;
import cn.cydevex.webview.ResourceManager;

import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceDownloadBridge implements ResourceManager.DownloadProgressCallback {

    public static final String MODULE = "classroom";

    private static final String KEY_URL = "url";
    private static final String KEY_DOWNLOADED_SIZE = "downloaded";
    private static final String KEY_TOTAL_SIZE = "total";

    /**
     * Holds the callbacks of requests still running; the download handler adds and removes
     * entries, and progress reads it. Unregistering sets it to null.
     */
    private CopyOnWriteArrayList<IWebBridge.ResultCallback> mWebBridgeCallbackList = new CopyOnWriteArrayList<>();

    /**
     * 转换一下log的 sub type，未知类型原样返回
     */
    private int getSubType(int subType) {
        if (0 == subType) {
            subType = 9002;
        } else if (1 == subType) {
            subType = 9003;
        } else if (2 == subType) {
            subType = 9004;
        } else if (10 == subType) {
            subType = 9008;
        }
        return subType;
    }


    @Override
    public void onDownloadProgressCallback(String url, int total, int downloaded) {
        // Reads the field once, so an unregister that nulls it mid-call cannot cause a
        // NullPointerException here. A copy-on-write list is iterated as a snapshot, so callbacks
        // added or removed meanwhile cannot break the loop.
        CopyOnWriteArrayList<IWebBridge.ResultCallback> callbackList = mWebBridgeCallbackList;
        if (null == callbackList) {
            return;
        }
        for (IWebBridge.ResultCallback c : callbackList) {
            if (null != c) {
                // Each callback gets its own map instead of sharing one instance.
                JsonMap info = new JsonMap();
                info.set(KEY_URL, url);
                info.set(KEY_TOTAL_SIZE, total);
                info.set(KEY_DOWNLOADED_SIZE, downloaded);
                c.success(info);
            }
        }

    }

    /**
     * downloadBigFile 接口注册解析
     */
    public void registerDownloadResourceHandlers(IWebBridge bridge) {
        if (null == bridge) {
            return;
        }
        bridge.registerHandler(MODULE, "downloadBigFile", (params, callback) -> {
            // A call with no params or no callback still counts as handled (true), and a failure
            // is sent only if there is a callback to receive it.
            if (null == params || null == callback) {
                if (null != callback) {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
            CopyOnWriteArrayList<IWebBridge.ResultCallback> callbackList = mWebBridgeCallbackList;
            // Only reached after unregister has nulled the list; returning false reports the call
            // as not handled.
            if (null == callbackList) {
                return false;
            }
            // The callback is added before the url is checked. It stays in the list and keeps
            // getting progress until its request fails or completes.
            callbackList.add(callback);
            String url = params.getString(KEY_URL);
            // The type only chooses the log sub type; the download does not depend on it.
            int type = params.getInt("type");

            final int subType = getSubType(type);

            if (null == url || url.length() == 0) {
                callbackList.remove(callback);
                callback.failure(new IWebBridge.BridgeError(MODULE, "empty url", -1));

                JsonMap log = new JsonMap();
                log.set("status", -1);
                log.set("error", "url is empty");
                log.set("url", url);
                TKLogReporter.classroom(subType, ClassroomHelper.appendRoomId(log));
                return true;
            }

            // Start time used for the "elapsed" milliseconds in both the success and failure logs.
            final long startTime = System.currentTimeMillis();
            ResourceManager.instance().downloadResource(url, new ResourceManager.DownloadCallback() {
                @Override
                public void onSuccess(boolean fromLocalCache, String url, String localUrl) {
                    // An empty local url goes through onFail with status 200, so the callback is
                    // removed, failed and logged like any other failure.
                    if (TextUtils.isEmpty(localUrl)) {
                        onFail(url, 200, "local url is empty");
                        return;
                    }
                    String localPath = localUrl.startsWith("file://") ? localUrl.substring(7) : localUrl;
                    File file = new File(localPath);
                    // A missing or zero-length file is also turned into a failure with status 200.
                    if (!file.exists() || file.length() <= 0) {
                        onFail(url, 200, "file exist : " + file.exists() + ", file size: " + file.length());
                        return;
                    }

                    JsonMap json = new JsonMap();
                    json.set("url", url);
                    json.set("localUrl", localUrl);
                    json.set("fromCache", fromLocalCache);
                    json.set("responseSize", file.length());

                    // Removed before success is sent, so a finished request gets no further
                    // progress events.
                    callbackList.remove(callback);
                    callback.success(json);

                    JsonMap log = new JsonMap();
                    log.set("elapsed", System.currentTimeMillis() - startTime);
                    log.set("status", 200);
                    log.set("url", url);
                    log.set("fromCache", fromLocalCache);
                    log.set("responseSize", file.length());
                    TKLogReporter.classroom(subType, ClassroomHelper.appendRoomId(log));
                }

                @Override
                public void onFail(String url, int statusCode, String info) {
                    callbackList.remove(callback);
                    callback.failure(new IWebBridge.BridgeError(MODULE, info, statusCode));

                    JsonMap log = new JsonMap();
                    log.set("elapsed", System.currentTimeMillis() - startTime);
                    log.set("status", statusCode);
                    log.set("error", info);
                    log.set("url", url);
                    TKLogReporter.classroom(subType, ClassroomHelper.appendRoomId(log));
                }
            }, this);
            return true;
        });
    }

    /**
     * Clears pending callbacks without notifying them and nulls the list; the handler stays
     * registered but returns false from then on.
     */
    public void unregisterDownloadResourceRegister() {
        if (null != mWebBridgeCallbackList) {
            mWebBridgeCallbackList.clear();
            mWebBridgeCallbackList = null;
        }
    }

}
