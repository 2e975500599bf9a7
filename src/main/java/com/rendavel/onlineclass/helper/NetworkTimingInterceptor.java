/*
 * Times HTTP exchanges on the shared HttpEngine and reports each one as a classroom log event. A
 * single lazily created instance adds itself as a network interceptor when constructed. While the
 * volatile switch is on, each response's URL, status, Content-Length, send-to-receive time and,
 * for non-200 statuses, a body preview are logged. When it is off, requests pass straight through.
 */
package com.rendavel.onlineclass.helper;

import android.text.TextUtils;

import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkTimingInterceptor implements HttpEngine.EngineInterceptor {

    /**
     * Double-checked locking creates the one instance, and constructing it is what registers it
     * with HttpEngine, so the first call here wires the interceptor in.
     */
    public static NetworkTimingInterceptor getInstance() {
        if (null == sInstance) {
            synchronized (NetworkTimingInterceptor.class) {
                if (null == sInstance) {
                    sInstance = new NetworkTimingInterceptor();
                }
            }
        }
        return sInstance;
    }

    private static NetworkTimingInterceptor sInstance;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Runs on network threads; the volatile flag lets a setInterceptor call on another thread
        // take effect for later requests.
        if (interceptor) {
            return process(chain);
        }
        return chain.proceed(chain.request());
    }

    private NetworkTimingInterceptor() {
        HttpEngine.getInstance().addNetworkInterceptor(this);
    }

    private Response process(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request proceeds first so that the timing and headers come from the response; the
        // URL is read from the request attached to that response.
        Response response = chain.proceed(request);
        final String url = response.request().url().toString();

        String size = response.header("Content-Length");
        final int responseSize;
        // A missing or non-numeric Content-Length, as with a chunked body, is logged as -1.
        if (TextUtils.isEmpty(size) || !TextUtils.isDigitsOnly(size)) {
            responseSize = -1;
        }
        else {
            responseSize = Integer.parseInt(size);
        }

        final int status = response.code();
        final long requestTime = response.sentRequestAtMillis();
        // Both stamps come from OkHttp's response, so sending at 1200 and receiving at 1350 logs
        // an elapsed of 150 ms.
        final long elapsed = response.receivedResponseAtMillis() - requestTime;

        JsonMap jo = new JsonMap();
        jo.set("url", url);
        jo.set("status", status);
        jo.set("responseSize", responseSize);
        jo.set("elapsed", elapsed);

        // Any status but 200, including other 2xx codes, adds an error field with the body's first
        // 1024 bytes when a body exists (a 206 download is not read into memory).
        if (status != 200) {
            if (null != response.body()) {
                jo.set("error", response.peekBody(1024).string());
            }
        }

        // Event code 9001 carries the map after it passes through ClassroomHelper.appendRoomId.
        TKLogReporter.classroom(9001,
                ClassroomHelper.appendRoomId(jo));

        // The response goes back unchanged; peekBody leaves the body readable for the caller.
        return response;
    }

    /**
     * False by default, so a new instance only forwards requests until setInterceptor(true) is
     * called.
     */
    private volatile boolean interceptor;

    public void setInterceptor(boolean enable) {
        interceptor = enable;
    }
}
