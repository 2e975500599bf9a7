/*
 * Puts the given message, spans included, into the bound TextView when the popup binds it.
 */
package com.obvalia.base.appointment.dialog

import android.widget.TextView
import app.popup2.BasePopup

class MessageViewHolder(private val message: CharSequence, viewId:Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
    override fun onGetView(popup: BasePopup?, view: TextView) {
        view.text = message
    }
}
