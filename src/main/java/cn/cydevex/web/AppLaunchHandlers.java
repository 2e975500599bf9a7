/*
 * Registers navigator.openApp on a bridge. It tries to start the component named by "cmp" and,
 * only when that launch fails, downloads and installs the APK from "url", reporting that outcome
 * through AppDownloadCallback.
 */
package cn.cydevex.web;

import android.content.Context;

import cn.cydevex.util.AppLauncher;

import com.velraria.utils.ApkDownloader;

public class AppLaunchHandlers {
    
    private static final String MODULE_NAME_NAVIGATOR = "navigator";

    public static void registerHandler(Context context, IWebBridge bridge) {


        bridge.registerHandler(MODULE_NAME_NAVIGATOR, "openApp", (params, callback) -> {
            // The context is captured at registration, so a null there makes every call return
            // false, which the dispatcher answers as unsupported.
            if (context == null) {
                return false;
            }

            final String cmp = params.getString("cmp");
            final String url = params.getString("url");
            final String appName = params.getString("appName");

            if (!AppLauncher.launch(context, cmp)) {
                // 如果打开失败的话，走下载安装流程
                ApkDownloader.downloadApkAndInstall(context, url, appName,
                        new AppDownloadCallback(callback));
            }

            return true;
        });

    }
}
