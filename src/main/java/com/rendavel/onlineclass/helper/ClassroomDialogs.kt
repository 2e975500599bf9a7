/*
 * Builds the classroom's alert dialogs with SimpleAlert and passes each button result back through
 * a listener, lambda or UiBridge. The AR tip appears only while a stored preference flag is true,
 * and the flag is written false as soon as the tip is built. Opening a report shows ReportDialog
 * with a ReportDialogCallback. That callback limits reports other than "words/grammar mistakes" to
 * one per minute using the shared sLastReportTime, which ReportResultCallback sets on success and
 * updateLastReportTime resets. A per-dialog bReporting flag blocks a second submit while one is
 * pending.
 */
package com.rendavel.onlineclass.helper

import android.app.Activity
import android.text.TextUtils
import alert.AlertConfig
import app.router.PageRouter
import app.toast.ToastActivityTracker
import classroom.video.ReportCallback
import com.weldalor.utils.PreferenceUtils
import com.rendavel.classroom.base.bridge.UiBridge
import com.rendavel.onlineclass.classroom.presenter.ClassroomPresenterImpl
import com.rendavel.onlineclass.dialog.ReportDialog
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.app.log.JsonMap
import cn.obvalia.talk.module.classroom.classroom.StringResourceIds

/**
 * 弹窗
 */
object ClassroomDialogs {

    /**
     * 只显示一次
     */
    private const val SHOW_AR_PANEL_TIPS = "show_ar_panel_tips"
    /**
     * 60 * 1000 = 60000 ms, the minimum gap between two throttled reports.
     */
    private const val DEFAULT_REPORT_DELAY_DURATION: Long = 60 * 1000  //一分钟

    /**
     * Shared by every ReportDialogCallback because it lives in the object. At 0, the time since
     * the last report is the whole epoch time, so the throttle never triggers.
     */
    private var sLastReportTime: Long = 0

    /**
     * 上课的提示
     */
    fun enterClassRoomTips(activity: Activity, listener: EnterClassRoomTipsListener?) {
        SimpleAlert.Builder(activity)
                .setTipText(activity.resources.getString(StringResourceIds.classroom_enter_tip))
                .setConfirmTip(activity.resources.getString(StringResourceIds.classroom_enter_tip_confirm))
                .setShowCancel(false)
                .setClickBlankCancel(false)
                .setSimpleAlert {
                    // Any status other than kConfirm or kCancel reaches no listener.
                    if (it == SimpleAlert.SimpleAlertStatus.kConfirm) {
                        listener?.enterClassRoomTips(true)
                    } else if (it == SimpleAlert.SimpleAlertStatus.kCancel) {
                        listener?.enterClassRoomTips(false)
                    }
                }.build()
    }

    /**
     * 录屏上注意的提示
     */
    fun enterRecordClassRoomTips(activity: Activity?, result: (Int) -> Unit) {
        // The caller gets 1 when no dialog can be shown and 0 once the dialog is answered.
        if (activity == null || activity.isDestroyed) {
            result.invoke(1)
            return
        }

        SimpleAlert.Builder(activity)
                .setTipText(activity.resources.getString(StringResourceIds.classroom_enter_record_tip))
                .setConfirmTip(activity.resources.getString(StringResourceIds.dialog_button_i_see))
                .setShowCancel(false)
                .setClickBlankCancel(false)
                .setSimpleAlert {
                    // Every status, not just confirm, reports 0.
                    result.invoke(0)
                }.build()
    }

    /**
     * Returns true when the activity is gone or the tip was just shown. Returns false only when
     * the flag was already cleared.
     */
    fun openARTips(activity: Activity?, listener: OpenArTipsListener?): Boolean {
        if (activity == null || activity.isDestroyed) {
            return true
        }

        val showTip = PreferenceUtils.getBoolean(SHOW_AR_PANEL_TIPS, true)
        if (showTip) {
            SimpleAlert.Builder(activity)
                    .setTipText(activity.resources.getString(StringResourceIds.teacher_advice_classroom_ar_tip))
                    .setConfirmTip(activity.resources.getString(StringResourceIds.teacher_advice_classroom_ar_tip_confirm))
                    .setShowCancel(false)
                    .setClickBlankCancel(false)
                    .setSimpleAlert {
                        if (it == SimpleAlert.SimpleAlertStatus.kConfirm) {
                            listener?.openARTips(true)
                        } else if (it == SimpleAlert.SimpleAlertStatus.kCancel) {
                            listener?.openARTips(false)
                        }
                    }.build()
            // The flag is cleared right after building, whichever button the user later picks.
            PreferenceUtils.putBoolean(SHOW_AR_PANEL_TIPS, false)
        }
        return showTip
    }

    fun updateLastReportTime() {
        // Resetting to 0 lifts the one-minute limit, so the next report goes through at once.
        sLastReportTime = 0
    }

    /**
     * 打开举报dialog
     *
     * @param activity activity对象
     */
    fun openReportDialog(activity: Activity?, presenter: ClassroomPresenterImpl?, lessonId: Long, localUid: Long,
                         sectionId: Long, sheetId: Long, roomId: Long) {
        // Uses an empty originStr.
        openReportDialog(activity, presenter, lessonId, localUid, sectionId, sheetId, "", roomId)
    }

    fun openReportDialog(activity: Activity?, presenter: ClassroomPresenterImpl?, lessonId: Long,
                         localUid: Long, sectionId: Long, sheetId: Long, originStr: String = "", roomId: Long) {
        if (activity == null || activity.isDestroyed) {
            return
        }
        // The presenter must be non-null whenever the activity is alive, because `!!` throws
        // otherwise.
        val types = presenter!!.getCourseWareProblemTypes()
        val callback = ReportDialogCallback(activity, presenter, lessonId, localUid, sectionId, sheetId, originStr, roomId)
        val dialog = ReportDialog(activity, types, true, callback)
        dialog.show()
    }

