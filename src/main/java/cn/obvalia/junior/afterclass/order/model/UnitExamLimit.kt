/*
 * Holds a total count, a remaining count, a route and button text. parse reads them with opt
 * methods, so missing counts become 0.
 */
package cn.obvalia.junior.afterclass.order.model

import org.json.JSONObject

class UnitExamLimit (
    val totalnum: Int,
    val leftnum: Int,
    val route: String?,
    val button: String?
){
    companion object {
        fun parse(jsonObject: JSONObject): UnitExamLimit {
            val totalnum = jsonObject.optInt("totalnum")
            val leftnum = jsonObject.optInt("leftnum")
            // optString never returns null, so parsed objects always have non-null route and
            // button even though the properties allow null.
            val route: String = jsonObject.optString("route")
            val button: String = jsonObject.optString("button")
            return UnitExamLimit(totalnum,
                leftnum,
                route,
                button)
        }
    }
}
