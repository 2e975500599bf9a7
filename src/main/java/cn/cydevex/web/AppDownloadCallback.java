/*
 * Turns the outcome of an APK download-and-install into a bridge reply: any failure becomes a
 * navigator error with code -1, and success replies with no data and drops the downloaded path.
 */
package cn.cydevex.web;

import com.velraria.utils.ApkDownloader;

class AppDownloadCallback extends ApkDownloader.EmptyDownloadListener {

    final IWebBridge.ResultCallback callback;

    AppDownloadCallback(IWebBridge.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(Throwable e) {
        callback.failure(new IWebBridge.BridgeError("navigator",
                "download apk and install fail", -1));
    }

    @Override
    public void onSuccess(String path) {
        callback.success(null);
    }
}
