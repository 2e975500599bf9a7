/*
 * Binds a TextView so that a click dismisses the owning popup with true; a null popup does
 * nothing.
 */
package com.obvalia.base.appointment.dialog

import android.widget.TextView
import app.popup2.BasePopup

class RenewCancelHolder(view: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(view) {
    override fun onGetView(popup: BasePopup?, view: TextView) {
        view.setOnClickListener {
            popup?.dismiss(true)
        }
    }
}
