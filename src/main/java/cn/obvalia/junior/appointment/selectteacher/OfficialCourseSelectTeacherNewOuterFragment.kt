/*
 * Hosts a single teacher-picking child fragment inside a view pager and acts on whichever teacher
 * gets selected. The fragment's route arguments are forwarded to that child, and its observers on
 * the shared SelectTeacherViewModel record source data on time changes and swap the filter dialog
 * in and out. They also run the afterAction flow for a new selection, but only while
 * doTeacherChangeAction is true. That flag is kept by onResume, onPause and onHiddenChanged.
 * initData registers observers only for a nonzero courseId, and initViews builds the child, then
 * the adapter, then the nav bar listeners.
 */
package cn.obvalia.junior.appointment.selectteacher

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.support.FragmentPagerSource
import app.router.PageRouter
import app.toast.ToastActivityTracker
import app.util.bind.StudyPlanViewModel
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.OfficialCourseSelectTeacherBinding3
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.helper.SingleClassAppointmentHelper
import com.obvalia.base.appointment.helper.StudyPlanAlertHelper
import com.obvalia.base.appointment.module.ReserveType
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService
import com.obvalia.talk.baseservice.service.TradeService
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import navbar.NavBarProvider
import course.CourseTypeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 官方课预约老师版，外层
 */
@Route(
    name = "官方课预约，选择老师外层fragment",
    path = "/junior_appointment/select/single/teacher/fragment/outer"
)
class OfficialCourseSelectTeacherNewOuterFragment : BaseDataBindingFragment<OfficialCourseSelectTeacherBinding3>(), NavBarProvider {

    /**
     * 选择老师的流水号
     */
    @JvmField
    @Autowired(name = "requestNumber")
    var mSelectTeacherSerialNumber: Long = 0

    @Autowired(name = "courseId")
    @JvmField
    var courseId: Long = 0

    @Autowired(name = "k12grade")
    @JvmField
    var k12Grade: Int = 0

    @Autowired(name = "from")
    @JvmField
    var mFrom: Long = 0L

    @Autowired(name = "sid")
    @JvmField
    var sid: Long = 0

    @Autowired(name = "stype")
    @JvmField
    var stype: Int = 0

    @Autowired(name = "ctype")
    @JvmField
    var ctype: Int = 0

    /**
     * Start stamp in seconds, since handleAppointment multiplies it by 1000 before formatting; the
     * currentTime observer overwrites it.
     */
    @Autowired(name = "start_time")
    @JvmField
    var mStartTime: Long = 0


    /**
     * Forwarded unchanged to the child fragment as a serializable extra.
     */
    @Autowired(name = "currentTeacher")
    @JvmField
    var mCurrentTeacher: MemberInfo? = null

    /**
     * Resolved on first access, with the host activity as owner when attached and this fragment
     * otherwise; being lazy, the owner chosen at that first access stays fixed.
     */
    private val mViewModel by lazy {
        LifecycleViewModel.instance(BaseController.instance(), activity
                ?: this@OfficialCourseSelectTeacherNewOuterFragment,
            SelectTeacherViewModel::class.java, activity
                ?: this@OfficialCourseSelectTeacherNewOuterFragment)
    }

    private val studyPlanViewModel by lazy {
        LifecycleViewModel.instance(BaseController.instance(), activity
                ?: this@OfficialCourseSelectTeacherNewOuterFragment,
            StudyPlanViewModel::class.java, activity
                ?: this@OfficialCourseSelectTeacherNewOuterFragment)
    }

    /**
     * Chooses what handleAfterAction does with a selected teacher: 1 books the class, 2 offers a
     * study plan, and any other value navigates back.
     */
    @Autowired(name = "afterAction")
    @JvmField
    var afterAction = 0

    /**
     * Gate for the selectedTeacher observer, so a selection only triggers handleAfterAction while
     * this fragment is resumed and not hidden.
     */
    var doTeacherChangeAction:Boolean = false

    /**
     * Passed to the child as selectTeacherTabIndex; nothing in this class reassigns it.
     */
    private var mSelectTeacherTabIndex = 0

    /**
     * Backing list for the pager adapter; initViews puts exactly one fragment in it.
     */
    private var mFragments = ArrayList<Fragment>(3)

    private lateinit var mAdapter: FragmentPagerAdapter


