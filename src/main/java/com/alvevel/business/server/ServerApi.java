package com.alvevel.business.server;

import android.content.Context;

import com.obvalia.network.GetTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.UploadTask2;

import org.json.JSONObject;

import java.util.Collection;

/**
 * 业务接口入口：按 {@link ServerConfigBuilder} 的域名拼出接口地址并发出请求.
 */
public class ServerApi {
    private static final String HTTP_SCHEME = "https://";
    private static Context sContext;
    private static ServerConfigBuilder sConfig = new ServerConfigBuilder();

    public static void init(Context context, ServerConfigBuilder builder) {
        sContext = context.getApplicationContext();
        sConfig = builder;
    }

    /**
     * 同意隐私协议后调用：每个 post 请求头带上 product.
     */
    public static void delayInit() {
        HttpEngine.getHttpEngine(sContext).setPostHeaderWriter(header -> {
            try {
                header.put("product", sContext.getPackageName() + "_android");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static String serverAddress() {
        return HttpEngine.isTestEnv() ? sConfig.testDomain : sConfig.serverDomain;
    }

    public static String webServerAddress() {
        return HttpEngine.isTestEnv() ? sConfig.testWebDomain : sConfig.serverWebDomain;
    }

    public static String httpsWebServerAddress() {
        return HTTP_SCHEME + webServerAddress();
    }

    public static String urlWithSuffix(String suffix) {
        return suffix.startsWith(HTTP_SCHEME) ? suffix : HTTP_SCHEME + serverAddress() + suffix;
    }

    public static String logUrlWithSuffix(String suffix) {
        return suffix.startsWith(HTTP_SCHEME) ? suffix : HTTP_SCHEME + sConfig.reportDomain + suffix;
    }

    public static HttpTask post(String suffix, JSONObject params, HttpTask.TaskListener callback) {
        return HttpEngine.post(urlWithSuffix(suffix), params != null ? params : new JSONObject(), callback);
    }

    /**
     * @param isRendaVelUrl true: the suffix is a path on the app's server, as GetTask's isRendaVelAbsoluteUrl
     */
    public static HttpTask post(boolean isRendaVelUrl, String suffix, JSONObject params, HttpTask.TaskListener callback) {
        return HttpEngine.post(isRendaVelUrl ? urlWithSuffix(suffix) : suffix, params != null ? params : new JSONObject(), callback);
    }

    public static HttpTask get(String suffix, HttpTask.TaskListener callback) {
        return new GetTask(urlWithSuffix(suffix), true, HttpEngine.getHttpEngine(sContext), callback).execute();
    }

    /**
     * @param tag 请求的 tag，可按 tag 取消
     */
    public static HttpTask post(String tag, String suffix, JSONObject params, HttpTask.TaskListener callback) {
        HttpTask task = post(suffix, params, callback);
        if (task != null) {
            task.setTag(tag);
        }
        return task;
    }

    /** Upload progress as a fraction of the whole, 0.42 for 42 %. */
    public interface UploadProgressListener {
        void onProgress(float fraction);
    }

    /**
     * The suffix goes to UploadTask2 as given, which picks the upload host itself.
     *
     * @param progress not told yet: UploadTask2 and HttpEngine.uploadFiles report no progress
     */
    public static HttpTask upload(String suffix, Collection<HttpEngine.UploadFile> files, JSONObject params,
                                  HttpTask.TaskListener callback, UploadProgressListener progress) {
        return new UploadTask2(suffix, null, files, params, callback).execute();
    }
}
