/*
 * Shows the signed-in user's appointment list as a refreshable list with a header whose type and
 * content depend on the UI style and account type, and sends course calls that lack a level or
 * teacher to selection screens. initViews builds the AppointmentQuery, registers listeners and
 * configures the header and title bar. onQueryFinish then updates the header's empty state and
 * next-course plan. Each onResume and each cancel event reload the AI classroom list, and its
 * update callback pushes items into the query and refreshes the list. mCoursePurchaseNeedTeacher
 * links a course call to the result that comes back later through onActivityResult or the teacher
 * binder callback.
 */
package cn.obvalia.junior.appointment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.data.list.QueryableList
import cn.cydevex.offlinepackage.OfflinePackageManager
import cn.weldalor.im.chat.UniqueIdGenerator
import cn.obvalia.junior.appointment.databinding.MyAppointmentFragmentBinding
import cn.obvalia.junior.appointment.header.AppointmentHeaderLayout
import cn.obvalia.junior.appointment.header.AppointmentHeaderView
import cn.obvalia.junior.appointment.header.MyAppointmentHeaderView
import cn.obvalia.junior.appointment.header.ScheduleHeaderView
import cn.obvalia.junior.appointment.header.WeChatBindHeaderView
import cn.obvalia.junior.appointment.header.WeiXinBindCallback
import cn.obvalia.junior.appointment.model.AppointmentQuery
import cn.obvalia.junior.appointment.operation.StudyPlanOperation
import cn.obvalia.junior.appointment.style_setting.ClassStyle
import cn.obvalia.junior.appointment.style_setting.ClassStyleViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.AppStatus
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.weldalor.utils.PreferenceUtils
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.serverconfig.OnlineConfig
import com.obvalia.course.TeacherSelectRouter
import com.obvalia.course.base.CoursePurchase
import com.obvalia.course.base.Level
import com.obvalia.course.level.OfficialCourseLevelSelectActivity
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.service.AdvertiseService
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService
import com.obvalia.talk.baseservice.service.ClassRoomStarDialogService
import com.obvalia.talk.baseservice.service.Poster
import com.obvalia.talk.baseservice.service.TradeService
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.zenbeza.ZenbeZaSectionList
import listener.CourseCallListener
import app.region.StudentRegionHelper
import callback.VoidCallback
import classroom.model2.AiClassroom
import v2.ResourceUtils
import app.router.PageRouter
import app.toast.ToastActivityTracker
import vip.VipChecker
import widget.refresh.LinearRecyclerView

/**
 * 我的预约课表
 */
