// Stand-in for the Zego live room SDK (com.zego): recording channels.
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordChannelIndex {
    MAIN
}
