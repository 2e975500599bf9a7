/*
 * A serializable teaching mark read from JSON: parse returns null for a null object and otherwise
 * fills absent keys with org.json's opt defaults.
 */
package com.rendavel.rating.model

import org.json.JSONObject
import java.io.Serializable

data class TeachingMark(val mark_url: String?, val ischeck: Int, val totalscore: Int) :
    Serializable {
    companion object {
        @JvmStatic
        fun parse(jsonObject: JSONObject?): TeachingMark? {
            if (jsonObject != null) {
                return TeachingMark(jsonObject.optString("mark_url"),
                    jsonObject.optInt("ischeck"),
                    jsonObject.optInt("totalscore"))
            }
            return null
        }
    }
}
