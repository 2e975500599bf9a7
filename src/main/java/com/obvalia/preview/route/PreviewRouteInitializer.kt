/*
 * Registers PlayRouteHandler for the "/preview/listen/:id" pattern when the module loader calls
 * load.
 */
package com.obvalia.preview.route

import com.obvalia.router.Router
import app.modules.ModuleLoader as RouteLoader

class PreviewRouteInitializer : RouteLoader {
    override fun load() {
        Router.instance().register("/preview/listen/:id", PlayRouteHandler())
    }
}
