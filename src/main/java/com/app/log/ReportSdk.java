/*
 * Starts an app config request through the shared HttpEngine and exposes static reporting entry
 * points that the log classes call for diagnostics.
 */
package com.app.log;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.RetryTask;
import com.velraria.utils.AppContextHolder;

public class ReportSdk {

    static boolean REPORT_ENABLE_FLAG = true;

    public static void initThirdReport() {
        // 1.初始化 httpengine
        HttpEngine httpEngine = HttpEngine.getHttpEngine(AppContextHolder.getContext());

        // Builds a retrying task for "/appconfig/config" with timeout 5 and a listener that
        // ignores the response; exceptions thrown by execute are swallowed.
        HttpTask task = new RetryTask.Builder()
                .setUrl("/appconfig/config")
                .setEngine(httpEngine)
                .setTimeOut(5)
                .setListener(httpResponse -> {
                    //no action
                })
                .build();

        try {
            task.execute();
        } catch (Exception ignored) {
        }
    }

    public static void reportError(String msg, String format, String digest) {
    }

    public static void reportLog(final String msg) {
    }

    public static void reportSDKMessage(final String message) {
    }

    public static void reportSDKMessage(final LogIndex logIndex) {
    }
}
