/*
 * Shows a study-plan reminder that proposes the next scheduled time and passes that time to the
 * caller's callback when the user confirms. The public entry point first decides whether a parent
 * check is needed: only for junior users with the open_parent_check preference on (default true),
 * and only until one check has succeeded. That success is kept in the singleton's flag, so later
 * calls go straight to the schedule dialog. That dialog formats the next time as date and
 * weekday-time strings, colors both inside the content text and shows an AppointmentAlertDialog.
 */
package com.obvalia.base.appointment.helper

import android.app.Activity
import com.weldalor.utils.PreferenceUtils
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.StringResources
import com.obvalia.base.appointment.dialog.AppointmentAlertDialog
import com.obvalia.base.appointment.dialog.AppointmentAlertStatus
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.talk.baseservice.span.SpanUtils
import java.text.SimpleDateFormat
import callback.ResultCallback
import v2.ResourceUtils

object StudyPlanAlertHelper {
    /**
     * Set only after a parent check returns 0 and never reset here, so it lasts as long as this
     * object does.
     */
    private var hasParentDlgPassed: Boolean = false
    private fun showScheduleDialog(
        activity: Activity?,
        time: Long,
        interval: Long,
        courseCode: String?,
        courseName: String,
        action: ResultCallback
    ) {
        // A null activity shows nothing and leaves the callback uncalled.
        activity?.let {
            val nextTime = DateUtils.getNextScheduleTime(time, interval)
            // Both formatters use the default locale; "E" gives the abbreviated day name, so
            // timeStr is a weekday followed by hours and minutes.
            val dateStr = SimpleDateFormat("yyyy-MM-dd")
                .format(nextTime)
            val timeStr = SimpleDateFormat("E HH:mm")
                .format(nextTime)
            val content = it.getString(
                StringResources.study_plan_hint_dialog_content,
                dateStr, timeStr
            )
            // The second argument is a length: a yyyy-MM-dd string is 10 characters, so 10
            // characters from the date's first position are colored.
            var coloredText = SpanUtils.getColoredText(
                content.indexOf(dateStr),
                dateStr.length,
                content,
                ResourceUtils.getColor(it, AppointmentColors.c_00bcff)
            )
            // This second pass starts from the first pass's result rather than content. The search
            // finds the first occurrence of timeStr.
            coloredText = SpanUtils.getColoredText(
                coloredText.indexOf(timeStr),
                timeStr.length,
                coloredText,
                ResourceUtils.getColor(it, AppointmentColors.c_00bcff)
            )
            AppointmentAlertDialog(
                activity,
                it.getString(
                    StringResources.study_plan_hint_dialog_title
                ),
                coloredText,
                null,
                courseCode,
                timeStr,
                courseName,
                it.getString(StringResources.cancel),
                it.getString(
                    StringResources.study_plan_hint_dialog_confirm
                ),
                null
            ) { status ->
                when (status) {
                    // Only the right-hand confirm status passes nextTime back; cancel and any
                    // other status do nothing.
                    AppointmentAlertStatus.kRight -> {
                        action.invoke(nextTime)
                    }
                    else -> {
                    }
                }
            }.show()
        }
    }

    fun showAddStudyPlanAlertDialog(
        activity: Activity?,
        time: Long,
        interval: Long,
        courseCode: String?,
        courseName: String,
        action: ResultCallback
    ) {
        val isOpenParentCheck = PreferenceUtils.getBoolean("open_parent_check", true)
        if (
            BaseController.isJunior() && isOpenParentCheck
            && !hasParentDlgPassed
        ) {
            ParentCheckDialog().showDlg(activity, true) {
                // Any result other than 0 ends the flow without showing the schedule dialog or
                // calling action.
                if (it == 0) {
                    hasParentDlgPassed = true
                    showScheduleDialog(activity, time, interval, courseCode, courseName, action)
                }
            }
        } else {
            showScheduleDialog(activity, time, interval, courseCode, courseName, action)
        }
    }
}
