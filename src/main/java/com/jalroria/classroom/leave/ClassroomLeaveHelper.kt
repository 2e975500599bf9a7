package com.jalroria.classroom.leave

import lifecycle.ActivityStack
import app.router.PageRouter
import com.obvalia.account.AccountImpl
import com.obvalia.course.base.CoursePurchase
import org.json.JSONObject

/**
 * After a classroom is left: the teacher is taken to the after-class page the server names; the
 * student's leave is reported and the teacher's after-class poster is offered for sharing.
 */
object ClassroomLeaveHelper {

    fun teacherLeaveClassroom(lessonId: Long, roomId: Long, starCount: Int, coursePurchase: CoursePurchase?) {
        LeaveClassroomApi.teacherLeaveClassroom(lessonId, object : LeaveClassroomApi.TeacherLeaveListener {
            override fun onTeacherLeaveClassroom(trailReport: String?, ent: JSONObject, orderId: Long, afterClassUrl: String?) {
                if (!afterClassUrl.isNullOrEmpty()) {
                    PageRouter.openUrl(ActivityStack.getInstance().topActivity, afterClassUrl)
                }
            }
        })
    }

    fun studentLeaveClassroom(lessonId: Long, roomId: Long, teacherId: Long, reserveTime: Long) {
        LeaveClassroomApi.studentLeaveClassroomNew(lessonId, object : LeaveClassroomApi.StudentLeaveListener {
            override fun onStudentLeaveClassroom(popupList: ArrayList<PopupObject>) {
                LeaveClassroomApi.getPosterAfterClass(AccountImpl.instance().userId, teacherId, object : LeaveClassroomApi.PosterListener {
                    override fun onPosterFailed() {
                    }

                    override fun onPosterLoaded(url: String, title: String, canShowStar: Boolean) {
                        val activity = ActivityStack.getInstance().topActivity ?: return
                        TeacherAfterDalreLixDialog.show(activity, title, url, canShowStar, null)
                    }
                })
            }
        })
    }
}
