/*
 * Builds the classroom's dialogs: exit confirmations, help and courseware-report forms, monitor
 * notices, room-status alerts and the student level picker. Each function shows one dialog and
 * wires its buttons to ClassRoomManager calls, event reporting, toasts or activity shutdown. The
 * only shared state is lastReportTime. The screenshot report form reads it to refuse repeat
 * reports for 60 seconds. A successful report sets it, unless the report's category is
 * words/grammar mistakes, which never waits and never starts the countdown.
 */
package com.jalroria.classroom.old.classroomtasks

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ListView
import app.popup2.BasePopup
import app.router.PageRouter
import app.toast.ToastActivityTracker
import callbacks.ExitCallback
import callbacks.ReportCallback
import callbacks.SetLevelCallback
import cn.cydevex.ui.widget.AlertDialogView
import cn.cydevex.util.DateFormatter
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.jalroria.classroom.ColorResources
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.adapter.LevelAdapter
import com.jalroria.classroom.old.ClassRoomActivity
import com.jalroria.classroom.old.dialog.AskForHelpDialog
import com.jalroria.classroom.old.dialog.CourseLevelDialog
import com.jalroria.classroom.old.manager.ClassRoomManager
import com.jalroria.classroom.old.model.ItemCategory
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.ClassCourseLevel
import kotlin.jvm.functions.Function2 as ResultCallback2
import kotlin.jvm.internal.Ref

object ClassroomTaskDialogs {

    /**
     * Holds the time of the last successful non-grammar courseware report, in milliseconds. It
     * starts at 0, so the first report in a process is never held back.
     */
    private var lastReportTime = 0L
    private const val DEFAULT_REPORT_DELAY_DURATION = 60 * 1000L

    /**
     * Records the current time only when the two strings differ. The report flow passes the
     * grammar category first and the chosen category second, so grammar reports leave the
     * countdown untouched.
     */
    private fun updateLastReportTime(problem: String, problemType: String) {
        //grammar mistakes不走倒计时
        if (TextUtils.equals(problem, problemType)) {
            return
        }
        lastReportTime = System.currentTimeMillis()
    }


