/*
 * Registers a handler for the "/web/explorer" route that hands a URL to whatever external app can
 * view it.
 */
package com.obvalia.web.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.app.log.JsonMap
import com.obvalia.router.Router as RouterRegistry
import app.modules.ModuleLoader
import java.net.URLDecoder

class WebRouteRegistrar : ModuleLoader {

    override fun load() {
        RouterRegistry.instance().register("/web/explorer", ExplorerRouteHandler())
    }

    class ExplorerRouteHandler : RouterRegistry.RouteHandler() {

        override fun handle(activity: Activity, params: JsonMap): Boolean {
            try {
                val url = params.getString("url");
                // The url parameter arrives encoded and is decoded before parsing; any failure,
                // including no app able to view it, makes handle return false.
                val uri = Uri.parse(URLDecoder.decode(url))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent)
            } catch (e: Exception) {
                return false
            }
            return true
        }
    }
}
