/*
 * Makes the bound TextView dismiss its popup when tapped, without running any other callback.
 */
package com.obvalia.base.appointment.dialog

import android.widget.TextView
import app.popup2.BasePopup

class DismissOnClickViewHolder(viewId: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){
    override fun onGetView(popup: BasePopup?, view: TextView) {
        view.setOnClickListener {
            popup?.dismiss(true)
        }
    }
}
