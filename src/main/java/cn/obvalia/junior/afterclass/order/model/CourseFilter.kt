/*
 * Pairs a course name with its kids list of Long values.
 */
package cn.obvalia.junior.afterclass.order.model

data class CourseFilter(
    val courseName: String,
    val kids: ArrayList<Long>
)
