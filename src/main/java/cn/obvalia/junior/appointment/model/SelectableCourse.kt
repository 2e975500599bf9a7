/*
 * Parses the course choices in ent.data.items into a list of SelectableCourse, each with a
 * selected flag that starts false. Any parse failure is swallowed and the entries built so far are
 * returned. A missing path gives an empty list, and a bad element cuts the list short at that
 * element.
 */
package cn.obvalia.junior.appointment.model

import org.json.JSONObject

class SelectableCourse(
    val rewid: Long,
    val kid: Long,
    val secid: Long,
    val level: Long,
    val title: String
) {

    /**
     * Not read from JSON, so every parsed course starts unselected and callers change it
     * afterwards.
     */
    var selected: Boolean = false

    companion object {
        fun parse(jsonObject: JSONObject): ArrayList<SelectableCourse> {
            val list = arrayListOf<SelectableCourse>()
            try {
                val courseItemsList = jsonObject.optJSONObject("ent").optJSONObject("data").optJSONArray("items")
                for (i in 0 until courseItemsList.length()) {
                    val item: JSONObject = courseItemsList.optJSONObject(i)
                    val rewid = item.optLong("rewid")
                    val kid = item.optLong("kid")
                    val secid = item.optLong("secid")
                    val level = item.optLong("level")
                    val title = item.optString("title")
                    val selectableCourse =
                        SelectableCourse(rewid, kid, secid, level, title)
                    list.add(selectableCourse)
                }
            } catch (e: Exception) {
            }

            return list
        }
    }
}
