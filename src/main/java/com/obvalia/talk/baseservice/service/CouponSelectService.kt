/*
 * Declares an ARouter provider whose event handler carries a greenrobot EventBus Subscribe
 * annotation for main-thread delivery of EventMessage.
 */
package com.obvalia.talk.baseservice.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.velraria.utils.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface CouponSelectService : IProvider {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage): Any?
}
