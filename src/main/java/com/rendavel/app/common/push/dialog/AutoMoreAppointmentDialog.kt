/*
 * Shows a non-cancelable popup listing several auto-booked appointments in a RecyclerView backed
 * by AutoAppointmentAdapter. The close icon and the cancel button only dismiss it, while the
 * check-it-now button first routes to the junior appointment list. Each of these paths calls
 * dismiss(true), and the dismiss listener then runs the caller's callback.
 */
package com.rendavel.app.common.push.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.TeacherInfo2 as AutoAppointment
import app.popup2.BasePopup
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.app.common.LayoutResources
import com.rendavel.app.common.StringResources
import com.rendavel.app.common.ViewIds
import callback.VoidCallback

class AutoMoreAppointmentDialog(
    val activity: Activity,
    data: ObservableArrayList<AutoAppointment>,
    val function: VoidCallback
) :
    BasePopup(activity, LayoutResources.dlg_auto_more_appointment) {

    init {
        this.addViewHolder(object : ViewHolders.ViewHolder<RecyclerView>(ViewIds.rvAppointment) {
            override fun onGetView(popup: BasePopup?, view: RecyclerView) {
                // The caller's ObservableArrayList is passed straight to the adapter, and a
                // LinearLayoutManager with default settings lays the rows out in a single vertical
                // column.
                view.adapter = AutoAppointmentAdapter(activity, data)
                view.layoutManager = LinearLayoutManager(activity)
            }

        })
        this.addViewHolder(
            CloseHolder(ViewIds.ivClose)
        ).addViewHolder(
            object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonCancel) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.text = activity.getString(StringResources.cancel)
                    // Cancel and close dismiss without navigating, but they still reach the
                    // dismiss listener, just as the confirm path does.
                    view.setOnClickListener {
                        popup?.dismiss(true)
                    }
                }
            }
        ).addViewHolder(
            object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonNormal) {
                override fun onGetView(popup: BasePopup?, view: TextView) {
                    view.text = activity.getString(StringResources.check_it_now)
                    view.setOnClickListener {
                        // This is the same route string as the single-appointment ConfirmHolder,
                        // so both dialogs open the same list screen.
                        ARouter.getInstance().build("/junior_appointment/list/junior")
                            .navigation()
                        popup?.dismiss(true)
                    }
                }
            }
        ).setCancelableOutSide(false).setCancelAble(false)
            .setOnByDialogDismissListener { function.invoke() }
    }

    class CloseHolder(id: Int) :
        ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
            }


        }

    }

}
