/*
 * Writes the appointment time string, fixed at construction, into the TextView with the given id
 * when the popup binds it.
 */
package com.obvalia.base.appointment.dialog

import android.widget.TextView
import app.popup2.BasePopup

class AppointTimeViewHolder(private val appointmentTime: String, viewId: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
    override fun onGetView(popup: BasePopup?, view: TextView) {
        view.text = appointmentTime
    }
}
