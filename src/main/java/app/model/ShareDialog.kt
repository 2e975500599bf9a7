/*
 * Parses the "ent" object of a response into a ShareDialog, copying the "alertcolortext" array
 * into a string list and reading the remaining fields with org.json defaults; any exception makes
 * parse return null.
 */
package app.model

import org.json.JSONObject

class ShareDialog(var buttontext:String,
                  val shouleshare:Boolean,
                  val coin:Int,
                  val extra:String?,
                  val color:String?,
                  val shouldreward:Boolean,
                  val shouldrewardcoin:Int?,
                  val alerttext:String,
                  val alertcolortext:ArrayList<String>
) {
    companion object {
        fun parse(jsonObject: JSONObject):ShareDialog?{
            try {
                val ent = jsonObject.optJSONObject("ent")
                // When "ent" is missing, this call throws and parse returns null.
                val alertcolortext = ent.optJSONArray("alertcolortext")
                val ctArr = ArrayList<String>()
                if (alertcolortext != null) {
                    val len = alertcolortext.length()
                    (0 until len).forEach {
                        // A non-string element makes the cast fail, discarding the whole dialog.
                        ctArr.add(alertcolortext.get(it) as String)
                    }
                }
                val buttontext = ent.optString("buttontext") ?: ""
                val alerttext = ent.optString("alerttext") ?: ""

                // Missing numeric keys arrive as 0, so shouldrewardcoin is 0 rather than null when
                // absent.
                return ShareDialog(buttontext, ent.optBoolean("shouleshare"), ent.optInt("coin"), ent.optString("extra"), ent.optString("color"), ent.optBoolean("shouldreward"), ent.optInt("shouldrewardcoin"), alerttext, ctArr)
            }catch (e:Exception){
                return null
            }
        }
    }
}
