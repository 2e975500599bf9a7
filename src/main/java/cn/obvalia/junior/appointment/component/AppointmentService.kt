/*
 * Router service that unpacks appointment parameters from a JsonMap and hands a named method to a
 * booking strategy. parseData must run before startService, because it fills the course, lesson
 * and teacher fields, rebuilds subIds from a JSON string and keeps the whole map for the
 * study-plan flow. startService switches on the method name and returns true once a branch has
 * done its work. It returns false for unknown names, when the activity is not a FragmentActivity,
 * or when init has no curriculum info. The strategy is picked lazily, once, from the course type
 * of kid.
 */
package cn.obvalia.junior.appointment.component

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cn.obvalia.junior.appointment.component.strategy.AppointmentStrategyImpl
import cn.obvalia.junior.appointment.component.strategy.DefaultAppointmentStrategy
import cn.obvalia.junior.appointment.model.K12SubCourse
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import com.obvalia.talk.profile.profile.ServicerProfile
import course.CourseTypeHelper
import json.JsonArrayUtils
import org.json.JSONArray
import org.json.JSONObject
import app.router.RouteResult
import course.schedule.ScheduleCourseManager
import strategy.AppointmentStrategy
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/junior_appointment/service/appointment/course")
class AppointmentService :
    BaseServiceProvider() {
    private var ctype: Int = 0
    private var k12Grade: Int = 0
    private var sid: Long = 0
    private var kid: Long = 0
    private var stype: Int = 0
    private var leftLesson: Long = 0
    private var totalLesson: Long = 0
    private var subIds = arrayListOf<K12SubCourse>()
    private var profile: ServicerProfile? = null
    private var curriculumInfo: JSONObject? = null
    private var courseName :String = ""
    private var currentTeacherId :Long = 0
    private var param :JsonMap ?= null

    /**
     * Fixed after first use, so kid must already be parsed when a strategy method is first called;
     * course type 4 selects AppointmentStrategyImpl and every other type the default strategy.
     */
    private val strategy: AppointmentStrategy by lazy {
        if (CourseTypeHelper.getCourseType(kid) == 4) {
            AppointmentStrategyImpl()
        } else {
            DefaultAppointmentStrategy()
        }
    }

    override fun parseData(param: JsonMap) {
        this.param = param
        kid = param.getLong("kid", 0L)
        sid = param.getLong("sid", 0L)
        stype = param.getInt("stype", 0)
        ctype = param.getInt("ctype", 0)
        k12Grade = param.getInt("k12grade", 0)
        courseName = param.getString("coursename", "")
        totalLesson = param.getLong("totallesson", 0L)
        leftLesson = param.getLong("leftlesson", 0L)
        val idsStr = param.getString("subids", "")
        // Cleared first so that a reused instance keeps no entries from an earlier call; an empty
        // "subids" string leaves the list empty.
        subIds.clear()
        if(!TextUtils.isEmpty(idsStr)) {
            // JSONArray throws JSONException on malformed text; entries that are not objects are
            // skipped, and a missing "kid" becomes 0 through optLong.
            JsonArrayUtils.forEach(JSONArray(idsStr)) {
                if (it is JSONObject) {
                   val subKId = it.optLong("kid")
                    val curriculumTitle = it.optString("curriculumtitle")
                    // Each sub course is given the top-level k12Grade, not a grade of its own.
                    subIds.add(K12SubCourse(k12Grade,subKId,curriculumTitle))
                }
            }
        }


        currentTeacherId = param.getLong("teaid", 0L)

        // profile is only assigned when the map holds a ServicerProfile, so any earlier value
        // stays otherwise; curriculumInfo below works the same way.
        if(param.get("profile") is ServicerProfile) {
            profile = param.get("profile") as ServicerProfile
        }

        if(!TextUtils.isEmpty(param.getString("curriculumInfo"))) {
            curriculumInfo = JSONObject(param.getString("curriculumInfo"))
        }
    }

    override fun startService(activity: Activity?): RouteResult {
        when (this.method) {
            "init" -> {
                // Without parsed curriculum info this returns false; otherwise it initializes the
                // schedule manager and reports true.
                curriculumInfo?.let {
                    ScheduleCourseManager.init(it)
                }?:return RouteResult(false)
                return RouteResult(true)
            }
            "singleClassAppointment" -> {
                if (activity is FragmentActivity) {
                    strategy.singleAppointment(activity)
                    return RouteResult(true)
                }
            }
            "fixedTeacherAppointment" -> {
                if(activity is FragmentActivity && profile != null) {
                    strategy.appointTheTeacher(activity,profile!!)
                    return RouteResult(true)
                }
            }
            "fixedCourseAppointment" -> {
                if(activity is FragmentActivity) {
                    // When no profile was passed, the teacher is a MemberInfo built from the
                    // "teaid" value, which is 0 if that value was absent.
                    strategy.setCurrentTeacher(profile?:MemberInfo(currentTeacherId))
                    strategy.appointTheCourse(activity,
                        ServicedCourse(kid,
                            sid,
                            courseName,
                            totalLesson,
                            leftLesson,
                            null,
                            stype,
                            ctype,
                            k12Grade,
                            false,
                            "",
                            subIds))
                    return RouteResult(true)
                }
            }
            "studyPlanAppointment" -> {
                if(activity is FragmentActivity) {
                    // Passes the full parsed map, or an empty one if parseData never stored one.
                    strategy.fixAppointment(activity,param?: JsonMap())
                    return RouteResult(true)
                }
            }
            "getCourseName" -> {
                val json = JSONObject()
                // A course name that cannot be found comes back as an empty string, still with a
                // true result.
                json.put("courseName",(ScheduleCourseManager.getCourseName(kid) ?: ""))
                return RouteResult(true,json)
            }
        }
        // Reached for unknown method names and whenever a branch's activity check fails.
        return RouteResult(false)
    }



    /**
     * These names must match the string labels in the when branches, which use literals rather
     * than these constants.
     */
    companion object {
        const val METHOD_SINGLE_CLASS_APPOINT :String = "singleClassAppointment"
        const val METHOD_FIXED_TEACHER_APPOINT :String = "fixedTeacherAppointment"
        const val METHOD_FIXED_COURSE_APPOINT :String = "fixedCourseAppointment"
        const val METHOD_COURSE_NAME = "getCourseName"
        const val METHOD_INIT = "init"

        const val METHOD_STUDY_PLAN_APPOINT = "studyPlanAppointment"

    }
}