    /**
     * On confirm, the activity finishes only after classroom.exit calls back with success. On an
     * exit error, the message is toasted and the user stays in the room. Servicers get their own
     * prompt text.
     */
    fun exitAlertToOfficialTeacher(
        activity: ClassRoomActivity,
        lesson: Lesson,
        classroom: ClassRoomManager
    ) {
        EventReporter.reportEvent(activity, "Mini_Classroom", "离开教室二次确认框弹出")
        val alertView = AlertDialogView.showDlg(
            if (BaseController.isServicer()) activity.getString(StringResources.class_room_exit_tip2) else activity.getString(
                StringResources.class_room_exit_tip
            ), activity
        ) { flag: Boolean ->
            if (flag) {
                TKLogReporter.behavior("room_leave_click", JsonMap().apply {
                    set("roomid", lesson.roomId)
                })
                EventReporter.reportEvent(activity, "Mini_Classroom", "二次确认框确认按钮点击")
                classroom.exit(object : ExitCallback {
                    override fun onExitClassroom(lessonId: Long) {
                        activity.sendExitEvent()
                        activity.finish()
                    }

                    override fun onExitClassroomError(error: String) {
                        ToastActivityTracker.showLENGTH_LONG(error)
                    }
                })
            } else {
                EventReporter.reportEvent(activity, "Mini_Classroom", "二次确认框取消按钮点击")
            }
        }
        // The servicer prompt is aligned to the start and the others are centred. showDlg's result
        // may be null, so the call is then skipped.
        alertView?.setTextMessageGravity(if (BaseController.isServicer()) Gravity.START else Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Unlike the official-teacher path, confirming here finishes the activity directly, with no
     * call to the classroom manager's exit.
     */
    fun exitAlertToOrdinaryTeacher(activity: ClassRoomActivity, lesson: Lesson) {
        AlertDialogView.showDlg(
            activity.getString(StringResources.class_room_exit_tip3),
            activity
        ) { flag: Boolean ->
            if (flag) {
                TKLogReporter.behavior("room_leave_click", JsonMap().apply {
                    set("roomid", lesson.roomId)
                })
                activity.sendExitEvent()
                activity.finish()
            }
        }
    }

    fun showAskForHelperDialog(
        activity: Activity,
        title: String,
        hint: String,
        emptyTip: String,
        classroom: ClassRoomManager,
        lesson: Lesson
    ) {
        val dialog = AskForHelpDialog().apply {
            this.show(
                activity,
                title,
                hint,
                emptyTip,
                classroom.courseWareProblemTypes,
                StringResources.ask_for_help_button,
                false,
                false,
                { showGoodBad: Any?, _: Any?, badScore: Any? ->
                    if (showGoodBad == true) {
                        EventReporter.reportEvent(activity, "Mini_Classroom", "填写提交成功")
                        classroom.feedbackProblem(
                            lesson.lessonId,
                            lesson.teacherId,
                            ItemCategory(badScore as String?)
                        )
                        dismiss()
                    }
                },
                {}
            )
        }
    }

    /**
     * Same form as the help dialog, but it submits the screenshot, courseware and page ids through
     * reportCourseWareProblem, with a 60-second gap between non-grammar reports.
     */
    fun showAskForHelperDialogWithScreenShot(
        activity: Activity,
        title: String,
        hint: String,
        emptyTip: String,
        classroom: ClassRoomManager,
        lesson: Lesson,
        screenShotPath: String?,
        courseWareId: Long,
        pageId: Long
    ) {
        val askForHelpDialog = AskForHelpDialog()
        askForHelpDialog.show(
            activity,
            title,
            hint,
            emptyTip,
            classroom.courseWareProblemTypes,
            StringResources.report_issue_button,
            true,
            false,
            { showGoodBad: Any?, goodScore: Any?, badScore: Any? ->
                val needToDismiss = Ref.BooleanRef()
                if (showGoodBad == true) {
                    val currentTime = System.currentTimeMillis()
                    // Time elapsed since the last successful non-grammar report. It is very large
                    // when no report has been made yet.
                    val delayTime =
                        currentTime - lastReportTime
                    // Reports in other categories are refused while less than 60,000 ms have
                    // passed. For example, 45,000 ms elapsed leaves 15,000 ms, shown as 15
                    // seconds. Integer division rounds down, so 800 ms left shows 0.
                    if (!TextUtils.equals(
                            "words/grammar mistakes",
                            goodScore as String
                        ) && delayTime < DEFAULT_REPORT_DELAY_DURATION
                    ) {
                        ToastActivityTracker.showLENGTH_SHORT(
                            (activity.getString(StringResources.classroom_report_tip).format(
                                (DEFAULT_REPORT_DELAY_DURATION - delayTime) / 1000L
                            ))
                        )
                        // This leaves only the lambda, so the form stays open and the user can try
                        // again later.
                        return@show
                    }
                    needToDismiss.element = true
                    ClassRoomManager.reportCourseWareProblem(
                        activity,
                        lesson.lessonId,
                        courseWareId,
                        pageId,
                        lesson.teacherId,
                        badScore as String?,
                        goodScore,
                        screenShotPath,
                        object : ReportCallback {
                            override fun onReportFailed(message: String) {
                                needToDismiss.element = false
                                // A failure toasts the message and keeps the form open without
                                // touching the countdown.
                                ToastActivityTracker.showLENGTH_LONG(message)
                            }

                            override fun onReportSuccess() {
                                needToDismiss.element = false
                                // Only a successful report starts a new countdown and closes the
                                // form.
                                updateLastReportTime("words/grammar mistakes", goodScore)
                                ToastActivityTracker.showLENGTH_LONG(StringResources.report_issue_success)
                                askForHelpDialog.dismiss()
                            }
                        })
                }
            },
            {
                // The second callback opens the general-issue web page instead of submitting
                // anything.
                PageRouter.openWebPage(
                    activity,
                    RendaVelAppUrlSuffix.kClassroomGeneralIssue.value(), JsonMap()
                )
            }
        )
    }

    fun showMonitorMessage(activity: Activity, monitorMsg: String?) {
        // Nothing is shown for a null or empty message. The dialog has no click handler, and its
        // cancel button is hidden.
        if (!TextUtils.isEmpty(monitorMsg)) {
            EventReporter.reportEvent(activity, "Mini_Classroom", "监课提醒弹框弹出")
            AlertDialogView.showDlg(monitorMsg, activity, null).setCancelButtonVisible(false)
                .setConfirmTipTextColor(ColorResources.main_green)
                .setConfirmTip(activity.getString(StringResources.dialog_button_i_see))
        }
    }

    /**
     * 教室状态提醒
     */
    fun showRoomStopAlertDialog(
        message: String?,
        activity: Activity,
        classroom: ClassRoomManager?,
        lesson: Lesson?
    ) {
        // On confirm, the notify-dialog report with code 2 is sent only when both the classroom
        // and the lesson are non-null. The click event is reported either way.
        AlertDialogView.showDlg(message, activity) { flag: Boolean ->
            if (flag) {
                if (null != classroom && null != lesson) {
                    classroom.reportLessonNotifyDialog(lesson.lessonId, 2)
                }
                EventReporter.reportEvent(activity, "Mini_Classroom", "有课提醒点击确认")
            }
        }?.setCancelButtonVisible(false)
            ?.setClickBlankCancel(false)
            ?.setConfirmTipTextColor(ColorResources.main_green)
            ?.setConfirmTip(activity.getString(StringResources.dialog_button_i_see))
    }

    /**
     * Lets the teacher pick the level of the student shown in userView. Confirming a level sets it
     * directly. Choosing to browse closes the popup, shows an inline list in vgLevel and hands the
     * picked level to onStartLevelSet instead of setting it here.
     */
    fun showSetLevelDialog(
        activity: Activity,
        userView: ClassRoomUserView,
        vgLevel: View,
        lvLevels: ListView,
        levels: ArrayList<ClassCourseLevel?>,
        level: ClassCourseLevel?,
        onStartLevelSet: ResultCallback2<Long?, ClassCourseLevel?, Unit?>
    ) {
        // Inside apply, showName, birthday and id refer to the view's user. birthday is scaled by
        // 1000, from seconds to milliseconds, before the age is computed.
        userView.user.apply {
            CourseLevelDialog.show(
                activity,
                showName(),
                DateFormatter.getAge(birthday * 1000),
                level,
                object : CourseLevelDialog.CourseLevelListener {
                    override fun onConfirmClick(dialog: BasePopup, level: ClassCourseLevel?) {
                        // With no level chosen, a tip is toasted and the popup stays open.
                        if (level == null) {
                            ToastActivityTracker.showLENGTH_LONG(StringResources.class_room_set_level_tip)
                            return
                        }
                        ClassRoomManager.setLevel(
                            activity,
                            id(),
                            level,
                            object : SetLevelCallback {
                                override fun onSetLevelFailed(message: String) {
                                    ToastActivityTracker.showLENGTH_LONG(message)
                                }

                                // The popup closes and the inline list hides only after the level
                                // has been set. A failure just toasts its message.
                                override fun onSetLevelSuccess() {
                                    dialog.dismiss(true)
                                    vgLevel.visibility = View.GONE
                                }
                            })
                    }

                    override fun onSelectClick(dialog: BasePopup, mLevel: ClassCourseLevel?) {
                        dialog.dismiss(true)
                        vgLevel.visibility = View.VISIBLE
                        // The adapter starts from the level selected in the popup. Picking a
                        // non-null entry hides the list and passes the user's id with that level
                        // to the caller. A null entry does nothing.
                        lvLevels.adapter = LevelAdapter(activity, mLevel, levels) { level ->
                            if (level != null) {
                                vgLevel.visibility = View.GONE
                                onStartLevelSet.invoke(id(), level)
                            }
                        }
                    }

                })
        }

    }
}
