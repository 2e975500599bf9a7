/*
 * Registers a router service that shows the coupon gain dialog. GainDialogCallback adapts the
 * dialog's AlertDlgListener to the caller's ResultCallback by forwarding whether confirm was
 * pressed. No state is kept, and init does nothing.
 */
package com.obvalia.pay.coupon.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import com.obvalia.pay.coupon.dialog.GainCouponDialog
import com.obvalia.talk.baseservice.service.CouponGainService
import callback.ResultCallback

@Route(path = "/pay/service/coupon/gain")
class CouponGainServiceImpl : CouponGainService {
    override fun init(context: Context?) {
    }

    class GainDialogCallback(private val function: ResultCallback) :
        GainCouponDialog.AlertDlgListener {
        override fun onAlertDlgClicked(isClickedConfirm: Boolean) {
            function(isClickedConfirm)
        }
    }

    override fun showCouponGainDialog(activity: Activity, function: ResultCallback) {
        GainCouponDialog.showDlg(activity, GainDialogCallback(function))
    }
}
