package com.obvalia.talk.baseservice.coupon

/**
 * Coupon events, sent through EventBus inside EventMessage.
 */
enum class CouponEventType {
    kEventSelectCoupon,
    kCouponExchangeSuccess,
}
