// Stand-in for the Agora RTC SDK (io.agora.rtc2): the engine type RtcEngine.create hands back.
package io.agora.rtc2;

public class RtcEngineEx extends RtcEngine {

    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }
}
