/*
 * Opens a single-class appointment flow from values supplied in a JsonMap. parseData copies those
 * values into fields, and startService then reads them, so parseData has to run first or the
 * defaults of zero ids, empty tip and null teacher are used. When a teacher is present, it fills
 * an OtherScheduleTableOption and navigates to the schedule table. Otherwise, for a
 * FragmentActivity, it hands off to the course appointment service.
 */
package cn.obvalia.junior.appointment.component

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import cn.weldalor.im.chat.UniqueIdGenerator
import com.app.log.JsonMap
import com.obvalia.baselogic.appointment.OtherScheduleTableOption
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import app.router.PageRouter
import app.router.RouteResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/junior_appointment/appointment/distribute")
class SingleClassAppointmentService : BaseServiceProvider() {

    private var tip: String = ""
    private var courseId = 0L
    private var coursePurchaseId = 0L
    private var teacherInfo: MemberInfo? = null
    private var courseType: Int = 0
    private var sellType: Int = 0

    override fun parseData(param: JsonMap) {
        // The safe cast leaves teacherInfo null when the key is missing or holds another type,
        // which sends startService down the fallback path.
        teacherInfo = param["user_info"] as? MemberInfo
        courseId = param.getLong("kid")
        coursePurchaseId = param.getLong("purchased_id")
        courseType = param.getInt("ctype")
        sellType = param.getInt("stype")
        tip = param.getString("tip", "")
    }

    override fun startService(activity: Activity?): RouteResult {
        teacherInfo?.let {
            val option = OtherScheduleTableOption(it)
            option.mCourseId = courseId
            option.mCoursePurchasedId = coursePurchaseId
            option.mCourseType = CourseType.fromValue(courseType)
            // Each call draws a fresh serial number, so repeated starts never share one.
            option.mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next()
            option.mTip = tip
            option.stype = sellType

            ARouter.getInstance()
                .build("/base_appointment/schedule/activity/otherscheduletable")
                .withSerializable("option", option)
                .navigation()
            return RouteResult(true)
        }
        // This is reached only when teacherInfo is null.
        if (activity is FragmentActivity) {
            val jsonMap = JsonMap()
            jsonMap.set("method", "singleClassAppointment")
            PageRouter.openUrl(activity, "/junior_appointment/service/appointment/course", jsonMap)
            return RouteResult(true)
        }
        // It returns false when there is no teacher and the activity is null or not a
        // FragmentActivity.
        return RouteResult(false)
    }
}
