/*
 * Wraps the share-related server requests for orders, lessons and playback. Each function packs
 * its arguments into request parameters, sends them through HttpRequestBuilder tied to a lifecycle
 * owner derived from the context, and turns the JSON reply into a listener callback or lambda
 * call. Most replies are read from an "ent" object inside the result data, and the share image
 * also reads an "ext" object. No state is kept between calls, so calls can be made in any order
 * and each result arrives through its own listener.
 */
package app.share2

import android.content.Context
import android.graphics.Color
import app.model.ContentItem
import app.model.CoinBanner
import cn.weldalor.im.picture.PictureMessageContent
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONException
import org.json.JSONObject
import json.JsonArrayUtils

object OrderShareApi {

    /**
     * 分享图片类型：学习日记
     */
    const val SHARE_IMAGE_TYPE_STUDY_DIARY = 0
    /**
     * 分享图片类型：测评
     */
    const val SHARE_IMAGE_TYPE_ASSESSMENT = 1

    interface ShareImageListener {
        fun onGetShareImage(
            pictureMessageContent: PictureMessageContent, channel: Int,
            backgroundColor: Int
        )

        fun onGetShareImageFailed(
            message: String?
        )
    }

    fun getShareImage(
        context: Context?,
        imageType: Int,
        lessonId: Long,
        orderId: Long, uid: Long, listener: ShareImageListener?
    ) {
        // The keys are fixed non-null literals, so these puts do not throw; the empty catch only
        // satisfies the JSONException that the org.json API declares.
        val json = JSONObject()
        try {
            json.put("orderid", orderId)
            json.put("uid", uid)
            json.put("lessonid", lessonId)
            json.put("imagetype", imageType)
        } catch (e: JSONException) {
        }
        HttpRequestBuilder("/order/student/share/get/image")
            .addParams(json)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task ->
                if (task.m_result._succ) {
                    val data = task.m_result._data
                    val ent = data?.optJSONObject("ent")
                    val ext = task.m_result._data?.optJSONObject("ext")
                    // The fallback "#32D2FF" is used when ext is missing or has no sharebackcolor
                    // key, so a color is always passed to the listener.
                    val backgroundColor = ext?.optString("sharebackcolor", "#32D2FF") ?: "#32D2FF"
                    val color = Color.parseColor(backgroundColor)
                    val message = PictureMessageContent()
                    // A successful reply without ent still reports success, but with an empty
                    // PictureMessageContent and channel 0, so the success callback alone does not
                    // show whether an image was returned.
                    if (ent != null) {
                        if (listener != null) {
                            // The value returned by parse is what the listener receives, not the
                            // empty message object it was called on.
                            val pictureContent = message.parse(ent.toString())
                            val channel = ext?.optInt("channel") ?: 0
                            listener.onGetShareImage(pictureContent, channel, color)
                        }
                    } else {
                        listener?.onGetShareImage(message, 0, color)
                    }
                } else {
                    // Only a failed request reaches this callback, with the server's error
                    // message.
                    listener?.onGetShareImageFailed(task.m_result.errMsg())
                }
            }
            .build()
    }

    /**
     * 获取分享消息
     */
    fun getShareImageMessage(context: Context?, orderId: Long, onGetShareMessages: (List<ContentItem>) -> Unit) {
        // The lambda is called for every reply, including failures. A failed request, or one
        // missing ent or items, gives an empty list. Entries in items that are not JSON objects
        // are skipped, so [obj, 5, obj] yields two ContentItems.
        HttpRequestBuilder("/kidhomework/sharecontentbyorderid/get")
            .addParam("orderid", orderId)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task ->
                val list = mutableListOf<ContentItem>()
                if (task.m_result._succ) {
                    task.m_result._data.optJSONObject("ent")?.optJSONArray("items")?.let { items ->
                        JsonArrayUtils.forEach(items) {
                            if (it is JSONObject) {
                                list.add(ContentItem.parse(it))
                            }
                        }
                    }
                }
                onGetShareMessages(list)
            }
            .build()

    }


    /**
     * Sends a playback report with "from" fixed to 3. The listener is empty, so the outcome is
     * ignored.
     */
    fun reportShowPlayBackAction(context: Context?, roomId: Long, startTs: Long) {
        val json = JSONObject()
        try {
            json.put("roomid", roomId)
            json.put("from", 3)
            json.put("startts", startTs)
        } catch (e: JSONException) {
        }
        HttpRequestBuilder("/rtcsyncrecord/audioplay")
            .addParams(json)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task ->
            }
            .build()
    }

    /**
     * 获取课程可分享信息
     */
    interface AssessmentHomeworkStatusListener {
        fun onGetAssessmentLessonHomeworkStatus(homeworkCount: Int, shared: Boolean)
    }

    /**
     * Caching is enabled for this query through openCache(true, true).
     */
    fun getAssessmentLessonHomeworkStatus(context: Context?, homeworkId: Long, lessonId: Long, uid: Long, listener: AssessmentHomeworkStatusListener?){
        HttpRequestBuilder("/kidhomework/eval/hasrewarestar/evalunitscore")
            .addParam("homeworkid", homeworkId)
            .addParam("lessonid", lessonId)
            .addParam("uid", uid)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .openCache(true, true)
            .setListener { task ->
                if (task.m_result._succ) {
                    // Some replies wrap the fields in ent and others put them directly in the
                    // data. If "ent" exists but is not an object, optJSONObject gives null and the
                    // defaults 0 and false are reported.
                    val ent = if (task.m_result._data.has("ent")) {
                        task.m_result._data.optJSONObject("ent")
                    } else {
                        task.m_result._data
                    }
                    listener?.onGetAssessmentLessonHomeworkStatus(ent?.optInt("coincnt") ?: 0, ent?.optBoolean("isshare") ?: false)
                } else {
                    // A failed request reports zero coins and shared = true, the same values an
                    // already-shared lesson with no coins would produce.
                    listener?.onGetAssessmentLessonHomeworkStatus(0, true)
                }
            }
            .build()
    }


    /**
     * 获取分享成功信息
     */
    fun getShareSuccessData(
        context: Context?,
        uid: Long,
        orderId: Long,
        lessonId: Long,
        stype: Long,
        coin: Long,
        listener: ApplyAuditionListener<CoinBanner>?
    ) {
        val json = JSONObject()
        try {
            json.put("uid", uid)
            json.put("orderid", orderId)
            json.put("lessonid", lessonId)
            json.put("stype", stype)
            json.put("coin", coin)
        } catch (e: JSONException) {
        }
        HttpRequestBuilder("/cottage/growthdiary/share/info/get")

            .addParams(json)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task ->
                if (task.m_result._succ) {
                    // A null CoinBanner is reported through the failure callback, even though the
                    // request succeeded. In that case errMsg comes from a successful result.
                    val bannerInfo = CoinBanner.parse(task.m_result._data)
                    if (bannerInfo == null) {
                        listener?.onGetApplyAuditionStatusFail(task.m_result.errMsg())
                    } else {
                        listener?.onGetApplyAuditionStatusSuccess(bannerInfo)
                    }
                } else {
                    listener?.onGetApplyAuditionStatusFail(task.m_result.errMsg())
                }
            }
            .build()

    }

    /**
     * 分享成功
     */
    interface ShareSuccessListener {
        fun onNotifyShareSuccess(granted: Boolean)
    }

    /**
     * The listener is called only when the request succeeds. On failure nothing is reported, and a
     * missing ent reports grant = false.
     */
    fun notifyShareSuccess(context: Context?, orderId: Long, listener: ShareSuccessListener?) {
        HttpRequestBuilder("/order/student/order/shareweeklycoin")
            .addParam("orderid", orderId)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener { task ->
                if (task.m_result._succ && listener != null) {
                    val ent = task.m_result._data.optJSONObject("ent")
                    listener.onNotifyShareSuccess(ent?.optBoolean("grant") ?: false)
                }
            }
            .build()

    }
}
