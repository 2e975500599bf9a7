/*
 * ARouter provider that reports an Int engine type and builds an RtcEngine2 for a possibly null
 * Context; init does nothing by default.
 */
package com.rendavel.rtc.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.rendavel.rtc.rtc.RtcEngine2

interface RtcEngineProvider:IProvider {
    fun getEngineType(): Int
    override fun init(context: Context)=Unit

    fun getRtcEngine(context: Context?): com.rendavel.rtc.rtc.RtcEngine2
}
