/*
 * Runs the landscape home screen for a signed-in learner: it inflates a pad or phone layout into
 * one shared set of view fields, shows the account's name, avatar and UID, and drives a
 * more-functions menu of account, device, log, help and version actions. HomeViewModel feeds two
 * LiveData streams: the course card and the optional introduce link. For a one-on-one appointment,
 * the course card shows the teacher, the schedule and a preview entry, plus a countdown that turns
 * the button into enter-classroom once five minutes or less remain. getContentView fills the
 * lateinit view fields that initViews and registerListeners read, so it has to have run before
 * them. EventBus, registered in initData and unregistered in onDestroy, delivers classroom leave
 * events, shown on the next onResume, and logout or auth-failure messages.
 */
package com.rendavel.syvetor.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.classroom.binding.ActivityHomeBinding
import app.classroom.binding.ActivityHomePadBinding
import app.media.DeviceInfoReporter
import app.resources4.DrawableIds
import app.router.PageRouter
import app.view.goneView
import app.view.invisibleView
import app.view.setSafeOnClickListener
import app.view.showView
import event.ActivityStartedEvent
import com.alvevel.base.utils.CountDownUtils
import com.obvalia.baselogic.utils.ClipboardHelper
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.obvalia.account.AccountEventType
import com.obvalia.account.AccountImpl as AccountManager
import com.obvalia.network.NetlibEventType
import com.weldalor.utils.AppContext2
import com.velraria.utils.EventMessage
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.update.AppUpdateTipsView
import com.rendavel.base.utils.CommonUtils
import com.rendavel.app.common.utils.ActivityRouter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.PreferencesUtils
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.allclass.JuniorCourseRecordActivity
import com.rendavel.syvetor.classroom.dialog.ClassEndLeaveDialog
import com.rendavel.syvetor.classroom.dialog.MultiUserInClassRoomDialog
import com.rendavel.syvetor.classroom.dialog.StudentForceMoveOutRoomDialog
import com.rendavel.syvetor.classroom.event.LeaveEvent
import com.rendavel.syvetor.classroom.event.LeaveType
import com.rendavel.syvetor.classtime.ClassTimeActivity
import com.rendavel.syvetor.device.DeviceCheckActivity
import com.rendavel.syvetor.device.dialog.NotifyUserGetPermissionDialog
import com.rendavel.syvetor.home.dialog.UpdateNickNameDialog
import com.rendavel.syvetor.home.update.AppUpdateController
import com.rendavel.syvetor.home.viewmodel.HomeViewModel
import com.rendavel.syvetor.login.dialog.LogoutConfirmDialog
import com.rendavel.syvetor.login.dialog.UnRegisterConfirmDialog
import com.rendavel.syvetor.login.helper.logout
import com.rendavel.syvetor.login.helper.unRegister
import com.rendavel.syvetor.mrd.MrdActivity
import com.rendavel.syvetor.splash.SplashActivity
import com.rendavel.syvetor.teacher.MyTeacherActivity
import com.rendavel.syvetor.web.helper.WebManager
import com.rendavel.rtc_base.manage.RtcConstants
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.base.appointment.module.SingleClass
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.data.EventReporter
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.utils.permission.PermissionHelper
import io.agora.rtc2.RtcEngine
import syvetor.data.IntroduceData
import cybezo.checkLivePermissions
import cybezo.requestLivePermissions
import cn.cydevex.ui.widget.ProgressHUD
import home.tracking.HomeTrackingReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeActivity : BaseLandActivity() {
    /**
     * Only one of the two bindings is ever inflated, chosen by isPad in getContentView; reading
     * the other one throws UninitializedPropertyAccessException, so the rest of the class goes
     * through the shared view fields instead.
     */
    private lateinit var activityHomeBinding: ActivityHomeBinding
    private lateinit var activityHomePadBinding: ActivityHomePadBinding

    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes
     * but not the activity itself.
     */
    private val viewModel by viewModels<HomeViewModel>()

    private lateinit var appUpdateTipsView: AppUpdateTipsView
    /**
     * Created in initViews; registerListeners reads its showRedPoint flag and calls
     * checkUpdate(true), so those clicks depend on initViews having run first.
     */
    private lateinit var appUpdateCrt: AppUpdateController

    private lateinit var main: ConstraintLayout
    private lateinit var tvName: TextView
    private lateinit var tvUserId: TextView
    private lateinit var ivCopyUserId: AppCompatImageView
    private lateinit var ivAvatar: ImageView
    /**
     * Reset in onPause together with the count timer stored under refreshTimeTag.
     */
    private var startRefreshCountDown = false
    /**
     * Reset in onPause together with the handler stored under updateTimeTag.
     */
    private var hasStartCountDown = false
    /**
     * Each tag names its own timer or handler in CountDownUtils, so releasing one tag leaves the
     * others running; the tags must stay distinct.
     */
    private val updateTimeTag = "upTimeTag_countdown"
    /**
     * Tag of the one-on-one countdown started in enterJuniorCountDown and released in onPause, in
     * the card observer, and when the countdown reaches the entry window.
     */
    private val updateJuniorTimeTag = "upJuniorTimeTag_countdown"
    private val refreshTimeTag = "refreshTag"
    private lateinit var llMore: LinearLayout
    private lateinit var cardCourse: ConstraintLayout
    private lateinit var guidelineV: Guideline
    private lateinit var tvSchedule: TextView
    private lateinit var tvAllCourse: TextView
    private lateinit var vCourseMore: View
    private lateinit var vDividerLine: View
    private lateinit var tvCourseTitle: TextView
    private lateinit var ivTeacher: ImageView
    private lateinit var tvTeacherName: TextView
    private lateinit var openClassRoomContainer: View
    private lateinit var openClassRoomIcon: View
    private lateinit var openClassRoom: TextView
    private lateinit var cardAnalysis: ConstraintLayout
    private lateinit var tvAnalysisTitle: TextView
    private lateinit var tvLearnLectureCount: TextView
    private lateinit var tvLearnLevel: TextView
    private lateinit var tvLearnHour: TextView
    private lateinit var tvLearnDay: TextView
    private lateinit var tvShare: TextView
    private lateinit var tvNextClassTime: TextView
    private lateinit var clMoreFunctionContainer: ConstraintLayout
    private lateinit var llMyOrder: LinearLayout
    private lateinit var llDeviceCheck: View
    private lateinit var llHelpCenter: View
    private lateinit var tvLogOut: View
    private lateinit var llMyPrivacy: View
    private lateinit var llUnregister: View
    private lateinit var llCurVersion: View
    private lateinit var redPoint: View
    private lateinit var defaultPic: ImageView
    private lateinit var rootView: View
    private lateinit var myFeedBack: View
    private lateinit var myMrd: View
    private lateinit var myReading: View
    private lateinit var llIntroduce: View
    private lateinit var ivIntroduce: ImageView
    private lateinit var tvIntroduce: TextView
    private lateinit var llMyTeacher: View
    private lateinit var cancelJuniorClass: View
    private lateinit var llMyClassTime: View
    private lateinit var llAllClassTime: View
    private lateinit var rvFunctionList: RecyclerView
    private lateinit var clPreviewContainer: View
    private lateinit var cardTeacherView: View

    private lateinit var tvCourseType: TextView

    /** 相对应触摸区域的数据，有，就加载触摸区域，没有，就隐藏触摸区域 */
    private var introduceLinkData: IntroduceData? = null

    /**
     * Holds the latest leave event from the classroom until onResume shows a dialog for it; a
     * newer event before resume overwrites an older one, so only the last is shown.
     */
    private var userLeaveEvent: LeaveEvent? = null
    /**
     * Guards enterJuniorCountDown so that repeated card emissions don't stack several repeating
     * runnables under the same tag; it is cleared whenever that handler is released.
     */
    private var hasStartJuniorCountDown = false

    /**
     * Decides whether the introduce entry is visible. A null value or a blank url hides it. So
     * does a non-blank required version that CommonUtils.compareSemanticVersion reports as greater
     * than the fixed 1.0.610; for example, a required 1.0.700 hides it, while 1.0.600 or an empty
     * version shows it. The data is stored first, even when the entry ends up hidden, so the click
     * handler always reads the latest value.
     */
    private fun applyIntroduceData(data: IntroduceData?) {
        introduceLinkData = data
        if (data == null || data.url.isBlank()) {
            llIntroduce.goneView()
            return
        }
        val requiredVersion = data.version
        if (!requiredVersion.isBlank() &&
            CommonUtils.compareSemanticVersion(requiredVersion, "1.0.610") > 0
        ) {
            llIntroduce.goneView()
            return
        }
        llIntroduce.showView()
        tvIntroduce.text = data.title
        // A blank icon skips loading, so the image view keeps whatever drawable the layout or an
        // earlier load gave it.
        if (!data.icon.isBlank()) {
            ImageLoader2.loadImg(this, data.icon, ivIntroduce)
        }
    }

    /**
     * Inflates the pad or phone layout and copies the same-named views from that binding into the
     * shared fields. The two branches assign the same set of fields, so every later method works
     * unchanged on either layout. Adding a view means adding it to both branches; otherwise one
     * device type hits an uninitialized lateinit at runtime.
     */
    override fun getContentView(): View {
        return if (isPad) {
            activityHomePadBinding = ActivityHomePadBinding.inflate(layoutInflater)
            rootView = activityHomePadBinding.root
            appUpdateTipsView = activityHomePadBinding.appUpdateRoot
            main = activityHomePadBinding.main
            ivAvatar = activityHomePadBinding.ivAvatar
            tvName = activityHomePadBinding.tvName
            tvUserId = activityHomePadBinding.tvUserId
            ivCopyUserId = activityHomePadBinding.ivCopyUserId
            llMore = activityHomePadBinding.llMore
            guidelineV = activityHomePadBinding.guidelineV
            cardCourse = activityHomePadBinding.cardCourse
            tvSchedule = activityHomePadBinding.tvSchedule
            tvAllCourse = activityHomePadBinding.tvAllCourse
            vCourseMore = activityHomePadBinding.vCourseMore
            vDividerLine = activityHomePadBinding.vDividerLine
            tvCourseTitle = activityHomePadBinding.tvCourseTitle
            ivTeacher = activityHomePadBinding.ivTeacher
            tvTeacherName = activityHomePadBinding.tvTeacherName
            openClassRoomContainer = activityHomePadBinding.llGoToClass
            openClassRoomIcon = activityHomePadBinding.ivOpenClassRoom
            openClassRoom = activityHomePadBinding.btnGoToClass
            cardAnalysis = activityHomePadBinding.cardAnalysis
            tvAnalysisTitle = activityHomePadBinding.tvAnalysisTitle
            tvLearnLectureCount = activityHomePadBinding.tvLearnLectureCount
            tvLearnLevel = activityHomePadBinding.tvLearnLevel
            tvLearnHour = activityHomePadBinding.tvLearnHour
            tvLearnDay = activityHomePadBinding.tvLearnDay
            tvShare = activityHomePadBinding.tvShare
            tvNextClassTime = activityHomePadBinding.tvNextClassTime
            clMoreFunctionContainer = activityHomePadBinding.clMoreFunctionContainer
            llMyOrder = activityHomePadBinding.llMyOrder
            llDeviceCheck = activityHomePadBinding.llDeviceCheck
            llHelpCenter = activityHomePadBinding.llHelpCenter
            llMyPrivacy = activityHomePadBinding.llMyPrivacy
            llUnregister = activityHomePadBinding.llUnregister
            llCurVersion = activityHomePadBinding.llCurVersion
            tvLogOut = activityHomePadBinding.tvLogOut
            redPoint = activityHomePadBinding.vRedPoint
            defaultPic = activityHomePadBinding.ivDefaultPic
            myFeedBack = activityHomePadBinding.llMyFeedback
            myMrd = activityHomePadBinding.llMyMrd
            myReading = activityHomePadBinding.llMyReading
            llIntroduce = activityHomePadBinding.llIntroduce
            ivIntroduce = activityHomePadBinding.ivIntroduceImg
            tvIntroduce = activityHomePadBinding.tvIntroduceName
            llMyTeacher = activityHomePadBinding.llMyTeacher
            tvCourseType = activityHomePadBinding.tvCourseType
            llMyClassTime = activityHomePadBinding.llMyClassTime
            llAllClassTime = activityHomePadBinding.llAllClassTime
            rvFunctionList = activityHomePadBinding.rvFunctionList
            clPreviewContainer = activityHomePadBinding.clPreviewContainer
            cancelJuniorClass = activityHomePadBinding.tvCancelJunior
            cardTeacherView = activityHomePadBinding.cardTeacherView
            // The branch's last expression is the root view that the base activity installs as
            // content.
            activityHomePadBinding.root
        } else {
            activityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)
            rootView = activityHomeBinding.root
            appUpdateTipsView = activityHomeBinding.appUpdateRoot
            main = activityHomeBinding.main
            ivAvatar = activityHomeBinding.ivAvatar
            tvName = activityHomeBinding.tvName
            tvUserId = activityHomeBinding.tvUserId
            ivCopyUserId = activityHomeBinding.ivCopyUserId
            llMore = activityHomeBinding.llMore
            guidelineV = activityHomeBinding.guidelineV
            cardCourse = activityHomeBinding.cardCourse
            tvSchedule = activityHomeBinding.tvSchedule
            tvAllCourse = activityHomeBinding.tvAllCourse
            vCourseMore = activityHomeBinding.vCourseMore
            vDividerLine = activityHomeBinding.vDividerLine
            tvCourseTitle = activityHomeBinding.tvCourseTitle
            ivTeacher = activityHomeBinding.ivTeacher
            tvTeacherName = activityHomeBinding.tvTeacherName
            openClassRoomContainer = activityHomeBinding.llGoToClass
            openClassRoomIcon = activityHomeBinding.ivOpenClassRoom
            openClassRoom = activityHomeBinding.btnGoToClass
            cardAnalysis = activityHomeBinding.cardAnalysis
            tvAnalysisTitle = activityHomeBinding.tvAnalysisTitle
            tvLearnLectureCount = activityHomeBinding.tvLearnLectureCount
            tvLearnLevel = activityHomeBinding.tvLearnLevel
            tvLearnHour = activityHomeBinding.tvLearnHour
            tvLearnDay = activityHomeBinding.tvLearnDay
            tvShare = activityHomeBinding.tvShare
            tvNextClassTime = activityHomeBinding.tvNextClassTime
            clMoreFunctionContainer = activityHomeBinding.clMoreFunctionContainer
            llMyOrder = activityHomeBinding.llMyOrder
            llDeviceCheck = activityHomeBinding.llDeviceCheck
            llHelpCenter = activityHomeBinding.llHelpCenter
            llMyPrivacy = activityHomeBinding.llMyPrivacy
            llUnregister = activityHomeBinding.llUnregister
            llCurVersion = activityHomeBinding.llCurVersion
            tvLogOut = activityHomeBinding.tvLogOut
            redPoint = activityHomeBinding.vRedPoint
            defaultPic = activityHomeBinding.ivDefaultPic
            llMyTeacher = activityHomeBinding.llMyTeacher
            myFeedBack = activityHomeBinding.llMyFeedback
            myMrd = activityHomeBinding.llMyMrd
            myReading = activityHomeBinding.llMyReading
            llIntroduce = activityHomeBinding.llIntroduce
            ivIntroduce = activityHomeBinding.ivIntroduceImg
            tvIntroduce = activityHomeBinding.tvIntroduceName
            tvCourseType = activityHomeBinding.tvCourseType
            llMyClassTime = activityHomeBinding.llMyClassTime
            llAllClassTime = activityHomeBinding.llAllClassTime
            rvFunctionList = activityHomeBinding.rvFunctionList
            clPreviewContainer = activityHomeBinding.clPreviewContainer
            cancelJuniorClass = activityHomeBinding.tvCancelJunior
            cardTeacherView = activityHomeBinding.cardTeacherView
            activityHomeBinding.root
        }
    }

    /**
     * Registers for EventBus before the base initialization runs, so events posted during startup
     * already reach the subscriber methods; onDestroy undoes both this registration and the
     * mainActivty reference.
     */
    override fun initData(): Boolean {
        EventBus.getDefault().register(this)
        // The main screen other parts of the app show their popups over.
        BaseController.mainActivty = this
        // Prepares the help-center URL that the help-center click later checks for emptiness.
        viewModel.setHelpUrl()
        return super.initData()
    }

    override fun initViews() {
        super.initViews()
        // Hidden up front so the entry stays invisible until introduceDataLiveData delivers data
        // that passes the checks in applyIntroduceData.
        llIntroduce.goneView()
        viewModel.parseIntroduceLink()

        appUpdateCrt = AppUpdateController(appUpdateTipsView)
        // The false argument marks the automatic check at startup; the version row passes true for
        // a check started by the user.
        appUpdateCrt.checkUpdate(false)

        tvName.text = AccountManager.instance().nickName
        val avatar = AccountManager.instance().avatarUrl
        ImageLoader2.loadRoundPic(this, avatar, ivAvatar)
        // The UID shown here is the same value copyUserId puts on the clipboard, so a tap on this
        // text copies exactly what is displayed.
        tvUserId.text = "UID:" + AccountManager.instance().userId

        val safeVersion = OnlineConfigManager.getInstance().isSafeVersion
        // The feedback entry is visible only when the online config reports isSafeVersion as true.
        myFeedBack.visibility = if (!safeVersion) View.GONE else View.VISIBLE
        // A notification tap opens this screen with the pushed route or screen type.
        ActivityRouter.handleIntent(this, intent)
    }

    /**
     * Tears down the global RTC engine and the EventBus registration together with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        RtcEngine.destroy()
        EventBus.getDefault().unregister(this)
        // The static slot is cleared only while it still points at this instance, so a newer
        // HomeActivity that has already taken the slot keeps it.
        if (BaseController.mainActivty === this) {
            BaseController.mainActivty = null
        }
    }

    /**
     * Only stores the event; showing it is left to onResume, so the dialog appears when this
     * screen is in front again rather than while the classroom is still closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userLeaveEvent: LeaveEvent) {
        this.userLeaveEvent = userLeaveEvent
    }

    /**
     * Stops all three timers while the screen is hidden and resets their guard flags. The next
     * onResume re-queries appointments, and the card observer then starts a fresh countdown from
     * the current time rather than resuming a stale count.
     */
    override fun onPause() {
        super.onPause()
        hasStartCountDown = false
        CountDownUtils.releaseHandler(updateTimeTag)
        startRefreshCountDown = false
        CountDownUtils.releaseCountTimer(refreshTimeTag)
        hasStartJuniorCountDown = false
        CountDownUtils.releaseHandler(updateJuniorTimeTag)
    }

    /**
     * Forwards the result to both permission helpers, since either one may have started the
     * request and each reacts only to its own permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.instance().permissionRequestResult(permissions, grantResults)
        PermissionManager.permissionRequestResult(permissions, grantResults)
    }

    /**
     * Shows any pending leave dialog once and clears the field, so it does not appear again on the
     * next resume. It also hides the enter-classroom icon until the re-query below rebuilds the
     * card state.
     */
    override fun onResume() {
        super.onResume()
        if (userLeaveEvent != null) {
            showLeaveDialog(userLeaveEvent!!)
            userLeaveEvent = null
            openClassRoomIcon.goneView()
        }
        // Refreshes the appointments on every return to the screen; the result comes back through
        // homeCardInfoLiveData, which redraws the course card and restarts the countdown that
        // onPause stopped.
        viewModel.appointmentList.doQuery()
        DeviceInfoReporter.getInstance(AppContext2.getContext()).reportInfo()
        HomeTrackingReporter.showHomePage()
    }

    override fun registerListeners() {
        super.registerListeners()

        // A tap anywhere on the root background closes the more-functions panel.
        rootView.setSafeOnClickListener {
            clMoreFunctionContainer.goneView()
        }

        tvUserId.setSafeOnClickListener {
            copyUserId()
        }

        ivCopyUserId.setSafeOnClickListener { copyUserId() }

        // Toggles the more-functions panel. The red dot is refreshed from the update controller
        // just before the panel opens, so it reflects the latest update check.
        llMore.setSafeOnClickListener {
            if (clMoreFunctionContainer.visibility == View.VISIBLE) {
                clMoreFunctionContainer.goneView()
            } else {
                redPoint.visibility = if (appUpdateCrt.showRedPoint) View.VISIBLE else View.GONE
                clMoreFunctionContainer.showView()
            }
            HomeTrackingReporter.clickMoreFunction()
        }

        tvName.setSafeOnClickListener {
            HomeTrackingReporter.clickNickName()
            // The callback runs after the nickname dialog finishes and re-reads the nickname from
            // the account, so the header shows the saved value.
            UpdateNickNameDialog().build {
                tvName.text = AccountManager.instance().nickName
            }.showSafely(this)
        }
        llMyPrivacy.setSafeOnClickListener {
            WebManager.openPrivacy(
                this,
                "https://www.kids-class.example/tcxt-static/bbky/privacy-policy.html"
            )
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickPrivacy()
        }

        // Unregistering happens only after the user confirms in the dialog; the panel closes and
        // the click is tracked immediately, whatever the answer.
        llUnregister.setSafeOnClickListener {
            UnRegisterConfirmDialog().setOnConfirmClickListener {
                unRegister()
            }.showSafely(this)
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickUnRegisterAccount()
        }

        tvLogOut.setSafeOnClickListener {
            LogoutConfirmDialog().setOnConfirmClickListener {
                logout()
            }.showSafely(this)
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickLogOut()
        }

        // Without live permissions, an explanation dialog comes first and the permission request
        // is made from its callback; device check starts only in the request's callback. With
        // permissions already held, it opens directly.
        llDeviceCheck.setSafeOnClickListener {
            if (!checkLivePermissions(this)) {
                showUserGetPermissionDialog {
                    requestLivePermissions(this) {
                        startActivity(
                            Intent(
                                this,
                                DeviceCheckActivity::class.java
                            )
                        )
                    }
                }
            } else {
                startActivity(
                    Intent(
                        this,
                        DeviceCheckActivity::class.java
                    )
                )
            }
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickDeviceCheck()
        }

        tvAllCourse.setSafeOnClickListener {
            startActivity(Intent(this, JuniorCourseRecordActivity::class.java))
            HomeTrackingReporter.clickHomeAllClass()
        }

        // Despite the field name, this row uploads the RTC log whose path is saved under
        // RTC_LOG_PATH_KEY. A missing or empty path only shows a toast. Otherwise a progress HUD
        // is shown and is dismissed, along with the panel, when uploadLog calls back.
        llMyOrder.setSafeOnClickListener {
            HomeTrackingReporter.clickUploadLog()
            val logPath =
                PreferencesUtils.getString(RtcConstants.RTC_LOG_PATH_KEY)
            if (!TextUtils.isEmpty(logPath)) {
                ProgressHUD.showProgressHUB(this)
                viewModel.uploadLog(logPath) {
                    clMoreFunctionContainer.goneView()
                    ToastManager.showLENGTH_SHORT("日志上传成功")
                    ProgressHUD.dismiss(this)
                }
            } else {
                clMoreFunctionContainer.goneView()
                ToastManager.showLENGTH_SHORT("当前暂无日志")
            }
        }

        myFeedBack.setSafeOnClickListener {
            WebManager.openLandScapeWeb(this, WebManager.MY_FEED_BACK_URL)
        }

        llHelpCenter.setSafeOnClickListener {
            // CENTER_HELP_URL is the value prepared by viewModel.setHelpUrl in initData; while it
            // is empty, a toast is shown instead of opening a page.
            if (!TextUtils.isEmpty(WebManager.CENTER_HELP_URL)) {
                WebManager.openLandScapeWeb(this, WebManager.CENTER_HELP_URL)
            } else {
                ToastManager.showLENGTH_SHORT("打开异常，联系班主任")
            }
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickHelpCenter()
        }

        llCurVersion.setSafeOnClickListener {
            clMoreFunctionContainer.goneView()
            // The true argument marks a check started by the user, unlike the automatic check in
            // initViews.
            appUpdateCrt.checkUpdate(true)
            HomeTrackingReporter.clickCurVersion()
        }

        ivAvatar.setSafeOnClickListener {

        }

        myReading.setSafeOnClickListener {
            viewModel.preCheckExtendReading(this)
            HomeTrackingReporter.clickOriginReading()
        }

        myMrd.setSafeOnClickListener {
            startActivity(Intent(this, MrdActivity::class.java))
            HomeTrackingReporter.clickMrd()
        }

        // Reads the stored introduce data at tap time and trims the url; a null or blank url makes
        // the tap do nothing.
        llIntroduce.setSafeOnClickListener {
            val url = introduceLinkData?.url?.trim().orEmpty()
            if (url.isNotEmpty()) {
                WebManager.openRouterWeb(this, url)
            }
        }

        llMyTeacher.setSafeOnClickListener {
            startActivity(Intent(this, MyTeacherActivity::class.java))
            HomeTrackingReporter.clickMyTeacher()
        }

        cardTeacherView.setSafeOnClickListener {
            startActivity(Intent(this, MyTeacherActivity::class.java))
            HomeTrackingReporter.clickMyTeacher()
        }

        llAllClassTime.setSafeOnClickListener {
            startActivity(Intent(this, JuniorCourseRecordActivity::class.java))
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickCardAllClass()
        }

        llMyClassTime.setSafeOnClickListener {
            startActivity(Intent(this, ClassTimeActivity::class.java))
            clMoreFunctionContainer.goneView()
            HomeTrackingReporter.clickMyClassTime()
        }

        // Renders the course card from the first item only. An empty or null list hides the card
        // with invisibleView, which keeps its layout space, and shows the no-class picture. A
        // first item that is an Appointment but not a single class with a SingleClass object
        // returns early: the card keeps its previous state and the next-class line is not updated.
        // A first item that is not an Appointment skips the card but still updates the next-class
        // line.
        viewModel.homeCardInfoLiveData.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                cardCourse.invisibleView()
                defaultPic.setImageResource(DrawableResources.home_default_no_class_pic)
                defaultPic.showView()
                return@observe
            } else {
                defaultPic.goneView()
                val item = data[0]
                if (item is Appointment) {
                    if (item.type != Appointment.AppointType.kSingleClass || item.`object` !is SingleClass) {
                        return@observe
                    }
                    HomeTrackingReporter.showHomeClassCard("", 1)
                    //有卡片数据
                    cardCourse.showView()
                    // When a class card is shown, the function list is hidden and the cancel entry
                    // appears in its place.
                    rvFunctionList.goneView()
                    cancelJuniorClass.showView()
                    setCancelJuniorClassClick(item.`object` as SingleClass)
                    //1v1课程
                    tvCourseType.text = "1V1"
                    tvCourseType.showView()
                    tvCourseTitle.text = (item.`object` as SingleClass).title
                    tvSchedule.text =
                        TimeUtils.formatMillisWithWeekCn(
                            TimeUtils.secondsToMills(item.startTime)
                        )
                    //老师信息
                    val teacher = (item.`object` as SingleClass).teacher
                    val avatar = teacher?.avatarStr()
                    ImageLoader2.loadRoundPic(this, avatar, ivTeacher)
                    // The teacher listener is set again on each emission, so it always refers to
                    // the teacher of the current card; a null teacher is passed to openProfile
                    // unchanged.
                    ivTeacher.setSafeOnClickListener {
                        val profileService = ARouter.getInstance()
                            .build("/app_common/service/profile")
                            .navigation() as? ProfileService
                        profileService?.openProfile(
                            this,
                            teacher,
                            true,
                            "选择老师列表"
                        )
                    }
                    tvTeacherName.text = teacher?.showName()

                    //进入状态
                    val milliDiffs = TimeUtils.getDiffInMill(item.startTime * 1000)
                    val mins = TimeUtils.millisToMinutes(milliDiffs)
                    val secondDiffs = TimeUtils.millToSeconds(milliDiffs)
                    //时间差小于5分钟 可以进入教室
                    if (mins > 5) {
                        setOpenClassRoomBtn(
                            if (isPad) DrawableIds.bg_radius_45_solid_10a4ff
                            else DrawableIds.bg_radius_24_solid_10a4ff,
                            "距离直播课"
                        )
                        //开始倒计时
                        enterJuniorCountDown(secondDiffs, item.`object` as SingleClass)
                        // Installs a no-op handler in place of any enter-classroom handler left
                        // from an earlier emission, so a tap before the entry window does nothing.
                        openClassRoomContainer.setSafeOnClickListener {
                        }
                    } else {
                        setOpenClassRoomBtn(
                            if (isPad) DrawableIds.bg_radius_45_solid_ff5554
                            else DrawableIds.bg_radius_24_solid_ff5554,
                            "进入课堂"
                        )
                        // Stops any countdown still running from an earlier emission and clears
                        // its flag, so a later card can start a new one.
                        CountDownUtils.releaseHandler(updateJuniorTimeTag)
                        hasStartJuniorCountDown = false
                        setCanGoToJuniorClassRoomState((item.`object` as SingleClass))
                    }

                    //课前预习入口
                    if ((item.`object` as SingleClass).mPreviewId > 0) {
                        clPreviewContainer.showView()
                        clPreviewContainer.setSafeOnClickListener {
                            val param = JsonMap()
                            param.set("lessonid", (item.`object` as SingleClass).mLessonId)
                            param.set("previewid", (item.`object` as SingleClass).mPreviewId)
                            param.set("reviewid", (item.`object` as SingleClass).mReviewId)
                            param.set("coursewareid", (item.`object` as SingleClass).mCourseWareId)
                            param.set("kid", (item.`object` as SingleClass).mCourseId)
                            PageRouter.openUrl(
                                this@HomeActivity,
                                "/courseware/view",
                                param
                            )
                            HomeTrackingReporter.clickHomeCardModule(getText(SyveTorStrings.all_class_preview).toString(), 1)
                        }
                        HomeTrackingReporter.showHomeCardModule(getText(SyveTorStrings.all_class_preview).toString(), 1)
                    } else {
                        clPreviewContainer.goneView()
                    }
                }
            }
            // The next class start time comes from the view model in seconds; 0 means there is
            // none and hides the line, and any other value is converted to milliseconds and
            // formatted with the prefix.
            val nextClassStartTime = viewModel.getNextClassStartTime()
            if (nextClassStartTime == 0L) {
                tvNextClassTime.goneView()
            } else {
                //下次课程时间
                tvNextClassTime.text =
                    TimeUtils.formatMillisWithWeekCn(
                        TimeUtils.secondsToMills(nextClassStartTime)
                    )
                        .let { "下次课程：$it" }
                tvNextClassTime.showView()
            }

        }
        viewModel.introduceDataLiveData.observe(this) { data ->
            applyIntroduceData(data)
        }
    }

    /**
     * Each time this event arrives, the account data is refreshed by calling updateAccountData
     * with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActivityStartedEvent) {
        AccountManager.instance().updateAccountData(null)
    }

    /**
     * On logout, local data is cleared and the splash screen starts with CLEAR_TASK and NEW_TASK,
     * which empties the whole task so back cannot return to a signed-in screen; then this activity
     * finishes. An auth failure only triggers an account data refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (event.eventType === AccountEventType.kLoggedOut) {
            viewModel.clearLocalOnLogout()
            val intent = Intent(mCurActivity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            mCurActivity.startActivity(intent)
            finish()
        } else if (NetlibEventType.kEventAuthFail === event.eventType) {
            AccountManager.instance().updateAccountData(null)
        }
    }

    /**
     * Switches the card to the enter state: the icon becomes visible and the button gets the enter
     * handler. A lesson id of zero or less leaves the tap without effect. The route result is
     * logged together with the lesson id and route, so failed entries show up in the behavior log.
     */
    private fun setCanGoToJuniorClassRoomState(course: SingleClass) {
        openClassRoomIcon.showView()
        openClassRoomContainer.setSafeOnClickListener {
            val lessonId = course.mLessonId
            if (lessonId > 0) {
                EventReporter.reportEvent("TimeTable", "我的课表-进入教室按钮点击")
                val params = JsonMap()
                params.set("lessonId",course.mLessonId)
                params.set("courseType",CourseType.kSingleClass.value())
                val properties = JsonMap()
                properties.set("lessonid", lessonId)
                properties.set("route","/classroom/service/classroom/builder")
                val result = PageRouter.openUrl(this, "/classroom/service/classroom/builder", params)
                properties.set("result", result.result)
                TKLogReporter.behavior("room_enter_click_reserve",properties)
            }
        }
    }

    /**
     * Canceling requires the parent check to pass; only a result of 0 opens the cancel route, with
     * the class stamp and lesson id as parameters.
     */
    private fun setCancelJuniorClassClick(course: SingleClass) {
        cancelJuniorClass.setSafeOnClickListener {
            val params = JsonMap()
            params.set("stamp", course.mStamp)
            params.set("lessonid", course.mLessonId)
            val dlg = ParentCheckDialog()
            dlg.showDlg(this, true) { parentCheckResult ->
                if (parentCheckResult == 0) {
                    PageRouter.openUrl(
                        this@HomeActivity,
                        "/reserve/cancel/official/kids/:stamp",
                        params
                    )
                }
            }
        }
    }

    /**
     * Sets the button text and background together, so the text and colour of the waiting and
     * enter states always change as a pair.
     */
    private fun setOpenClassRoomBtn(drawableBgID: Int, callText: String) {
        openClassRoom.text = callText
        openClassRoomContainer.setBackgroundResource(drawableBgID)
    }

    /**
     * Shows the remaining time at once, then starts at most one repeating runnable under
     * updateJuniorTimeTag, with 1000 passed as the delay. The runnable keeps decrementing the
     * captured local count; once the count is 300 or less, it switches to the enter state and
     * releases its own handler. A call while a countdown is already running only rewrites the
     * text, and the running runnable keeps its own count and course.
     */
    private fun enterJuniorCountDown(enterDownTime: Long, course: SingleClass) {
        var count = enterDownTime
        openClassRoom.text = "距离直播课 ${TimeUtils.formatCountDownHms(count)}"
        if (!hasStartJuniorCountDown) {
            hasStartJuniorCountDown = true
            CountDownUtils.postRepeatDelayRunnable({
                if (count <= 300) {
                    //开放进入教室
                    setCanGoToJuniorClassRoomState(course)
                    setOpenClassRoomBtn(
                        if (isPad) DrawableIds.bg_radius_45_solid_ff5554
                        else DrawableIds.bg_radius_24_solid_ff5554,
                        "进入课堂"
                    )
                    CountDownUtils.releaseHandler(updateJuniorTimeTag)
                    hasStartJuniorCountDown = false
                } else {
                    count -= 1
                    openClassRoom.text = "距离直播课 ${TimeUtils.formatCountDownHms(count)}"
                }
            }, 1000L, updateJuniorTimeTag)
        }
    }

    /**
     * Maps each leave reason to its dialog or toast; any other leave type shows nothing.
     */
    private fun showLeaveDialog(userLeaveEvent: LeaveEvent) {
        when (userLeaveEvent.leaveType) {
            LeaveType.FORCE_MOVE_OUT -> {
                StudentForceMoveOutRoomDialog().showSafely(this)
            }

            LeaveType.MULTI_USER_IN_ROOM -> {
                MultiUserInClassRoomDialog().showSafely(this)
            }

            LeaveType.CLASS_END -> {
                ClassEndLeaveDialog().showSafely(this)
            }

            LeaveType.AUTH_TIMEOUT -> {
                ToastManager.showLENGTH_SHORT("登录信息超时，您已离开房间")
            }

            else -> {

            }
        }
    }

    /**
     * Wraps the action in the explanation dialog, which runs the block it was built with.
     */
    private fun showUserGetPermissionDialog(block: () -> Unit) {
        NotifyUserGetPermissionDialog().build(block).showSafely(this)
    }

    /**
     * Copies the numeric user id as text, the same value shown in the UID line, then confirms with
     * a long toast.
     */
    private fun copyUserId() {
        HomeTrackingReporter.clickCopyUid()
        ClipboardHelper.copyText(this, AccountManager.instance().userId.toString())
        ToastManager.showLENGTH_LONG(SyveTorStrings.copy_text_success)
    }
}
