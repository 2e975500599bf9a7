/*
 * Offers showDlg overloads that all funnel into the last one, filling in defaults for colors,
 * button strings, checkbox state and text. The full version builds a MessageDialog from view
 * holders: the message, an optional checkbox, confirm and cancel buttons, and a frame that
 * dismisses on tap. One Ref.ObjectRef is shared by the checkbox holder, which fills it when bound,
 * and by both button holders, which read it on click. The callback l receives true for confirm or
 * false for cancel, plus the checkbox state. It is not called when the popup closes any other way.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.widget.CheckBox
import annotation.PublicApi
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import callback.ResultCallback2
import kotlin.jvm.internal.Ref

class CommonDialog {

    companion object {
        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            confirmText: Int,
            cancelText: Int,
            l: ResultCallback2<Any?, Any?>
        ) {
            // Passing checked and clickable as false and text as empty leaves the checkbox hidden.
            showDlg(message, activity, confirmTipTextColor, cancelTipTextColor , confirmText, cancelText, false,false,"",l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            confirmText: Int,
            l: ResultCallback2<Any?, Any?>
        ) {
            // Only the cancel string falls back to the default here; the colors and the confirm
            // string come from the caller.
            showDlg(message, activity, confirmTipTextColor, cancelTipTextColor , confirmText, StringResources.cancel, false,false,"",l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            l: ResultCallback2<Any?, Any?>
        ) {

            // All-defaults form: text_color_22 for confirm, text_color_80 for cancel, plus the
            // default confirm and cancel strings.
            showDlg(message,
                activity,
                AppointmentColors.text_color_22,
                AppointmentColors.text_color_80,
                StringResources.confirm,
                StringResources.cancel,
                false,false,"",
                l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            l: ResultCallback2<Any?, Any?>
        ) {
            showDlg(message, activity, confirmTipTextColor, AppointmentColors.text_color_80, StringResources.confirm, StringResources.cancel, false,false,"",l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            l: ResultCallback2<Any?, Any?>
        ) {
            showDlg(message, activity, confirmTipTextColor, cancelTipTextColor , StringResources.confirm, StringResources.cancel, false,false,"",l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            confirmText: Int,
            cancelText: Int,
            checked: Boolean,
            l: ResultCallback2<Any?, Any?>
        ) {
            // Because text stays empty, the checkbox stays hidden and the checked value is never
            // applied to it.
            showDlg(message, activity, confirmTipTextColor, cancelTipTextColor , confirmText, cancelText, checked,false,"",l)
        }

        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            confirmText: Int,
            cancelText: Int,
            checked: Boolean,
            clickable: Boolean,
            l: ResultCallback2<Any?, Any?>
        ) {
            showDlg(message, activity, confirmTipTextColor, cancelTipTextColor , confirmText, cancelText, checked,clickable,"",l)
        }

        /**
         * text has a default, but l follows it, so a caller that omits text must pass l by name.
         */
        @PublicApi
        fun showDlg(
            message: CharSequence,
            activity: Activity,
            confirmTipTextColor: Int,
            cancelTipTextColor: Int,
            confirmText: Int,
            cancelText: Int,
            checked: Boolean,
            clickable: Boolean,
            text: CharSequence="",
            l: ResultCallback2<Any?, Any?>
        ) {

            // CheckBoxViewHolder fills this when it binds, and both buttons read it on click.
            // element stays null until then, which the buttons treat as unchecked.
            val checkBox = Ref.ObjectRef<CheckBox>()
            MessageDialog(activity, LayoutResources.view_make_appointment_dlg)
                .addViewHolder(MessageViewHolder(message, AppointmentViewIds.textMessage))
                .addViewHolder(CheckBoxViewHolder(checkBox, text, checked, clickable ,AppointmentViewIds.checkBox))
                .addViewHolder(ConfirmButtonViewHolder(activity, confirmText, confirmTipTextColor, l, checkBox ,AppointmentViewIds.bnConfirm))
                .addViewHolder(CancelButtonViewHolder(activity, cancelText, cancelTipTextColor, l, checkBox, AppointmentViewIds.bnCancel))
                .addViewHolder(OutsideDismissViewHolder(AppointmentViewIds.frameLayout))
                .setCancelableOutSide(true)
                .setCancelAble(true)
                .show()
        }
    }
}
