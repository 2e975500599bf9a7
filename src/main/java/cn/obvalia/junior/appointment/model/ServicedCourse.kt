/*
 * Turns a JSON response into a list of ServicedCourse objects through the companion parser.
 * Courses come from ent.majorcurriculuminfo. Each course's teacher profile is looked up in
 * ext.userinfos by the course's teaid. Sub courses come from each entry's subkids array and take
 * the parent's k12grade. Only fixedforbid and fixedforbidalert are var, so they can change after
 * parsing.
 */
package cn.obvalia.junior.appointment.model

import com.obvalia.image.MemberInfo
import com.obvalia.talk.profile.profile.ServicerProfile
import org.json.JSONObject
import json.JsonArrayUtils

class ServicedCourse(val kid: Long, //课程id
                     val sid: Long, //子课程id
                     val courseTitle: String,
                     val totalLesson: Long, //总课时数
                     val leftLesson: Long, //剩余课时数
                     val teacherInfo: MemberInfo?, //服务人
                     val stype: Int,
                     val ctype: Int,
                     val k12Grade: Int, //k12年级
                     var fixedforbid: Boolean, // 是否被后台封禁购买固定课
                     var fixedforbidalert: String, // 购买限制提示语
                     val subCourses: List<K12SubCourse> = emptyList()) {

    companion object CourseParser {

        /**
         * Returns an empty list when ent or majorcurriculuminfo is missing, and entries that are
         * not JSON objects are skipped. An exception thrown while iterating is swallowed, so the
         * list keeps only the courses added before the failure.
         */
        fun parse(json: JSONObject): List<ServicedCourse> {
            val ext = json.optJSONObject("ext")

            val userInfos = ext?.optJSONObject("userinfos")
            val ent = json.optJSONObject("ent")
            val array = ent?.optJSONArray("majorcurriculuminfo")

            val list = ArrayList<ServicedCourse>()
            if (array != null) {
                try {
                    JsonArrayUtils.forEach(array) { any ->
                        if (any is JSONObject) {
                            val teaId = any.optLong("teaid")
                            val k12Grade = any.optInt("k12grade")
                            // The teacher is found by using teaid as a string key; for example,
                            // teaid 123 reads userinfos["123"], and a missing teaid reads key "0".
                            // If either the key or userinfos is absent, teacherInfo is null.
                            val teacherInfoJson = userInfos?.optJSONObject(teaId.toString())
                            val teacherInfo = teacherInfoJson?.let {
                                ServicerProfile().parse(it)
                            }
                            val subArray = any.optJSONArray("subkids")
                            // Every sub course gets the parent's k12grade, since only kid and
                            // curriculumtitle are read from each subkids entry. A missing subkids
                            // array gives an empty list.
                            val subCourses = if (subArray != null) {
                                val subList = ArrayList<K12SubCourse>()
                                JsonArrayUtils.forEach(subArray) { sub ->
                                    if (sub is JSONObject) {
                                        val subKid = sub.optLong("kid")
                                        val subTitle = sub.optString("curriculumtitle")
                                        subList.add(K12SubCourse(k12Grade, subKid, subTitle))
                                    }

                                }
                                subList
                            } else emptyList()

                            // The opt getters fall back to defaults such as 0 or false for missing
                            // keys, so a partial entry still yields a course instead of failing.
                            list.add(
                                ServicedCourse(
                                    any.optLong("kid"),
                                    any.optLong("sid"),
                                    any.optString("curriculumtitle"),
                                    any.optLong("totallessonnum"),
                                    any.optLong("leftlessonnum"),
                                    teacherInfo,
                                    any.optInt("stype"),
                                    any.optInt("ctype"),
                                    k12Grade,
                                    any.optBoolean("fixedforbid"),
                                    any.optString("fixedforbidalert"),
                                    subCourses
                                )
                            )
                        }
                    }
                } catch (e: Exception) {

                }
            }
            return list
        }

    }
}
