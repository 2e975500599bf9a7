/*
 * Opens classroom screens and answers in-class queries. Each enter method configures
 * ClassroomRouter2 through its chained setters and ends with openClassRoom, choosing either the
 * record or the prepare class type. The overloads differ in which ids and flags they pass.
 * checkShowDistributeDialogInClass asks the server about the room and lesson stored in
 * ClassroomHelper. leaveClassroom chooses the teacher or the student leave path.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.rendavel.onlineclass.router.ClassroomRouter2
import com.rendavel.onlineclass.router.ClassroomUrls
import com.obvalia.baselogic.base.BaseController
import com.obvalia.course.base.CoursePurchase
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.ClassRoomService
import com.jalroria.classroom.leave.ClassroomLeaveHelper
import course.CourseTypeHelper

@Route(path = "/classroom/service/classroom")
class ClassroomServiceImpl : ClassRoomService {
    override fun init(context: Context?) {

    }

    /**
     * When the course type looked up for kId is 7, the router fields are skipped. Instead the call
     * goes to the lessonId/roomId/extra overload, with a query string that carries the ids and
     * evaluation=1. The string ends in #/replay when isEvaluation is true and in #/student when it
     * is false. For any other course type, isEvaluation becomes the playback flag.
     */
    override fun enterClassRoomRecord(activity: Activity, cId: Long, kId: Long, rewId: Long, taskId: Long, lessonId: Long, roomId: Long, isEvaluation: Boolean) {
        if (7 == CourseTypeHelper.getCourseType(kId)) {
            enterClassRoomRecord(activity, lessonId, roomId, "?lessonid=$lessonId&kid=$kId&cid=$cId&roomid=$roomId&rewid=$rewId&evaluation=1${if (isEvaluation) "#/replay" else "#/student"}")
            return
        }

        ClassroomRouter2.getInstance()
                .setCId(cId)
                .setKId(kId)
                .setRewId(rewId)
                .setTaskId(taskId)
                .setLessonId(lessonId)
                .setRoomId(roomId)
                .isPlayback(isEvaluation)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_RECORD)
    }

    /**
     * The lessonId argument goes to setRoomId, not to setLessonId.
     */
    override fun enterClassRoomPrepare(activity: Activity, kId: Long, secId: Long, status: Int, lessonId: Long) {
        ClassroomRouter2.getInstance()
                .setKId(kId)
                .setSecId(secId)
                .setPrepareStatus(status)
                .setRoomId(lessonId)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_PREPARE)
    }

    override fun checkShowDistributeDialogInClass(function: (Boolean) -> Unit) {
        // Zero in either stored id answers false at once, and no request is sent.
        if (0L == ClassroomHelper.sCurrentRoomId || 0L == ClassroomHelper.sCurrentLessonId){
            function.invoke(false)
            return
        }

        HttpRequestBuilder("/kidapi/ugc/curriculum/dispatch/showinroom/check")
                .addParam("roomid", ClassroomHelper.sCurrentRoomId)
                .addParam("lessonid", ClassroomHelper.sCurrentLessonId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(this))
                .setListener { httpTask: HttpTask ->
                        if (httpTask.m_result._succ){
                            // Yields true only when the request succeeds and the data holds an ent
                            // object whose showinroom is true. Missing data, a missing ent object
                            // or a failed request all give false.
                            function.invoke(httpTask.m_result._data?.optJSONObject("ent")?.optBoolean("showinroom") ?: false)
                        } else {
                            function.invoke(false)
                        }
                }.build()
    }

    /**
     * This record entry has no course-type branch: playback is always off and rType is passed
     * through.
     */
    override fun enterClassRoomRecord(activity: Activity, cid: Long, rType: Int, kId: Long, rewId: Long, taskId: Long, lessonId: Long, roomId: Long) {
        ClassroomRouter2.getInstance()
                .setCId(cid)
                .setKId(kId)
                .setRewId(rewId)
                .setTaskId(taskId)
                .setLessonId(lessonId)
                .setRoomId(roomId)
                .setRType(rType)
                .isPlayback(false)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_RECORD)
    }

    /**
     * This prepare entry is driven entirely by the extra string.
     */
    override fun enterClassRoomPrepare(activity: Activity, extra: String) {
        ClassroomRouter2.getInstance()
                .setExtra(extra)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_PREPARE)
    }

    override fun enterClassRoomRecord(activity: Activity, lessonId: Long, roomId: Long, extra: String) {
        ClassroomRouter2.getInstance()
                .setLessonId(lessonId)
                .setRoomId(roomId)
                .setExtra(extra)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_RECORD)
    }

    /**
     * taskId is passed to setLessonId; otherwise the chain matches the lessonId/roomId/extra
     * record overload.
     */
    override fun enterClassRoomRecordByTeacher(activity: Activity, taskId: Long, roomId: Long, extra: String) {
        ClassroomRouter2.getInstance()
                .setLessonId(taskId)
                .setRoomId(roomId)
                .setExtra(extra)
                .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_RECORD)
    }

    /**
     * Servicer accounts take the teacher path, which ignores rewId and taskId, and coursePurchase
     * is passed only when it is a CoursePurchase, otherwise as null. All other accounts take the
     * student path, which ignores rType and coursePurchase.
     */
    override fun leaveClassroom(cId: Long, kId: Long, rewId: Long, rType: Int, taskId: Long, coursePurchase: Any?) {
        if (BaseController.isServicer()){
            ClassroomLeaveHelper.teacherLeaveClassroom(cId, kId, rType, coursePurchase as? CoursePurchase)
        } else {
            ClassroomLeaveHelper.studentLeaveClassroom(cId, kId, rewId,taskId)
        }
    }
}
