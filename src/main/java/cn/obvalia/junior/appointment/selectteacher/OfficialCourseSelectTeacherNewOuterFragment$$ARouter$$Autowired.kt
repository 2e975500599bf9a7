package cn.obvalia.junior.appointment.selectteacher

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

/**
 * The injector ARouter's Autowired processor writes for this fragment's @Autowired fields (the
 * processor runs on no Kotlin source here, and the first commit carries none for this class):
 * each field from the arguments under its name, keeping its value when the key is absent.
 */
class `OfficialCourseSelectTeacherNewOuterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OfficialCourseSelectTeacherNewOuterFragment
        val arguments = substitute.arguments ?: return
        substitute.mSelectTeacherSerialNumber = arguments.getLong("requestNumber", substitute.mSelectTeacherSerialNumber)
        substitute.courseId = arguments.getLong("courseId", substitute.courseId)
        substitute.k12Grade = arguments.getInt("k12grade", substitute.k12Grade)
        substitute.mFrom = arguments.getLong("from", substitute.mFrom)
        substitute.sid = arguments.getLong("sid", substitute.sid)
        substitute.stype = arguments.getInt("stype", substitute.stype)
        substitute.ctype = arguments.getInt("ctype", substitute.ctype)
        substitute.mStartTime = arguments.getLong("start_time", substitute.mStartTime)
        substitute.mCurrentTeacher = arguments.getSerializable("currentTeacher") as MemberInfo?
        substitute.afterAction = arguments.getInt("afterAction", substitute.afterAction)
    }
}
