/*
 * Sends the classroom-leave and poster requests through HttpRequestBuilder and reads the "ent"
 * field of each reply. Parsed values go to the listener interfaces declared here. Only the poster
 * request reports failure, through onPosterFailed. The teacher and student leave requests call
 * their listeners only when the request succeeded and "ent" is present. The star request sets no
 * listener, so its reply is never read.
 */
package com.jalroria.classroom.leave

import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONObject
import ui.dialog.DialogQueue

object LeaveClassroomApi {

    interface PosterListener {
        fun onPosterFailed()
        fun onPosterLoaded(url: String, title: String, canShowStar: Boolean)
    }

    /**
     * The reply is handled in handlePosterResponse, which calls either onPosterFailed or
     * onPosterLoaded.
     */
    fun getPosterAfterClass(uid: Long, teaUid: Long, listener: PosterListener) {
        HttpRequestBuilder("/market/introduction/poster/get/tea")
            .addParam("uid", uid)
            .addParam("teauid", teaUid)
            .setListener { httpTask ->
                handlePosterResponse(listener, httpTask)
            }
            .build()
    }

    /**
     * With no listener set, the outcome of this request is ignored. The share dialog calls it
     * after a share succeeds.
     */
    fun getStarAfterSharePoster(uid: Long) {
        HttpRequestBuilder("/market/introduction/poster/share/star")
            .addParam("uid", uid)
            .build()
    }

    /**
     * Nothing reaches the listener when the request fails or "ent" is absent, so callers get no
     * failure signal.
     */
    fun teacherLeaveClassroom(lessonId: Long, listener: TeacherLeaveListener) {
        HttpRequestBuilder("/ugc/curriculum/leave/class/teacher")
            .addParam("lessonid", lessonId)
            .setListener { httpTask ->
                if (httpTask.m_result._succ) {
                    if (httpTask.m_result._data.has("ent")) {
                        val jsonObject = httpTask.m_result._data.optJSONObject("ent")

                        // The org.json opt getters return "" or 0 for a missing key instead of
                        // throwing.
                        val trailReport = jsonObject.optString("trailreport")
                        val orderId = jsonObject.optLong("orderid")
                        val afterClassUrl = jsonObject.optString("after_class_url")
                        listener.onTeacherLeaveClassroom(trailReport, jsonObject!!, orderId, afterClassUrl)
                    }
                }
            }
            .build()
    }

    fun studentLeaveClassroomNew(lessonId: Long, listener: StudentLeaveListener) {
        HttpRequestBuilder("/ugc/curriculum/leave/class/student")
            .addParam("lessonid", lessonId)
            .setListener { httpTask ->
                if (httpTask.m_result._succ
                    && httpTask.m_result._data.has("ent")
                ) {
                    // Each element of the "ent" array becomes one PopupObject, typed by its
                    // "alerttype" value, which is 0 when missing.
                    val popupList = ArrayList<PopupObject>()
                    val ent = httpTask.m_result._data.optJSONArray("ent")
                    // When "ent" is not an array, optJSONArray returns null, the size becomes 0,
                    // and the listener receives an empty list.
                    val size = ent?.length() ?: 0

                    for (i in 0 until size) {
                        val popupJson = ent!!.optJSONObject(i)
                        popupList.add(PopupObject(popupJson.optInt("alerttype"), popupJson!!))
                    }
                    // 302: popup type of the classroom-leave popups
                    DialogQueue.instance().clearPopupList(302)
                    listener.onStudentLeaveClassroom(popupList)
                }
            }
            .build()
    }

    private fun handlePosterResponse(listener: PosterListener, httpTask: HttpTask) {
        // A failed request and a reply without "ent" both end in onPosterFailed.
        if (!httpTask.m_result._succ || !httpTask.m_result._data.has("ent")) {
            listener.onPosterFailed()
            return
        }

        val jsonObject = httpTask.m_result._data.optJSONObject("ent")

        val url = jsonObject.optString("imgurl")
        val title = jsonObject.optString("title")
        // A missing "canshowstar" key reads as false.
        val canShowStar = jsonObject.optBoolean("canshowstar")

        listener.onPosterLoaded(url, title!!, canShowStar)
    }


    interface TeacherLeaveListener {
        fun onTeacherLeaveClassroom(
            trailReport: String?,
            ent: JSONObject,
            orderId: Long,
            afterClassUrl: String?
        )
    }

    interface StudentLeaveListener {
        fun onStudentLeaveClassroom(popupList: ArrayList<PopupObject>)
    }
}
