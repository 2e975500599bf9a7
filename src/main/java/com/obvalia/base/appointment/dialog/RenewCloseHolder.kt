/*
 * Binds an ImageView whose click dismisses the owning popup with true, doing nothing when popup is
 * null.
 */
package com.obvalia.base.appointment.dialog

import android.widget.ImageView
import app.popup2.BasePopup

class RenewCloseHolder(view: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(view) {
    override fun onGetView(popup: BasePopup?, view: ImageView) {
        view.setOnClickListener {
            popup?.dismiss(true)
        }
    }
}
