/*
 * Binds an optional checkbox and publishes it through the shared Ref so the button holders can
 * read its state. It starts hidden and becomes visible, checked as given, only when text is
 * non-empty.
 */
package com.obvalia.base.appointment.dialog

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import app.popup2.BasePopup
import kotlin.jvm.internal.Ref

class CheckBoxViewHolder(private val checkBox :  Ref.ObjectRef<CheckBox>, private val text: CharSequence, private val checked: Boolean, private val clickable: Boolean , viewId:Int) : BasePopup.ViewHolders.ViewHolder<CheckBox>(viewId){
    override fun onGetView(popup: BasePopup?, view: CheckBox) {
        checkBox.element = view
        checkBox.element?.run { visibility=View.GONE }
        checkBox.element?.run {
            // Lets link spans inside the text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()

        }
        if (!TextUtils.isEmpty(text)){
            checkBox.element?.run {
                isChecked = checked
            }

            // Setting isChecked again inside the listener does not loop, since CompoundButton only
            // notifies on an actual change. The initial state is set before this listener is
            // attached.
            if (!clickable){
                // 不可点击时，勾选状态始终保持为 checked
                checkBox.element?.run {
                    setOnCheckedChangeListener { _, _ ->
                        checkBox.element?.run { isChecked = checked }
                    }
                }
            }
            checkBox.element?.run {
                this.text = this@CheckBoxViewHolder.text
            }
            checkBox.element?.run {
                visibility=View.VISIBLE
            }
        }
    }
}
