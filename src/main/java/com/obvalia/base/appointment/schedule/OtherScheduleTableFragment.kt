/*
 * Shows one teacher's bookable schedule as a three-column grid of day rows and time slots, with
 * empty-state views, a chat fallback and a refund link. initData reads the injected option, picks
 * a query endpoint from the viewer and the course type, registers this fragment as the query
 * listener and starts a refresh. onQueryFinish then either fills scheduleDate, the observable list
 * behind the adapter, through buildScheduleListData, or shows a no-schedule view. initViews wires
 * the adapter and click handlers only when a teacher is present. A teacher-binder service can swap
 * the teacher at runtime, EventBus events trigger refresh or back navigation, and onDestroyView
 * removes the binder and query registrations.
 */
package com.obvalia.base.appointment.schedule

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.widget.AlertDialogView
import cn.weldalor.im.chat.Chat
import cn.weldalor.im.chat.ChatInfo
import cn.weldalor.im.chat.ChatManager
import cn.weldalor.im.chat.ChatMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import com.obvalia.base.appointment.adapter.ScheduleTableAdapter
import com.obvalia.base.appointment.adapter.ScheduleTableModel
import com.obvalia.base.appointment.constants.AppointmentSettings
import com.obvalia.base.appointment.databinding.OtherScheduleTableFragmentBinding
import com.obvalia.base.appointment.dialog.ForbiddenAppointmentDialog
import com.obvalia.base.appointment.helper.SingleClassAppointmentHelper
import com.obvalia.base.appointment.model.ScheduleListQuery
import com.obvalia.base.appointment.utils.OtherScheduleTableEvent
import com.obvalia.baselogic.appointment.OtherScheduleTableOption
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.country.model.Country
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.course.model.LessonEvent
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import annotation.Injected
import app.image.ImageLoaderFactory
import app.router.PageRouter
import country.CountryManager
import notice.AlertConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.ForbiddenTipsViewModel
import widget.ScheduleFooterView

@Route(
    name = "预约课程fragment",
    path = "/base_appointment/schedule/fragment/otherscheduletable"
)
/**
 * Implements OnQueryFinishListener so servicerScheduleList can call onQueryFinish after each
 * refresh; the registration is added in initData and removed in onDestroyView.
 */
