package com.obvalia.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.app.log.JsonMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app routes: modules register handlers for paths such as "/course/:type/:id", where each
 * ":name" segment is handed to the handler as a param, together with the url's query pairs.
 */
public class Router {

    /**
     * Handles one route. activityClass names the screen the route belongs to.
     */
    public abstract static class RouteHandler {
        protected final Class<?> mActivityClass;

        public RouteHandler() {
            this(null);
        }

        public RouteHandler(Class<?> activityClass) {
            mActivityClass = activityClass;
        }

        public abstract boolean handle(Activity activity, JsonMap params);
    }

    private static final Router sInstance = new Router();

    private final Map<String, RouteHandler> mHandlers = new LinkedHashMap<>();
    private final Map<String, RouteHandler> mSchemeHandlers = new LinkedHashMap<>();
    private final List<Pair<String, String>> mOpenedUrls = new ArrayList<>();

    public static Router instance() {
        return sInstance;
    }

    public synchronized void register(String pattern, RouteHandler handler) {
        mHandlers.put(pattern, handler);
    }

    /**
     * Any url starting with schemePrefix goes to handler, the whole url under "url".
     */
    public synchronized void registerSchemePatterns(String schemePrefix, RouteHandler handler) {
        mSchemeHandlers.put(schemePrefix, handler);
    }

    /**
     * Records a page opened outside the routes: the page's class name and its encoded url.
     */
    public synchronized void addUrl(Pair<String, String> pageUrl) {
        mOpenedUrls.add(pageUrl);
    }

    public boolean canRoute(String url) {
        return findHandler(url, new JsonMap()) != null;
    }

    public boolean openUrl(Activity activity, String url) {
        return openUrl(activity, url, new JsonMap());
    }

    public boolean openUrl(Activity activity, String url, JsonMap params) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        JsonMap routeParams = params == null ? new JsonMap() : params;
        routeParams.setOriginalUrl(url);
        RouteHandler handler = findHandler(url, routeParams);
        return handler != null && handler.handle(activity, routeParams);
    }

    private synchronized RouteHandler findHandler(String url, JsonMap params) {
        if (url == null) {
            return null;
        }
        for (Map.Entry<String, RouteHandler> entry : mSchemeHandlers.entrySet()) {
            if (url.startsWith(entry.getKey())) {
                params.set("url", url);
                return entry.getValue();
            }
        }
        int queryStart = url.indexOf('?');
        String path = queryStart >= 0 ? url.substring(0, queryStart) : url;
        RouteHandler handler = mHandlers.get(path);
        if (handler == null) {
            String[] segments = path.split("/");
            for (Map.Entry<String, RouteHandler> entry : mHandlers.entrySet()) {
                if (matchPattern(entry.getKey().split("/"), segments, params)) {
                    handler = entry.getValue();
                    break;
                }
            }
        }
        if (handler != null && queryStart >= 0) {
            Uri uri = Uri.parse("route://host" + url.substring(queryStart));
            for (String key : uri.getQueryParameterNames()) {
                params.set(key, uri.getQueryParameter(key));
            }
        }
        return handler;
    }

    private static boolean matchPattern(String[] pattern, String[] segments, JsonMap params) {
        if (pattern.length != segments.length) {
            return false;
        }
        JsonMap captured = new JsonMap();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith(":")) {
                captured.set(pattern[i].substring(1), Uri.decode(segments[i]));
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        for (Map.Entry<String, Object> entry : captured.getMap().entrySet()) {
            params.set(entry.getKey(), entry.getValue());
        }
        return true;
    }
}
