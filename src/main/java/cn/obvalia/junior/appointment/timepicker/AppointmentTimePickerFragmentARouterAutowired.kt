/*
 * Fills the injected fields of AppointmentTimePickerFragment from its arguments Bundle when
 * initData calls ARouter inject. Each field is read with its companion key and matching Bundle
 * getter, except k12Grade, which uses the literal key k12grade.
 */
package cn.obvalia.junior.appointment.timepicker

import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_AFTER_ACTION
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_COURSE_ID
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_CTYPE
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_FROM
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_SERIAL_NUMBER
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_SERVICER_PROFILE
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_SID
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerFragment.Companion.K_OBJECT_STYPE
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.MemberInfo

class `AppointmentTimePickerFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AppointmentTimePickerFragment
        // arguments!! throws when the fragment has no arguments Bundle.
        val bundle = substitute.arguments!!
        // A missing teacher entry yields null, since the cast is to a nullable type.
        substitute.mCurrentTeacher = bundle.getSerializable(K_OBJECT_SERVICER_PROFILE) as MemberInfo?
        substitute.mSelectTeacherSerialNumber = bundle.getLong(K_OBJECT_SERIAL_NUMBER)
        // Missing numeric keys read as 0, the Bundle default, so a missing afterAction behaves
        // like any value other than 2.
        substitute.courseId = bundle.getLong(K_OBJECT_COURSE_ID)
        substitute.mFrom = bundle.getLong(K_OBJECT_FROM)
        substitute.sid = bundle.getLong(K_OBJECT_SID)
        substitute.stype = bundle.getInt(K_OBJECT_STYPE)
        substitute.ctype = bundle.getInt(K_OBJECT_CTYPE)
        substitute.afterAction = bundle.getInt(K_OBJECT_AFTER_ACTION)
        substitute.k12Grade = bundle.getInt("k12grade")
    }

}
