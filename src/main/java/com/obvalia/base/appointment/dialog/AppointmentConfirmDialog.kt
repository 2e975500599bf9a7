/*
 * Shows an appointment confirmation popup whose confirm button stays disabled through a
 * three-second countdown. show() builds the popup from view holders: a title, a tip whose key
 * phrase buildContent colors, the teacher avatar, the time, a cancel button that only dismisses,
 * and a confirm button. Binding the confirm button stores it in countDownTextView, resets
 * currentTime and buttonString, and posts countDownTask to a main-thread Handler. The task reposts
 * itself every second until the dismiss listener removes it. Because this state lives on the
 * instance, one instance drives one visible dialog at a time.
 */
package com.obvalia.base.appointment.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.popup2.BasePopup
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.span.SpanUtils
import callback.VoidCallback
import v2.ResourceUtils

class AppointmentConfirmDialog {

    /**
     * Uses the main looper so the countdown task updates the button on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inserts the important phrase into the tip template, then colors that phrase where it lands.
     * If totalStr is "Read X first" and importantStr is "X", the color covers index 5, length 1.
     */
    fun buildContent(activity: Context): CharSequence {
        val importantStr = activity.getString(
            StringResources.confirm_appointment_approach_tip_important
        )
        val totalStr =
            activity.getString(
                StringResources.confirm_appointment_approach_tip, importantStr
            )
        // indexOf finds only the first occurrence, so if the template's own text contains the
        // phrase earlier, the color lands on that earlier copy.
        return SpanUtils.getColoredText(
            totalStr.indexOf(importantStr),
            importantStr.length,
            totalStr,
            ResourceUtils.getColor(activity, AppointmentColors.c_00bcff)
        )
    }

    private var countDownTextView: TextView? = null
    /**
     * This is the tick period in milliseconds. With currentTime starting at 3, the button reads
     * label(3), label(2) and label(1) at 0, 1 and 2 seconds, and is enabled with the plain label
     * at about 3 seconds.
     */
    private val timeInterval: Long = 1000
    private var currentTime: Int = 3
    private var buttonString: String = ""

    // 确认按钮倒计时，倒计时结束后按钮才可点击
    private val countDownTask = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Dropping any other pending post of this task keeps a single chain running even if it
            // was posted twice, for example by a second bind.
            handler.removeCallbacks(this)
            if (currentTime > 0) {
                countDownTextView?.run {
                    text = "$buttonString($currentTime)"
                }
                countDownTextView?.isEnabled = false
            } else {
                countDownTextView?.run {
                    text = buttonString
                }
                countDownTextView?.setBackgroundResource(DrawableResources.bg_corner_00bcff)
                countDownTextView?.isEnabled = true
            }
            // After zero the counter keeps going negative and the task keeps rescheduling,
            // reapplying the enabled state each second until the dismiss listener removes it.
            currentTime--
            handler.postDelayed(this, timeInterval)
        }
    }

    fun show(
        activity: Context?,
        teacherInfo: MemberInfo?,
        appointmentTime: String,
        clickListener: VoidCallback
    ) {

        // The cast throws if activity is null or is not an Activity.
        val dialog = AppointmentDialog(activity as Activity, LayoutResources.appointment_dialog_fix_approach_confirm)
            .addViewHolder(TitleViewHolder(activity, AppointmentViewIds.tvTitle))
            .addViewHolder(object :
                BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvContent) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.text = buildContent(activity)
                }
            })
            .addViewHolder(AvatarViewHolder(teacherInfo, AppointmentViewIds.tvTeacherAvatar))
            .addViewHolder(
                AppointTimeViewHolder(
                    appointmentTime,
                    AppointmentViewIds.tvAppointTime
                )
            )
            .addViewHolder(DismissOnClickViewHolder(AppointmentViewIds.btnCancel))
            .addViewHolder(object :
                BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentViewIds.btnConfirm) {
                override fun onGetView(popup: BasePopup?, view: TextView) {

                    // Rebinding restarts the countdown from 3 for whichever view was bound last.
                    countDownTextView = view
                    currentTime = 3
                    buttonString =
                        activity.getString(StringResources.junior_appointment_confirm_appointment)
                    handler.post(countDownTask)

                    // Clicks do nothing while the countdown keeps the button disabled. Once it is
                    // enabled, a tap runs the caller's callback and then dismisses.
                    view.setOnClickListener {
                        clickListener.invoke()
                        popup?.dismiss(true)
                    }
                }
            })
        dialog.show()
        // Removing the task here is what stops the per-second reposting once the popup is gone.
        dialog.setOnByDialogDismissListener {//弹窗消失时，取消倒计时
            handler.removeCallbacks(countDownTask)
        }
    }
}
