/*
 * Requests a lesson's highlight cover and then its highlight video address from two server
 * endpoints, and reports each outcome through its own listener interface. getHighLightPreface
 * sends order, user, lesson and room ids, and hands back the cover image URL, the raw ent object
 * and any copy-note strings. getHighLightVideoUrl takes an image URL and a JSON body built by the
 * caller, and hands back one video URL. Both requests use a lifecycle owner derived from the given
 * context. Each request answers with either its success callback or its failed callback.
 */
package cn.obvalia.junior.afterclass.highlight

import android.content.Context
import android.text.TextUtils
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONException
import org.json.JSONObject

/**
 * 精彩片段封面与视频地址请求
 */

object HighLightApi {
    fun getHighLightPreface(context: Context?, roomId: Long, lessonId: Long, orderId: Long,
                            uid: Long, listener: HighLightPrefaceListener, international: Boolean = false) {
        // The international key is added only when the flag is true, so by default the body
        // carries just the four ids.
        val params = JSONObject()
        try {
            params.put("orderid", orderId)
            params.put("uid", uid)
            params.put("lessonid", lessonId)
            params.put("roomid", roomId)
            if (international) {
                params.put("international", true)
            }
        } catch (e: JSONException) {
        }

        HttpRequestBuilder("/market/marketapi/marketposter/studenthighlightimage/get")
                .addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener { task ->
                    val result = task.m_result
                    if (result._succ) {
                        val ent = result._data.optJSONObject("ent")
                        // Copy notes keep the array order; a missing or empty copynotes array
                        // leaves the list empty.
                        val copyNotes = ArrayList<String>()
                        if (ent != null) {
                            val array = ent.optJSONArray("copynotes")
                            if (array != null && array.length() > 0) {
                                for (i in 0 until array.length()) {
                                    copyNotes.add(array.optString(i))
                                }
                            }
                            val imageUrl = ent.optString("imgurl")
                            listener.onGetVideoPreface(imageUrl, ent, copyNotes)
                        } else {
                            // A successful reply without ent still counts as success: the listener
                            // gets an empty URL, an empty JSONObject and an empty list rather than
                            // null.
                            listener.onGetVideoPreface("", JSONObject(), ArrayList())
                        }
                    } else {
                        listener.onGetVideoPrefaceFailed(result.errMsg())
                    }
                }.build()
    }

    fun getHighLightVideoUrl(context: Context?, roomId: Long, imageUrl: String,
                             postData: JSONObject, listener: HighLightVideoListener,
                             prefaceUrlInternal: String = "") {
        // These puts write into the caller's own postData object, so after the call that object
        // also holds roomid, ppturl and, when given, ppturl_global.
        try {
            postData.put("roomid", roomId)
            if (!TextUtils.isEmpty(prefaceUrlInternal)) {
                postData.put("ppturl_global", prefaceUrlInternal)
            }
            postData.put("ppturl", imageUrl)
        } catch (e: JSONException) {
        }

        HttpRequestBuilder("/rtc/rtcmpack/highlight/get")
                .addParams(postData)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener { task ->
                    val result = task.m_result
                    if (result._succ) {
                        val ent = result._data.optJSONObject("ent")
                        if (ent != null) {
                            // A non-empty ppturl_global in the reply wins over url. For example,
                            // ent {"ppturl_global":"","url":"v.mp4"} yields "v.mp4", and a missing
                            // url yields an empty string.
                            val pptUrlGlobal = ent.optString("ppturl_global")
                            if (!TextUtils.isEmpty(pptUrlGlobal)) {
                                listener.onGetHighLightVideo(pptUrlGlobal)
                            } else {
                                val url = ent.optString("url")
                                listener.onGetHighLightVideo(url)
                            }
                        } else {
                            listener.onGetHighLightVideo("")
                        }
                    } else {
                        listener.onGetHighLightVideoFailed(result.errMsg())
                    }
                }.build()
    }

    interface HighLightPrefaceListener {
        fun onGetVideoPreface(imageUrl: String, ent: JSONObject, copyNotes: ArrayList<String>)
        fun onGetVideoPrefaceFailed(message: String?)
    }

    interface HighLightVideoListener {
        fun onGetHighLightVideo(url: String)
        fun onGetHighLightVideoFailed(message: String?)
    }
}
