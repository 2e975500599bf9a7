/*
 * Builds a ContentItem from one JSON object; missing keys become 0 or an empty string, as
 * org.json's opt getters return.
 */
package app.model

import org.json.JSONObject

class ContentItem(var id:Int, val position:Int, val content:String?) {
    companion object {
        fun parse(data:JSONObject): ContentItem {
            return ContentItem(data.optInt("id"), data.optInt("position"),data.optString("content"))
        }
    }
}
