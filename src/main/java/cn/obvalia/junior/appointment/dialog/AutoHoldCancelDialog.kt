/*
 * Shows a popup from the dlg_cancel_course_auto_hold layout with the given alert text and two
 * buttons. The init block registers three view holders, and BasePopup hands each one the view with
 * its id. The text holder puts the alert in tvContent. The left button reports kCancel and the
 * right reports kConfirm to the optional listener. With no listener, both buttons only close the
 * popup.
 */
package cn.obvalia.junior.appointment.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import app.popup2.BasePopup

class AutoHoldCancelDialog(
    activity: Activity,
    autoHoldAlert: String?,
    onSimpleAlert: SimpleAlert.OnSimpleAlertListener? = null,
) : BasePopup(activity, AppointmentLayouts.dlg_cancel_course_auto_hold) {

    class AutoHoldTextHolder(private val autoHoldAlert: String?, id: Int) :
        BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = autoHoldAlert
        }
    }

    class AutoHoldLeftButtonHolder(
        private val onSimpleAlert: SimpleAlert.OnSimpleAlertListener?,
        id: Int,
    ) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            // Each button asks the popup to dismiss before it calls the listener, so the
            // listener's reaction follows the close request instead of racing it.
            view.setOnClickListener {
                popup?.dismiss(true)
                onSimpleAlert?.onSimpleAlertClick(SimpleAlert.SimpleAlertStatus.kCancel)
            }
        }
    }

    class AutoHoldRightButtonHolder(
        private val onSimpleAlert: SimpleAlert.OnSimpleAlertListener?,
        id: Int,
    ) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
                onSimpleAlert?.onSimpleAlertClick(SimpleAlert.SimpleAlertStatus.kConfirm)
            }
        }
    }

    /**
     * The holders are registered during construction, so they are in place before any caller can
     * show the popup.
     */
    init {
        addViewHolder(AutoHoldTextHolder(autoHoldAlert, AppointmentIds.tvContent))
        addViewHolder(AutoHoldLeftButtonHolder(onSimpleAlert, AppointmentIds.btnLeft))
        addViewHolder(
            AutoHoldRightButtonHolder(
                onSimpleAlert, AppointmentIds.btnRight
            )
        )
    }

}
