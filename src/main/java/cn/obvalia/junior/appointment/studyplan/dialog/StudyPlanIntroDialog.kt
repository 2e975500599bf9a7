/*
 * Shows a popup built from the study-plan intro layout; the holder registered in init gives the
 * confirm view a click handler in onGetView.
 */
package cn.obvalia.junior.appointment.studyplan.dialog

import android.app.Activity
import android.view.View

import app.popup2.BasePopup

import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts

class StudyPlanIntroDialog(activity: Activity) :
    BasePopup(activity, AppointmentLayouts.dlg_study_plan_intro) {

    init {
        addViewHolder(ConfirmButtonHolder(AppointmentIds.tvConfirm))
    }

    class ConfirmButtonHolder(id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            // popup is nullable, so a tap does nothing when no popup is passed in.
            view.setOnClickListener { popup?.dismiss(true) }
        }
    }
}
