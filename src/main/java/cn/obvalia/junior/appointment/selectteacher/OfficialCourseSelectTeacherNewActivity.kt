/*
 * Sets up a teacher-selection screen for one course from the extras it was launched with, and
 * closes the screen once a booking succeeds. initData fills the annotated fields from the
 * launching intent through ARouter injection. It reports failure when no course id arrived.
 * initViews then builds the outer fragment by route path, passes it the same values under the same
 * keys, and places it in the root view. Back presses go to that fragment's isCanFinish check
 * first. A main-thread EventBus event of type kScheduleApplySuccess finishes the activity.
 */
package cn.obvalia.junior.appointment.selectteacher

import annotation.Injected
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.OfficialCourseSelectTeacherBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.EventMessage
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import navbar.NavBarProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "官方课预约，选择老师", path = "/junior_appointment/select/single/teacher")
class OfficialCourseSelectTeacherNewActivity :
    BaseBindingActivity<LifecycleViewModel, OfficialCourseSelectTeacherBinding>()
    , NavBarProvider {

    companion object {
        /**
         * These are extra keys shared with the outer fragment. A key here must match the key the
         * caller puts in the route, or the matching field keeps its default.
         */
        const val K_OBJECT_SERVICER_PROFILE = "currentTeacher"

        const val K_OBJECT_SERIAL_NUMBER = "requestNumber"

        const val K_OBJECT_COURSE_ID = "courseId"

        const val K_OBJECT_FROM = "from"

        const val K_OBJECT_START_TIME = "start_time"

        const val K_OBJECT_SID = "sid"
        const val K_OBJECT_STYPE = "stype"
        const val K_OBJECT_CTYPE = "ctype"
        const val K_OBJECT_AFTER_ACTION = "afterAction"

        const val K_OBJECT_SELECT_TEACHER_TYPE = "selectTeacherType"

        const val K_SELECT_TEACHER_TAB_INDEX = "selectTeacherTabIndex"
    }

    override val layoutResId = AppointmentLayouts.activity_official_course_select_teacher_new


    @Autowired(name = K_OBJECT_SERVICER_PROFILE)
    @Injected
    var mCurrentTeacher: MemberInfo? = null

    @Autowired(name = K_OBJECT_SERIAL_NUMBER)
    @Injected
    var mSelectTeacherSerialNumber = 0L

    @Autowired(name = K_OBJECT_COURSE_ID)
    @Injected
    var courseId: Long = 0L

    @Autowired(name = K_OBJECT_FROM)
    @Injected
    var mFrom: Long = 0L

    @Autowired(name = K_OBJECT_START_TIME)
    @Injected
    var mStartTime: Long = 0L

    @Autowired(name = K_OBJECT_SID)
    @Injected
    var sid: Long = 0L

    @Autowired(name = K_OBJECT_STYPE)
    @Injected
    var stype: Int = 0

    @Autowired(name = K_OBJECT_CTYPE)
    @Injected
    var ctype: Int = 0

    @Autowired(name = K_OBJECT_AFTER_ACTION)
    @Injected
    var afterAction: Int = 0

    /**
     * This key is a literal rather than a companion constant, so this spelling and the one in
     * initViews must change together.
     */
    @Autowired(name = "k12grade")
    @Injected
    var k12Grade: Int = 0

    /**
     * This is assigned in initViews and read by onBackPressed. Until it is assigned, back presses
     * fall through to the default behavior.
     */
    private var officialCourseSelectTeacherNewFragmentOuter: OfficialCourseSelectTeacherNewOuterFragment? =
        null

    /**
     * Injection must happen before initViews, since the fragment arguments are read from these
     * fields. The result is false when courseId stays 0, for example when no "courseId" extra was
     * sent.
     */
    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        return courseId != 0L
    }

    override fun initViews() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // navigation() returns the fragment instance registered for this path. The cast throws if
        // that path resolves to another type.
        officialCourseSelectTeacherNewFragmentOuter = ARouter
            .getInstance()
            .build("/junior_appointment/select/single/teacher/fragment/outer")
            .withSerializable(K_OBJECT_SERVICER_PROFILE, mCurrentTeacher)
            .withLong(K_OBJECT_COURSE_ID, courseId)
            .withLong(K_OBJECT_SERIAL_NUMBER, mSelectTeacherSerialNumber)
            .withLong(K_OBJECT_SID, sid)
            .withInt(K_OBJECT_STYPE, stype)
            .withInt("k12grade", k12Grade)
            .withInt(K_OBJECT_CTYPE, ctype)
            .withInt(K_OBJECT_AFTER_ACTION, afterAction)
            .withLong(K_OBJECT_START_TIME, mStartTime)
            .navigation() as OfficialCourseSelectTeacherNewOuterFragment
        // replace removes any fragment already attached to rootView, so only one outer fragment is
        // shown there.
        transaction.replace(
            AppointmentIds.rootView,
            officialCourseSelectTeacherNewFragmentOuter!!
        )
        // This commit still runs after the activity state has been saved, but the change can then
        // be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back is swallowed only when the fragment exists and reports it cannot finish. A null
        // fragment, or a true result, gives the normal back behavior.
        if (officialCourseSelectTeacherNewFragmentOuter != null &&
            officialCourseSelectTeacherNewFragmentOuter?.isCanFinish() == false
        ) {
            return
        }

        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        // The base handling runs first, so only the success event adds the finish on top of it.
        super.onEventMainThread(event)
        if (AppointmentEventType.kScheduleApplySuccess == event.eventType) {
            finish()
        }
    }
}