@Route(path = "/junior_appointment/junior/fragment", name = "少儿课表fragment")
class MyAppointmentFragment : BaseDataBindingFragment<MyAppointmentFragmentBinding>(),
    QueryableList.OnQueryFinishListener, CourseCallListener, WeiXinBindCallback {

    /**
     * Class-style view model scoped to the host activity when attached, else to the fragment. Its
     * currentStyle drives the header's favourite label, and onResume asks it to reload styles.
     */
    private val mViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            ClassStyleViewModel::class.java,
            activity ?: this
        )
    }

    /**
     * AI classroom list view model with the same scoping. The callback set in
     * registerCoursePurchaseListener copies its items into appointmentList whenever the list
     * updates.
     */
    private val mAiClassroomListViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            ZenbeZaSectionList::class.java,
            activity ?: this
        )
    }

    /**
     * Created in initViews, so it is null before then; later callbacks reach it through safe
     * calls.
     */
    private var appointmentList: AppointmentQuery? = null

    //预约课表
    private var appointmentListAdapter: AppointmentListAdapter? = null

    /**
     * Row placed above the list items; its concrete class is chosen by UI style in initViews.
     */
    private var headerView: AppointmentHeaderView? = null

    /**
     * Read from the "isHomeAppointment" argument. When true the title bar is hidden, and the flag
     * is also passed to every setBindData call.
     */
    private var isHomeAppointment: Boolean = false

    /**
     * Purchase awaiting a level or teacher choice, set by onNoLevelCourseCall or
     * onNoTeacherCourseCall. Only one is held, so a newer call replaces an older pending one
     * before its result arrives.
     */
    private var mCoursePurchaseNeedTeacher: CoursePurchase? = null
    /**
     * Passed to TeacherSelectRouter; regenerated each time initViews runs.
     */
    private var mSelectTeacherSerialNumber = 0L

    /**
     * Read from the "showAllLessons" argument; selects both the subtitle text and the route the
     * subtitle opens.
     */
    private var showAllLessons: Boolean = false

    /**
     * onQueryFinish reports a pull-down refresh only while this is true and then sets it back to
     * true, so each code-started reload that clears it suppresses exactly one report.
     */
    private var bIsPullDownRefresh: Boolean = true

    /**
     * Both style flags are read once when the fragment is constructed.
     */
    private val isGlobalStyle = UiStyle.isGlobalStyle()
    private val isSinologyStyle = UiStyle.isSinologyStyle()

    /**
     * Limits showOfficeWeChatDialog to the first onResume of this fragment instance.
     */
    private var isFirstVisible: Boolean = true

    /**
     * Parent accounts fill the header from an advertise poster; all other accounts use the bind
     * status from StudyPlanOperation.
     */
    private fun fetchHeaderBindData(isVip: Boolean) {
        if (AppStatus.getAppHelper().isParent) {
            val service =
                ARouter.getInstance().build("/advertise/service/getposter").navigation() as? AdvertiseService
            service?.getAdvertisePosters(arrayListOf(5001), { positionId, posters ->
                if (positionId == 5001 && (posters as List<*>).isNotEmpty()) {
                    // Only the first poster is used; its title and desc fill the slots that the
                    // non-parent path fills with avatar and nickName.
                    val poster = posters[0] as Poster
                    headerView?.setBindData(
                        isVip,
                        true,
                        poster.title,
                        poster.desc,
                        0,
                        poster.route,
                        poster.imageUrl,
                        isHomeAppointment
                    )
                } else {
                    // Reached when the callback reports another position or an empty poster list.
                    setDefaultHeaderBindData(isVip)
                }
            }, {
                // Failure callback of the poster request; it falls back to the same default data
                // as the empty case.
                setDefaultHeaderBindData(isVip)
            })
        } else {
            // Non-parent path: bind state, avatar, nickname, time and route come straight from the
            // callback, and no image is passed.
            StudyPlanOperation.getWeChatBindStatus(activity) { isBind, avatar, nickName, time, route ->
                headerView?.setBindData(
                    isVip,
                    isBind,
                    avatar,
                    nickName,
                    time,
                    route,
                    null,
                    isHomeAppointment
                )
            }
        }
    }

    /**
     * Default "not bound" header: empty title and description, time 0, route "0" and no image.
     */
    private fun setDefaultHeaderBindData(isVip: Boolean) {
        headerView?.setBindData(isVip, false, "", "", 0, "0", null, isHomeAppointment)
    }

    /**
     * Does nothing in training style. Otherwise it checks VIP first, then shows the next plan as
     * date and time joined by " - ", or null when the request fails.
     */
    private fun getNextCoursePlan() {
        if (UiStyle.isTrainingStyle()) {
            return
        }
        VipChecker.checkVip { isVip ->
            StudyPlanOperation.getNextCoursePlan(activity, { date, time ->
                headerView?.setNextCoursePlanData(isVip, "$date - $time")
            }, { _ ->
                headerView?.setNextCoursePlanData(isVip, null)
            })
        }
    }

    /**
     * Called once from initViews and undone by unRegisterCoursePurchaseListener in onDestroyView.
     */
    private fun registerCoursePurchaseListener() {
        val service =
            ARouter.getInstance().build("/junior_appointment/service/teacher/binder")
                .navigation() as? AppointmentTeacherBindService
        service?.registerBinder(this) { courseId, memberInfo, userNumber ->
            if (mCoursePurchaseNeedTeacher?.courseId == courseId) {
                mCoursePurchaseNeedTeacher?.memberInfo = memberInfo as MemberInfo
                appointmentListAdapter?.notifyDataSetChanged()
            }
        }

        // The callback expects items.value to be set, since !! throws otherwise. It replaces the
        // query's AI classrooms and then calls refresh on the list view.
        mAiClassroomListViewModel.listUpdateCallback = VoidCallback {
            appointmentList?.setAiClassrooms(mAiClassroomListViewModel.items.value!!.items as ArrayList<AiClassroom>)
            dataBindingView.qvAppointment.refresh()
        }
    }

    /**
     * Removes only the teacher binder registration made in registerCoursePurchaseListener.
     */
    private fun unRegisterCoursePurchaseListener() {
        val service =
            ARouter.getInstance().build("/junior_appointment/service/teacher/binder")
                .navigation() as? AppointmentTeacherBindService
        service?.unRegisterBinder(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.appointment_fragment_my_appointment_junior
    }

    override val navBar: View get() {
        return dataBindingView.titleBarContainer
    }

    /**
     * Starts an offline package list request and reports a page view each time data is
     * initialised.
     */
    override fun initData(): Boolean {
        OfflinePackageManager.requestPackagesList(true)
        EventReporter.reportEvent("TimeTable", "我的课表页面浏览")
        return true
    }

    /**
     * Arguments are read first because both flags steer the layout below. The query must exist
     * before the adapter and qvAppointment.init, and headerView before addHeaderView.
     */
    override fun initViews() {
        isHomeAppointment = arguments?.getBoolean("isHomeAppointment", false) ?: false
        showAllLessons = arguments?.getBoolean("showAllLessons", false) ?: false
        appointmentList = AppointmentQuery("/reserve/my").apply {
            registerOnQueryFinishListener(this@MyAppointmentFragment)
        }
        registerCoursePurchaseListener()
        if (UiStyle.isTrainingStyle()) {
            rootView.setBackgroundColor(
                ResourceUtils.getColor(
                    context,
                    R.color.c_f5f6f8
                )
            )
        }
        // Singapore math style takes precedence; after that customer style, then sinology, then
        // the default header.
        headerView = if (UiStyle.isSingaporeMathStyle()) {
            AppointmentHeaderLayout(mActivity!!)
        } else {
            when {
                UiStyle.isCustomerStyle() -> WeChatBindHeaderView(mActivity!!)
                UiStyle.isSinologyStyle() -> ScheduleHeaderView(mActivity!!)
                else -> MyAppointmentHeaderView(mActivity!!)
            }
        }
        // Places the title bar below the status bar: for example, a 24px status bar plus a 10px
        // space_10 gives a 34px top margin.
        context?.let { ctx ->
            (dataBindingView.titleBarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = DeviceUtils.getStatusBarHeight(ctx) + ResourceUtils.getDimension(
                    context, R.dimen.space_10
                ).toInt()
            }
        }
        // With a back button the title starts flush against it, with zero start margin, in the
        // default typeface at 18sp.
        if (showNavigationBackView) {
            dataBindingView.imgBack.visibility = View.VISIBLE
            (dataBindingView.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = 0
            }
            dataBindingView.tvTitle.setTypeface(Typeface.DEFAULT)
            dataBindingView.tvTitle.textSize = 18F
        } else {
            dataBindingView.imgBack.visibility = View.GONE
            // Training style without a back button centres the title between the parent edges,
            // aligns the subtitle's top with the title, and adds row spacing.
            if (UiStyle.isTrainingStyle()) {
                val tvTitle = dataBindingView.tvTitle
                (tvTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    endToEnd = ConstraintSet.PARENT_ID
                    this.startToStart = ConstraintSet.PARENT_ID
                    startToEnd = ConstraintSet.UNSET
                }
                tvTitle.textSize = 18F
                tvTitle.setTypeface(Typeface.DEFAULT)
                (dataBindingView.tvSubTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = R.id.tvTitle
                }
                (dataBindingView.qvAppointment.refreshableView as LinearRecyclerView)
                    .addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Only the bottom offset is set, so every child of the list gets a
                            // space_15 gap below it.
                            outRect.bottom = ResourceUtils.getDimension(
                                context,
                                R.dimen.space_15
                            ).toInt()
                        }
                    })
            } else {
                (dataBindingView.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Other styles without a back button indent the title by space_20 instead.
                    marginStart =
                        ResourceUtils.getDimension(context, R.dimen.space_20).toInt()
                }
            }
        }

        // The fragment serves as both the half-click listener and the bind listener, so bind taps
        // land in onBindWeiXin.
        headerView?.setAdapterHalfClickListener(this)
        headerView?.setText(
            getString(
                R.string.time_zone_prompt,
                TimeUtils.getLocalTimeZoneDisplayName()
            )
        )
        headerView?.setBindWeiXinOnClickListener(this)

        (dataBindingView.qvAppointment.refreshableView as LinearRecyclerView).addHeaderView(headerView?.view)
        // The adapter receives this fragment as a listener, and the query both backs the adapter
        // and is handed to qvAppointment.init.
        appointmentListAdapter = AppointmentListAdapter(mActivity!!, appointmentList!!, this)
        dataBindingView.qvAppointment
            .init(appointmentList, appointmentListAdapter)
        mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next()
        dataBindingView.imgTrialTips.setOnClickListener {
            // The tips link comes from online config at click time, not at setup.
            val url = OnlineConfig.getInstance().getString("teacher_freetrial_tips_link")
            PageRouter.openWebPage(mActivity!!, url, JsonMap())
        }

        // Home embedding hides the whole title bar, and the subtitle styling and back handler
        // below are skipped.
        if (isHomeAppointment) {
            dataBindingView.titleBarContainer.visibility = View.GONE
        } else {
            dataBindingView.titleBarContainer.visibility = View.VISIBLE
            // Global style keeps the subtitle text and colour defined in the layout.
            if (!isGlobalStyle) {
                dataBindingView.tvSubTitle.text =
                    getString(if (showAllLessons) R.string.all_lessons else R.string.appointment_record_title)
                dataBindingView.tvSubTitle.setTextColor(
                    when {
                        UiStyle.isCustomerStyle() -> ResourceUtils.getColor(
                            context,
                            R.color.text_color_clickable
                        )
                        isSinologyStyle -> ResourceUtils.getColor(context, R.color.c_ff5c00)
                        else -> ResourceUtils.getColor(context, R.color.c_333333)
                    }
                )
                // Parent is checked before training, so a parent account gets 15sp even if
                // isTraining is also true.
                dataBindingView.tvSubTitle.textSize = when {
                    AppStatus.getAppHelper().isParent -> 15F
                    AppStatus.getAppHelper().isTraining -> 14F
                    else -> 17F
                }
            }
            dataBindingView.imgBack.setOnClickListener {
                // Goes back through the fragment transactor when one exists, otherwise through the
                // activity's back press.
                mFragmentTransactor?.transactBack() ?: activity?.onBackPressed()
            }
        }
        // Set in every mode, including when the title bar is hidden.
        dataBindingView.tvSubTitle.setOnClickListener {
            EventReporter.reportEvent("TimeTable", "我的课表-预约记录点击")
            val path =
                if (showAllLessons) "/junior/activity/allcourse" else RendaVelAppUrlSuffix.kScheduleRecordList.value()
            mFragmentTransactor?.transactActivity(path) ?: PageRouter.openUrl(mActivity, path)
        }
        // Observed with the fragment as lifecycle owner, so updates stop with the fragment.
        mViewModel.currentStyle.observe(this) { classStyle: ClassStyle ->
            headerView?.setAppointmentFavourite(classStyle.name)
        }
    }

    /**
     * International students always get the default unbound header; everyone else fetches real
     * bind data.
     */
    override fun loadData() {
        VipChecker.checkVip { isVip ->
            if (StudentRegionHelper.isInterStudent()) {
                setDefaultHeaderBindData(isVip)
            } else {
                fetchHeaderBindData(isVip)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A positive starCount from request 110 shows the star dialog, posted to a Handler so it
        // runs after onActivityResult returns.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            // Null when data is null and 0 when the extra is missing; neither shows the dialog.
            val starCount = data?.getIntExtra("starCount", 0)
            if (starCount != null && starCount > 0) {
                Handler().post {
                    val service =
                        ARouter.getInstance()
                            .build("/junior_afterclass/service/show_class_room_star")
                            .navigation() as? ClassRoomStarDialogService
                    service?.showClassroomStar(activity, starCount) { }
                }
            }
        }
        // Checked separately from the 110 block above, so the two result paths are handled
        // independently.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == JuniorAppointmentActivity.kRequestCodeCancelAppointment) {
                ToastActivityTracker.showLENGTH_SHORT(getString(R.string.my_reserve_cancel_successfully))
                EventReporter.reportEvent(activity, "cancel_reserve", "我的预约界面成功取消")
            }
            // Needs both a result intent and a pending purchase. The extra is cast to Level
            // without a check, so it must be present and of that type.
            if (requestCode == JuniorAppointmentActivity.kRequestCodeSelectLevel &&
                data != null && mCoursePurchaseNeedTeacher != null
            ) {
                val level = data.getSerializableExtra("selected_level") as Level
                mCoursePurchaseNeedTeacher?.let { coursePurchase ->
                    coursePurchase.levelId = level.levelId()
                    val service =
                        ARouter.getInstance().build("/course/service/update/purchase/info")
                            .navigation() as? TradeService
                    service?.updateCoursePurchase(
                        coursePurchase.courseId,
                        coursePurchase.id,
                        coursePurchase.sellType,
                        coursePurchase.courseType().value(),
                        level.levelId(), coursePurchase.getMemberInfo().id()
                    ) {}

                    // The call page receives the purchase's member wrapped as a profile, together
                    // with the purchase itself.
                    val params = JsonMap()
                    params.set("profile", ServicerProfile(coursePurchase.memberInfo))
                    params.set("purchase", mCoursePurchaseNeedTeacher)
                    PageRouter.openUrl(mActivity!!, "/freetalk/service/call/course", params)
                }
            }
        }
    }

    /**
     * The route must be non-null, since !! throws otherwise; it opens through the transactor when
     * present, else through PageRouter.
     */
    override fun onBindWeiXin(route: String?) {
        mFragmentTransactor?.transactActivity(route!!, JsonMap()) ?: PageRouter.openUrl(
            mActivity,
            route!!
        )
    }

    /**
     * Removes the query finish listener and the teacher binder registration added in initViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        appointmentList?.unregisterOnQueryFinishedListener(this)
        unRegisterCoursePurchaseListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        super.onEventMainThread(event)
        // A cancellation reloads the AI classroom list as onResume does, clearing the flag so the
        // next onQueryFinish skips the pull-down report.
        if (event.eventType == AppointmentEventType.kCancelAppointment) {
            bIsPullDownRefresh = false
            mAiClassroomListViewModel.getDataWithStatus(2, true, 2)
        }
    }

    /**
     * Stores the purchase, then opens level selection under kRequestCodeSelectLevel;
     * onActivityResult picks up the chosen level.
     */
    override fun onNoLevelCourseCall(coursePurchase: CoursePurchase) {
        mCoursePurchaseNeedTeacher = coursePurchase
        OfficialCourseLevelSelectActivity.open(
            activity,
            null,
            coursePurchase.course.levels,
            JuniorAppointmentActivity.kRequestCodeSelectLevel
        )
    }

    /**
     * Stores the purchase, then opens teacher selection. An existing member is passed as a profile
     * carrying the teacher status, and the binder callback later updates memberInfo.
     */
    override fun onNoTeacherCourseCall(coursePurchase: CoursePurchase) {
        mCoursePurchaseNeedTeacher = coursePurchase
        val profile: ServicerProfile? = if (coursePurchase.memberInfo != null) {
            ServicerProfile(coursePurchase.memberInfo).apply { setStatus(coursePurchase.teacherStatus.value()) }
        } else {
            null
        }
        TeacherSelectRouter.open(
            activity,
            profile,
            coursePurchase.courseId,
            mSelectTeacherSerialNumber,
            coursePurchase.id,
            coursePurchase.sellType,
            coursePurchase.courseType().value()
        )
    }

    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        // Only refreshes hide the trial tips and reset the header's empty state; a null query
        // counts as zero items and shows empty.
        if (isRefresh) {
            dataBindingView.imgTrialTips.visibility = View.GONE
            if ((appointmentList?.itemCount() ?: 0) > 0) {
                headerView?.setSetEmpty(context, false)
            } else {
                headerView?.setSetEmpty(context, true)
            }
        }
        if (bIsPullDownRefresh) {
            EventReporter.reportEvent(activity, "my_reserve", "下啦刷新一次")
        }
        // Runs after every finished query, refresh or not, and resets the flag for the next one.
        getNextCoursePlan()
        bIsPullDownRefresh = true
    }

    /**
     * Each resume reloads the AI classroom list with the report flag cleared, the next course plan
     * and the class styles.
     */
    override fun onResume() {
        super.onResume()
        bIsPullDownRefresh = false
        mAiClassroomListViewModel.getDataWithStatus(2, true, 2)
        getNextCoursePlan()
        mViewModel.getClassStyles(true)

        if (isFirstVisible) {
            showOfficeWeChatDialog()
            isFirstVisible = false
        }
    }

    /**
     * For parents, shows the official account prompt at most once per calendar day per user by
     * comparing today's yyyy-MM-dd date with the stored one. A missing value reads as "", so the
     * first visit shows it. The context must be an Activity for the cast to succeed.
     */
    private fun showOfficeWeChatDialog() {
        val currentDate = TimeUtils.getTimeStr(System.currentTimeMillis(), "yyyy-MM-dd")
        //弹出引导关注公众号弹框
        if (BaseController.isParent() && !TextUtils.equals(
                currentDate, PreferenceUtils.getString(
                    showOfficialWechatTime, ""
                )
            )
        ) {
            val params = JsonMap()
            params.set("source", 1)
            params.set("ctype", if (UiStyle.isSingaporeMathStyle()) 1 else 0)
            PageRouter.openUrl(
                (context as Activity), "/advertise/service/official/wechat", params
            )
            // The date is saved only after the page is opened, so the prompt still shows if the
            // open throws.
            PreferenceUtils.putString(showOfficialWechatTime, currentDate)
        }
    }

    /**
     * The key includes the user id, so each account keeps its own last-shown date; it is set at
     * construction, before any onResume reads it.
     */
    private val showOfficialWechatTime = "showOfficialWechatTime:+" + AccountImpl.instance().userId
}
