/*
 * Every booking request is sent to a web page rather than handled natively. Course, teacher and
 * single-appointment requests open the teacher-choosing page, and fixed appointments open the
 * reservation list. Both URLs join the same base URL to a path and a query that ends with the id
 * returned by CourseTypeHelper.getCourseId(4). The passed course, profile and params are not read.
 */
package cn.obvalia.junior.appointment.component.strategy

import androidx.fragment.app.FragmentActivity
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import com.obvalia.talk.profile.profile.ServicerProfile
import course.CourseTypeHelper
import app.router.PageRouter
import strategy.AppointmentStrategy

class AppointmentStrategyImpl : AppointmentStrategy {

    private fun toSingleClassAppointment(context: FragmentActivity) {
        // The URL is rebuilt on each call, so it uses whatever getBaseUrl and getCourseId return
        // at that moment rather than a cached value.
        val url =
            RendaVelShareUrlSuffix.getBaseUrl(false) +
                    "/main/preparation/wechat/chooseteacher/?type=1&fromchinese=chinese&kid=" +
                    CourseTypeHelper.getCourseId(4)
        PageRouter.openWebPage(context, url)
    }

    private fun toStudyPlanAppointment(context: FragmentActivity) {
        // Only the path and the from parameter differ from the single-class URL; the type and kid
        // parts are built the same way.
        val url =
            RendaVelShareUrlSuffix.getBaseUrl(false) +
                    "/main/fixedappointment/reservationlistchinese/?type=1&from=chinese&kid=" +
                    CourseTypeHelper.getCourseId(4)
        PageRouter.openWebPage(context, url)
    }

    override fun appointTheCourse(context: FragmentActivity, currentContent: ServicedCourse) {
        toSingleClassAppointment(context)
    }

    override fun appointTheTeacher(context: FragmentActivity, profile: ServicerProfile) {
        toSingleClassAppointment(context)
    }

    override fun fixAppointment(context: FragmentActivity, params: JsonMap) {
        toStudyPlanAppointment(context)
    }

    override fun setCurrentTeacher(info: MemberInfo?) {
    }

    override fun singleAppointment(context: FragmentActivity) {
        toSingleClassAppointment(context)
    }
}
