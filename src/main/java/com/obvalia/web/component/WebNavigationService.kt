/*
 * Opens an in-app web page, either for a local file under the app's save directory or for a URL.
 * parseData must run first: it fills the url, flags and file fields and puts every other parameter
 * into extraParams for startService. A non-empty file path wins over the URL; otherwise the
 * decoded URL gets the extras appended and goes to the portrait or landscape webview page by
 * orientation. Failures return RouteResult(false).
 */
package com.obvalia.web.component

import android.app.Activity
import android.content.res.Configuration
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.AppDirManager
import com.obvalia.baselogic.activity.RendaVelBaseActivity
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import app.router.RouteResult
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

@Route(path = "/webview/service/open/web/page")
class WebNavigationService : BaseServiceProvider() {
    private var flags = 0
    private var url = ""
    private var filePath = ""
    private val extraParams = JsonMap()

    private fun getUrlWithParam(src: String, params: JsonMap): String {
        val stringBuilder = StringBuilder(src)
        for ((key, value) in params.map) {
            if (!Regex("[?&]${Regex.escape(key)}(=|&|#|$)").containsMatchIn(stringBuilder)) {
                val separator = if (stringBuilder.contains("?")) "&" else "?"
                stringBuilder.append("${separator}${key}=${value}")
            }
        }
        return stringBuilder.toString()
    }


    override fun parseData(params: JsonMap) {
        url = params.getString("url", "")
        flags = params.getInt("flags", 0)
        filePath = params.getString("file", "")

        // Cleared first because the service keeps state between calls, so extras from an earlier
        // request would otherwise carry into this one.
        extraParams.map.clear()
        params.map.forEach { (t, u) ->
            if (t != "url" && t != "flags" && t != "file") {
                extraParams.set(t, u)
            }
        }
    }

    override fun startService(activity: Activity?): RouteResult {
        if (url.isNullOrEmpty() && filePath.isNullOrEmpty()) return RouteResult(false)

        if (!filePath.isNullOrEmpty()) {
            val savePath = AppDirManager.instance().fileSaveDir()
            val filePath =
                "file://" + savePath.substring(0, savePath.length - 1) + filePath
            try {
                val url = URLDecoder.decode(filePath, StandardCharsets.UTF_8.name())
                val pdfUrl = url.replace("file:///", "/")
                val localPath = pdfUrl.substringBefore("?")
                val isFileExisted = File(localPath).exists()
                if (isFileExisted) {
                    ARouter.getInstance().build("/webview/web/webview")
                        .withString("url", url).navigation()
                } else {
                    return RouteResult(false)
                }
            } catch (e: Exception) {
                return RouteResult(false)
            }

            return RouteResult(true)
        }

        if (url.isNullOrEmpty()) return RouteResult(false)

        try {
            url = URLDecoder.decode(url, StandardCharsets.UTF_8.name())
            if (url.isNullOrEmpty()) return RouteResult(false)

            var post: Postcard? = null

            // The base activity's own landscape check is used when available; any other activity
            // falls back to the configuration orientation, and a null activity goes to the
            // portrait page.
            if (activity is RendaVelBaseActivity && activity.isScreenLandscape()) {
                post = ARouter.getInstance().build("/webview/web/webview/land")
                    .withString("url", getUrlWithParam(url, extraParams))
            } else {
                val orientation = activity?.resources?.configuration?.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    post = ARouter.getInstance().build("/webview/web/webview/land")
                        .withString("url", getUrlWithParam(url, extraParams))
                } else {
                    post = ARouter.getInstance().build("/webview/web/webview")
                        .withString("url", getUrlWithParam(url, extraParams))
                }
            }

            if (flags != 0) {
                post.withFlags(flags)
            }

            post.navigation()
            return RouteResult(true)
        } catch (e: Exception) {
            return RouteResult(false)
        }
    }
}
