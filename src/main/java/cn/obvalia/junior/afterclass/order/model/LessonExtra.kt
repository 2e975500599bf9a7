/*
 * Holds the fields of one record lesson read from the recordlessons array. OrderListQuery keys
 * these objects by lessonid and copies only desc and poster onto orders with the same lessonId.
 */
package cn.obvalia.junior.afterclass.order.model

import org.json.JSONObject

class LessonExtra(
        val stuid: Long,
        val teaid: Long,
        val lessonid: Long,
        val stamp: Long,
        val secid: Long,
        val roomid: Long,
        val kid: Long,
        val title: String,
        val desc: String,
        val poster: String) {
    companion object {
        /**
         * Every key is read with opt methods, so parse always returns an object. Missing numbers
         * read as 0, which means two entries without lessonid would share the key 0 in the query's
         * cache.
         */
        fun parse(data: JSONObject): LessonExtra {
            val stuid = data.optLong("stuid")
            val teaid = data.optLong("teaid")
            val lessonid = data.optLong("lessonid")
            val stamp = data.optLong("stamp")
            val secid = data.optLong("secid")
            val roomid = data.optLong("roomid")
            val kid = data.optLong("kid")

            val title = data.optString("title")
            val desc = data.optString("desc")
            val poster = data.optString("poster")
            return LessonExtra(stuid = stuid,
                    teaid = teaid,
                    lessonid = lessonid,
                    stamp = stamp,
                    secid = secid,
                    roomid = roomid,
                    kid = kid,
                    title = title,
                    desc = desc,
                    poster = poster)
        }
    }
}
