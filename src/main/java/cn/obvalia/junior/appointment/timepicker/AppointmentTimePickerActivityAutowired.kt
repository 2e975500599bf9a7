/*
 * Copies the launch intent's extras into an AppointmentTimePickerActivity's fields, and ARouter's
 * inject uses it for that activity.
 */
package cn.obvalia.junior.appointment.timepicker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

class `AppointmentTimePickerActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute = `object` as AppointmentTimePickerActivity
        // A missing currentTeacher extra leaves the field null.
        substitute.mCurrentTeacher = substitute.intent.getSerializableExtra("currentTeacher") as MemberInfo?
        substitute.mSelectTeacherSerialNumber = substitute.intent.getLongExtra("requestNumber", substitute.mSelectTeacherSerialNumber)
        // Each primitive read passes the field's current value as its default, so an absent extra
        // keeps that value; for example, courseId stays 0.
        substitute.courseId = substitute.intent.getLongExtra("courseId", substitute.courseId)
        substitute.mFrom = substitute.intent.getLongExtra("from", substitute.mFrom)
        substitute.sid = substitute.intent.getLongExtra("sid", substitute.sid)
        substitute.stype = substitute.intent.getIntExtra("stype", substitute.stype)
        substitute.ctype = substitute.intent.getIntExtra("ctype", substitute.ctype)
        substitute.afterAction = substitute.intent.getIntExtra("afterAction", substitute.afterAction)
        substitute.k12Grade = substitute.intent.getIntExtra("k12grade", substitute.k12Grade)
    }
}
