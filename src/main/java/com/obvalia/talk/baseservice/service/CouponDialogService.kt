package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.talk.baseservice.coupon.TradeCouponType
import coupon.CouponSelectCallback

interface CouponDialogService: IProvider {
    /**
     * 课程选择优惠券弹窗
     *
     * @param activity activity
     * @param title 课程/老师名称
     * @param price 价格
     * @param courseOwnerId 课程id /教师id
     * @param bHasExpiredTime 是否包含有效期 true:包含有效期，false:不包含有效期
     * @param isGroupBuy 是否团购 true:团报，false:普通
     * @param showCheckBox 是否展示可抵课券check
     * @param callback 回调
     */
    fun courseDialog(
        activity: Activity,
        title: String,
        price: Float,
        courseOwnerId: Long,
        bHasExpiredTime: Boolean,
        isGroupBuy: Boolean,
        showCheckBox: Boolean,
        callback: CouponSelectCallback
    )

    /**
     * Unlike courseDialog, this takes isPlayback and a TradeCouponType in place of the expiry,
     * group-buy and checkbox flags. The callback type is the same.
     */
    fun liveCastDialog(
        activity: Activity,
        title: String,
        price: Float,
        isPlayback: Boolean,
        courseOwnerId: Long,
        tradeType: TradeCouponType,
        callback: CouponSelectCallback
    )
}
