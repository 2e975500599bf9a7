/*
 * Implements Zego's sound-level callback for the local capture and for remote streams. Each
 * handler and destroyResource has an empty body, and the constructor keeps no reference to its
 * argument.
 */
package com.rendavel.rtc.zego;

import com.rendavel.rtc.rtc.CameraEngine;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;

public class ZegoSoundCallback implements IZegoSoundLevelCallback {
    private CameraEngine mCallback;


    public ZegoSoundCallback(CameraEngine callback){
    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfos) {
    }

    public void destroyResource(){
    }

}
