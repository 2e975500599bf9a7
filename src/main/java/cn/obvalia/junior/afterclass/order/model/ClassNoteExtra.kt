/*
 * Holds one class-note entry from the order list response; OrderListQuery stores it by orderid and
 * copies its fields onto the matching order. parse reads every key with opt methods, so missing
 * keys give defaults instead of throwing.
 */
package cn.obvalia.junior.afterclass.order.model

import org.json.JSONObject

data class ClassNoteExtra(
    val jumpurl: String,
    val classnotetext: String,
    val imageurl: String,
    val orderid: Long,
    val islatest: Boolean
) {
    companion object {
        fun parse(data: JSONObject): ClassNoteExtra {
            val jumpurl = data.optString("jumpurl")
            val classnotetext = data.optString("classnotetext")
            val imageurl = data.optString("imageurl")
            val orderid = data.optLong("orderid")
            val islatest = data.optBoolean("islatest")
            return ClassNoteExtra(
                jumpurl = jumpurl,
                classnotetext = classnotetext,
                imageurl = imageurl,
                orderid = orderid,
                islatest = islatest
            )
        }
    }
}
