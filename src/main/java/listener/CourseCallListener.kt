package listener

import com.obvalia.course.base.CoursePurchase

/** A call on a purchased course that still lacks a teacher or a level: the host lets the user set it. */
interface CourseCallListener {
    fun onNoTeacherCourseCall(coursePurchase: CoursePurchase)

    fun onNoLevelCourseCall(coursePurchase: CoursePurchase)
}
