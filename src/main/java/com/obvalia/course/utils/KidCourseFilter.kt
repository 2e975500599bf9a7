/*
 * Returns the course unchanged unless the filterKidsCourse flag is on and its name contains one of
 * four substrings, in which case it returns null.
 */
package com.obvalia.course.utils

import cn.cydevex.gray.GrayValues
import com.obvalia.course.base.Course

object KidCourseFilter {
    private fun filterCourseTitle(s: String): Boolean {
        return s.contains("kids") || s.contains("中考") || s.contains("高考") || s.contains("中高考")
    }

    fun filterKidCourse(course: Course?): Course? {
        if (null == course) return null
        if (GrayValues.getValue(
                "filterKidsCourse",
                false
            )
        ) {
            // The flag defaults to false, so title matching only runs when the flag is explicitly
            // enabled.
            if (filterCourseTitle(course.courseName)) {
                return null
            }
        }
        return course
    }
}
