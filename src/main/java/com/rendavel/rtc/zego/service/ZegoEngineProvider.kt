/*
 * Registers with ARouter under the given path, reports engine type 3, and builds a new Zego-backed
 * engine on each getRtcEngine call.
 */
package com.rendavel.rtc.zego.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.rendavel.rtc.rtc.RtcEngine2
import com.rendavel.rtc.service.RtcEngineProvider
import com.rendavel.rtc.zego.RTCEngineZego

@Route(path = "/zego/rtc/engine/provider")
class ZegoEngineProvider : RtcEngineProvider {
    override fun getEngineType(): Int = 3

    override fun init(context: Context) {
        super.init(context)
    }

    override fun getRtcEngine(context: Context?): RtcEngine2 {
        return RTCEngineZego(context)
    }

}
