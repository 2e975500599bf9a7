/*
 * Binds a confirm button, taking its string and color from resource ids. A click dismisses the
 * popup, then reports true and the current checkbox state to the callback.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import app.popup2.BasePopup
import callback.ResultCallback2
import kotlin.jvm.internal.Ref

class ConfirmButtonViewHolder( private val activity: Activity, private val confirmText:Int, private val confirmTipTextColor: Int, private val callback: ResultCallback2<Any?, Any?>, private val checkBox : Ref.ObjectRef<CheckBox>, viewId:Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){

    override fun onGetView(popup: BasePopup?, view: TextView) {
        view.text = activity.getString(confirmText)
        view.setTextColor(activity.resources.getColor(confirmTipTextColor))
        view.setOnClickListener {
            popup?.dismiss(true)
            // An unbound checkbox reference reports false.
            callback.invoke(true, checkBox.element?.isChecked ?: false)
        }

    }

}
