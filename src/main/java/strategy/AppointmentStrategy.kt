package strategy

import androidx.fragment.app.FragmentActivity
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.app.log.JsonMap
import com.obvalia.image.MemberInfo
import com.obvalia.talk.profile.profile.ServicerProfile

/** How AppointmentService opens each kind of booking; the course type picks the implementation. */
interface AppointmentStrategy {
    fun appointTheCourse(context: FragmentActivity, currentContent: ServicedCourse)

    fun appointTheTeacher(context: FragmentActivity, profile: ServicerProfile)

    fun fixAppointment(context: FragmentActivity, params: JsonMap)

    fun setCurrentTeacher(info: MemberInfo?)

    fun singleAppointment(context: FragmentActivity)
}
