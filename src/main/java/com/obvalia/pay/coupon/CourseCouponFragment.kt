/*
 * Shows the course-coupon exchange screen. initViews gives the item container a rounded, shadowed
 * white background and colours the nav bar title white. It then wires the exchange button to check
 * both inputs locally. Valid inputs go to CourseCouponViewModel.exchange. On success it shows a
 * toast and finishes the host activity; on failure it toasts the returned message.
 */
package com.obvalia.pay.coupon

import android.text.TextUtils
import android.view.View
import app.toast.ToastActivityTracker
import cn.wj.android.shadow.ShadowDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.pay.ColorRes
import com.obvalia.pay.LayoutIds
import com.obvalia.pay.PayDimenRes
import com.obvalia.pay.StringResources
import com.obvalia.pay.databinding.FragmentCourseCouponBinding
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import viewmodel.CourseCouponViewModel
import v2.ResourceUtils

@Route(path = "/pay/coupon/fragment/mycoupon/course")
class CourseCouponFragment : BaseDataBindingFragment<FragmentCourseCouponBinding>() {

    override fun getLayoutResId(): Int = LayoutIds.fragment_course_coupon

    override val navBar: View get() {
        return dataBindingView.navBar
    }

    /**
     * Built on first access, which happens on the first valid exchange click. It uses the host
     * activity as owner when attached, else the fragment.
     */
    private val courseCouponViewModel: CourseCouponViewModel by lazy {
        return@lazy LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            CourseCouponViewModel::class.java,
            activity ?: this
        )
    }

    override fun initViews() {

        // Shadow spreads space_12 and is offset down by space_2 only, with a space_20 corner
        // radius.
        ShadowDrawable.Builder(dataBindingView.layoutItemContainer)
            .setBgColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.white
                )
            )
            .setShapeRadius(
                ResourceUtils.getDimension(
                    context,
                    PayDimenRes.space_20
                ).toInt()
            )
            .setShadowColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.black_7
                )
            )
            .setShadowWidth(
                ResourceUtils.getDimension(
                    context,
                    PayDimenRes.space_12
                ).toInt()
            )
            .setOffsetX(0)
            .setOffsetY(
                ResourceUtils.getDimension(
                    context,
                    PayDimenRes.space_2
                ).toInt()
            )
            .build()

        dataBindingView.navBar.setTitleTextColor(
            ResourceUtils.getColor(
                context,
                ColorRes.white
            )
        )

        dataBindingView.buttonExchange.setOnClickListener {
            // Empty or null input becomes "", which fails the checks below.
            val cardNumber = (dataBindingView.couponCardNumber.text?.toString() ?: "")
            val couponNumber = (dataBindingView.couponNumber.text?.toString() ?: "")
            // The card number must be exactly 9 digits, e.g. "123456789" passes while "12345678"
            // or "12345678a" fails. Nine digits always fit in an Int, so the later toInt cannot
            // overflow.
            if (TextUtils.isEmpty(cardNumber) || cardNumber.length != 9 || !TextUtils.isDigitsOnly(
                    cardNumber
                )
            ) {
                ToastActivityTracker.showLENGTH_LONG(StringResources.coupon_card_number_toast)
            } else if (TextUtils.isEmpty(couponNumber) || couponNumber.length != 20) {
                ToastActivityTracker.showLENGTH_LONG(StringResources.coupon_number_toast)
            } else {
                // Converting to Int drops leading zeros, so "001234567" is sent as 1234567.
                courseCouponViewModel.exchange(
                    couponNumber,
                    cardNumber.toInt()
                ) { isSuccess, msg ->
                    if (isSuccess as Boolean) {
                        ToastActivityTracker.showLENGTH_LONG(StringResources.course_coupon_exchange_success)
                        // mActivity may be null, in which case the screen stays open after the
                        // toast.
                        mActivity?.finish()
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(msg as String)
                    }
                }
            }
        }
    }
}
