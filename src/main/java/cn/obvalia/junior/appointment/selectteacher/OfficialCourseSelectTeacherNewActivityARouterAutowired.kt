/*
 * Copies the launching intent's extras into the activity's annotated fields and is reached through
 * ARouter.getInstance().inject in initData. Each read passes the field's current value as the
 * default, so a missing extra leaves the field unchanged; for example, an absent "courseId" keeps
 * 0. The keys are literals and must match the activity's companion constants.
 */
package cn.obvalia.junior.appointment.selectteacher

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

class `OfficialCourseSelectTeacherNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as OfficialCourseSelectTeacherNewActivity
        // The nullable cast gives null when the extra is absent. It throws if a different type is
        // stored under "currentTeacher".
        substitute.mCurrentTeacher =
            substitute.intent.getSerializableExtra("currentTeacher") as MemberInfo?
        substitute.mSelectTeacherSerialNumber = substitute.intent.getLongExtra(
            "requestNumber", substitute.mSelectTeacherSerialNumber
        )
        substitute.courseId = substitute.intent.getLongExtra("courseId", substitute.courseId)
        substitute.mFrom = substitute.intent.getLongExtra("from", substitute.mFrom)
        substitute.sid = substitute.intent.getLongExtra("sid", substitute.sid)
        substitute.stype = substitute.intent.getIntExtra("stype", substitute.stype)
        substitute.ctype = substitute.intent.getIntExtra("ctype", substitute.ctype)
        substitute.afterAction =
            substitute.intent.getIntExtra("afterAction", substitute.afterAction)
        substitute.mStartTime = substitute.intent.getLongExtra("start_time", substitute.mStartTime)
        substitute.k12Grade = substitute.intent.getIntExtra("k12grade", substitute.k12Grade)
    }
}
