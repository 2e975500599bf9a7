/*
 * Sub course with its grade, kid and course title.
 */
package cn.obvalia.junior.appointment.model

data class K12SubCourse (val grade:Int, val kid:Long, val courseTitle:String)
