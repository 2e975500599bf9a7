/*
 * ARouter interceptor that guards the two other-schedule-table routes for courses whose course
 * type is 4. For such a route with a valid option, it asks OfficialAppointmentChecker whether the
 * user may enter. It then continues, or it interrupts and either shows a toast when no teacher is
 * set or opens the returned reason as a URL from the front activity. Every other navigation
 * continues untouched.
 */
package app.route.interceptor

import android.content.Context
import course.CourseTypeHelper
import app.router.PageRouter
import app.toast.ToastActivityTracker
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.obvalia.base.appointment.utils.OfficialAppointmentChecker
import com.obvalia.baselogic.activity.RendaVelBaseActivity
import com.obvalia.baselogic.appointment.OtherScheduleTableOption
import com.app.log.JsonMap
import com.velraria.utils.DebugLog

@com.alibaba.android.arouter.facade.annotation.Interceptor(priority = 2)
class OtherScheduleInterceptor : IInterceptor {
    override fun init(context: Context?) {
        DebugLog.d("拦截器初始化完成")
    }

    private fun isSinology(courseId: Long): Boolean {
        return CourseTypeHelper.getCourseType(courseId) == 4
    }

    /**
     * Each path must end in exactly one onContinue or onInterrupt call, or the navigation stays
     * waiting on this interceptor.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard?.path == "/base_appointment/schedule/activity/otherscheduletable" ||
            postcard?.path == "/base_appointment/schedule/fragment/otherscheduletable") {
            val option = postcard.extras.getSerializable("option")
            // A missing or different option type, or a course id of 0 or less, lets the navigation
            // through without any check.
            if (option !is OtherScheduleTableOption || option.mCourseId <= 0 || !isSinology(option.mCourseId)) {
                DebugLog.d("非拦截路由，继续执行")
                callback?.onContinue(postcard)
                return
            }

            val other = JsonMap().apply {
                set("method", "all")
                set("kid", option.mCourseId)
                set("teaid", option.mTeacherInfo.id())
            }

            if (isSinology(option.mCourseId)) {
                // The outcome is decided inside this callback, so the route proceeds or stops only
                // when the checker answers.
                OfficialAppointmentChecker.checkOfficialAppointment(null, option.mCourseId, option.mTeacherInfo.id(), true) { canEnter, reason ->
                    if (canEnter && isSinology(option.mCourseId) && option.mTeacherInfo.id() <= 0) {
                        DebugLog.d("路由被拦截，重定向")
                        callback?.onInterrupt(null)
                        ToastActivityTracker.showLENGTH_LONG("当前未安排老师，请联系班主任或顾问，为您及时安排课程")
                        return@checkOfficialAppointment
                    }

                    if (canEnter) {
                        callback?.onContinue(postcard)
                    } else {
                        DebugLog.d("路由被拦截，重定向")
                        callback?.onInterrupt(null)

                        // When entry is refused, reason is opened as a page URL from the front
                        // activity; a null reason becomes an empty string.
                        val context = RendaVelBaseActivity.getFrontActivity()
                        PageRouter.openUrl(context, reason ?: "")
                    }
                }

                // Returning here keeps the fallthrough onContinue below from running in addition
                // to the callback's decision.
                return
            }
        }

        DebugLog.d("非拦截路由，继续执行")
        callback?.onContinue(postcard)
    }
}