class OtherScheduleTableFragment : BaseDataBindingFragment<OtherScheduleTableFragmentBinding>(),
    QueryableList.OnQueryFinishListener {

    /**
     * Filled by the router from the "option" extra; when it is null, initData returns false before
     * any query is created.
     */
    @Autowired(name = "option")
    @Injected
    var otherScheduleTableOption: OtherScheduleTableOption? = null

    /**
     * Passed to reportActivityShow, where an empty value is replaced by a fixed label, and to
     * SingleClassAppointmentHelper on slot clicks.
     */
    @Autowired(name = "refer_url")
    @Injected
    var mReferUrl: String? = null

    /**
     * Assigned only in initData when a teacher is present and again when the binder swaps
     * teachers; read by the send-message button.
     */
    private lateinit var mChat: Chat
    private lateinit var mChatInfo: ChatInfo

    private var mSelectTeacherSerialNumber = 0L

    /**
     * These values are copied from the option in initData; mCourseId is also matched against the
     * binder's position, and a nonzero mPurchasedId enables the refund link.
     */
    private var k12Grade = 0
    private var mCourseType: CourseType? = null
    private var mCourseId = 0L
    private var mPurchasedId = 0L

    /**
     * Created in initViews only when mServicer is non-null, so the grid has no adapter when there
     * is no teacher.
     */
    private var scheduleTableAdapter: ScheduleTableAdapter? = null
    private var mServicer: MemberInfo? = null
    /**
     * Its endpoint is chosen once in initData; later teacher swaps only change its owner through
     * updateOwner.
     */
    private var servicerScheduleList: ScheduleListQuery? = null

    /**
     * Created on the first getForbiddenTips call; it is scoped to the host activity when attached,
     * otherwise to this fragment.
     */
    private val forbiddenTipsViewModel: ForbiddenTipsViewModel by lazy {
        LifecycleViewModel.instance(BaseController.instance(),
            activity ?: this,
            ForbiddenTipsViewModel::class.java, activity ?: this)
    }

    override fun getLayoutResId(): Int {
        return LayoutResources.view_other_schedule_table_fragment
    }

    override val navBar: View
        get() = dataBindingView.clNavBar

    /**
     * Flat row list for the adapter: each day row is followed by that day's slots, rebuilt in full
     * by buildScheduleListData.
     */
    private val scheduleDate = ObservableArrayList<ScheduleTableModel>()

    override fun initData(): Boolean {
        EventReporter.reportEvent(this.activity, "reserve_teacher", "页面进入")
        EventReporter.reportEvent(this.activity, "appointment_list", "enter_timetable")
        // A missing option ends setup here and returns false, after the two entry events have
        // already been reported.
        val option = otherScheduleTableOption ?: return false
        mSelectTeacherSerialNumber = option.mSelectTeacherSerialNumber
        mCourseType = option.mCourseType
        mCourseId = option.mCourseId
        k12Grade = option.k12Grade
        mPurchasedId = option.mCoursePurchasedId

        mServicer = option.mTeacherInfo
        // Logs the page view with the refer url and the teacher id, which is null when the option
        // carries no teacher.
        reportActivityShow(mReferUrl, mServicer?.id())

        // When mServicer is set, the chat and chat info are taken for that member and used later
        // by the ask-teacher button.
        mServicer?.let {
            mChatInfo = ChatManager.instance().getChatInfoWithMember(it)
            mChat = ChatManager.instance().getChatWithChatInfo(mChatInfo)!!
        }

        //查询预约课程表
        if (null != mServicer && mServicer!!.id() == AccountManager.account.userId) {
            //自己查看自己的预约课程表
            servicerScheduleList = ScheduleListQuery("/reserve/pub/fortea", mServicer?.id() ?: 0)
        } else {
            // Other viewers of a single-class course use the classroom timetable endpoint with the
            // course id attached; all other courses use the v2 endpoint. A missing teacher becomes
            // owner id 0.
            if (mCourseType == CourseType.kSingleClass) {
                servicerScheduleList = ScheduleListQuery(
                    "/kidapi/ugc/curriculum/classroom/time/table/full/get",
                    mServicer?.id() ?: 0
                ).apply {
                    setCourseId(mCourseId)
                }
            } else {
                servicerScheduleList = ScheduleListQuery("/reserve/pub/v2",
                    mServicer?.id() ?: 0)
            }
        }
        // The listener is registered before refresh so the first result reaches onQueryFinish.
        servicerScheduleList?.registerOnQueryFinishListener(this)
        servicerScheduleList?.refresh()

        return true
    }

    override fun initViews() {

        // Registered before the teacher check below, so binder callbacks arrive even when this
        // fragment started without a teacher.
        bindTeacherChange()

        otherScheduleTableOption?.let {
            // A non-empty tip from the option is shown as a dialog with only a confirm button.
            if (!TextUtils.isEmpty(it.mTip)) {
                AlertDialogView.showDlg(it.mTip, activity, null)
                    .setCancelButtonVisible(false)
                    .setConfirmTip(getString(StringResources.dialog_button_i_see))
                    .setConfirmTipTextColor(AppointmentColors.main_green)
            }


            // Without a teacher nothing below is set up: no adapter, layout manager, click
            // handlers or header.
            if (mServicer == null) {
                return
            }

            // The refund link shows only for ordinary courses with a purchase id. Assigning flags
            // replaces every other paint flag with the underline flag.
            if (mCourseType == CourseType.kOrdinary && mPurchasedId != 0L) {
                dataBindingView.textRefund.visibility = View.VISIBLE
                val paint: Paint? = dataBindingView.textRefund.paint
                paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                dataBindingView.textRefund.visibility = View.GONE
            }

            scheduleTableAdapter = ScheduleTableAdapter(context, scheduleDate)
            scheduleTableAdapter!!.addHeaderView(
                LayoutInflater.from(activity)
                    .inflate(LayoutResources.view_header_other_schedule_table, null).apply {
                        // The header row states the device's local time zone, so users know which
                        // zone the slot times are in.
                        this.findViewById<TextView>(AppointmentViewIds.tvZone).run {
                            text = getString(
                                StringResources.time_zone_prompt,
                                TimeUtils.getLocalTimeZoneDisplayName()
                            )
                        }
                    }
            )

            scheduleTableAdapter!!.addFooterView(ScheduleFooterView(mActivity!!))

            scheduleTableAdapter!!.itemPresenter = object :
                OnItemClickListener<ScheduleTableModel> {
                override fun onItemClick(v: View, item: ScheduleTableModel) {
                    // Clicks are ignored for the servicer role, for day rows (whose schedule is
                    // null), and when the fragment has no activity or the activity is finishing.
                    if (BaseController.isServicer() || item.schedule == null || activity == null) {
                        return
                    }
                    activity?.let { activity ->
                        if (activity.isFinishing) {
                            return
                        }
                    }

                    // The helper receives a label made of TimeUtils.getTodayOrTomorrow text for
                    // the weekday followed by its weekday name in parentheses; a null weekday
                    // becomes 0. alertBeforeHours is 24 until a query succeeds.
                    SingleClassAppointmentHelper(
                        activity!!,
                        mFragmentTransactor,
                        mServicer,
                        mCourseId,
                        k12Grade,
                        mCourseType,
                        TimeUtils.getTodayOrTomorrow(item.weekday
                            ?: 0) + "" + "(" + DateUtils.getWeekDay(
                            scheduleTableAdapter?.context,
                            item.weekday ?: 0
                        ) + ")",
                        alertBeforeHours,
                        mReferUrl
                    ).singleClassAppointmentAction(
                        item.schedule
                    )
                }
            }

            dataBindingView.listScheduleOpenedDays.adapter = scheduleTableAdapter

            dataBindingView.listScheduleOpenedDays.layoutManager = let {
                // Three columns: full-width rows take all three spans, so time slots fill three to
                // a row.
                val manager = GridLayoutManager(context, 3)
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // These three adapter view types always take the whole row.
                        return if (scheduleTableAdapter != null && scheduleTableAdapter!!.getItemViewType(
                                position
                            ) == 268435729
                        ) {
                            manager.spanCount
                        } else if (scheduleTableAdapter != null && scheduleTableAdapter!!.getItemViewType(
                                position
                            ) == 268436002
                        ) {
                            manager.spanCount
                        } else if (scheduleTableAdapter != null && scheduleTableAdapter!!.getItemViewType(
                                position
                            ) == 268436275
                        ) {
                            manager.spanCount
                        } else if (scheduleDate[position - (if (scheduleTableAdapter?.hasHeaderView() == true) 1 else 0)].isWeekDay) {
                            manager.spanCount
                        } else {
                            1
                        }
                    }
                }
                manager
            }

            // Sends the edited text to the teacher; only on success does it open the chat page
            // with history and close this fragment through transactBack(-1, null).
            dataBindingView.btnSendAskMessage.setOnClickListener {
                val success =
                    mChat.sendText(dataBindingView.editAskTeacherOpen.text.toString(), ChatMessage.kSceneNormal)
                if (success) {
                    EventReporter.reportEvent(this.activity, "reserve_teacher", "没有预约时发送消息")
                    val json = JsonMap()
                    json.set(
                        "chat_info",
                        ChatManager.instance().getChatInfoWithMember(mServicer!!)
                    )
                    json.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK)
                    json.set("show_history", true)
                    PageRouter.openUrl(
                        null,
                        "/message/activity/chat",
                        json
                    )
                    mFragmentTransactor?.transactBack(-1, null)
                }
            }


            // Opens the refund page with the purchase id; the check repeats the rule that made the
            // link visible.
            dataBindingView.textRefund.setOnClickListener {
                if (mPurchasedId != 0L) {
                    val json = JsonMap()
                    json.set("purchase_id", mPurchasedId)
                    PageRouter.openUrl(
                        this.activity,
                        "/course/activity/drawback",
                        json
                    )
                }
            }

            // Fills the teacher header, or hides it for servicers and non-single-class courses.
            initHeaderViews(mServicer!!)

            dataBindingView.clNavBar.setBackViewClickListener {
                // Falls back to the activity's back press when the left side of the elvis is null,
                // which includes a missing transactor.
                mFragmentTransactor?.transactBack() ?: let {
                    mActivity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Also called by the binder after a teacher swap, so every field is reset here: the gender
     * drawable is set in each branch and the flag is cleared before any new one loads.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initHeaderViews(servicer: MemberInfo) {
        //老师端或非单次课不显示头部
        if (BaseController.isServicer() || mCourseType != CourseType.kSingleClass) {
            dataBindingView.viewDivider.visibility = View.GONE
            dataBindingView.relativeHead.visibility = View.GONE
            dataBindingView.constrainBannerContent.visibility = View.GONE
            return
        }

        getForbiddenTips()

        // Tapping the name reuses the avatar's click handler.
        dataBindingView.textTeacherName.setOnClickListener {
            dataBindingView.imgAvatar.performClick()
        }

        dataBindingView.imgAvatar.setOnClickListener {
            // The profile service is resolved through ARouter; if the route yields no
            // ProfileService, the tap does nothing.
            val profileService =
                ARouter.getInstance().build("/app_common/service/profile")
                    .navigation() as? ProfileService
            if (profileService != null) {
                profileService.openProfile(context, servicer)
            }
        }
        ImageLoaderFactory.getInstance().displayCircleImage(
            servicer.avatarStr(), dataBindingView.imgAvatar,
            DrawableResources.default_avatar
        )

        dataBindingView.textTeacherName.text = servicer.showName()
        dataBindingView.textTitle.text = servicer.title


        // Gender 1 shows the male icon and 2 the female icon; any other value removes the
        // drawable.
        when (servicer.gender) {
            1 -> dataBindingView.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.male_icon,
                0
            )
            2 -> dataBindingView.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.female_icon,
                0
            )
            else -> dataBindingView.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        // Cleared first so a previous teacher's flag is not kept when the new one has no country
        // code, no known country or no flag url.
        dataBindingView.imgFlag.setImageResource(0)

        if (!TextUtils.isEmpty(servicer.countryCode())) {
            val country: Country? =
                CountryManager.getInstance().getCountry(servicer.countryCode())
            if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                ImageLoaderFactory.getInstance().displayImage(
                    country.countryFlagUrl(),
                    dataBindingView.imgFlag
                )
            }
        }
    }

    /**
     * Set from the query after each successful result, falling back to 0 when the query is null;
     * until the first success it stays 24.
     */
    private var alertBeforeHours = 24

    /**
     * For days [d1, d2] where d1 has two slots and d2 has none, the rows become [day d1, slot,
     * slot, day d2]. Rows are collected first and added with one addAll after the clear.
     */
    private fun buildScheduleListData(weekDay: java.util.ArrayList<Long>) {
        scheduleDate.clear()

        val list = ArrayList<ScheduleTableModel>()
        for (week in weekDay) {
            list.add(ScheduleTableModel(true, week))
            val dayList = servicerScheduleList?.getByDay(week)
            dayList?.let {
                for (schedule in it) {
                    list.add(ScheduleTableModel(false, week, schedule))
                }
            }
        }

        scheduleDate.addAll(list)
    }

    /**
     * On each callback whose position equals mCourseId, swaps the teacher, rebuilds the chat
     * objects, refills the header and moves the query to the new owner id.
     */
    private fun bindTeacherChange() {
        val teacherService = ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation()
        if (teacherService is AppointmentTeacherBindService) {
            teacherService.registerBinder(this) { position, memberInfo, activityUrl ->
                if (position == mCourseId) {
                    //更新内容
                    mServicer = memberInfo as MemberInfo?
                    mChatInfo = ChatManager.instance().getChatInfoWithMember(mServicer!!)
                    mChat = ChatManager.instance().getChatWithChatInfo(mChatInfo)!!
                    initHeaderViews(mServicer!!)

                    servicerScheduleList?.updateOwner(mServicer!!.id())
                }

                // A non-empty activity url is reported whether or not the position matched the
                // course.
                if (!TextUtils.isEmpty(activityUrl as String?)) {
                    reportActivityShow(activityUrl, (memberInfo as MemberInfo).id())
                }
            }
        }
    }

    /**
     * Returns early once the setting is off; the dialog's close action turns it off, so later
     * calls skip the banner.
     */
    private fun getForbiddenTips() {
        if (!AppointmentSettings.showForbiddenAppointmentTips) {
            return
        }

        val liveData = forbiddenTipsViewModel.getForbiddenTips()
        // Observes with this fragment as lifecycle owner. A null config, or one that does not ask
        // for an alert, hides the banner.
        liveData.observe(this,
            Observer<AlertConfig?> { alertConfig ->
                if (alertConfig != null && alertConfig.needshowalert) {
                    dataBindingView.constrainBannerContent.visibility = View.VISIBLE

                    dataBindingView.ivBannerClose.setOnClickListener {
                        dataBindingView.constrainBannerContent.visibility = View.GONE
                    }
                    dataBindingView.constrainBannerContent.setOnClickListener {
                        activity?.let {
                            ForbiddenAppointmentDialog(it, alertConfig.textalert, alertConfig.textalertcolor) {
                                dataBindingView.constrainBannerContent.visibility = View.GONE
                                AppointmentSettings.showForbiddenAppointmentTips = false
                            }.show()
                        }
                    }

                    dataBindingView.tvBannerContent.text = alertConfig.textmarquee
                    // Selection and focus let the banner text scroll as a marquee.
                    dataBindingView.tvBannerContent.isSelected = true
                    dataBindingView.tvBannerContent.isFocusable = true
                    dataBindingView.tvBannerContent.isFocusableInTouchMode =
                        true
                } else {
                    dataBindingView.constrainBannerContent.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Mirrors bindTeacherChange by removing this fragment from the same binder service.
     */
    private fun unBindTeacherChange() {
        val teacherService = ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation()
        if (teacherService is AppointmentTeacherBindService) {
            teacherService.unRegisterBinder(this)
        }
    }

    /**
     * Sends a buried log entry whose JSON holds the refer url, replaced by a fixed label when
     * empty, and the teacher id, which may be null.
     */
    private fun reportActivityShow(referUrl: String?, teacherId: Long?) {
        EventReporter.reportBuriedLog(
            context,
            false,
            1,
            DataUtils.getJsonString(
                "refer_url",
                if (TextUtils.isEmpty(referUrl)) "其他" else referUrl,
                "teacher_id", teacherId
            ),
            "1.2_A670015_page.2_Default_area.2_A670016_ele"
        )
    }

    /**
     * Removes the binder and query registrations before super, so later callbacks and query
     * results no longer reach this fragment.
     */
    override fun onDestroyView() {
        unBindTeacherChange()

        servicerScheduleList?.unregisterOnQueryFinishedListener(this)
        EventReporter.reportEvent(this.activity, "appointment_list", "exit_timetable")
        super.onDestroyView()
    }

    /**
     * A refund event closes this screen; a schedule-table or successful-apply event reloads the
     * query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        if (event.eventType == LessonEvent.kEventRefundLesson) {
            mFragmentTransactor?.transactBack()
        } else if (event.eventType == OtherScheduleTableEvent.kEventOtherScheduleTable
            || event.eventType == AppointmentEventType.kScheduleApplySuccess) {
            refresh()
        }
    }

    /**
     * A failed query changes nothing, leaving the views and alertBeforeHours as they were.
     */
    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        if (res) {
            // Any available slot shows the grid and hides all three empty-state views before
            // rebuilding rows from the query's days.
            if (servicerScheduleList?.itemCount() ?: 0 > 0) {
                //有时间可预约
                dataBindingView.listScheduleOpenedDays.visibility = View.VISIBLE
                dataBindingView.llTeacherNoOpenTip.visibility = View.GONE
                dataBindingView.textNoScheduleAvailable.visibility = View.GONE
                dataBindingView.llNoScheduleAvailableSingleClass.visibility = View.GONE
                buildScheduleListData(servicerScheduleList?.days() ?: ArrayList())
            } else {
                //没有预约时间
                EventReporter.reportEvent(this.activity, "reserve_teacher", "没有预约时间时页面展示")
                //主动询问
                if (!BaseController.isServicer()) {
                    // For single-class courses, only the single-class empty view is made visible;
                    // the other views keep their previous visibility.
                    if (mCourseType == CourseType.kSingleClass) {
                        dataBindingView.llNoScheduleAvailableSingleClass.visibility = View.VISIBLE
                    } else {
                        dataBindingView.listScheduleOpenedDays.visibility = View.GONE
                        dataBindingView.textNoScheduleAvailable.visibility = View.GONE
                        dataBindingView.llNoScheduleAvailableSingleClass.visibility = View.GONE

                        dataBindingView.llTeacherNoOpenTip.visibility = View.VISIBLE
                        // Pre-fills the ask-teacher box with the query's notify text, which the
                        // send button then posts.
                        dataBindingView.editAskTeacherOpen.setText(servicerScheduleList?.imNotifyString)
                    }
                } else {
                    // Servicers see the plain no-schedule text instead of the ask-teacher prompt.
                    dataBindingView.listScheduleOpenedDays.visibility = View.GONE
                    dataBindingView.llTeacherNoOpenTip.visibility = View.GONE
                    dataBindingView.textNoScheduleAvailable.visibility = View.VISIBLE
                }
            }

            alertBeforeHours = servicerScheduleList?.alertBeforeHours ?: 0
        }
    }

    /**
     * Reloads the current query; its result arrives through onQueryFinish.
     */
    fun refresh() {
        servicerScheduleList?.refresh()
    }
}
