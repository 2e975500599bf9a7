/*
 * Sets the bound TextView to the default alert title string, so every popup using this holder
 * shows that same title.
 */
package com.obvalia.base.appointment.dialog

import android.content.Context
import android.widget.TextView
import app.popup2.BasePopup
import com.obvalia.base.appointment.StringResources

class TitleViewHolder(private val activity: Context, viewId: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){

    override fun onGetView(popup: BasePopup?, title: TextView) {
        title.text = activity.getString(StringResources.alert_dlg_default_title)
    }

}
