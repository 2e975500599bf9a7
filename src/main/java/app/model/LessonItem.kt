/*
 * Reads the lesson list from a response's "ent.items" array, building one LessonItem per JSON
 * object entry; nothing here throws, so a missing or malformed payload just produces fewer items.
 */
package app.model

import org.json.JSONObject

// 直播课程列表
class LessonItem(
        val stuid:Long,
        val teaid:Long?,
        val lessonid:Long,
        val stamp:Long,
        val secid:Long?,
        val roomid:Long,
        val kid:Long,
        val title:String,
        val desc:String,
        val picture:String
) {

    companion object {
        fun parse(jsonObject: JSONObject):List<LessonItem>{
            val list = ArrayList<LessonItem>()
            // A missing "ent" or "items" short-circuits the chain, so the result is an empty list.
            jsonObject.optJSONObject("ent")?.optJSONArray("items")?.let {
                (0 until it.length()).forEach {index->
                    it.optJSONObject(index)?.let {
                        // Entries that are not JSON objects are skipped; teaid and secid receive 0
                        // from optLong when absent, and picture is filled from the "poster" key.
                        list.add(LessonItem(
                                it.optLong("stuid"),
                                it.optLong("teaid"),
                                it.optLong("lessonid"),
                                it.optLong("stamp"),
                                it.optLong("secid"),
                                it.optLong("roomid"),
                                it.optLong("kid"),
                                it.optString("title"),
                                it.optString("desc"),
                                it.optString("poster")
                        ))
                    }
                }
            }
            return list
        }
    }
}
