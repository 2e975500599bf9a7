/*
 * Shows a list of teachers for booking an official course at a chosen start time. ARouter injects
 * the arguments first, then initData builds a TeacherListQuery2 from them, and initViews attaches
 * an adapter and the list view to that query. A SelectTeacherViewModel, shared with the host
 * activity when there is one, carries the filter dialog state, the filter data, the selected
 * teacher and the current time. The fragment observes the first two and writes the last two. The
 * half-hour buttons move mStartTime within the course's time window and push each new value to the
 * query and to the view model. The query must exist before initViews, onResume and the observers
 * use it.
 */
package cn.obvalia.junior.appointment.selectteacher

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastActivityTracker
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.gray.GrayValues
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.FragmentOfficialCourseSelectTeacherBestBinding
import cn.obvalia.junior.appointment.selectteacher.model.TeacherListQuery2
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import listener.SelectTeacherListener
import course.CourseTimeProvider

@Route(
    path = "/junior_appointment/select/single/teacher/fragment",
    name = "官方课预约，选择老师外层fragment"
)
class OfficialCourseSelectTeacherBestFragment :
    BaseDataBindingFragment<FragmentOfficialCourseSelectTeacherBestBinding>(),
    SelectTeacherListener, ListDataSource.ListUpdateListener {
    @Autowired(name = "selectTeacherType")
    @JvmField
    var selectTeacherType = 1

    @Autowired(name = "sid")
    @JvmField
    var sid = 0L

    @Autowired(name = "ctype")
    @JvmField
    var ctype = 0

    @Autowired(name = "stype")
    @JvmField
    var stype = 0

    @Autowired(name = "currentTeacher")
    @JvmField
    var mCurrentTeacher: MemberInfo? = null

    @Autowired(name = "courseId")
    @JvmField
    var courseId = 0L

    @Autowired(name = "from")
    @JvmField
    var mFrom = 0L

    @Autowired(name = "requestNumber")
    @JvmField
    var mSelectTeacherSerialNumber = 0L

    @Autowired(name = "selectTeacherTabIndex")
    @JvmField
    var mSelectTeacherTabIndex = 0

    /**
     * Mirrors the view model's dialog flag. While it is true, teacher clicks and selections are
     * ignored.
     */
    private var filterDialogShown = false

    /**
     * 约课开始时间
     */
    @Autowired(name = "start_time")
    @JvmField
    var mStartTime = 0L

    @Autowired(name = "afterAction")
    @JvmField
    var afterAction = 0

    @Autowired(name = "k12grade")
    @JvmField
    var k12Grade = 0

    /**
     * 约课老师查询
     */
    private lateinit var mTeacherFilterList: TeacherListQuery2
    /**
     * Stays null if the fragment has no context when initViews runs.
     */
    private var mTeacherFilterAdapter: SelectTeacherAdapter? = null

    /**
     * Scoped to the activity when attached, so other fragments of the same activity get this
     * instance. Without an activity it falls back to the fragment itself.
     */
    private val mViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            SelectTeacherViewModel::class.java,
            activity ?: this
        )
    }


    private fun initObserver() {
        mViewModel.filterDialogShown.observe(this, {
            //弹出 筛选项弹窗为 true
            DebugLog.e("篩選框變化")
            filterDialogShown = it
        })


        // The query must already exist here; initData assigns it before calling initObserver.
        mViewModel.teacherFilterData.observe(this, {
            DebugLog.e("篩選條件變化")
            mTeacherFilterList.setFilterData(it)
        })

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_official_course_select_teacher_best
    }

    override fun initData(): Boolean {
        // Injection must come first, because the query is built from the injected courseId,
        // k12Grade, afterAction and mStartTime.
        ARouter.getInstance().inject(this)
        mTeacherFilterList = TeacherListQuery2(courseId, k12Grade)
        mTeacherFilterList.setSingle(afterAction == 1)
        mTeacherFilterList.setStamps(mStartTime)
        initObserver()
        return true
    }

    override fun initViews() {

        updateTimeViews()
        val context = context
        if (context != null) {
            mTeacherFilterAdapter = SelectTeacherAdapter(
                context,
                null,
                this,
                mTeacherFilterList
            )
            // Selection is enabled only when a nonzero request number was passed in.
            mTeacherFilterAdapter?.canSelect = mSelectTeacherSerialNumber != 0L
            mTeacherFilterAdapter?.let {
                dataBindingView.qvTeachers.run {
                    init(
                        mTeacherFilterList,
                        it
                    )
                }
            }
        }

        dataBindingView.qvTeachers.disablePullDownRefresh()
        registerListeners()

    }

    private fun registerListeners() {
        dataBindingView.qvTeachers.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Reports an exposure event each time scrolling comes to rest.
                        val jsonObject = DataUtils.getJsonString()
                        EventReporter.reportBuriedLog(context, false, 5,
                            jsonObject, "1.2_A850013_page.2_Default_area.2_A850015_ele")
                    }

                }
            }

        })
        dataBindingView.textChange.setOnClickListener {
            // Asks the query for more teachers. The button is hidden whenever the list is empty.
            mTeacherFilterList.queryMore()
        }

        // 前30min
        dataBindingView.preTime.setOnClickListener {
            // Example: course start 1000 s and mStartTime 2800 give time 1000. Since 1000 < 1060,
            // the move is refused and the back button is refreshed, which hides it. With
            // mStartTime 3000, time is 1200 and the move is accepted.
            val courseStartTime = CourseTimeProvider.getStartTime(courseId) / 1000
            val time = mStartTime - 1800
            if (time < courseStartTime + 60) {
                updatePreTime()
                // 如果已经超过了课程开始时间，不可以前进
                return@setOnClickListener
            }
            updateCurrentTime(time)
            updateTimeViews()
        }

        // 后30min
        dataBindingView.nextTime.setOnClickListener {
            // A target exactly equal to the end time passes this check, even though updateNextTime
            // hides the button at that point.
            val ct = CourseTimeProvider.getEndTime() / 1000
            val time = mStartTime + 1800
            if (time > ct) {
                updateNextTime()
                // 如果已经超过了关闭时间，不可以再选择了
                return@setOnClickListener
            }
            updateCurrentTime(time)
            updateTimeViews()
        }
    }

    /**
     * 中文且区号为 86 的用户，在灰度开关打开或为指定用户时显示选择时间相关按钮
     */
    private fun supportTimeViews(): Boolean {
        // Requires all of the following: a Chinese device language, a non-empty account area equal
        // to "86", and either the gray switch or the one listed user id.
        return DeviceUtils.isLanguageChinese() && !TextUtils.isEmpty(AccountImpl.instance().area)
                && TextUtils.equals(AccountImpl.instance().area, "86")
                && (GrayValues.getValue("open_select_time_buttons_all", false)
                || AccountImpl.instance().userId == 588831L)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCurrentTime() {
        dataBindingView.currentTime.isVisible = supportTimeViews()
        dataBindingView.currentTime.text = getString(R.string.select_teacher_current_time, TimeUtils.getTimeStr(mStartTime * 1000, "MM-dd HH:mm"))
    }

    private fun updateNextTime() {
        // The button is visible only while one more 1800 s step still lands strictly before the
        // end time.
        val endTime = CourseTimeProvider.getEndTime() / 1000
        val time = mStartTime + 1800
        // 如果已经超过了关闭时间，不可以再选择了
        dataBindingView.nextTime.isVisible = supportTimeViews() && time < endTime
    }

    private fun updatePreTime() {
        val startTime = CourseTimeProvider.getStartTime(courseId) / 1000
        val time = mStartTime - 1800
        // 如果已经超过了开始时间太近，不可以前进
        dataBindingView.preTime.isVisible = supportTimeViews() && time > startTime + 60
    }

    /**
     * Called after any change to mStartTime so that the label and both buttons stay consistent
     * with it.
     */
    private fun updateTimeViews() {
        updateCurrentTime()
        updateNextTime()
        updatePreTime()
    }


    override fun loadData() {
        // Reloads the teacher list from the start.
        dataBindingView.qvTeachers.refresh()
    }


    override fun onClickTeacher(profile: ServicerProfile) {


        //筛选弹窗不显示 时，才去跳转 查看更多老师资料
        if (!filterDialogShown) {
            val service =
                ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService
            service?.openProfile(context, profile, true, "选择老师列表")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onResume.
        mTeacherFilterList.unregisterOnListUpdateListener(this)
    }

    override fun onEventMainThread(event: EventMessage) {
        when (event.eventType) {
            AppointmentEventType.kScheduleApplySuccess -> {
                //预约成功 更新 "当前老师"
                val teacherInfo = mViewModel.selectedTeacher.value
                if (teacherInfo != null) {
                    mTeacherFilterAdapter?.let {
                        it.setCurrentTeacher(teacherInfo)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onListUpdate() {
        // Called by the query after a load. An empty result shows a toast and hides the button for
        // loading more.
        if (mTeacherFilterList.itemCount() == 0) {
            // 如果成功获取到列表, 并且为空, 应该提示用户
            ToastActivityTracker.showLENGTH_LONG(getString(R.string.select_teacher_empty_hint))
            dataBindingView.textChange.visibility = View.GONE
        } else {
            dataBindingView.textChange.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        val jsonObject = DataUtils.getJsonString()
        EventReporter.reportBuriedLog(context, false, 1,
            jsonObject, "1.2_A850013_page.2_Default_area.2_A850014_ele")
        // Registered on each resume, so list updates reach this fragment only from its first
        // resume onward.
        mTeacherFilterList.registerOnListUpdateListener(this)
    }

    override fun onSelectedTeacher(profile: MemberInfo?): Boolean {
        // Returns true only when the selection was stored in the view model.
        if (!filterDialogShown && profile != null) {
            mViewModel.setSelectedTeacher(profile)
            return true
        }
        return false
    }


    /**
     * Keeps three copies of the time in step: the field, the query's stamp and the view model.
     * Callers refresh the views afterward.
     */
    private fun updateCurrentTime(currentTime: Long) {
        mStartTime = currentTime
        mTeacherFilterList.setStamps(mStartTime)
        mViewModel.setCurrentTime(currentTime)
    }
}
