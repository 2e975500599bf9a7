/*
 * Hosts the appointment time picker. ARouter injects the launch extras, initData reports whether a
 * nonzero courseId arrived, and initViews passes every extra under the same key to the fragment at
 * /junior_appointment/time/fragment, placed in rootView with a fade. The activity finishes itself
 * when a schedule-apply-success event reaches it on the main thread.
 */
package cn.obvalia.junior.appointment.timepicker

import androidx.fragment.app.Fragment
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.TimePickerActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.EventMessage

@Route(path = "/junior_appointment/time/activity", name = "預約時間選擇頁面")
class AppointmentTimePickerActivity: BaseBindingActivity<LifecycleViewModel, TimePickerActivityBinding>() {

    @JvmField @Autowired(name = "currentTeacher") var mCurrentTeacher: MemberInfo? = null
    @JvmField @Autowired(name = "requestNumber") var mSelectTeacherSerialNumber: Long = 0
    @JvmField @Autowired(name = "courseId") var courseId: Long = 0L

    @JvmField @Autowired(name = "from") var mFrom: Long = 0L

    @JvmField  @Autowired(name = "sid") var sid: Long = 0L
    @JvmField  @Autowired(name = "stype") var stype: Int = 0
    @JvmField @Autowired(name = "ctype") var ctype: Int = 0

    @JvmField @Autowired(name = "afterAction") var afterAction: Int = 0
    @JvmField @Autowired(name = "k12grade") var k12Grade: Int = 0

    override val layoutResId: Int get() {
        return AppointmentLayouts.junior_appointment_time_picker_activity
    }

    override fun initData(): Boolean {
        // Injection must come before the check, otherwise courseId is still its default 0 and the
        // result is always false.
        ARouter.getInstance().inject(this)
        return courseId != 0L
    }

    override fun initViews() {
        val supportFrom = supportFragmentManager.beginTransaction()
        supportFrom.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        val chooseTime = ARouter.getInstance()
            .build("/junior_appointment/time/fragment")
            .withSerializable("currentTeacher", mCurrentTeacher)
            .withLong("courseId", courseId)
            .withLong("requestNumber", mSelectTeacherSerialNumber)
            .withLong("sid", sid)
            .withInt("stype", stype).withInt("k12grade", k12Grade)
            .withInt("ctype", ctype).withInt("afterAction", afterAction)
            .withLong("from", mFrom)
            .navigation() as Fragment
        // replace removes any fragment already in rootView, so repeated calls do not stack
        // pickers.
        supportFrom.replace(AppointmentIds.rootView, chooseTime)
        // commitAllowingStateLoss commits even after the state is saved, though this transaction
        // can be lost if the activity is restored.
        supportFrom.commitAllowingStateLoss()
    }

    override fun onEventMainThread(event: EventMessage) {
        // The superclass handles the event first; only kScheduleApplySuccess closes this screen.
        super.onEventMainThread(event)
        if (AppointmentEventType.kScheduleApplySuccess == event.eventType) {
            finish()
        }
    }
}
