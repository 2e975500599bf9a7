/*
 * Builds an immutable ShareInfo from a share JSON object, reading sharing flags from a nested
 * shareoption object.
 */
package app.model2

import cn.weldalor.im.picture.PictureMessageContent
import org.json.JSONException
import org.json.JSONObject

class ShareInfo constructor(
    var img: String, val route: String, val title: String, val desc: String,
    val sharetext: String, val sharewechatfriend: Boolean,
    val sharewechatmoments: Boolean, val sharetomomentstext: String
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(data: JSONObject): ShareInfo {
            // The img value is run through the picture message parser, and only its resulting url
            // is kept.
            var img = PictureMessageContent().parse(data.optString("img"))
            // Missing string keys become "" through optString, but getJSONObject throws
            // JSONException when shareoption is absent or not an object.
            return ShareInfo(
                img.url(), data.optString("route"),
                data.optString("title"), data.optString("desc"),
                data.optString("sharetext"),
                data.getJSONObject("shareoption")
                    .optBoolean("sharewechatfriend"),
                data.getJSONObject("shareoption")
                    .optBoolean("sharewechatmoments"),
                data.optString("sharetomomentstext")
            )
        }
    }
}
