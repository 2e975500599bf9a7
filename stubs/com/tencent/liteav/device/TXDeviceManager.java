// Stand-in for Tencent TRTC / LiteAV (com.tencent.trtc, com.tencent.liteav): audio device settings; nothing changes on this host.
package com.tencent.liteav.device;

public class TXDeviceManager {

    public enum TXSystemVolumeType {
        TXSystemVolumeTypeMedia
    }

    public int setSystemVolumeType(TXSystemVolumeType type) {
        return 0;
    }
}
