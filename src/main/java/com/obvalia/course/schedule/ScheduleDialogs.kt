/*
 * Shows a confirmation popup with a message, an optional checkbox, confirm and cancel buttons and
 * a dismissible backdrop. showDlg builds a ScheduleDialog and registers one view holder per view
 * id, and each holder configures the view BasePopup passes to its onGetView. The checkbox holder
 * stores its CheckBox in a shared Ref.ObjectRef, which both button holders read when clicked. This
 * is how the callback learns whether confirm was pressed and what state the box is in.
 */
package com.obvalia.course.schedule

import android.app.Activity
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.popup2.BasePopup
import com.obvalia.course.ColorRes
import com.obvalia.course.CourseResourceIds
import com.obvalia.course.LayoutIds
import com.obvalia.course.StringIds
import kotlin.jvm.internal.Ref

class ScheduleDialogs {
    companion object {
        /**
         * The callback l receives (confirmed, checked): true from confirm and false from cancel.
         * The second value is the box state, or false if no CheckBox was ever stored.
         */
        @JvmOverloads
        fun showDlg(
            message:CharSequence,
            activity: Activity,
            confirmTipTextColor: Int = ColorRes.text_color_22,
            cancelTipTextColor: Int = ColorRes.text_color_80,
            confirmText: Int = StringIds.confirm,
            cancelText: Int = StringIds.cancel,
            checked: Boolean = false,
            clickable: Boolean = false,
            text: CharSequence = "",
            l: (Boolean, Boolean) -> Unit
        ) {
            // This is created before the holders so the checkbox holder can fill it and the button
            // holders can read it later; element stays null until a CheckBox is handed over.
            val checkBox = Ref.ObjectRef<CheckBox>()
            ScheduleDialog(activity, LayoutIds.view_make_appointment_dlg)
                .addViewHolder(MessageHolder(message,CourseResourceIds.textMessage))
                .addViewHolder(CheckBoxHolder(checkBox, text, checked, clickable, CourseResourceIds.checkBox))
                .addViewHolder(ConfirmButtonHolder(activity, confirmText, confirmTipTextColor, l, checkBox, CourseResourceIds.bnConfirm))
                .addViewHolder(CancelButtonHolder(activity, cancelText, cancelTipTextColor, l, checkBox, CourseResourceIds.bnCancel))
                .addViewHolder(OutsideClickHolder(CourseResourceIds.frameLayout))
                .setCancelableOutSide(true)
                .setCancelAble(true)
                .show()
        }


        class ScheduleDialog(activity: Activity, layoutId: Int) :
            BasePopup(activity, layoutId)

        class MessageHolder(private val message: CharSequence, viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
            override fun onGetView(
                popup: BasePopup?,
                textMessage: TextView
            ) {
                textMessage.text = message
            }
        }

        class CheckBoxHolder constructor(
            private val checkBox: Ref.ObjectRef<CheckBox>,
            private val text: CharSequence,
            private val checked: Boolean,
            private val clickable: Boolean,
            viewId: Int
        ) : BasePopup.ViewHolders.ViewHolder<CheckBox>(viewId) {
            override fun onGetView(
                popup: BasePopup?,
                view: CheckBox
            ) {
                checkBox.element = view
                // The box is hidden by default and made visible only when text is non-empty. With
                // empty text the box stays hidden, and its state is whatever the layout gives it.
                checkBox.element?.visibility = View.GONE
                // LinkMovementMethod lets clickable spans inside text respond to taps.
                checkBox.element?.movementMethod = LinkMovementMethod.getInstance()
                if (!TextUtils.isEmpty(text)) {
                    checkBox.element?.isChecked = checked
                    // Any toggle is reverted at once. For example, with checked=false a tap sets
                    // the box to true, and the listener resets it to false.
                    if (!clickable) {
                        // keep the box locked to its initial state
                        checkBox.element?.setOnCheckedChangeListener { _, _ ->
                            checkBox.element?.isChecked = checked
                        }
                    }
                    checkBox.element?.text = text
                    checkBox.element?.visibility = View.VISIBLE
                }
            }
        }

        class ConfirmButtonHolder constructor(
            private val activity: Activity,
            private val confirmText: Int,
            private val confirmTipTextColor: Int,
            private val l: (Boolean, Boolean) -> Unit,
            private val checkBox: Ref.ObjectRef<CheckBox>,
            viewId: Int
        ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
            override fun onGetView(
                popup: BasePopup?,
                btnConfirm: TextView
            ) {
                btnConfirm.text = activity.getString(confirmText)
                // getColor resolves a colour resource id, so confirmTipTextColor must be a
                // resource id, not a colour value.
                btnConfirm.setTextColor(activity.resources.getColor(confirmTipTextColor))
                btnConfirm.setOnClickListener {
                    // The popup is dismissed before l runs. The checkbox state is read from the
                    // Ref at click time, so it reflects any change the user made.
                    popup?.dismiss(true)
                    l.invoke(true,checkBox.element?.isChecked ?: false)
                }
            }
        }

        class CancelButtonHolder constructor(
            private val activity: Activity,
            private val cancelText: Int,
            private val cancelTipTextColor: Int,
            private val l: (Boolean, Boolean) -> Unit,
            private val checkBox: Ref.ObjectRef<CheckBox>,
            viewId: Int
        ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
            override fun onGetView(
                popup: BasePopup?,
                btnCancel: TextView
            ) {
                btnCancel.text = activity.getString(cancelText)
                btnCancel.setTextColor(activity.resources.getColor(cancelTipTextColor))
                btnCancel.setOnClickListener {
                    popup?.dismiss(true)
                    // This mirrors the confirm holder but reports false as the first argument.
                    l.invoke(false,checkBox.element?.isChecked ?: false)
                }
            }
        }

        class OutsideClickHolder constructor(
            viewId: Int
        ) : BasePopup.ViewHolders.ViewHolder<FrameLayout>(viewId) {
            override fun onGetView(
                popup: BasePopup?,
                view: FrameLayout
            ) {
                // Tapping the backdrop dismisses the popup without invoking l, so the caller gets
                // no callback on this path.
                view.setOnClickListener {
                    popup?.dismiss(true)
                }
            }
        }
    }

}
