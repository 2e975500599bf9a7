/*
 * Exposes, as a router-registered service, two ways to show a purchase dialog with coupon
 * selection. One method passes every argument unchanged to BuyCourseDialog.showDlg. The other
 * builds a CouponBuyDialog, shows it, then sets its confirm tip colour and adds a ticked agreement
 * checkbox whose label carries a clickable span that opens the refund-rules web page through
 * PageRouter. Coupon choices and button results reach the caller only through the supplied
 * CouponSelectCallback. The service keeps no state, and its init does nothing.
 */
package com.obvalia.pay.coupon.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import app.router.PageRouter
import com.app.log.JsonMap
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.pay.ColorRes
import com.obvalia.pay.StringResources
import com.obvalia.pay.coupon.dialog.BuyCourseDialog
import com.obvalia.pay.coupon.dialog.CouponBuyDialog
import com.obvalia.talk.baseservice.coupon.TradeCouponType
import com.obvalia.talk.baseservice.service.CouponDialogService
import com.obvalia.talk.baseservice.span.SpanUtils
import coupon.CouponSelectCallback
import v2.ResourceUtils

/**
 * Coupon 使用 service
 */
@Route(path = "/pay/sercive/coupon/dialog")
class CouponDialogServiceImpl : CouponDialogService {
    override fun init(context: Context?) {
    }

    override fun courseDialog(
        activity: Activity,
        title: String,
        price: Float,
        courseOwnerId: Long,
        isPlayback: Boolean,
        hasBuyCourse: Boolean,
        canPlayPackage: Boolean,
        callback: CouponSelectCallback
    ) {
        BuyCourseDialog.showDlg(
            activity,
            title,
            price,
            courseOwnerId,
            isPlayback,
            hasBuyCourse,
            canPlayPackage,
            callback
        )
    }

    override fun liveCastDialog(
        activity: Activity,
        title: String,
        price: Float,
        isPlayback: Boolean,
        courseOwnerId: Long,
        tradeType: TradeCouponType,
        callback: CouponSelectCallback
    ) {
        // The cancel tip is looked up inside the buy tip, and its start index and length mark the
        // part of the checkbox label that becomes clickable.
        val cancelTip =
            activity.getString(StringResources.cancel_lesson_tip_1)
        val buyTip =
            activity.getString(StringResources.buy_lesson_tip_1)

        val dialog = CouponBuyDialog(
            activity,
            title, price, isPlayback, courseOwnerId, tradeType, callback
        )
        // The two setters below each return the same dialog, so the confirm colour and the
        // checkbox can be applied in one chained expression after showing.
        dialog.show()
        dialog.setConfirmTipTextColor(ColorRes.main_green)
            .showCheckBox(
                true,
                SpanUtils.getClickableSpan(
                    buyTip.indexOf(cancelTip),
                    cancelTip.length,
                    buyTip,
                    ResourceUtils.getColor(activity,
                        ColorRes.text_color_clickable
                    ), true
                ) { widget ->
                    val url = RendaVelAppUrlSuffix.kRefundRoleUrl.value()
                    // An empty JsonMap is passed as extra parameters, so the web page opens with
                    // only the refund-rules URL.
                    PageRouter.openWebPage(activity, url, JsonMap())
                }
            )
    }
}
