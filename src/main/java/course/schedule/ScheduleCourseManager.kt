/*
 * Keeps, for the whole process, the signed-in user's serviced courses, loaded by init from JSON
 * and also saved as a preference under a key tied to the current user id. Name lookups by kid, and
 * the choice between booking one fixed course or picking from several, read this list, so init
 * must run first or they see it empty. Teacher binding is announced both on EventBus and to
 * registered listeners.
 */
package course.schedule

import androidx.fragment.app.FragmentActivity
import app.toast.ToastActivityTracker
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.velraria.utils.EventMessage
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.constants.SingleClassAppointmentUtilsEventType
import com.obvalia.baselogic.constants.UserBind
import com.obvalia.image.MemberInfo
import com.weldalor.utils.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList

object ScheduleCourseManager {
    /**
     * Evaluated on each use, so the key follows the user id current at that moment.
     */
    private val kUserCourseList get() = "UserCourseList-${AccountImpl.instance().userId}"
    private val userBindListeners = ArrayList<BindListener>()
    /**
     * Empty until init is called.
     */
    private var majorCourseList: List<ServicedCourse> = mutableListOf()

    fun getCourseName(kid: Long): String? {
        // A course matches on its own kid or, only when k12Grade is above 0, on any sub-course
        // kid; the first matching course's title is returned. Example: a course with kid 5,
        // k12Grade 3 and a sub-course with kid 9 returns its title for both 5 and 9.
        val list = majorCourseList.filter {
            if (it.kid == kid) return@filter true
            if (it.k12Grade > 0) {
                val subCourses = it.subCourses
                if (subCourses == null || subCourses.isEmpty()) {
                    return@filter false;
                }
                val subCoursesJsonArray = subCourses.filter { it.kid == kid }
                return@filter subCoursesJsonArray.isNotEmpty()
            }
            false
        }

        if (list.isNotEmpty()) {
            return list[0].courseTitle
        }
        return null
    }

    fun registerUserBindListener(listener: BindListener) {
        // Registering the same listener twice has no effect.
        if (userBindListeners.contains(listener)) return
        userBindListeners.add(listener)
    }

    fun bindTeacher(kid: Long, memberInfo: MemberInfo, from: String) {
        val eventMessage = EventMessage(SingleClassAppointmentUtilsEventType.ON_BIND)
        eventMessage.data = UserBind (kid, memberInfo)
        // The EventBus event is posted before the listeners are called, and listeners are called
        // in the order they registered.
        EventBus.getDefault().post(eventMessage)
        for (listener in userBindListeners) {
            listener.onBindFrom(kid, memberInfo, from)
        }
    }

    fun init(json: JSONObject?) {
        val list = json?.let { ServicedCourse.parse(it) }
        // A null json leaves an empty course list, and the stored preference is then the literal
        // string "null".
        majorCourseList = list ?: ArrayList()
        // The key is resolved now, so the JSON is stored under the user id current at this call.
        PreferenceUtils.putString(kUserCourseList, "${json}")
    }

    fun startScheduleCourse(
        context: FragmentActivity,
        fixed: (course: ServicedCourse) -> Unit,
        more: (List<ServicedCourse>) -> Unit
    ) {
        // A single forbidden course only shows its alert. A single course with k12Grade above 0
        // goes to the picker as a list, otherwise to fixed. Two or more courses always go to the
        // picker without checking fixedforbid.
        when (majorCourseList.size) {
            0 -> {
                ToastActivityTracker.showLENGTH_SHORT(context.getString(StringResourceIds.no_course_infor))
            }
            1 -> {
                val course = majorCourseList[0]
                if (course.fixedforbid) {
                    ToastActivityTracker.showLENGTH_SHORT(course.fixedforbidalert)
                    return
                }
                if (course.k12Grade > 0L) {
                    more.invoke(majorCourseList)
                } else {
                    fixed.invoke(course)
                }
            }
            else -> {
                more.invoke(majorCourseList)
            }
        }
    }
}
