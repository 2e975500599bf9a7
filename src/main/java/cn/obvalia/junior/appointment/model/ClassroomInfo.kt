/*
 * Builds the list of classroom entries from the ent.classroominfos array of a response. Safe calls
 * on ent and the array mean a missing ent or array yields an empty list rather than an exception.
 * Nothing is caught, though, so a malformed element throws to the caller. Each opt* read fills a
 * missing key with 0 or "", so parse never passes null to the nullable constructor parameters.
 */
package cn.obvalia.junior.appointment.model

import org.json.JSONObject

/**
 * 某节课的教室信息
 * jsonobject: ent.classroominfos
 */
class ClassroomInfo(
    val lessonid: Long, //课节id
    val secid: Long?,
    val stamp: Long,
    val kid: Long,
    val teaid: Long?, //老师id
    val coursewareid: Long, //课件id
    val reviewid: Long,
    val title: String,
    val reviewstatus: Int?,
    val idx: Int?,
    val ctype: Int?,
    val relatea: Int?,
    val disp: Int?,
    val ltype: Int?

) {

    companion object {
        fun parse(jsonObject: JSONObject): List<ClassroomInfo> {
            val items = mutableListOf<ClassroomInfo>()
            val infos = jsonObject.optJSONObject("ent")?.optJSONArray("classroominfos")
            if (infos != null) {
                for (i in 0 until infos.length()) {
                    // A non-object element is null here, and the non-null declaration throws on
                    // it.
                    val item: JSONObject = infos.optJSONObject(i)
                    val lessonid = item.optLong("lessonid")
                    // Although secid and the other nullable fields allow null, an absent key
                    // arrives as 0, so callers cannot tell missing from zero.
                    val secid = item.optLong("secid")
                    val stamp = item.optLong("stamp")
                    val kid = item.optLong("kid")
                    val teaid = item.optLong("teaid")
                    val coursewareid = item.optLong("coursewareid")
                    val reviewid = item.optLong("reviewid")
                    val title = item.optString("title")
                    val reviewstatus = item.optInt("reviewstatus")
                    val idx = item.optInt("idx")
                    val ctype = item.optInt("ctype")
                    val relatea = item.optInt("relatea")
                    val disp = item.optInt("disp")
                    val ltype = item.optInt("ltype" )
                    items.add(
                        ClassroomInfo(
                            lessonid, secid, stamp, kid, teaid, coursewareid, reviewid, title, reviewstatus,
                            idx, ctype, relatea, disp, ltype
                        )
                    )
                }
            }

            // Empty when ent or classroominfos is absent or the array has no elements.
            return items
        }
    }
}
