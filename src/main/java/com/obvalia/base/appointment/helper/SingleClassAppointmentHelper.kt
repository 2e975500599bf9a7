/*
 * Takes a tap on a schedule time slot through to a booked single class.
 * singleClassAppointmentAction either explains how to cancel a slot the user already holds, or
 * runs an optional parent check and hands off to showScheduleDialog. That method branches on
 * whether the slot is taken, the course type and whether the appointment is official, then shows a
 * confirmation that submits through AppointmentHelper. AppointmentCallback then checks remaining
 * lessons and fixed-appointment eligibility before showing a success, renewal or guide dialog. A
 * progress HUD shown just before submission is dismissed by whichever step ends that chain.
 */
package com.obvalia.base.appointment.helper

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.AppointmentHelper
import app.appointment.ReserveAppointmentApi
import app.media2.BitmapUtil
import app.region.StudentRegionHelper
import app.router.PageRouter
import app.toast.ToastActivityTracker
import course.CourseTypeHelper
import v2.ResourceUtils
import cn.cydevex.ui.widget.AlertDialogView
import cn.cydevex.ui.widget.ProgressHUD
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.weldalor.utils.PreferenceUtils
import com.obvalia.account.AccountImpl
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.DrawableIds
import com.obvalia.base.appointment.R
import com.obvalia.base.appointment.dialog.AppointmentAlertDialog
import com.obvalia.base.appointment.dialog.AppointmentAlertStatus
import com.obvalia.base.appointment.dialog.AppointmentAlertView
import com.obvalia.base.appointment.dialog.AppointmentConfirmDialog
import com.obvalia.base.appointment.dialog.CommonDialog
import com.obvalia.base.appointment.dialog.FixedClassGuideDialog
import com.obvalia.base.appointment.dialog.RenewRemindDialog
import com.obvalia.base.appointment.model.RenewInfo
import com.obvalia.base.appointment.module.ReserveType
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.base.appointment.utils.OfficialAppointmentChecker
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.fragment.FragmentNavigator
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.obvalia.baselogic.serverconfig.OnlineConfig
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.baselogic.utils.UrlPathUtils
import com.obvalia.course.base.Course
import com.obvalia.course.detail.CourseDetailOption
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.obvalia.course.operation.CourseOperation
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.profile.profile.ServicerProfile
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Locale

/**
 * dateString is prefixed to schedule.reserveTime() wherever a slot's time is shown. An
 * alertBeforeHours of 0 turns off the near-start warning in approachTimeAlert. courseId and
 * k12Grade are passed unchanged to every submission.
 */
