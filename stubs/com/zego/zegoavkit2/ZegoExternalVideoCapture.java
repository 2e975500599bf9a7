// Stand-in for the Zego live room SDK (com.zego): where the external camera factory is set; this engine never opens it.
package com.zego.zegoavkit2;

public class ZegoExternalVideoCapture {

    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channelIndex) {
    }
}
