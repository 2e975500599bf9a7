/*
 * Reads alert settings from the "ent" object of a JSON response into an AlertConfig, or returns
 * null when that cannot be done.
 */
package notice

import org.json.JSONObject

class AlertConfig(
    val needshowalert: Boolean,
    val textmarquee: String,
    val textalert: String,
    val textalertcolor: String,
) {
    companion object {
        fun parse(jsonObject: JSONObject): AlertConfig?  {
            try {
                // Missing keys fall back to false and empty strings, but a missing "ent" object
                // makes the next calls throw, which the catch turns into null.
                val entJsonObject = jsonObject.optJSONObject("ent")
                val needshowalert = entJsonObject.optBoolean("needshowalert")
                val textmarquee = entJsonObject.optString("textmarquee")
                val textalert = entJsonObject.optString("textalert")
                val textalertcolor = entJsonObject.optString("textalertcolor")
                return AlertConfig(needshowalert,textmarquee, textalert, textalertcolor)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
