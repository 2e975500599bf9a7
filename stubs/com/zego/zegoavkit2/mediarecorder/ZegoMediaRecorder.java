// Stand-in for the Zego live room SDK (com.zego): recorder; there is no microphone here, so recording does not start.
package com.zego.zegoavkit2.mediarecorder;

public class ZegoMediaRecorder {

    public void setZegoMediaRecordCallback(IZegoMediaRecordCallback callback) {
    }

    public boolean startRecord(ZegoMediaRecordChannelIndex channelIndex, ZegoMediaRecordType recordType, String storagePath, boolean enableStatusCallback, int interval, ZegoMediaRecordFormat recordFormat) {
        return false;
    }

    public void stopRecord(ZegoMediaRecordChannelIndex channelIndex) {
    }
}
