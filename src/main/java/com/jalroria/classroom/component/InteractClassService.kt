/*
 * Enters an interactive classroom, either directly or after a server lookup. parseData stores the
 * route parameters. startService opens the room at once when stamp is 0; otherwise it requests
 * lesson info and hands the reply to a CourseDetailCallback holding the service, the activity and
 * the request start time. The callback logs timing, then opens the room, asks the user first
 * through a tips dialog, or shows the error as a toast. Every path ends in openClassroom, which
 * reads the service's parsed fields, so parseData must have run first.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.router.RouteResult
import app.toast.ToastActivityTracker
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.rendavel.onlineclass.helper.ClassroomDialogs
import com.rendavel.onlineclass.router.ClassroomRouter2
import com.rendavel.onlineclass.router.ClassroomUrls
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.BaseServiceProvider

@Route(path = "/classroom/aiclass/direct/enter")
class InteractClassService : BaseServiceProvider() {

    private var stamp: Long = 0
    private var classType = 0
    private var courseId: Long = 0
    private var lessonId: Long = 0
    private var roomId: Long = 0
    private var startTime: Long = 0
    private var secVersion: Int = 0
    private var courseWareId: Long = 0

    /**
     * On success it passes ent.roomuserstatus and ent.classroominfo lessonid/roomid to the
     * listener. If ent or classroominfo is absent, the listener is not called at all, so nothing
     * is logged and no room opens.
     */
    private fun getCourseDetail(lifeCycleOwner: LifecycleOwner?, kid: Long, stamp: Long, listener: CourseDetailListener?) {
        HttpRequestBuilder("/ugc/interactclass/classroomtime/lesson/info")
            .setLifeCycleOwner(lifeCycleOwner)
            .addParam("kid", kid)
            .addParam("stamp", stamp)
            .setListener { httpTask ->
                val result = httpTask.m_result

                if (result._succ) {
                    val entry = result._data?.optJSONObject("ent")
                    if (entry != null) {
                        val roomUserStatus = entry.optInt("roomuserstatus")
                        val classRoomInfo = entry.optJSONObject("classroominfo")
                        if (classRoomInfo != null) {
                            val lessonId = classRoomInfo.optLong("lessonid")
                            val roomId = classRoomInfo.optLong("roomid")
                            if (listener != null) {
                                listener.onGetCourseDetail(lessonId, roomId, roomUserStatus)
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onGetCourseDetailFailed(result.errMsg())
                    }
                }
            }
            .build()
    }

    /**
     * Only lessonId and roomId come from the caller, parsed or fetched; every other router value
     * comes from parseData. classType goes in as the intensive type, while openClassRoom always
     * gets CLASS_TYPE_PICBOOK.
     */
    internal fun openClassroom(activity: Activity, lessonId: Long, roomId: Long) {
        val router =
            ClassroomRouter2.getInstance().setCId(courseWareId)
                .setKId(courseId)
                .setLessonId(lessonId)
                .setRoomId(roomId)
                .setStartTime(startTime)
                .setSecVersion(secVersion)
                .setIntensiveType(classType)
        router.openClassRoom(activity, ClassroomUrls.CLASS_TYPE_PICBOOK)
    }

    override fun parseData(param: JsonMap) {
        startTime = param.getLong("starttime", 0)
        stamp = param.getLong("stamp", 0)
        lessonId = param.getLong("lessonid", 0)
        roomId = param.getLong("roomid", 0)
        courseWareId = param.getLong("cid", 0)
        courseId = param.getLong("kid", 0)
        secVersion = param.getInt("secver", 0)
        classType = param.getInt("interactiveclasstype", 0)
    }

    override fun startService(activity: Activity?): RouteResult {
        if (activity != null) {
            // A zero stamp skips the lookup and uses the lessonId and roomId parsed from the
            // route.
            if (stamp == 0.toLong()) {
                openClassroom(activity, lessonId, roomId)
            } else  {
                val startRequestTime = System.currentTimeMillis()
                // The start time is taken before the request so the callback can report elapsed
                // milliseconds.
                getCourseDetail(null, courseId, stamp, CourseDetailCallback(startRequestTime, this, activity))
            }
            // True means the room was opened or the lookup was sent, not that it was entered; the
            // lookup can still fail or be declined.
            return RouteResult(true)
        }
        return RouteResult(false)
    }

    class CourseDetailCallback(private val startRequestTime: Long, private val service: InteractClassService, private val activity: Activity) : CourseDetailListener {
        override fun onGetCourseDetail(lessonId: Long, roomId: Long, status: Int) {
            val param = JsonMap()
            // Wall-clock milliseconds from startService to the reply; for example, sent at 1000
            // and answered at 1350 gives 350.
            param.set("elapsed", System.currentTimeMillis() - startRequestTime)
            param.set("kid", service.courseId)
            param.set("stamp", service.stamp)
            // A fixed marker for a successful reply, with 0 on failure; it is not the room user
            // status, which only drives the branch below.
            param.set("status", 200)
            TKLogReporter.classroom(9153, param)
            // A non-zero room user status shows a tips dialog instead, and the room opens only if
            // the user confirms.
            if (status == 0) {
                service.openClassroom(activity, lessonId, roomId)
            } else {
                ClassroomDialogs.enterClassRoomTips(activity, EnterTipsCallback(service, activity, lessonId, roomId))
            }
        }

        override fun onGetCourseDetailFailed(message: String?) {
            ToastActivityTracker.showLENGTH_LONG(message)
            val param = JsonMap()
            param.set("elapsed", System.currentTimeMillis() - startRequestTime)
            param.set("kid", service.courseId)
            param.set("stamp", service.stamp)
            param.set("status", 0)
            param.set("error", message ?: "server error")
            TKLogReporter.classroom(9153, param)
        }

        /**
         * Carries the fetched lessonId and roomId so that confirming opens that room; declining
         * does nothing further.
         */
        internal class EnterTipsCallback(private val service: InteractClassService, private val activity: Activity, private val lessonId: Long, private val roomId: Long) :
            ClassroomDialogs.EnterClassRoomTipsListener {
            override fun enterClassRoomTips(confirmed: Boolean) {
                if (confirmed) {
                    service.openClassroom(activity, lessonId, roomId)
                }
            }
        }
    }
}
