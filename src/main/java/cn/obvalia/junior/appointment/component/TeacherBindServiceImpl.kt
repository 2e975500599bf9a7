/*
 * Sends teacher-binding events on to every registered callback. init registers one shared listener
 * with the schedule manager, and when that listener is told of a binding it invokes each
 * ClickCallback stored by registerBinder, keyed by tag. bindTeacher only forwards to the manager.
 */
package cn.obvalia.junior.appointment.component

import android.content.Context
import callback.ClickCallback
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService
import course.schedule.BindListener
import course.schedule.ScheduleCourseManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/junior_appointment/service/teacher/binder")
class TeacherBindServiceImpl : AppointmentTeacherBindService{
    override fun bindTeacher(teacherId: Long, memberInfo: MemberInfo, from: String) {
        ScheduleCourseManager.bindTeacher(teacherId,memberInfo,from)
    }

    override fun init(context: Context) {
        ScheduleCourseManager.registerUserBindListener(TEACHER_BINDER)
    }

    override fun registerBinder(tag: Any, binder: ClickCallback) {
        TEACHER_BINDER_FUNCTIONS[tag] = binder
    }

    override fun unRegisterBinder(tag: Any) {
        TEACHER_BINDER_FUNCTIONS.remove(tag)
    }


    companion object {
        /**
         * Lives in the companion, so all instances share it; registering a tag again replaces its
         * earlier callback.
         */
        private val TEACHER_BINDER_FUNCTIONS = hashMapOf<Any, ClickCallback>()

        /**
         * A single shared object, so every call to init registers this same listener.
         */
        private val TEACHER_BINDER = object : BindListener {
            override fun onBindFrom(teacherId: Long, memberInfo: MemberInfo, from: String) {
                for (function in TEACHER_BINDER_FUNCTIONS.values) {
                    function.invoke(teacherId,memberInfo,from)
                }
            }

        }
    }
}
