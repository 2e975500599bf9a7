package com.obvalia.preview.route

import com.obvalia.router.Router
import routing.RouteLoader

class PreviewRouteInitializer : RouteLoader {
    override fun load() {
        // PlayRouteHandler returns false unless this route gives it a nonzero "id".
        Router.instance().register("/preview/listen/:id", PlayRouteHandler())
    }
}
