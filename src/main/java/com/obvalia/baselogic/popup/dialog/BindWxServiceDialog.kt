/*
 * Builds a cancelable popup from the dlg_bind_wx_service layout in which both the close icon and
 * the button only dismiss it. Each holder is registered with its view id in init, and attaches its
 * click listener when onGetView gives it that view.
 */
package com.obvalia.baselogic.popup.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.obvalia.talk.baselogic.LayoutIds
import com.obvalia.talk.baselogic.ViewIds
import app.popup2.BasePopup

class BindWxServiceDialog(private val activity: Activity) :
        BasePopup(activity, LayoutIds.dlg_bind_wx_service) {

    init {
        addViewHolder(CloseButtonHolder(ViewIds.ivClose))
        addViewHolder(ConfirmButtonHolder(ViewIds.clButton))
        setCancelAble(true)
    }

    class CloseButtonHolder(id: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            view.setOnClickListener {
                popup?.dismiss(true)
            }
        }
    }

    /**
     * Typed as plain View rather than ImageView, so any widget type can stand at clButton; its
     * click does the same dismiss(true) as the close icon.
     */
    class ConfirmButtonHolder(id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
            }
        }
    }
}
