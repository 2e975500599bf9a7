/*
 * Owns the ZegoLiveRoom SDK object for one RTCEngineZego and sets it up or tears it down. initSDK
 * first releases any earlier instance, then sets the process-wide SDK context, config, user and
 * audio mode. It installs one of two video paths, an external capture factory or a video filter
 * that carries the face-effect renderer, then creates the room and initializes it asynchronously.
 * Once init succeeds it applies latency and beauty settings. releaseSDK undoes this in reverse,
 * and the first-local-frame event from the filter is forwarded to the engine's event handler.
 */
package com.rendavel.rtc.zego;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.rendavel.rtc.zego.videoconsumer.PfZegoVideoFilter;
import com.rendavel.rtc.zego.videoconsumer.PfZegoVideoFilterFactory;
import com.velraria.utils.AppContextHolder;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.videofilter.ZegoExternalVideoFilter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import app.face.FaceEffectRenderer;
import rtc.RtcEngineConfig2;

public class ZegoApiManager implements PfZegoVideoFilter.OnFirstLocalFrameCallback {
    /**
     * Double-checked lazy singleton; volatile makes the constructed instance visible to other
     * threads. Only the first getInstance argument is kept, and later calls ignore theirs.
     */
    private static volatile ZegoApiManager sInstance = null;
    private static final long APP_ID = 0L; // Zego app id
    private final RTCEngineZego rtcEngineZego;

    /**
     * Stored even before init so that setFuRender can run early; initSDK hands it to the filter
     * when it creates the filter path.
     */
    private FaceEffectRenderer mFaceRender;
    private ZegoLiveRoom mZegoLiveRoom;
    private ZegoVideoCaptureFactory mVideoFactory;
    private PfZegoVideoFilterFactory mVideoFilter;


    private ZegoApiManager(RTCEngineZego rtcEngineZego) {
        this.rtcEngineZego = rtcEngineZego;
    }

    ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    public static ZegoApiManager getInstance(RTCEngineZego rtcEngineZego) {
        if (sInstance == null)
            synchronized (ZegoApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ZegoApiManager(rtcEngineZego);
                }
            }
        return sInstance;
    }

    /**
     * Gives the frame client of the external capture path. It is null on the filter path, after
     * release, or before Zego has started the capture device.
     */
    ZegoVideoCaptureDevice.Client getClient() {
        if (mVideoFactory != null) {
            return mVideoFactory.getClient();
        }
        return null;
    }

    void initSDK(RtcEngineConfig2 config, final String logPath, final byte[] signKey, IZegoInitSDKCompletionCallback callback) {
        // Re-initializing first tears down the previous room and unregisters both factories, so
        // only one video path is registered at a time.
        if (getZegoLiveRoom() != null) {
            releaseSDK();
        }

        // These static SDK settings are applied before the room object is created and initSDK is
        // called, so they are in place for that initialization.
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContext() {
            @Override
            public String getSoFullPath() {
                return null;
            }

            @Override
            public String getLogPath() {
                return logPath;
            }

            @Override
            public Application getAppContext() {
                return (Application) AppContextHolder.getContext();
            }
        });
        ZegoLiveRoom.setConfig("music_detection_mode=2");
        String userID = String.valueOf(config.getUserId()), userName = config.getUserName();
        // An empty user name falls back to the numeric ID, so user ID 42 with no name registers as
        // ("42", "42").
        if (TextUtils.isEmpty(userName))
            userName = userID;
        ZegoLiveRoom.setUser(userID, userName);
        ZegoLiveRoom.setTestEnv(false);

        // The camera-engine path registers a capture factory whose client takes external frames.
        // Otherwise a filter factory is registered that reports the first local frame back here
        // and renders face effects.
        if (config.useRendaVelCameraEngine()) {
            Logger.i("init zego sdk, use camera engine: true");
            mVideoFactory = new ZegoVideoCaptureFactory();
            ZegoExternalVideoCapture.setVideoCaptureFactory(mVideoFactory, 0);
        } else {
            mVideoFilter = new PfZegoVideoFilterFactory();
            mVideoFilter.create().setOnFirstLocalFrameCallback(this);
            mVideoFilter.create().setFURenderer(mFaceRender);
            ZegoExternalVideoFilter.setVideoFilterFactory(mVideoFilter, 0);
        }
        TextUtils.equals("S3 Pro", Build.MODEL);
        ZegoLiveRoom.setAudioDeviceMode(4);

        mZegoLiveRoom = new ZegoLiveRoom();
        mZegoLiveRoom.initSDK(APP_ID, signKey, status -> {
            // Latency and beauty settings are applied only on status 0 and only if the room was
            // not released while init was pending. The caller's callback gets the status either
            // way.
            if (getZegoLiveRoom() != null && status == 0) {
                getZegoLiveRoom().setLatencyMode(0);
                enableBeauty(config.useRendaVelCameraEngine());//美颜
            }
            if (null != callback) {
                callback.onInitSDK(status);
            }
        });
    }

    /**
     * Capture and encode use the same resolution. Without an initialized room nothing is applied
     * and false is returned.
     */
    public boolean setProfile(int width, int height, int fps, int maxKbps) {
        if (getZegoLiveRoom() != null) {
            ZegoAvConfig zegoAvConfig = new ZegoAvConfig(2);
            zegoAvConfig.setVideoCaptureResolution(width, height);
            zegoAvConfig.setVideoEncodeResolution(width, height);
            zegoAvConfig.setVideoBitrate(maxKbps);
            zegoAvConfig.setVideoFPS(fps);
            return getZegoLiveRoom().setAVConfig(zegoAvConfig);
        }
        return false;
    }

    void releaseSDK() {
        ZegoLiveRoom.setTestEnv(false);

        // Each factory is unregistered from Zego (set to null) before its reference is dropped,
        // and the filter's resources are destroyed after it is unregistered.
        if (mVideoFactory != null) {
            ZegoExternalVideoCapture.setVideoCaptureFactory(null, 0);
            mVideoFactory = null;
        }

        if (mVideoFilter != null) {
            ZegoExternalVideoFilter.setVideoFilterFactory(null, 0);
            mVideoFilter.create().destroyResources();
            mVideoFilter = null;
        }

        if (getZegoLiveRoom() != null) {
            getZegoLiveRoom().unInitSDK();
            mZegoLiveRoom = null;
        }
    }


    /**
     * Updates the live filter at once when the filter path is active; otherwise the renderer is
     * only stored for the next initSDK.
     */
    void setFuRender(FaceEffectRenderer faceRender) {
        mFaceRender = faceRender;
        if (mVideoFilter != null) {
            mVideoFilter.create().setFURenderer(faceRender);
        }
    }

    private void enableBeauty(boolean isUseCameraEngine) {
        // Beautifying and filter settings apply only on the filter path; the camera-engine path
        // skips them.
        if (getZegoLiveRoom() != null && !isUseCameraEngine) {
            getZegoLiveRoom().enableBeautifying(1, 0);  //美颜
            getZegoLiveRoom().setFilter(0, 0); //滤镜
        }
    }

    private void enableAiANS() {
        if (getZegoLiveRoom() != null) {
            getZegoLiveRoom().enableNoiseSuppress(true);//降噪
            // 设置降噪模式
            getZegoLiveRoom().setNoiseSuppressMode(3);
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        if (rtcEngineZego != null) {
            rtcEngineZego.eventHandler().onFirstLocalVideoFrame(width, height);
        }

    }
}
