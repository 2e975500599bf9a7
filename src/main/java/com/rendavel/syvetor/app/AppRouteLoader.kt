package com.rendavel.syvetor.app

import android.app.Activity
import app.modules.ModuleLoader
import cn.rendavel.webview.WebViewActivity
import com.app.log.JsonMap as LogParams
import com.obvalia.router.Router
import com.rendavel.syvetor.web.helper.WebManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class AppRouteLoader : ModuleLoader{
    /**
     * Each route is paired with its own new handler instance.
     */
    override fun load() {
        Router.instance().register(
            "/web",
            WebRouteHandler(WebViewActivity::class.java))
        // Registered as a scheme pattern rather than a path, but its handler runs the same
        // decode-and-open steps as WebRouteHandler.
        Router.instance().registerSchemePatterns(
            "palfishoffline://",
            OfflineSchemeRouteHandler(WebViewActivity::class.java)
        )

        Router.instance().register(
            "/account/unregister",
            UnregisterRouteHandler(WebViewActivity::class.java))
        Router.instance().register(
            "/account/logout",
            LogoutRouteHandler(WebViewActivity::class.java))
        Router.instance().register(
            "/account/refresh",
            RefreshRouteHandler(WebViewActivity::class.java))

    }

    internal class WebRouteHandler(activityClazz: Class<WebViewActivity>) : Router.RouteHandler(
        activityClazz
    ) {
        /**
         * Returns false when "url" is missing or empty, and true once the decoded value has been
         * opened.
         */
        override fun handle(activity: Activity, param: LogParams): Boolean {
            var url = param.getString("url")
            if (url == null || url.isEmpty()) {
                return false
            }
            try {
                // Decoding turns "%20" and "+" into spaces, so "a%20b+c" becomes "a b c". A
                // malformed escape such as "%G1" makes decode throw IllegalArgumentException,
                // which is not caught here.
                url = URLDecoder.decode(url, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
            if (url == null || url.isEmpty()) {
                return false
            }
            // Receives the decoded string, not the raw parameter.
            WebManager.openRouterWeb(activity, url)
            return true
        }
    }


    internal class OfflineSchemeRouteHandler(activityClazz: Class<WebViewActivity>) :
        Router.RouteHandler(activityClazz) {
        override fun handle(activity: Activity, param: LogParams): Boolean {
            var url = param.getString("url")
            if (url == null || url.isEmpty()) {
                return false
            }
            try {
                url = URLDecoder.decode(url, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
            if (url == null || url.isEmpty()) {
                return false
            }
            WebManager.openRouterWeb(activity, url)
            return true
        }
    }


    // Consumes the route without further action.
    internal class UnregisterRouteHandler(activityClazz: Class<WebViewActivity>) :
        Router.RouteHandler(activityClazz) {
        override fun handle(activity: Activity, param: LogParams): Boolean {
            return true
        }
    }

    /**
     * Like UnregisterRouteHandler, it reads no parameters and returns true on every call.
     */
    internal class LogoutRouteHandler(activityClazz: Class<WebViewActivity>) :
        Router.RouteHandler(activityClazz) {
        override fun handle(activity: Activity, param: LogParams): Boolean {
            return true
        }
    }

    internal class RefreshRouteHandler(activityClazz: Class<WebViewActivity>) :
        Router.RouteHandler(activityClazz) {
        override fun handle(activity: Activity, param: LogParams): Boolean {
            return true
        }
    }
}
