/*
 * Shows a popup that lists the current coupons, with a close icon and a confirm button. showDlg
 * fills a ListView from CouponMessageManager's coupons and wires both buttons. Each button
 * dismisses the popup and then tells AlertDlgListener whether the user confirmed (true) or closed
 * (false). No dismiss listener is set, so a dismissal not started by these two buttons does not
 * call the listener.
 */
package com.obvalia.pay.coupon.dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import com.obvalia.data.EventReporter
import com.obvalia.pay.R
import com.obvalia.pay.coupon.SimpleCouponAdapter
import com.obvalia.pay.coupon.model.CouponMessageManager
import app.popup2.BasePopup

class GainCouponDialog {
    companion object {
        fun showDlg(activity: Activity, alertDlgListener: AlertDlgListener?) {
            GainDialog(activity, R.layout.pay_dlg_coupon_gain)
                .addViewHolder(CouponListViewHolder(activity, R.id.lvCoupon))
                .addViewHolder(GainCloseViewHolder(alertDlgListener, R.id.imvClose))
                .addViewHolder(ConfirmButtonViewHolder(activity, alertDlgListener, R.id.btnConfirm))
                .show()
        }

        private class GainDialog(activity: Activity, layout: Int) :
            BasePopup(activity, layout)

        private class CouponListViewHolder(private val activity: Activity, viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<ListView>(viewId) {
            /**
             * The coupons come from the shared CouponMessageManager instance rather than from
             * showDlg's arguments.
             */
            override fun onGetView(popup: BasePopup?, view: ListView) {
                view.adapter =
                    SimpleCouponAdapter(
                        activity,
                        CouponMessageManager.instance().coupons,
                        0
                    )
            }
        }

        private class GainCloseViewHolder(
            private val alertDlgListener: AlertDlgListener?,
            vieId: Int) :
            BasePopup.ViewHolders.ViewHolder<ImageView>(vieId) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                view.setOnClickListener {
                    // Dismisses first, then reports false; with a null listener the tap only
                    // closes the popup.
                    popup?.dismiss(true)
                    alertDlgListener?.onAlertDlgClicked(false)
                }
            }
        }

        private class ConfirmButtonViewHolder(
            private val activity: Activity,
            private val alertDlgListener: AlertDlgListener?,
            viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<Button>(viewId) {
            override fun onGetView(popup: BasePopup?, view: Button) {
                view.setOnClickListener {
                    // The analytics event is sent before the popup closes and before the listener
                    // is told true.
                    EventReporter.reportEvent(activity, "teacher_tab", "查看优惠券按钮点击")
                    popup?.dismiss(true)
                    alertDlgListener?.onAlertDlgClicked(true)
                }
            }
        }
    }

    /**
     * Separate from CouponExchangeDialog's interface of the same shape, so callers implement this
     * one for this popup.
     */
    interface AlertDlgListener {
        fun onAlertDlgClicked(confirmed: Boolean)
    }
}
