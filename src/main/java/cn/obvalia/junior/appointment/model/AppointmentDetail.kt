/*
 * Turns an appointment response into an immutable record of its ent.data object, including a
 * ScheduleTimeItem for each entry of the holdtimes array. Scalar fields are copied with opt*
 * defaults. Any exception while parsing makes parse return null rather than a partial record, for
 * example a missing ent, data or holdtimes that is dereferenced through the platform type.
 */
package cn.obvalia.junior.appointment.model

import org.json.JSONObject

class AppointmentDetail(
    val stuid: Long,
    val rewid: Long,
    val kid: Long,
    val secid: Long,
    val cid: Long,
    val roomid: Long,
    val level: Long,
    val ver: Long,
    val idx: Long,
    val title: String,
    val aicount: Long,
    val enable: Boolean,
    val poster: String,
    val intro: String,
    val opentimedesc: String,
    val holdtimes: List<ScheduleTimeItem>
) {

    companion object {
        fun parse(jsonObject: JSONObject): AppointmentDetail? {
            try {
                val timeArray = ArrayList<ScheduleTimeItem>()
                // Neither step is null-safe, so a response without ent or data throws here and
                // parse returns null.
                val data = jsonObject.optJSONObject("ent").optJSONObject("data")
                val holdtimes = data.optJSONArray("holdtimes")
                for (i in 0 until holdtimes.length()) {
                    // A non-object entry comes back as null, and assigning it to the non-null
                    // JSONObject type throws, so the whole parse fails instead of skipping the
                    // entry.
                    val timeItem: JSONObject = holdtimes.optJSONObject(i)
                    // Scaled by 1000 before storing, so a stamp of 5 becomes 5000; a missing stamp
                    // stays 0.
                    val stamp = timeItem.optLong("stamp") * 1000
                    val ishold = timeItem.optBoolean("ishold")
                    val scheduleTimeItem = ScheduleTimeItem(stamp, ishold)
                    timeArray.add(scheduleTimeItem)
                }

                // Missing keys do not fail: optLong and the other numeric reads give 0, optString
                // gives "" and optBoolean gives false.
                val stuid = data.optLong("stuid")
                val rewid = data.optLong("rewid")
                val kid = data.optLong("kid")
                val secid = data.optLong("secid")
                val cid = data.optLong("cid")
                val roomid = data.optLong("roomid")
                val level = data.optLong("level")
                val ver = data.optLong("ver")
                val idx = data.optLong("idx")
                val title = data.optString("title")
                val aicount = data.optLong("aicount")
                val enable = data.optBoolean("enable")
                val poster = data.optString("poster")
                val intro = data.optString("intro")
                val opentimedesc = data.optString("opentimedesc")

                return AppointmentDetail(
                    stuid, rewid, kid, secid, cid, roomid, level, ver,
                    idx, title, aicount, enable, poster, intro, opentimedesc, timeArray
                )
            } catch (e: Exception) {
                // Catches every failure above, so callers only see a complete record or null.
                return null
            }
        }
    }
}