class SingleClassAppointmentHelper(
    val context: Activity,
    val fragmentTransactor: FragmentNavigator?,
    val teacherInfo: MemberInfo?,
    val courseId: Long,
    val k12Grade: Int,
    val courseType: CourseType?,
    val dateString: String,
    val alertBeforeHours: Int,
    val referUrl: String?
) {

    /**
     * Set only when the parent check dialog reports result 0, so a junior user passes the check at
     * most once per helper instance; a failed or dismissed check leaves it false and asks again on
     * the next tap.
     */
    private var hasParentDlgPassed = false

    /**
     * Builds the confirmation step for an official single class. Junior users go through
     * approachTimeAlert and then an avatar dialog, while other users get a plain two-button
     * dialog. Both submit the same way, and listener receives the server outcome.
     */
    private fun appointmentSingleClassAlert(
        schedule: Schedule,
        listener: AppointmentHelper.AppointListener
    ) {
        if (BaseController.isJunior()) {
            approachTimeAlert(schedule) {
                val contentTitle = context.getString(R.string.confirm_appointment_time)

                // K12 courses show a plain tip. Other courses get a longer tip with the
                // formatted-in important part recolored.
                val contentText = if (CourseTypeHelper.isK12Course(courseId))
                    context.getString(R.string.confirm_appointment_tips2)
                else {
                    val importantTip = context.getString(R.string.confirm_appointment_tips_important)
                    val tips = context.getString(
                        R.string.confirm_appointment_tips,
                        importantTip
                    )

                    // importantTip is formatted into tips, so this locates the part to highlight.
                    val start = tips.indexOf(importantTip)
                    SpanUtils.getColoredText(start, importantTip.length, tips, ResourceUtils.getColor(context,
                        R.color.c_00bcff))
                }

                val header = teacherInfo?.avatarStr()
                val subContentText = "$dateString${schedule.reserveTime()}"
                val leftText = context.getString(R.string.cancel)
                val rightText = context.getString(R.string.confirm)

                AppointmentAlertDialog(
                    context, contentTitle,
                    tips = contentText,
                    teacherAvatar = header,
                    appointTime = subContentText,
                    btnLeft = leftText,
                    btnRight = rightText,
                    onClick = { status ->
                        if (status == AppointmentAlertStatus.kRight) {
                            // The HUD stays up across the network call; AppointmentCallback
                            // dismisses it on failure or further down its success chain.
                            ProgressHUD.showProgressHUB(context)
                            AppointmentHelper.submitAppointment(schedule, courseId, k12Grade, context, listener)
                        }
                    }
                ).show()
            }
        } else {
            // The non-junior dialog joins the reserve tip and a second tip with a space, newline
            // and space between them.
            val reserveTip = context.getString(
                R.string.official_class_reserve_tip,
                "$dateString${schedule.reserveTime()}"
            )

            val singleAppointmentTip = context.getString(R.string.appointment_single_appointment_tip)
            val subText = " \n $singleAppointmentTip"
            val contentText = reserveTip + subText
            // contentText is reserveTip, then " \n ", then singleAppointmentTip; the appended tip is the
            // part colored yellow.
            val endIndex = contentText.indexOf(singleAppointmentTip)
            CommonDialog.showDlg(
                SpanUtils.getColoredText(endIndex, singleAppointmentTip.length, contentText,
                ResourceUtils.getColor(context, R.color.main_yellow)),
                context, confirmTipTextColor = R.color.main_green,
                cancelTipTextColor = R.color.text_color_80
            ) { confirmed, _ ->
                if (confirmed == true) {
                    // confirmed is compared with true, so a null or false result leaves the slot
                    // unbooked.
                    ProgressHUD.showProgressHUB(context)
                    AppointmentHelper.submitAppointment(schedule, courseId, k12Grade, context, listener)
                }
            }
        }
    }

    /**
     * Runs action directly unless the course is not K12, warnings are enabled and the class starts
     * too soon. In that case action is handed to AppointmentConfirmDialog, which decides whether
     * it runs.
     */
    private fun approachTimeAlert(schedule: Schedule, action: () -> Unit) {
        if (!CourseTypeHelper.isK12Course(courseId) && alertBeforeHours != 0) {
            // Seconds until start are compared with the warning window plus one minute. For
            // example, alertBeforeHours 2 gives 7260 s, so a class 7200 s away triggers the dialog
            // and one 10800 s away does not.
            if (schedule.getStamp() - System.currentTimeMillis() / 1000 < alertBeforeHours * 3600 + 60) {
                AppointmentConfirmDialog().show(
                    context,
                    teacherInfo,
                    "$dateString${schedule.reserveTime()}",
                    action
                )
                return
            }
            action.invoke()
        } else action.invoke()
    }

    /**
     * Asks the server about remaining lessons for the current user. LessonResidueCallback reduces
     * the answer to a flag and optional renew info for callback.
     */
    private fun checkLessonResidue(
        courseID: Long,
        callback: (Boolean, RenewInfo?) -> Unit
    ) {
        AppointmentHelper.checkLessonResidue(
            context,
            courseID,
            AccountImpl.instance().userId,
            LessonResidueCallback(callback)
        )
    }

    private fun checkStabledAppointmentStatus(schedule: Schedule, courseId: Long) {
        val reserveTime = schedule.getStamp()
        // The second time argument is the slot's start shifted one week later, so the server
        // judges whether the same slot next week can become a fixed appointment. Either outcome
        // dismisses the HUD first.
        ReserveAppointmentApi.checkFixAppointment(
            context, schedule.getUid(), reserveTime + 604800, courseId, // 7 * 24 * 60 * 60
            failed = {
                ProgressHUD.dismiss(context)
                showAppointmentSuccessDialog(schedule)
            },
            success = {
                ProgressHUD.dismiss(context)

                val isStabledTeacher = (it as? JSONObject)?.optBoolean("showalert") ?: false

                if (isStabledTeacher) {
                    // The server's showalert flag alone chooses the fixed-class guide. A missing
                    // flag or a result that is not a JSONObject falls back to the plain success
                    // dialog.
                    EventReporter.reportEvent("Bind_Study_Plan", "预约成功弹窗（引导固定预约）-曝光")
                    FixedClassGuideDialog(
                        context,
                        fragmentTransactor,
                        "${dateString}${schedule.reserveTime()}",
                        reserveTime,
                        teacherInfo,
                        courseId
                    ).show()
                } else {
                    showAppointmentSuccessDialog(schedule)
                }
            }
        )
    }

    /**
     * Mutates the shared schedule in place, marking it as held by the current account with the
     * given reserve type and a profile built from account data. Only then does it post the success
     * event, so the schedule is already updated when the event goes out.
     */
    private fun notifyAppointmentSuccess(schedule: Schedule, type: ReserveType) {
        AccountImpl.instance().let {
            schedule.setOccupyId(it.userId)
            schedule.reserveType = type
            val servicerProfile = ServicerProfile(
                MemberInfo(it.userId, it.nickName, it.avatarUrl, it.avatarUrl, 1)
            )
            schedule.setProfile(servicerProfile)
            EventBus.getDefault().post(EventMessage(AppointmentEventType.kScheduleApplySuccess))
        }
    }

    /**
     * Sends one analytics record tagged with pageId. An empty or null referUrl is replaced by a
     * fixed label, and reason carries the failure message or an empty string.
     */
    private fun reportAction(pageId: String, analyticsName: String, teacherId: Long, reason: String) {
        EventReporter.reportBuriedLog(
            context,
            false,
            2,
            DataUtils.getJsonString(
                "UserId", AccountImpl.instance().userId,
                "teacher_id", teacherId,
                "refer_url", if (TextUtils.isEmpty(referUrl)) "其他" else referUrl,
                "kId", courseId,
                "reason", reason,
                "third_party_analytics_name", analyticsName
            ), pageId
        )
    }

    /**
     * Shown when the booking is done and no renewal or fixed-class guide applies. Junior users get
     * the avatar dialog; others get a centered alert with an icon and a single confirm button.
     */
    private fun showAppointmentSuccessDialog(schedule: Schedule) {
        val tips = context.getString(R.string.appointment_success_dlg_title)

        // Chinese-language devices read the subtitle from online config, other languages from
        // resources. The !! makes a null config value throw a NullPointerException here.
        val subTips = (if (DeviceUtils.isLanguageChinese())
            OnlineConfig.getInstance().getString("junior_appointment_success_tip")
        else context.getString(R.string.appointment_success_tip_sub))!!

        // realTip is the formatted success sentence with subTips appended directly, so indexOf
        // below finds the appended tip unless the same text already occurs earlier.
        val realTip = context.getString(
            R.string.appointment_success_tip,
            "$dateString${schedule.reserveTime()}"
        ) + subTips

        val locationBonusUrl = RendaVelAppUrlSuffix.kBonusUrl_J.value()
        // The exposure event name embeds the path of the bonus URL with fixed source and entrance
        // parameters appended.
        val locationName = String.format(Locale.getDefault(), "RSV-FIN-%s-展示", UrlPathUtils.getUrlPath("$locationBonusUrl&source=20005&entrance=yuyuetuijian"))
        EventReporter.reportEvent("Touch_Users", locationName)

        if (BaseController.isJunior()) {
            EventReporter.reportEvent("Bind_Study_Plan", "预约成功弹窗（未引导固定预约）-曝光")
            AppointmentAlertDialog(
                context,
                context.getString(R.string.alert_dlg_default_title),
                context.getString(R.string.appointment_class_success),
                teacherAvatar = teacherInfo?.avatarStr(),
                appointTime = "$dateString${schedule.reserveTime()}",
                btnRight = context.getString(R.string.dialog_button_i_see),
                onGetView = { target, view ->
                    if (target == AppointmentAlertView.kContentView) {
                        // Restyles only the content text view: darker color, 16 sp text and a 20
                        // dp top margin. This cast requires the view to sit inside a
                        // ConstraintLayout.
                        view.setTextColor(ResourceUtils.getColor(context, R.color.c_333333))
                        view.textSize = 16f
                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = AutoSizeUtils.dp2px(context, 20F)
                    }
                }
            ).show()
        } else {
            // The whole title is yellow. In the body, only the appended subtitle gets a muted
            // color and a 14 sp size.
            val titleSpan = SpanUtils.getColoredText(
                0,
                tips.length,
                tips,
                ResourceUtils.getColor(context, R.color.main_yellow)
            )
            val startIndex: Int = realTip.indexOf(subTips)
            val length: Int = subTips.length
            val contentSpan = SpanUtils.getColoredText(
                startIndex,
                length,
                realTip,
                ResourceUtils.getColor(context, R.color.text_color_92),
                DeviceUtils.spToPx(14f, context)
            )
            // Cancel is hidden, so the confirm button, whose handler does nothing, is the only way
            // to close it.
            AlertDialogView.showDlg(titleSpan, contentSpan, context) {}.apply {
                setTitleGravity(Gravity.CENTER_HORIZONTAL)
                setTitleDrawable(BitmapUtil.getDrawableUnThrow(
                    context, DrawableResources.icon_appointment_success
                ))
                setCancelButtonVisible(false)
                setConfirmTip(context.getString(R.string.appointment_success_confirm_button))
                setConfirmTipTextColor(R.color.main_green)
                show()
            }
        }
    }

    /**
     * For a taken slot, offers a way to its details. For a free slot, single-class courses go
     * through the official-appointment check and others are booked directly by getAppointFee.
     */
    private fun showScheduleDialog(schedule: Schedule) {
        if (schedule.occupied()) {
            SimpleAlert.Builder(context)
                .setTitleText(context.getString(R.string.time_slice_applied_title))
                .setTipText(
                    context.getString(R.string.time_slice_applied, schedule.reserveTime())
                )
                .setConfirmTip(context.getString(R.string.time_slice_applied_ok))
                .setCancelTip(context.getString(R.string.time_slice_applied_detail))
                .setSimpleAlert { simpleAlertStatus: SimpleAlert.SimpleAlertStatus ->
                    if (simpleAlertStatus == SimpleAlert.SimpleAlertStatus.kCancel) {
                        // The secondary button leads to course details for course and official
                        // classes, and to the occupant's profile for any other reserve type.
                        when (schedule.getReserveType()) {
                            ReserveType.kCourseClass, ReserveType.kOfficialClass -> {
                                CourseOperation.getCourseType(
                                    context,
                                    schedule.getCourseId(),
                                    object : CourseOperation.CourseTypeCallback {
                                        override fun onGetCourseType(courseType: CourseType) {
                                            val option = CourseDetailOption()
                                            option.mChannel = Channel.kPurchased
                                            CourseDetailActivity.open(
                                                context,
                                                Course(schedule.getCourseId(), courseType),
                                                option
                                            )
                                        }

                                        // A failed course-type lookup is ignored, so the button
                                        // does nothing in that case.
                                        override fun onGetCourseType(msg: String) {}
                                    })

                            }
                            else -> {
                                // The profile service is looked up by route path at click time and
                                // cast without a check.
                                val service =
                                    ARouter.getInstance().build("/app_common/service/profile")
                                        .navigation() as ProfileService
                                service.openProfile(context, schedule.getMemberInfo())
                            }
                        }
                    }
                }
                .build()
        } else {
            EventReporter.reportEvent(context, "reserve_teacher", "点击时间段")

            // A single-class course needs the official check first. A non-official result opens
            // the returned route instead of booking, and the !! requires that route to be present.
            if (courseType == CourseType.kSingleClass) {
                val teacherId = teacherInfo?.id() ?: 0L
                OfficialAppointmentChecker.checkOfficialAppointment(
                    context, courseId, teacherId, true
                ) { official, route ->
                    if (!official) {
                        PageRouter.openUrl(context, route!!, JsonMap())
                    } else {
                        appointmentSingleClassAlert(schedule, AppointmentCallback(context, schedule))
                    }
                }
            } else {
                AppointmentHelper.getAppointFee(
                    context,
                    schedule,
                    courseId
                ) { task ->
                    val result = task.m_result
                    // Only the fee path marks the schedule locally as kOrdinary. The single-class
                    // path uses kSingleClass in AppointmentCallback.
                    if (result._succ) {
                        notifyAppointmentSuccess(schedule, ReserveType.kOrdinary)
                        ToastActivityTracker.showLENGTH_SHORT(
                            context.getString(R.string.my_reserve_reserve_successfully)
                        )
                    } else {
                        ToastActivityTracker.showLENGTH_SHORT(result.errMsg())
                    }
                }
            }
        }
    }

    /**
     * Public entry for a slot tap. A slot already held by the current user only explains how to
     * cancel and returns early, skipping both the parent check and the click report.
     */
    fun singleClassAppointmentAction(schedule: Schedule) {

        if (schedule.occupyId() == AccountImpl.instance().userId) {
            if (BaseController.isJunior()) {
                // The key is formatted into the string, then its character range is replaced by an
                // icon image span. With a start index of s, the span covers s up to s plus the
                // key's length.
                val key = "{ICON}"
                val cancelTip = context.getString(R.string.my_appointment_cancel_tip_junior, key)
                val startIndex: Int = cancelTip.indexOf(key)
                val scoredText = SpanUtils.getImageSpan(
                    context,
                    cancelTip,
                    startIndex,
                    startIndex + key.length,
                    DrawableIds.ic_appointment_alert
                )
                AppointmentAlertDialog(
                    context,
                    context.getString(R.string.my_appointment_cancel_title),
                    context.getString(R.string.my_appointment_cancel_content),
                    scoredText,
                    teacherInfo?.avatarStr(),
                    "$dateString${schedule.reserveTime()}",
                    btnRight = context.getString(R.string.dialog_button_i_see),
                    onGetView = { target, view ->
                        if (target == AppointmentAlertView.kContentView) {
                            view.setTextColor(ResourceUtils.getColor(context, R.color.c_333333))
                            view.textSize = 16f
                            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = AutoSizeUtils.dp2px(context, 20F)
                        } else if (target == AppointmentAlertView.kTipsView) {
                            view.setTextColor(ResourceUtils.getColor(context, R.color.c_999999))
                        }
                    }
                ).show()
            } else {
                // The non-junior tip uses a quoted ellipsis as its placeholder and draws the
                // card's cancel button image over it.
                val key = "\"...\""
                val cancelTip = context.getString(R.string.my_appointment_cancel_tip, key)
                val startIndex: Int = cancelTip.indexOf(key)
                val scoredText = SpanUtils.getImageSpan(
                    context,
                    cancelTip,
                    startIndex,
                    startIndex + key.length,
                    DrawableResources.appointment_card_view_cancel_button
                )
                AlertDialogView.showDlg(scoredText, context, null).apply {
                    setCancelButtonVisible(false)
                    setConfirmTipTextColor(R.color.main_green)
                    setConfirmTip(context.getString(R.string.dialog_button_i_see))
                }
            }
            return
        }

        // The parent check applies only to junior users, is on by default when the preference is
        // absent, and stops after one success in this instance.
        val shouldVerifyParent = PreferenceUtils.getBoolean("open_parent_check", true)
        if (BaseController.isJunior() && shouldVerifyParent && !hasParentDlgPassed) {
            val dialog = ParentCheckDialog()
            dialog.showDlg(context, true) {
                if (it == 0) {
                    hasParentDlgPassed = true
                    showScheduleDialog(schedule)
                }
            }
        } else {
            showScheduleDialog(schedule)
        }

        // The click is reported straight after the dialog is requested, so it is logged whether or
        // not the parent check later passes.
        val pageId = "1.2_A670015_page.2_Default_area.2_A2920013_ele"
        val analyticsName = "教师单次预约课表页(限来源)_单次预约时间点击"
        reportAction(pageId, analyticsName, schedule.getUid(), "")
    }

    /**
     * Reduces the renew outcome to a flag: false with info only when the server asks for a renew
     * popup, and true with null in every other case, including onNotRenew.
     */
    private class LessonResidueCallback(private val lessonResidue: (Boolean, RenewInfo?) -> Unit) :
        AppointmentHelper.RenewListener {
        override fun onNeedRenew(info: RenewInfo) {
            if (info.renewpopup) {
                lessonResidue.invoke(false, info)
            } else lessonResidue.invoke(true, null)
        }

        override fun onNotRenew(msg: String) {
            lessonResidue.invoke(true, null)
        }
    }

    private inner class AppointmentCallback(
        val context: Activity,
        val schedule: Schedule
    ) : AppointmentHelper.AppointListener {

        /**
         * International students get only a toast. Others go through the lesson check, and the HUD
         * stays up until the fixed-appointment query or the renew branch dismisses it.
         */
        override fun onAppointSuccess() {
            if (StudentRegionHelper.isInterStudent()) {
                // 国际用户
                ProgressHUD.dismiss(context)
                ToastActivityTracker.showLENGTH_SHORT(
                    context.getString(R.string.free_trial_schedule_success_dialog_title)
                )
            } else {
                // The lesson check uses the schedule's course id, while the fixed-appointment
                // query below uses the helper's own courseId.
                checkLessonResidue(schedule.getCourseId()) { residue, info ->
                    if (residue) {
                        checkStabledAppointmentStatus(schedule, this@SingleClassAppointmentHelper.courseId)
                    } else {
                        ProgressHUD.dismiss(context)
                        RenewRemindDialog(context, info).show()
                    }
                }
            }
            // Runs right after the lesson check is started, without waiting for it. The schedule
            // is therefore marked as booked and the event posted even when a renewal reminder
            // follows.
            notifyAppointmentSuccess(schedule, ReserveType.kSingleClass)

            val pageId = "1.2_A670015_page.2_Default_area.2_A2920014_ele"
            val analyticsName = "教师单次预约课表页(限来源)_单次预约成功"
            reportAction(pageId, analyticsName, schedule.getUid(), "")
        }

        /**
         * The server message is both shown to the user and sent as the report's reason.
         */
        override fun onAppointFailed(msg: String) {
            ToastActivityTracker.showLENGTH_SHORT(msg)
            ProgressHUD.dismiss(context)

            val pageId = "1.2_A670015_page.2_Default_area.2_A2920015_ele"
            val analyticsName = "教师单次预约课表页(限来源)_单次预约失败"
            reportAction(pageId, analyticsName, schedule.getUid(), msg)
        }
    }
}