    private fun handleAfterAction(info: MemberInfo) {
        when(afterAction) {
            1 -> {
                // Both branches ask checkCanHold first, differing only in the boolean flag; a null
                // or false canHold shows the returned message as a toast.
                mViewModel.checkCanHold(courseId, k12Grade, info.id(), mStartTime, true) { canHold, message ->
                    if (canHold == true) {
                        handleAppointment(info)
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(message as String?)
                    }
                }
            }
            2 -> {
                mViewModel.checkCanHold(courseId, k12Grade, info.id(), mStartTime, false) { canHold, message ->
                    if (canHold == true) {
                        // The window argument is 3*24*3600 = 259200 seconds. The callback's stamp
                        // arrives in milliseconds and is divided by 1000, so 1700000000000 becomes
                        // 1700000000 before being held with course type 4 mapped to 7 and every
                        // other type to 5.
                        StudyPlanAlertHelper.showAddStudyPlanAlertDialog(activity, mStartTime, 3*24*3600L, info.avatarStr(), getCourseName(courseId)) {stamp ->
                            studyPlanViewModel.holdStudyPlanStamp(context!!, courseId, info.id(), if(CourseTypeHelper.getCourseType(courseId) == 4)7 else 5, stamp as Long / 1000, k12Grade)
                        }
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(message as String?)
                    }
                }
            }
            else -> {
                // Leaves the page through the fragment transactor when present, otherwise through
                // the activity's back handling.
                val transactor = mFragmentTransactor
                if (transactor != null) {
                    transactor.transactBack()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Builds a single-class Schedule from the chosen teacher, the course and mStartTime, then
     * hands it to SingleClassAppointmentHelper. The helper's label is today-or-tomorrow followed
     * by the weekday in parentheses, both computed from mStartTime in milliseconds.
     */
    private fun handleAppointment(memberInfo: MemberInfo) {
        val scheduleJson = JSONObject()
        scheduleJson.put("occupy", 0)
        scheduleJson.put("stamp", mStartTime)
        scheduleJson.put("uid", memberInfo.id())
        scheduleJson.put("rtype", ReserveType.kSingleClass.value())
        scheduleJson.put("kid", courseId)
        val schedule = Schedule().parse(scheduleJson)
        schedule.setProfile(ServicerProfile(memberInfo))

        val helper = SingleClassAppointmentHelper(
                activity!!, mFragmentTransactor, memberInfo,
                courseId, k12Grade, CourseType.kSingleClass,
                TimeUtils.getTodayOrTomorrow(mStartTime * 1000) + "(" + DateUtils.getWeekDay(context, mStartTime * 1000) + ")", 24, "其他")

        helper.singleClassAppointmentAction(schedule)
    }


    /**
     * Creates the filter fragment once and reuses it, so the remove in the dialog observer targets
     * the same instance that replace added.
     */
    private fun getDialogFragment(): Fragment{
        if (dialogFragment == null) {
            this.dialogFragment = OfficialCourseTeacherFilterFragment.instance(courseId)
        }
        return dialogFragment as Fragment
    }


    private var dialogFragment: Fragment? = null;


    private fun initObserver() {

        //时间改变
        mViewModel.currentTime.observe(this, {
            // Keeps mStartTime in step with the view model and re-records the appointment source
            // with the new stamp.
            mStartTime = it
            saveTeacherProfileAppointmentSource(courseId, k12Grade, sid, stype, ctype, it, afterAction == 2)
        })
        
        // The Pair's first value is the success flag. On success it opens the study plan page and
        // posts kScheduleApplySuccess, the event onEventMainThread handles; on failure it toasts
        // the second value.
        studyPlanViewModel.bindStudyPlan.observe(this, {
            if (it.first) {
                val transactor = mFragmentTransactor
                if (transactor != null) {
                    transactor.transactActivity("/junior_appointment/parent/studyplan")
                } else {
                    PageRouter.openUrl(activity, "/junior_appointment/parent/studyplan")
                }
                EventBus.getDefault().post(EventMessage(AppointmentEventType.kScheduleApplySuccess))
            } else {
                ToastActivityTracker.showLENGTH_LONG(it.second)
            }

        })

        mViewModel.filterDialogShown.observe(this, {
            childFragmentManager.beginTransaction().apply {
                // Fades the filter fragment in or out of frameDialog; commitAllowingStateLoss lets
                // the transaction run even after the state has been saved.
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                if (it) {
                    replace(R.id.frameDialog, getDialogFragment())
                } else {
                    remove(getDialogFragment())
                }
                commitAllowingStateLoss()
            }

        })

        // Ignores selections made while paused or hidden, so returning to the page does not replay
        // an action.
        mViewModel.selectedTeacher.observe(this, {
            if (doTeacherChangeAction) {
                handleAfterAction(it)
            }

        })
    }

    private fun initTabIndicator() {
        // The adapter reads mFragments on every call, so its count follows whatever the list holds
        // when the pager asks.
        mAdapter = getFragmentAdapter(object :FragmentPagerSource{
            override fun getCount(): Int  = mFragments.size

            override fun getItem(position: Int): Fragment  = mFragments[position]

        })
        dataBindingView.viewPagerTeachers.adapter = mAdapter
    }

    /**
     * Fetches the course name synchronously through a router service call and reads courseName
     * from the returned data.
     */
    private fun getCourseName(kid: Long): String {
        val params = JsonMap()
        params["method"] = "getCourseName"
        params["kid"] = kid

        val data = PageRouter.openUrl(activity,
                "/junior_appointment/service/appointment/course", params).data
        return data.optString("courseName")
    }

    /**
     * Records the appointment source through the profile router service with a null context; fix
     * is true only when afterAction is 2.
     */
    private fun saveTeacherProfileAppointmentSource(kid: Long, k12gradle: Int, sid: Long, stype: Int, ctype: Int, stamp: Long, fix: Boolean = false) {
        val params = JsonMap()
        params["kid"] = kid
        params["stamp"] = stamp
        params["k12grade"] = k12gradle
        params["sid"] = sid
        params["stype"] = stype
        params["ctype"] = ctype
        params["fix"] = fix
        params["method"] = "saveSource"

        PageRouter.openUrl(null,
                "/profile/service/servicer/profile/source", params)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_official_course_select_teacher_new_out

    override val navBar: View get() = dataBindingView.clNavBar

    /**
     * Returns false without registering observers when no courseId was passed.
     */
    override fun initData(): Boolean {

        if (0L == courseId) return false

        initObserver()

        return true
    }

    override fun initViews() {
        // Clearing first keeps repeated initViews calls from stacking duplicate child fragments.
        mFragments.clear()
        mFragments.add(ARouter.getInstance()
            .build("/junior_appointment/select/single/teacher/fragment")
            .withBoolean("fragmentShowNavBar", false)
            .withSerializable("currentTeacher", mCurrentTeacher)
            .withSerializable("courseId", courseId)
            .withSerializable("requestNumber", mSelectTeacherSerialNumber).withLong("from", mFrom)
                .withLong("sid", sid)
                .withInt("stype", stype)
                .withInt("ctype", ctype)
                .withInt("k12grade", k12Grade)
                .withInt("afterAction", afterAction)
                .withBoolean("selectTeacherType", true)
                .withInt("selectTeacherTabIndex", mSelectTeacherTabIndex)
                .withLong("start_time", mStartTime)
                .navigation() as Fragment)

        initTabIndicator()
        registerListeners()

    }

    /**
     * Reports false only while the child is an OfficialCourseSelectTeacherNewFragment whose popup
     * dialog is open; an empty list or any other child allows finishing.
     */
    fun isCanFinish(): Boolean {
        if (mFragments.isEmpty()) {
            return true
        }

        val firstFragment = mFragments[0]
        if (firstFragment is OfficialCourseSelectTeacherNewFragment) {
            return !firstFragment.checkPopupDialogStatus()
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        when (event.eventType) {

            AppointmentEventType.kScheduleApplySuccess -> {
                // Returns without action if no teacher has been selected yet.
                val value = (mViewModel.selectedTeacher.value ?: return)
                // The purchase record is updated only when a nonzero requestNumber was passed, and
                // its completion callback is empty; binding the teacher happens in either case.
                if (0L != mSelectTeacherSerialNumber) {
                    (ARouter.getInstance().build("/course/service/update/purchase/info").navigation()
                            as? TradeService)?.updateCoursePurchase(courseId, sid, stype,
                        ctype, 0L, value.id()) {
                    }
                }

                (ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation() as?
                        AppointmentTeacherBindService)?.bindTeacher(courseId, value, "选择老师列表")
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding blocks selection handling and showing re-enables it, mirroring onPause and
        // onResume.
        doTeacherChangeAction = !hidden
    }

    override fun onPause() {
        super.onPause()
        doTeacherChangeAction = false
    }

    override fun onResume() {
        super.onResume()
        doTeacherChangeAction = true
        // Re-records the source on each resume with the current mStartTime.
        saveTeacherProfileAppointmentSource(courseId, k12Grade, sid, stype, ctype, mStartTime, afterAction == 2)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun registerListeners() {

        // Back first closes an open filter dialog and only leaves the page when none is showing.
        dataBindingView.clNavBar.setBackViewClickListener {
            if (mViewModel.filterDialogShown.value == true) {
                mViewModel.setTeacherFilterDialog(false)
            } else {
                val transactor = mFragmentTransactor
                if (transactor != null) {
                    transactor.transactBack()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
        // The right-hand nav bar image is hidden on this page.
        dataBindingView.clNavBar.setRightImgVisible(false)
    }
}
