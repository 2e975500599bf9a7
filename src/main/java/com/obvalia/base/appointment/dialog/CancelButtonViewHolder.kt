/*
 * Binds a cancel button, taking its string and color from resource ids. On click it dismisses the
 * popup and reports false plus the checkbox state to the callback.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import app.popup2.BasePopup
import callback.ResultCallback2
import kotlin.jvm.internal.Ref

class CancelButtonViewHolder(private val activity: Activity, private val cancelText:Int, private val cancelTipTextColor: Int, private val callback: ResultCallback2<Any?, Any?>, private val checkBox : Ref.ObjectRef<CheckBox>, viewId:Int) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId){

    override fun onGetView(popup: BasePopup?, view: TextView) {

        view.text = activity.getString(cancelText)
        view.setTextColor(activity.resources.getColor(cancelTipTextColor))
        view.setOnClickListener {
            // The shared checkbox reference is read at click time; if no checkbox was bound, the
            // second argument is false.
            popup?.dismiss(true)
            callback.invoke(false, checkBox.element?.isChecked ?: false)
        }

    }

}
