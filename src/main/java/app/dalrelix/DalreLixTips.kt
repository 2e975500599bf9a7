/*
 * Builds a DalreLixTips from a JSONObject through parse. Four optional string arrays are copied
 * into fresh lists, and the scalar fields are read with opt getters, so missing keys give defaults
 * rather than exceptions.
 */
package app.dalrelix

import org.json.JSONObject

class DalreLixTips(
    val extra: ArrayList<String>?,
    val color: ArrayList<String>?,
    val buttontype: Int,
    val buttontext: String,
    val alerttext: ArrayList<String>,
    val alertcolortext: ArrayList<String>,
    val image: String,
    val extrainfo: String?,
) {

    companion object {
        /**
         * The returned lists are never null: when a source array is absent, its list is simply
         * left empty.
         */
        fun parse(data: JSONObject): DalreLixTips {
            val extra = ArrayList<String>()
            val color = ArrayList<String>()
            val alertext = ArrayList<String>()
            val alertcolor = ArrayList<String>()

            val extraJson = data.optJSONArray("extra")
            val colorJson = data.optJSONArray("color")
            // optInt gives 0 when buttontype is missing or not numeric.
            val buttontype = data.optInt("buttontype")
            val buttontext = data.optString("buttontext")
            val alerttextJson = data.optJSONArray("alerttext")
            val alertcolorJson = data.optJSONArray("alertcolortext")
            val image = data.optString("image")

            extraJson?.let {
                for (i in 0 until it.length()) {
                    // The cast throws ClassCastException if any element is not a string, such as a
                    // number, and that aborts the whole parse.
                    val tag = it.get(i) as String
                    extra.add(tag)
                }
            }

            colorJson?.let {
                for (i in 0 until it.length()) {
                    val colortext = it.get(i) as String
                    color.add(colortext)
                }
            }

            alerttextJson?.let {
                for (i in 0 until it.length()) {
                    val alerttext = it.get(i) as String
                    alertext.add(alerttext)
                }
            }

            alertcolorJson?.let {
                for (i in 0 until it.length()) {
                    val alertcolortext = it.get(i) as String
                    alertcolor.add(alertcolortext)
                }
            }

            // optString never returns null, so extrainfo is always non-null here despite its
            // nullable type.
            val extrainfo = data.optString("extrainfo")

            return DalreLixTips(extra, color, buttontype, buttontext, alertext, alertcolor, image, extrainfo)
        }
    }
}
