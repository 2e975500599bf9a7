/*
 * Exposes the coupon message service through an ARouter route and connects coupon-gain chat
 * messages to the shared CouponMessageManager, which also performs the coupon check.
 */
package com.obvalia.pay.coupon.component;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.DependablePushMessageHandler;

import com.obvalia.pay.coupon.model.CouponMessageManager;
import com.obvalia.talk.baseservice.service.CouponMessageService;

@Route(path = "/pay/service/coupon/message")
public final class CouponServiceImpl implements CouponMessageService {
    /**
     * No setup is needed here; the context is not used.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void registerMessageHandler() {
        // Registration and unregistration pass the same message type and the same manager
        // instance, so each unregister call undoes the matching register call.
        DependablePushMessageHandler.instance().registerMessageHandler(ChatMessageType.kCouponGainMessage,
                CouponMessageManager.instance());
    }

    @Override
    public void unRegisterMessageHandler() {
        DependablePushMessageHandler.instance().unregisterMessageHandler(ChatMessageType.kCouponGainMessage,
                CouponMessageManager.instance());
    }

    @Override
    public void checkCoupon() {
        CouponMessageManager.instance().checkCoupon();
    }
}