    fun showDialog(activity: Activity?, alertConfig: AlertConfig?,
                   screenCaptureListener: ScreenCaptureListener?, bridge: UiBridge?) {

        if (activity == null || activity.isDestroyed) {
            return
        }

        if (alertConfig == null) {
            // -1 tells the bridge there was no config to show.
            bridge?.onAlertDialogClicked(-1)
            return
        }

        val builder = SimpleAlert.Builder(activity)
                .setTitleText(alertConfig.title)
                .setTipText(alertConfig.content)
                .setClickBlankCancel(alertConfig.backDismiss)
                .setSimpleAlert {
                    // The bridge code is the 1-based index of the chosen button. With two buttons,
                    // cancel (it[0]) gives 1 and confirm (it[1]) gives 2. With one button, confirm
                    // gives 1.
                    if (it == SimpleAlert.SimpleAlertStatus.kConfirm) {
                        screenCaptureListener?.screenCapture(true)
                        val buttons = alertConfig.buttons
                        if (buttons.size == 1) {
                            bridge?.onAlertDialogClicked(1)
                        } else if (buttons.size == 2) {
                            bridge?.onAlertDialogClicked(2)
                        }
                    } else if (it == SimpleAlert.SimpleAlertStatus.kCancel) {
                        screenCaptureListener?.screenCapture(false)
                        bridge?.onAlertDialogClicked(1)
                    }
                }

        // One label shows only confirm with it[0]. Two labels put it[0] on cancel and it[1] on
        // confirm. Any other count keeps the builder's defaults.
        alertConfig.buttons?.let {
            if (1 == it.size) {
                builder.setCancelButtonVisible(false)
                builder.setConfirmTip(it[0])
            } else if (2 == it.size) {
                builder.setCancelButtonVisible(true)
                builder.setCancelTip(it[0])
                builder.setConfirmTip(it[1])
            }
        }

        // Called only after the labels are set, so the built dialog carries them.
        builder.build()
    }

    interface OpenArTipsListener {
        fun openARTips(bOpen: Boolean)
    }

    interface EnterClassRoomTipsListener {
        fun enterClassRoomTips(bEnter: Boolean)
    }

    interface ScreenCaptureListener {
        fun screenCapture(enabled: Boolean)
    }

    /**
     * One instance is created per opened dialog, so bReporting guards only that dialog. The shared
     * sLastReportTime throttles across all dialogs.
     */
    class ReportDialogCallback(private val context: Activity,
                               private val presenter: ClassroomPresenterImpl,
                               private val lessonId: Long,
                               private val localUid: Long,
                               private val sectionId: Long,
                               private val sheetId: Long,
                               private val originStr: String,
                               private val roomId: Long) : ReportDialog.ReportListener {

        /**
         * Set to true on submit and back to false by either result callback. While true, further
         * confirms are ignored.
         */
        private var bReporting = false

        override fun onConfirmQuestion(reportSuccess: Boolean, problemType: String?, problemText: String) {
            // If reportSuccess is false, nothing happens.
            if (reportSuccess) {
                val duration = System.currentTimeMillis() - sLastReportTime
                // Grammar reports skip the limit. Example: the last report was 20000 ms ago, and
                // 20000 < 60000, so the toast shows (60000 - 20000) / 1000 = 40. Integer division
                // truncates, so 59500 ms left shows 59.
                if (!TextUtils.equals("words/grammar mistakes", problemType) && duration < DEFAULT_REPORT_DELAY_DURATION) {
                    val remainingSeconds = (DEFAULT_REPORT_DELAY_DURATION - duration) / 1000
                    val text = context.resources.getString(StringResourceIds.classroom_report_tip)
                    ToastActivityTracker.showLENGTH_SHORT(String.format(text, remainingSeconds))
                    return
                }

                if (!bReporting) {
                    bReporting = true
                    presenter.reportCourseWareProblem(lessonId, sectionId, sheetId, localUid, problemText, problemType, originStr,
                            ReportResultCallback("words/grammar mistakes", problemType, localUid, lessonId, roomId))
                }
            }
        }

        override fun showGeneralIssues() {
            // The FAQ path is appended to the base URL from getBaseUrl(false).
            val url = RendaVelShareUrlSuffix.getBaseUrl(false) +
                    "/main/app/faq?cate=2&rendavel_orientation=v"
            PageRouter.openWebPage(context, url, JsonMap())
        }

        /**
         * Declared inner so it can clear the enclosing callback's bReporting.
         */
        inner class ReportResultCallback(
                private val problem: String,
                private val problemType: String?,
                private val localUid: Long,
                private val lessonId: Long,
                private val roomId: Long): ReportCallback {

            override fun onReportFailed(msg: String) {
                bReporting = false
                ToastActivityTracker.showLENGTH_LONG(msg)
            }

            override fun onReportSuccess() {
                // problem holds the exempt category. Only other problem types start the one-minute
                // window.
                if (!TextUtils.equals(problem, problemType)) {
                    sLastReportTime = System.currentTimeMillis()
                }
                ClassroomPresenterImpl.uploadRtcOperation(localUid, lessonId,
                        roomId, "老师", 52,
                        problemType)
                // Cleared only after the upload call, so the dialog cannot submit again until this
                // point.
                bReporting = false
                ToastActivityTracker.showLENGTH_LONG(StringResourceIds.report_issue_success)
            }
        }
    }
}
