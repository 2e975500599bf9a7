package course.schedule

import com.obvalia.image.MemberInfo

/** Told by ScheduleCourseManager.bindTeacher when a teacher is bound to a course. */
interface BindListener {
    fun onBindFrom(teacherId: Long, memberInfo: MemberInfo, from: String)
}
