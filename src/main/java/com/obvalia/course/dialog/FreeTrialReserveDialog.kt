/*
 * A popup for reserving a free trial that reports its outcome through a two-boolean callback.
 * Closing it by tapping outside, by cancelling or by tapping the root backdrop reports (false,
 * false) through the dismiss listener. The reserve area reports (true, false) and the call area
 * reports (true, true). Each view holder binds one view id from the layout and wires its clicks.
 */
package com.obvalia.course.dialog

import android.app.Activity
import android.view.View
import callback.ResultCallback2
import com.obvalia.course.CourseResourceIds
import com.obvalia.course.LayoutIds
import app.popup2.BasePopup

/**
 * 免费试听预约的对话框
 */
class FreeTrialReserveDialog(
        activity: Activity,
        alertDlgClicked: ResultCallback2<Boolean, Boolean>
) : BasePopup(activity, LayoutIds.view_free_trial_reserve_dlg) {

    init {
        this.setCancelableOutSide(true)
        this.setCancelAble(true)

        // This listener is the only path for the (false, false) result, so any plain dismissal
        // reports "no choice".
        this.setOnByDialogDismissListener {
            alertDlgClicked.invoke(false, false)
        }

        // A tap on the backdrop just dismisses and leaves the reporting to the dismiss listener.
        addViewHolder(object :
                BasePopup.ViewHolders.ViewHolder<View>(CourseResourceIds.alertDlgRoot) {
            override fun onGetView(popup: BasePopup?, view: View) {
                view.setOnClickListener {
                    dismiss(true)
                }
            }
        })

        addViewHolder(AlertDlgFrameHolder(CourseResourceIds.alertDlgFrame))

        addViewHolder(object :
                BasePopup.ViewHolders.ViewHolder<View>(CourseResourceIds.vgReserve) {
            override fun onGetView(popup: BasePopup?, view: View) {
                view.setOnClickListener {
                    // Dismisses, removes the dismiss listener, and then reports the reserve choice
                    // as (true, false).
                    dismiss(true)
                    setOnByDialogDismissListener(null)
                    alertDlgClicked.invoke(true, false)
                }
            }
        })

        addViewHolder(object :
                BasePopup.ViewHolders.ViewHolder<View>(CourseResourceIds.vgCall) {
            override fun onGetView(popup: BasePopup?, view: View) {
                view.setOnClickListener {
                    // Same sequence as the reserve area, but the result is (true, true).
                    dismiss(true)
                    setOnByDialogDismissListener(null)
                    alertDlgClicked.invoke(true, true)
                }
            }
        })

    }

    class AlertDlgFrameHolder(layoutResId: Int) :
            BasePopup.ViewHolders.ViewHolder<View>(layoutResId) {

        /**
         * Assigning even a null listener marks the view clickable in Android. Taps on the dialog
         * body are therefore consumed here and do not reach the backdrop, which would dismiss.
         */
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener(null)
        }
    }
}
