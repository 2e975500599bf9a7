/*
 * Copies the activity's long extras into its fields when ARouter injects it.
 */
package cn.obvalia.junior.appointment.selectteacher.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfficialCourseSearchTeacherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OfficialCourseSearchTeacherActivity
        // Each getLongExtra falls back to the field's current value, so a missing courseId or
        // requestNumber leaves 0. A target of any other type makes the cast throw.
        target.mCourseId = target.intent.getLongExtra("courseId", target.mCourseId)
        target.mSelectTeacherSerialNumber = target.intent.getLongExtra("requestNumber",
                target.mSelectTeacherSerialNumber)
    }
}
