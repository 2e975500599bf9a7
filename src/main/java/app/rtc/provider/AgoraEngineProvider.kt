/*
 * Registers an RtcEngineProvider under an ARouter path and hands out Agora-backed RtcEngine2
 * instances.
 */
package app.rtc.provider

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.rendavel.rtc.agora.AgoraRtcEngineProvider
import com.rendavel.rtc.rtc.RtcEngine2
import com.rendavel.rtc.service.RtcEngineProvider

@Route(path = "/agora/rtc/engine/provider")
class AgoraEngineProvider : RtcEngineProvider {
    override fun init(context: Context) {
        super.init(context)
    }
    /**
     * Every call builds a new provider around the given context, which may be null.
     */
    override fun getRtcEngine(context: Context?): RtcEngine2 {
        return AgoraRtcEngineProvider(context)
    }

    override fun getEngineType(): Int {
        // The same constant is reported for every instance.
        return 2
    }


}
