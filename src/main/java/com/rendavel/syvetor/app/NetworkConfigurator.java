/*
 * Configures the shared HttpEngine at start-up. config first installs an interceptor that raises
 * read and write timeouts for requests whose path ends with a listed suffix, then adds headers
 * carrying the app type and version name. The suffix list is a static field that the interceptor
 * reads on every request. Each call to config adds another interceptor and another copy of the
 * suffix.
 */
package com.rendavel.syvetor.app;

import com.alvevel.business.app.AppComponents;
import com.obvalia.network.HttpEngine;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.AppUtils;
import com.weldalor.utils.helper.AppTypeHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkConfigurator {

    private static ArrayList<String> longerTimeoutPath = new ArrayList();
    /**
     * Seconds, applied to both the read and the write timeout; for example, a request to a path
     * ending in /upload/once/noauth gets 180 s for each.
     */
    private static final int RECORDER_TIMEOUT_TIME = 180;

    static ArrayList getLongerTimeoutPath() {
        return longerTimeoutPath;
    }

    private static void addLogMessageHead() {
        HashMap<String, String> map = new HashMap<>();
        // Reads AppTypeHelper.sAppType at the moment config runs, so the application constructor
        // must have set it by then.
        map.put("h-src", String.valueOf(AppTypeHelper.sAppType));
        map.put("app-ver", AppUtils.getAppVersionName(AppContext2.getContext()));
        AppComponents.getAppComponent().getHttpEngine().addExtraHeaders(map);
    }

    public static void config() {
        configRecorderTimeoutInterceptor();
        addLogMessageHead();
    }

    private static void configRecorderTimeoutInterceptor() {
        // 添加需要长超时的path
        longerTimeoutPath.add("/upload/once/noauth");

        AppComponents.getAppComponent().getHttpEngine().addApplicationInterceptor(new HttpEngine.EngineInterceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // encodedPath excludes the host and the query, so a URL such as
                // .../upload/once/noauth?x=1 still matches the suffix.
                String path = request.url().encodedPath();

                for (String longerTimeout : (ArrayList<String>) getLongerTimeoutPath()) {
                    // The first matching suffix wins; requests with no match proceed with the
                    // engine's default timeouts.
                    if (path.endsWith(longerTimeout)) {
                        Interceptor.Chain newChain = chain.withReadTimeout(RECORDER_TIMEOUT_TIME, TimeUnit.SECONDS);
                        newChain = newChain.withWriteTimeout(RECORDER_TIMEOUT_TIME, TimeUnit.SECONDS);
                        return newChain.proceed(newChain.request());
                    }
                }
                return chain.proceed(chain.request());
            }
        });
    }

}
