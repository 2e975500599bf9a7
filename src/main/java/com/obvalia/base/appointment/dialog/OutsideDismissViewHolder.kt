/*
 * Dismisses the popup when the bound FrameLayout is tapped, so the dialog closes without invoking
 * any result callback.
 */
package com.obvalia.base.appointment.dialog

import android.widget.FrameLayout
import app.popup2.BasePopup

class OutsideDismissViewHolder(viewId: Int) : BasePopup.ViewHolders.ViewHolder<FrameLayout>(viewId){
    override fun onGetView(popup: BasePopup?, view: FrameLayout) {
        view.setOnClickListener {
            popup?.dismiss(true)
        }
    }
}
