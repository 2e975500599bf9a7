/*
 * Builds a non-cancelable popup that shows one auto-booked appointment: its time, a rounded
 * teacher avatar, the teacher name and a fixed tip string. Each view is filled by a view holder
 * registered against a view id in the init chain, and BasePopup passes each holder its view
 * through onGetView. The confirm button routes to the junior appointment list and dismisses the
 * popup, and the dismiss listener then runs the caller's callback.
 */
package com.rendavel.app.common.push.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.model2.TeacherInfo2 as AutoAppointment
import app.popup2.BasePopup
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.lottie.LottieAnimationView
import com.velraria.utils.TimeUtils
import com.rendavel.app.common.DimenRes
import com.rendavel.app.common.DrawableIds
import com.rendavel.app.common.LayoutResources
import com.rendavel.app.common.StringResources
import com.rendavel.app.common.ViewIds
import com.obvalia.talk.baseui.widgets.CornerImageView
import callback.VoidCallback
import v2.ResourceUtils

open class AutoAppointmentDialog(
    val activity: Activity,
    data: AutoAppointment,
    val function: VoidCallback
) :
    BasePopup(activity, LayoutResources.dlg_auto_appointment) {

    init {
        // Outside taps and cancel are turned off at the end of this chain, so the popup is closed
        // through ConfirmHolder's dismiss, after which the dismiss listener invokes function.
        this.addViewHolder(
            LottieHolder(ViewIds.lottieBg)
        ).addViewHolder(
            TimeHolder(data, ViewIds.tvAppontmentTime)
        ).addViewHolder(
            object : ViewHolders.ViewHolder<CornerImageView>(ViewIds.ivTeacherAvatar) {
                override fun onGetView(popup: BasePopup?, view: CornerImageView) {
                    // The space_6 dimension is truncated to Int and used for all four corners, so
                    // the avatar is rounded evenly.
                    val i =
                        ResourceUtils.getDimension(activity, DimenRes.space_6).toInt()
                    view.setCorner(i, i, i, i)
                    ImageLoaderFactory.getInstance().displayImage(
                        data.teaavatar, view,
                        DrawableIds.default_avatar
                    )

                }
            }
        ).addViewHolder(
            TeacherNameHolder(data, ViewIds.tvTeacherName)
        ).addViewHolder(
            object : ViewHolders.ViewHolder<TextView>(ViewIds.tvTeacherTip) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.text = activity
                        .getText(StringResources.auto_appointment_tip)
                }
            }
        ).addViewHolder(
            ConfirmHolder(ViewIds.tvConfirm)
        ).setCancelableOutSide(false).setCancelAble(false)
            .setOnByDialogDismissListener { function.invoke() }
    }

    class TimeHolder(private val data: AutoAppointment, id: Int) :
        ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // In date-pattern letters this gives month-day, the weekday in full-width parentheses,
            // then 24-hour time.
            view.text = TimeUtils.getTimeStr(data.firstschedule * 1000, "MM-dd（E）HH:mm")
        }
    }

    class LottieHolder(id: Int) :
        ViewHolders.ViewHolder<LottieAnimationView>(id) {
        override fun onGetView(popup: BasePopup?, view: LottieAnimationView) {

        }
    }

    class TeacherNameHolder(private val data: AutoAppointment, id: Int) :
        ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = data.teaname

        }
    }

    class ConfirmHolder(id: Int) :
        ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                // Opens the junior appointment list through ARouter, then dismisses with true,
                // which reaches the dismiss listener set in init.
                ARouter.getInstance().build("/junior_appointment/list/junior").navigation()
                popup?.dismiss(true)
            }


        }

    }

}
