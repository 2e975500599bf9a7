// Stand-in for the Zego live room SDK (com.zego): what is recorded.
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordType {
    AUDIO
}
