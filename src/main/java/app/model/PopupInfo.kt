/*
 * Builds popup settings only through parse, reading top-level keys; content is taken from the
 * "text" key.
 */
package app.model

import org.json.JSONObject

class PopupInfo private constructor(val renewpopup:Boolean, val content:String, val route:String) {
    companion object {
        fun parse(jsonObject :JSONObject):PopupInfo{
            return PopupInfo(jsonObject.optBoolean("renewpopup"), jsonObject.optString("text"), jsonObject.optString("route"))
        }
    }
}
