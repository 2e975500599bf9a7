// Stand-in for the Zego live room SDK (com.zego): recording file formats.
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordFormat {
    AAC
}
