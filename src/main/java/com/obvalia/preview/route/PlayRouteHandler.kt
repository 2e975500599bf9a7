/*
 * Handles a route by opening the preview play screen with the route's id and kid. It returns false
 * without navigating when the id is 0.
 */
package com.obvalia.preview.route

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.router.Router

class PlayRouteHandler : Router.RouteHandler() {
    override fun handle(activity: Activity?, param: JsonMap): Boolean {
        val id = param.getLong("id")
        // kid defaults to 0 when the route does not supply it.
        val kid = param.getLong("kid", 0L)
        if (id == 0L) {
            return false
        }
        ARouter.getInstance()
                .build("/preview/activtiy/play")
                .withLong("preview_id", id)
                .withLong("kid", kid)
                .navigation()
        return true
    }
}
