/*
 * Copies the fragment's route arguments into its fields when ARouter injects it.
 */
package cn.obvalia.junior.appointment.selectteacher.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

class `OfficialCourseSearchTeacherFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OfficialCourseSearchTeacherFragment
        // arguments must be non-null or the !! throws. Missing long keys read as 0, and a missing
        // currentTeacher reads as null through the nullable cast.
        target.mCourseId = target.arguments!!.getLong("courseId")
        target.mSelectTeacherSerialNumber = target.arguments!!.getLong("requestNumber")
        target.mCurrentTeacher = target.arguments!!.getSerializable("currentTeacher") as MemberInfo?
    }
}
