// Stand-in for Tencent TRTC / LiteAV (com.tencent.trtc, com.tencent.liteav): room parameters and reports.
package com.tencent.trtc;

public class TRTCCloudDef {

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public String strRoomId;
    }

    public static class TRTCAudioVolumeEvaluateParams {
    }

    public static class TRTCQuality {
    }
}
