/*
 * Lists coupon message event kinds; its only constant marks gaining a new coupon.
 */
package com.obvalia.talk.baseservice.service

enum class CouponMessageEventType {
    kGainNewCoupon, //获取新优惠券
}
