/*
 * Shows a popup with the result of a coupon exchange. showDlg builds a BasePopup from the
 * pay_dlg_coupon_exchange layout and attaches one view holder per view id. These holders fill the
 * title, the subtitle and the result image, and make the image and the container close the popup.
 * It then registers a dismiss listener and shows the popup. Each call creates a fresh popup whose
 * holders keep only the values passed in, and the caller hears back only through AlertDlgListener,
 * which is called solely from the dismiss listener.
 */
package com.obvalia.pay.coupon.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvalia.pay.R
import app.popup2.BasePopup
import app.popup2.PopupDismissListener

class CouponExchangeDialog {

    companion object {
        fun showDlg(
            activity: Activity,
            title: String,
            subtitle: String,
            isSuccess: Boolean,
            alertDlgListener: AlertDlgListener?
        ) {
            ExchangeDialog(activity, R.layout.pay_dlg_coupon_exchange)
                .addViewHolder(TitleViewHolder(title, R.id.tvTitle))
                .addViewHolder(SubtitleViewHolder(subtitle, R.id.tvTitle2))
                .addViewHolder(ResultImageViewHolder(isSuccess, R.id.imvClose))
                .addViewHolder(CloseViewHolder(R.id.view_coupon_dialog))
                .apply {
                    // Wraps the listener, which may be null; with null, dismissal is reported to
                    // nobody.
                    setOnPopupDismissListener(DismissListener(alertDlgListener))
                }
                .show()
        }

        private class ExchangeDialog(activity: Activity, layout: Int) :
            BasePopup(activity, layout)

        private class TitleViewHolder(private val title: String, viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = title
            }
        }

        private class SubtitleViewHolder(val subtitle: String, viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = subtitle
            }
        }

        private class ResultImageViewHolder(val success: Boolean, viewId: Int) :
            BasePopup.ViewHolders.ViewHolder<ImageView>(viewId) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                // Picks the drawable from isSuccess: true shows coupon_exchange_ok and false shows
                // coupon_exchange_error. The same image also closes the popup when tapped.
                if (success) {
                    view.setImageResource(R.drawable.coupon_exchange_ok)
                } else {
                    view.setImageResource(R.drawable.coupon_exchange_error)
                }

                view.setOnClickListener {
                    popup?.dismiss(true)
                }
            }
        }

        private class CloseViewHolder(viewId: Int) : BasePopup.ViewHolders.ViewHolder<View>(viewId) {
            override fun onGetView(popup: BasePopup?, view: View) {
                view.setOnClickListener {
                    popup?.dismiss(true)
                }
            }
        }

        private class DismissListener(val alertDlgListener: AlertDlgListener?) : PopupDismissListener {
            /**
             * Ignores flag and always passes false, whichever view closed the popup and whatever
             * isSuccess was.
             */
            override fun onDismiss(flag: Boolean) {
                alertDlgListener?.onAlertDlgClicked(false)
            }
        }
    }

    /**
     * Callback for the result popup; in this class confirmed is only ever false.
     */
    interface AlertDlgListener {
        fun onAlertDlgClicked(confirmed: Boolean)
    }
}
