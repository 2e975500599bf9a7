package com.obvalia.baselogic.fragment

import com.app.log.JsonMap

/**
 * Opens a route from a view inside a page that may be shown as a half of a split screen.
 */
interface HalfClickListener {
    fun onHalfClick(route: String, params: JsonMap, tag: String)
}
