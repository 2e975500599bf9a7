/*
 * Shows a message with one term highlighted, plus a confirm button that closes the popup. The
 * callback passed in runs only if the privacy policy checkbox is checked when the button is
 * clicked. The highlight color defaults to "#FF5532".
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.popup2.BasePopup
import callback.VoidCallback
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.LayoutResources

class ForbiddenAppointmentDialog constructor(activity: Activity,
                                             content: String,
                                             colorTextItem: String,
                                             color: String = "#FF5532",
                                             clickListener: VoidCallback
) : BasePopup(activity, LayoutResources.appointment_dialog_forbidden_appointment) {

    // Shows content with every occurrence of colorTextItem (case-insensitive) drawn in the given color
    class HighlightTextHolder constructor(
            private val content: String,
            private val colorTextItem: String,
            private val color: String,
            id: Int)
        : ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // The replace ignores case but inserts colorTextItem as given, so a match shows in
            // colorTextItem's casing. For example, content "Call NOW" with item "now" becomes
            // "Call <font color='#FF5532'>now</font>". The whole content is parsed as HTML, so any
            // markup in it is applied too.
            view.text = Html.fromHtml(content.replace(colorTextItem, "<font color='" + color + "'>" + colorTextItem + "</font>", true))
        }
    }

    // The callback only runs when the privacy policy box is checked; the dialog is dismissed either way
    class ConfirmButtonHolder constructor(
            private val clickListener: VoidCallback,
            private val dialog: ForbiddenAppointmentDialog,
            id: Int)
        : ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                // The checkbox is read at click time, so its current state decides. A null popup
                // or a missing view makes the check false, and the callback is skipped.
                val radioPrivacyPolicy = popup?.findViewById<CheckBox>(AppointmentViewIds.radioPrivacyPolicy)
                if (radioPrivacyPolicy?.isChecked == true) {
                    clickListener.invoke()
                }

                // Dismisses through the dialog reference rather than the popup parameter, so the
                // dialog closes even when popup is null.
                dialog.dismiss(false)
            }
        }
    }

    init {
        addViewHolder(HighlightTextHolder(content, colorTextItem, color, AppointmentViewIds.tvContent))
        addViewHolder(ConfirmButtonHolder(clickListener, this,AppointmentViewIds.btnConfirm))
    }
}
