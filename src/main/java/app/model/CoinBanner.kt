/*
 * Turns a response JSON into a CoinBanner by reading its "ent" object: the "extra" and "color"
 * arrays are copied into string lists, the scalar fields are read with org.json defaults, and any
 * failure yields null instead of a banner.
 */
package app.model

import org.json.JSONObject

class CoinBanner(var coincnt:Int, val extra:ArrayList<String>?, val color:ArrayList<String>?, val image:String?, val jumpimage:String?, val jumpimagepad:String?, val jumpurl:String?) {
    companion object {
        fun parse(jsonObject: JSONObject): CoinBanner? {
            try {
                val ent = jsonObject.optJSONObject("ent")
                val extra = ArrayList<String>()
                val color = ArrayList<String>()
                // If "ent" is absent, this call throws and the catch returns null.
                val extraObj = ent.optJSONArray("extra")
                val colorObj = ent.optJSONArray("color")
                if (extraObj != null) {
                    val len = extraObj.length()
                    (0 until len).forEach {
                        // A non-string element fails the cast, so the whole parse returns null
                        // rather than a partial list.
                        extra.add(extraObj.get(it) as String)
                    }
                }
                if (colorObj != null) {
                    val len = colorObj.length()
                    (0 until len).forEach {

                        color.add(colorObj.get(it) as String)
                    }
                }
                return CoinBanner(ent.optInt("coincnt"), extra,color,ent.optString("image"), ent.optString("jumpimage"),ent.optString("jumpimagepad"),ent.optString("jumpurl"))
            } catch (e: Exception) {
                return null
            }
        }
    }
}
