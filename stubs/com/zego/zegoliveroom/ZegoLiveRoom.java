// Stand-in for the Zego live room SDK (com.zego): logs in and out of rooms and reports it to the callbacks; the room holds no other streams and no media flows.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class ZegoLiveRoom {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SDKContext {
        String getSoFullPath();

        String getLogPath();

        Application getAppContext();
    }

    public static void setSDKContext(SDKContext context) {
    }

    public static void setConfig(String config) {
    }

    public static void setUser(String userID, String userName) {
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static String version() {
        return "stand-in";
    }

    /** Callbacks come later on the main thread, as the SDK's come on its own thread. */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        handler.post(() -> callback.onInitSDK(0));
        return true;
    }

    public boolean unInitSDK() {
        return true;
    }

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        handler.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback2 callback) {
    }

    public void setZegoDeviceEventCallback(IZegoDeviceEventCallback callback) {
    }

    public void setZegoAVEngineCallback(IZegoAVEngineCallback callback) {
    }

    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) {
    }

    public void setLatencyMode(int mode) {
    }

    public boolean enableBeautifying(int feature, int channelIndex) {
        return true;
    }

    public boolean setFilter(int filter, int channelIndex) {
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        return true;
    }

    public boolean setNoiseSuppressMode(int mode) {
        return true;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        return true;
    }

    public void setAppOrientation(int orientation) {
    }

    public void setCapturePipelineScaleMode(int mode) {
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void setVideoCodecId(int codecId, int channelIndex) {
    }

    public void enableMic(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public void setBuiltInSpeakerOn(boolean on) {
    }

    public void setCaptureVolume(int volume) {
    }

    public boolean setPlayVolume(int volume) {
        return true;
    }

    public void setPreviewView(View view) {
    }

    public void setPreviewViewMode(int mode) {
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public void pauseModule(int moduleType) {
    }

    public void resumeModule(int moduleType) {
    }

    public int muteAudioPublish(boolean mute) {
        return 0;
    }

    public int muteVideoPublish(boolean mute) {
        return 0;
    }

    public boolean startPlayingStream(String streamID, View view) {
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean updatePlayView(String streamID, View view) {
        return true;
    }

    public void setViewMode(int mode, String streamID) {
    }

    public int activateAudioPlayStream(String streamID, boolean active) {
        return 0;
    }

    public int activateVideoPlayStream(String streamID, boolean active) {
        return 0;
    }

    public int activateVideoPlayStream(String streamID, boolean active, int videoLayer) {
        return 0;
    }
}
