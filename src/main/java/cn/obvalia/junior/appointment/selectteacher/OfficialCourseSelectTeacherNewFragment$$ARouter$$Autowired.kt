/*
 * Copies the route arguments of OfficialCourseSelectTeacherNewFragment into its @Autowired fields
 * when ARouter injects the fragment. inject looks up the SerializationService first, then casts
 * the target and reads each key with the Bundle getter that matches the field type. The fragment's
 * arguments must already be set, because every read dereferences getArguments() with !!.
 */
package cn.obvalia.junior.appointment.selectteacher

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

class `OfficialCourseSelectTeacherNewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContainer = target as OfficialCourseSelectTeacherNewFragment
        targetContainer.mCurrentTeacher = targetContainer.getArguments()!!.getSerializable("currentTeacher") as MemberInfo?
        targetContainer.courseId = targetContainer.getArguments()!!.getLong("courseId")
        targetContainer.mSelectTeacherSerialNumber = targetContainer.getArguments()!!.getLong("requestNumber")
        targetContainer.mFrom = targetContainer.getArguments()!!.getLong("from")
        targetContainer.sid = targetContainer.getArguments()!!.getLong("sid")
        targetContainer.stype = targetContainer.getArguments()!!.getInt("stype")
        targetContainer.ctype = targetContainer.getArguments()!!.getInt("ctype")
        targetContainer.selectTeacherType = targetContainer.getArguments()!!.getInt("selectTeacherType")
        targetContainer.mSelectTeacherTabIndex = targetContainer.getArguments()!!.getInt("selectTeacherTabIndex")
        targetContainer.mStartTime = targetContainer.getArguments()!!.getLong("start_time")
        targetContainer.afterAction = targetContainer.getArguments()!!.getInt("afterAction")
    }
}
