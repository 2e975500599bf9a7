/*
 * Sends requests for absent-lesson recording, face photo uploads and help problem types through
 * HttpRequestBuilder, and handles each reply in a listener. Results reach callers in two ways: by
 * updating the mutable fields showNeedRecorded and helpProbleTypeList, or by invoking a
 * ResultCallback. Success is judged from m_result._succ, and payloads are read from the ent object
 * under _data.
 */
package app.feedback

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import app.toast.ToastActivityTracker
import com.obvalia.account.AccountImpl
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.ResultCallback
import org.json.JSONArray
import nornerio.KeyDescription

class FeedbackRepository {
    /**
     * Written only by showRecord on a successful reply, so it stays false until one arrives.
     */
    var showNeedRecorded: Boolean = false
    /**
     * Stays null until setHelpListData receives at least one object item; clean() sets it back to
     * null.
     */
    var helpProbleTypeList: ArrayList<KeyDescription>? = null

    fun applyRecord(lessonId: Long) {
        HttpRequestBuilder("/teacherapi/feedback/absentrecording/apply")
            .addParam("lessonid", lessonId)
            .setListener {
                // After a successful apply, showRecord queries visibility again so
                // showNeedRecorded follows the server, and the server's toast text is shown.
                if (it?.m_result?._succ == true) {
                    showRecord(lessonId)
                    ToastActivityTracker.showLENGTH_SHORT(it.m_result?._data?.optJSONObject("ent")?.optString("toast"))
                }
            }.build()
    }

    fun clean() {
        helpProbleTypeList?.clear()
        helpProbleTypeList = null
    }

    /**
     * The callback fires only on success, with num falling back to 0 when ent or num is absent; on
     * failure the caller is never called back.
     */
    fun getFacePicNumber(lifecycleOwner: LifecycleOwner?,result: ResultCallback) {
        HttpRequestBuilder("/rtc/rtceffect/get/addition/face/num")
            .addParam("uid",AccountImpl.instance().userId)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener {
                if (it?.m_result?._succ == true) {
                    val num = it?.m_result?._data?.optJSONObject("ent")?.optInt("num") ?: 0
                    result.invoke(num)
                }
            }.build()
    }

    /**
     * 上传人像.
     */
    fun uploadFacePic(lifecycleOwner: LifecycleOwner?,picPhoto:String?, result: ResultCallback) {
        if (picPhoto != null) {
            val jsonArray = JSONArray()
            jsonArray.put(picPhoto)
            val request = HttpRequestBuilder("/rtc/rtceffect/create/add/face/task")
                .addParam("uid",AccountImpl.instance().userId)
                .addParam("imageurls",jsonArray)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener { resp ->
                    var success = resp?.m_result?._succ == true

                    result.invoke(success)
                }
            // A null from build() is taken to mean the request was not sent, so the callback
            // reports false at once.
            if (request.build() == null) {
                result.invoke(false)
            }
        } else {
            // A null photo URL fails immediately, without any network call.
            result.invoke(false)
        }
    }

    /**
     * Items are appended to any existing list, so calling again without clean() first adds the
     * same entries a second time.
     */
    fun setHelpListData() {
        HttpRequestBuilder("/teacherapi/feedback/up/type")
            .setListener {
                if (it?.m_result?._succ == true) {
                    val jsonarr = it.m_result?._data?.optJSONObject("ent")?.optJSONArray("items")
                    if (jsonarr != null) {
                        for (i in 0..jsonarr.length() - 1) {
                            val keyValue = jsonarr.optJSONObject(i)
                            // Non-object entries are skipped. The list is created on the first
                            // valid item, so an empty or missing items array leaves it null.
                            if (keyValue != null) {
                                if (helpProbleTypeList == null) {
                                    helpProbleTypeList = ObservableArrayList()
                                }
                                val key = keyValue.optString("key")
                                val value = keyValue.optString("value")
                                helpProbleTypeList?.add(KeyDescription(key, value))
                            }
                        }
                    }
                }
            }
            .build()
    }


    fun showRecord(lessonId: Long) {
        HttpRequestBuilder("/teacherapi/feedback/applyabsentrecording/stu/isshow")
            .addParam("lessonid", lessonId)
            .setListener {
                if (it?.m_result?._succ == true) {
                    val roomJson = it.m_result?._data?.optJSONObject("ent")
                    // 服务端是否显示录屏按钮
                    showNeedRecorded = roomJson?.optBoolean("isshow") ?: false
                }
            }
            .build()
    }

}
