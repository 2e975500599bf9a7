/*
 * Supplies the microphone permission message for the voice-recording feature.
 */
package com.rendavel.base.permission;

public class AudioPermissionTips extends BasePermissionTips{

    @Override
    public String getTips() {
        return "为了使用语音录制功能，请先开启录音权限~";
    }
}
