/*
 * Fetches the course types a student holds, either filtered by teacher id or from the study-plan
 * binding list, and hands the parsed ServicedCourse list to one of two callbacks. Both requests
 * share parseResultData, which chooses the outcome from the list size and the first course's
 * flags. Unsuccessful responses are dropped without a toast or callback. Each request passes the
 * activity as its lifecycle owner.
 */
package cn.obvalia.junior.appointment.operation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.toast.ToastActivityTracker
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.ResultCallback
import org.json.JSONObject

object CourseTypeLoader {

    private const val KEY_TEAID = "teaid"

    private fun parseResultData(activity: Activity, data: JSONObject, fixed: ResultCallback,more : ResultCallback) {
        val courseArray = ServicedCourse.parse(data)
        // Zero courses shows a toast, exactly one goes through the checks below, and two or more
        // always go to more with the whole list.
        when (courseArray.size) {
            0 -> {
                ToastActivityTracker.showLENGTH_SHORT(
                    activity.getString(
                        StringResourceIds.no_course_infor
                    )
                )
            }
            1 -> {

                val first = courseArray[0]
                // When fixedforbid is true, only the course's own alert text is toasted and
                // neither callback runs.
                if (!first.fixedforbid) {
                    // A lone course with a positive k12Grade, such as 3, still goes to more as a
                    // one-element list. With a grade of 0 or below, fixed receives just that
                    // course.
                    if( first.k12Grade > 0 ){
                        more.invoke(courseArray)
                    } else {
                        fixed.invoke(first)
                    }
                } else {
                    ToastActivityTracker.showLENGTH_SHORT(first.fixedforbidalert)
                }
            }
            else -> {
                more.invoke(courseArray)
            }
        }
    }

    fun courseTypeWithTeacherId(
        activity: FragmentActivity,
        teaId: Long,
        fixed: ResultCallback,
        more : ResultCallback
    ) {
        HttpRequestBuilder("/kidapi/ugc/curriculum/student/hold/withteaid")
            .addParam(KEY_TEAID, teaId)
            .addParam("is_k12_version", true)
            .setLifeCycleOwner(activity)
            .setListener { task ->
                task?.run {
                    // On failure the listener does nothing, so callers get no callback and no
                    // message.
                    if (m_result._succ) {
                        parseResultData(activity, m_result._data,fixed,more)
                    }
                }
            }
            .build()
    }

    fun studyPlanCourseTypeList(
        activity: FragmentActivity,
        fixed: ResultCallback,
        more: ResultCallback) {
        HttpRequestBuilder("/kidapi/appointment/bind/coursetype/list")
            .addParam("is_k12_version", true)
            .setLifeCycleOwner(activity)
            .setListener { task ->
                task?.run {
                    if (m_result._succ) {
                        parseResultData(activity, m_result._data,fixed,more)
                    }
                }
            }
            .build()
    }


}
