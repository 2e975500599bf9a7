/*
 * Builds a popup from the renew-remind layout around an optional RenewInfo and reports an
 * analytics event as soon as it is constructed. Its init block chains view holders onto the popup.
 * The close icon and the cancel button both dismiss with true. The title colors the
 * remaining-count number, the content view shows the info's text, and the confirm button either
 * opens the info's route and dismisses with false, or dismisses with true.
 */
package com.obvalia.base.appointment.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import app.popup2.BasePopup
import app.router.PageRouter
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import com.obvalia.base.appointment.model.RenewInfo
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.span.SpanUtils
import v2.ResourceUtils

class RenewRemindDialog(
    val activity: Activity,
    val renewInfo: RenewInfo?
) : BasePopup(activity, LayoutResources.dlg_remind_renew) {

    init {
        // The report runs in init, so it fires once per dialog instance, on construction.
        EventReporter.reportBuriedLog(
            activity,
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "单次预约_预约成功后续费弹窗展示统计"
            ),
            "1.2_A3370106_page.2_Default_area.2_A3370108_ele"
        )

        addViewHolder(RenewCloseHolder(AppointmentViewIds.ivClose))
            .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvTitle) {
                @SuppressLint("StringFormatMatches")
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    val string = activity.getString(
                        StringResources.renew_title,
                        renewInfo?.leftnum
                    )
                    // The number's text is found at its first occurrence in the formatted title,
                    // and its character count goes in as the second index argument. For leftnum
                    // 12, two characters are colored, starting where "12" first appears.
                    val l = renewInfo?.leftnum
                    val startIndex = string.indexOf(l.toString())
                    val endIndex = l.toString().length
                    view.text = SpanUtils.getColoredText(
                        startIndex,
                        endIndex,
                        string,
                        ResourceUtils.getColor(
                            activity,
                            AppointmentColors.c_ff5532
                        )
                    )
                }
            })
            .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvContent1) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.text = renewInfo?.content
                }
            })
            .addViewHolder(RenewCancelHolder(AppointmentViewIds.btnCancel))
            .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AppointmentViewIds.btnConfirm) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.setOnClickListener {
                        // route is non-nullable in RenewInfo, so this branch is skipped only when
                        // renewInfo itself is null; an empty route from optString still goes to
                        // PageRouter.
                        if (renewInfo?.route != null) {
                            PageRouter.openUrl(activity, renewInfo.route)
                            popup?.dismiss(false)
                        } else {
                            popup?.dismiss(true)
                        }
                    }
                }
            })
    }

}
