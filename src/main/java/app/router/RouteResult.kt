/*
 * Carries a route outcome and its JSON data. Because delayReturn and onResult are not
 * primary-constructor properties, equals and copy ignore them.
 */
package app.router

import org.json.JSONObject

data class RouteResult(
    val result: Boolean,
    val data: JSONObject = JSONObject()
) {
    var onResult: ((Boolean, JSONObject) -> Unit)? = null
    var delayReturn = false
        private set
    constructor(result: Boolean, data: JSONObject = JSONObject(), delayReturn: Boolean) : this(result, data) {
        this.delayReturn = delayReturn
    }
}
