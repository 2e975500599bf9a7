package com.obvalia.talk.baseservice.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Coupon-gain push messages: registers their handler and checks for a gained coupon.
 */
public interface CouponMessageService extends IProvider {
    void registerMessageHandler();

    void unRegisterMessageHandler();

    void checkCoupon();
}
