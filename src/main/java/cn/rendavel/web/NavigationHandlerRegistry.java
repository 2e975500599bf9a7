package cn.rendavel.web;

import android.content.Context;

import cn.cydevex.util.AppLauncher;

import com.velraria.utils.ApkDownloader;

/** navigator.openApp: opens another app by its component, else downloads and installs it. */
public class NavigationHandlerRegistry {

    public static void registerHandler(Context context, WebBridge bridge) {
        bridge.registerHandler("navigator", "openApp", (params, callback) -> {
            if (context == null) {
                return false;
            }
            if (!AppLauncher.launch(context, params.getString("cmp"))) {
                ApkDownloader.downloadApkAndInstall(context, params.getString("url"), params.getString("appName"),
                        new ApkDownloader.EmptyDownloadListener() {
                            @Override
                            public void onFailed(Throwable e) {
                                callback.failure(new WebBridge.BridgeError("navigator", "download apk and install fail", -1));
                            }

                            @Override
                            public void onSuccess(String path) {
                                callback.success(null);
                            }
                        });
            }
            return true;
        });
    }
}
