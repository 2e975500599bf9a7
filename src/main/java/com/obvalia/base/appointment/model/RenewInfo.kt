package com.obvalia.base.appointment.model

import org.json.JSONObject

/**
 * @param renewpopup 是否弹窗
 * @param leftnum 剩余课数量
 * @param content 内容
 * @param route 去预购转正式
 * */
class RenewInfo private constructor(
    val renewpopup: Boolean,
    val leftnum: Int,
    val content: String,
    val route: String
) {
    companion object {
        /**
         * The content field comes from the key "text". Missing keys give false, 0 and "", so route
         * is never null.
         */
        fun parse(jsonObject: JSONObject): RenewInfo {
            return RenewInfo(
                jsonObject.optBoolean("renewpopup"),
                jsonObject.optInt("leftnum"),
                jsonObject.optString("text"),
                jsonObject.optString("route")
            )
        }
    }
}
