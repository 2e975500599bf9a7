// Stand-in for the Zego live room SDK (com.zego): where the filter factory is set; this engine captures no frames to filter.
package com.zego.zegoavkit2.videofilter;

public class ZegoExternalVideoFilter {

    public static void setVideoFilterFactory(ZegoVideoFilterFactory factory, int channelIndex) {
    }
}
