/*
 * Adapts the Agora RTC SDK to the BaseRtcEngine contract, so callers can join and leave rooms,
 * publish and mute audio and video, bind local and remote views, play effects and mixing tracks,
 * and record audio without touching the SDK. Everything goes through one RtcEngineEx that
 * getAgoraEngine creates lazily from mRtcEngineOptions, which initSDK must set first. Join and
 * leave run as Runnables that keep the caller's callback in mCallback, and token-keyed maps hold
 * callbacks for the login/logout notifications. Int SDK uids are mapped back to long user ids
 * through mUidMap. destroyResources tears everything down so the next call builds a new engine.
 */
package com.rendavel.rtc.agora;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;

import com.rendavel.rtc.agora.player.AgoraPlayer;
import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.rendavel.rtc.camerakit.render.RenderViewFactory;
import com.rendavel.rtc.rtc.BaseRtcEngine;
import com.rendavel.rtc.rtc.FinishCallback;
import com.rendavel.rtc.rtc.RtcEngineDesc;
import com.rendavel.rtc.rtc.RtcPlayer;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.utils.SdkLogReporter;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;

import app.face.FaceEffectRenderer;
import video.FaceRenderObserver;
import video.VideoFrameDispatcher2;
import wd.ResultCallback;
import thread.ThreadUtils;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Most public methods return -1 (or fail their callback) when no engine can be obtained, instead
 * of throwing. Methods that call getAgoraEngine() will create the engine on demand, while those
 * that read mAgoraEngine directly only act on an engine that already exists.
 */
public class AgoraRtcEngineProvider extends BaseRtcEngine {
    /**
     * Error message passed to onError when a join finds no engine.
     */
    public static final String AGORA_ENGINE_INVALID = "agora engine invalid";
    private static final int VIDEO_SIZE_640 = 640;
    private static final int VIDEO_SIZE_480 = 480;
    private static final int FRAME_RATE_FPS_15 = 15;
    /**
     * Players keyed by caller-chosen player id. Null after destroyRTCPlayer until getRtcPlayer
     * rebuilds it.
     */
    private HashMap<Long, AgoraPlayer> mMediaPlayers = new HashMap<>();
    /**
     * Pending callbacks keyed by token. An entry is consumed exactly once by removeLoginCallback
     * when the success notice arrives.
     */
    private HashMap<String, ResultCallback> mLoginCallbackMap = new HashMap<>();
    private HashMap<String, ResultCallback> mLogoutCallbackMap = new HashMap<>();
    private HashMap<String, RtcConnection> mLoginChannelMap = new HashMap<>();
    /**
     * Maps an int-truncated SDK uid to the full long user id. For example 4294967297L is stored
     * under key (int) 4294967297L = 1, so getUserId(1) gives back 4294967297. Filled by initSDK
     * for the local user and by setupRemoteVideo for remotes.
     */
    private HashMap<Integer, Long> mUidMap = new HashMap<>();

    private RtcEngineEx mAgoraEngine;
    ChannelMediaOptions mChannelMediaOptions = new ChannelMediaOptions();
    //视频旋转角度 0
    private volatile int mEncoderRotation;
    private FaceEffectRenderer mFURenderer;

    private AgoraEventHandler mAgoraEventHandler;

    public AgoraRtcEngineProvider(Context context) {
        super(context);
        mAgoraEventHandler = new AgoraEventHandler(this);
    }

    /**
     * Synchronized lazy creation, so concurrent first callers build only one engine. All
     * configuration is read from mRtcEngineOptions at this moment only. If it is still null (for
     * example setSpeaker called before initSDK), the engine is built with defaults and no log
     * path, and stays that way until destroyResources clears it. Any exception is printed and
     * swallowed, leaving null, or an engine that is only partly set up if the failure came after
     * create.
     */
    private synchronized RtcEngineEx getAgoraEngine() {
        if (mAgoraEngine == null) {
            try {
                RtcEngineConfig2 options = mRtcEngineOptions;
                boolean useRendaVelCamera = options == null ? false : options.useRendaVelCameraEngine();

                options = mRtcEngineOptions;
                boolean webInteroperability = options == null ? false : options.isEnableWebInteroperability();

                options = mRtcEngineOptions;
                boolean audioFrameObserver = options == null ? false : options.isEnableAudioFrameObserver();
                CameraLog.info("init agora sdk, use camera engine: " + useRendaVelCamera);
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = mContext;
                config.mAppId = mVendorKey;
                config.mEventHandler = mAgoraEventHandler;
                // A missing options object or a channel profile of -1 both select profile 0. Any
                // other value is passed through unchanged.
                config.mChannelProfile = mRtcEngineOptions == null || mRtcEngineOptions.getChannelProfile() == -1 ? 0 : mRtcEngineOptions.getChannelProfile();

                RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
                logConfig.filePath = getLogPath();
                logConfig.fileSizeInKB = 5000;
                logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO);
                config.mLogConfig = logConfig;
                // RtcEngine.create returns the base type; the cast is needed for the RtcEngineEx
                // field.
                mAgoraEngine = (RtcEngineEx) RtcEngine.create(config);

                //提高wifi在复杂网络的通话
                mAgoraEngine.enableHighPerfWifiMode(true);

                mAgoraEngine.stopLastmileProbeTest();
                mAgoraEngine.enableVideo();
                mAgoraEngine.setParameters("{\"che.audio.profileLowCPUDevice\": 1}");
                mAgoraEngine.setParameters("{\"che.audio.hard.limiter.mixing\": false}");
                // Volume reports use the interval from getSoundCaptureIntervalDuration, a
                // smoothing factor of 3, and local voice detection turned on.
                mAgoraEngine.enableAudioVolumeIndication(getSoundCaptureIntervalDuration(), 3, true);

                int width = VIDEO_SIZE_640;
                int height = VIDEO_SIZE_480;
                int fps = FRAME_RATE_FPS_15;
                CameraCapturerConfiguration.CaptureFormat captureFormat = new CameraCapturerConfiguration.CaptureFormat(width, height, fps);
                CameraCapturerConfiguration configuration = new CameraCapturerConfiguration(captureFormat);
                // Keeps the 640x480 at 15 fps capture format fixed instead of letting it follow
                // the encoder's aspect ratio.
                configuration.followEncodeDimensionRatio = false;
                mAgoraEngine.setCameraCapturerConfiguration(configuration);

                //Web SDK 互通模式
                if (webInteroperability) {
                    mAgoraEngine.enableWebSdkInteroperability(true);
                }

                //音频数据的回调
                if (audioFrameObserver) {
                    // Requests recorded frames at 16000 Hz with one channel before registering the
                    // observer that receives them.
                    mAgoraEngine.setRecordingAudioFrameParameters(16000, 1, 0, 1024);
                    mAgoraEngine.registerAudioFrameObserver(new AgoraAudioFrameObserver(this));
                }
                // Two mutually exclusive video paths. Without the external camera engine,
                // SDK-captured frames pass through the face-render observer. With it, the SDK
                // expects pushed frames, which onDataReceived supplies.
                if (!useRendaVelCamera) {
                    // The lambda reads mFURenderer each time it runs, so a renderer set later
                    // through setFaceRender is picked up without re-registering.
                    FaceRenderObserver faceRenderObserver = new FaceRenderObserver(() -> mFURenderer);
                    mAgoraEngine.registerVideoFrameObserver(faceRenderObserver);
                } else {
                    mAgoraEngine.setExternalVideoSource(true, false, Constants.ExternalVideoSourceType.VIDEO_FRAME);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mAgoraEngine;
    }

    @Override
    protected void gainAudioFocus() {
        // Calling getAgoraEngine here may create the engine as a side effect.
        if (getAgoraEngine() != null) {
            getAgoraEngine().setDefaultAudioRoutetoSpeakerphone(true);
        }
    }

    @Override
    public long getAudioMixingDuration() {
        // -1 stands for "no engine" and is returned before any SDK call.
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.getAudioMixingDuration();
    }

    @Override
    public long getAudioMixingPosition() {
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.getAudioMixingCurrentPosition();
    }

    /**
     * Returns null for an unknown token or a missing map.
     */
    private RtcConnection getLoginChannel(String token) {
        if (mLoginChannelMap != null) {
            return mLoginChannelMap.get(token);
        }
        return null;
    }

    private void putLoginCallback(String token, ResultCallback callback) {
        if (mLoginCallbackMap == null) {
            mLoginCallbackMap = new HashMap<>();
        }
        mLoginCallbackMap.put(token, callback);
    }

    private void putLoginChannel(String token, RtcConnection channel) {
        mLoginChannelMap.put(token, channel);
    }

    private void putLogoutCallback(String token, ResultCallback callback) {
        if (mLogoutCallbackMap == null) {
            mLogoutCallbackMap = new HashMap<>();
        }
        // String.valueOf on a String only changes a null token into the text "null", so a null key
        // never reaches the map.
        mLogoutCallbackMap.put(String.valueOf(token), callback);
    }


    private ResultCallback removeLoginCallback(String token) {
        if (mLoginCallbackMap != null) {
            return mLoginCallbackMap.remove(token);
        }
        return null;
    }

    private RtcConnection removeLoginChannel(String token) {
        if (mLoginChannelMap != null) {
            return mLoginChannelMap.remove(token);
        }
        return null;
    }

    private ResultCallback removeLogoutCallback(String token) {
        if (mLogoutCallbackMap != null) {
            return mLogoutCallbackMap.remove(token);
        }
        return null;
    }

    @Override
    public SurfaceView createVideoView() {
        return new SurfaceView(mContext);
    }

    @Override
    public View createVideoView(boolean isCompress, boolean isBehindCamera) {
        // Compressed views come from the camera kit's RenderView factory and are positioned for
        // the front or back camera. Other views are plain SurfaceViews.
        if (isCompress){
            return RenderViewFactory.createRenderView(mContext, isBehindCamera).getRenderView();
        } else {
            return  createVideoView();
        }
    }

    /**
     * Releases every non-null player and then drops the map. getRtcPlayer creates a new map on its
     * next call.
     */
    @Override
    public void destroyRTCPlayer() {
        if (mMediaPlayers != null) {
            Set<Map.Entry<Long, AgoraPlayer>> set = mMediaPlayers.entrySet();
            for (Map.Entry<Long, AgoraPlayer> entry : set) {
                AgoraPlayer player = entry.getValue();
                if (player != null) {
                    player.release();
                }
            }
            mMediaPlayers.clear();
            mMediaPlayers = null;
        }
    }

    /**
     * Order matters: players are released and the audio observer unregistered while the engine
     * still exists, then the SDK is destroyed. Nulling mAgoraEngine makes the next getAgoraEngine
     * build a new engine.
     */
    @Override
    public void destroyResources() {
        super.destroyResources();
        destroyRTCPlayer();
        if (mAgoraEngine != null){
           mAgoraEngine.registerAudioFrameObserver(null);
        }
        destroySDK();
        mAgoraEngine = null;

        // Drops any pending join or leave callback so it cannot fire after teardown.
        mCallback = null;
        if (mLoginCallbackMap != null) {
            mLoginCallbackMap.clear();
        }
        if (mLogoutCallbackMap != null) {
            mLogoutCallbackMap.clear();
        }
        if (mFURenderer != null){
            mFURenderer.destroyRender();
            mFURenderer = null;
        }

        mUidMap.clear();
        CameraLog.info("agora rtcEngine released");
    }

    @Override
    public void destroySDK() {
        RtcEngine.destroy();
    }

    /**
     * Built once and cached in mDesc.
     */
    @Override
    public RtcEngineDesc getDesc() {
        if (mDesc == null) {
            mDesc = new RtcEngineDesc("agora", getSdkVersion(), true);
        }
        return mDesc;
    }

    @Override
    public int getEngineType() {
        // The same value 2 is passed to SdkLogReporter in getLogPath.
        return 2;
    }

    @Override
    public Runnable getJoinRoomTask(RoomConfig options, ResultCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long result = -1;
                if (getAgoraEngine() != null) {
                    // The room id becomes the channel name in decimal text (room 1234 gives
                    // "1234"). The user id is cast to int, which keeps only its low 32 bits,
                    // matching the keys of mUidMap.
                    int channelId = getAgoraEngine().joinChannel(options.getRoomKey(), Long.toString(options.getRoomId()), "", (int) options.getUserId());
                    // A return of 0 only means the request was accepted, so the callback is stored
                    // in mCallback instead of being answered here. Any nonzero code is reported at
                    // once through notifyJoinRoomFinished.
                    if (channelId == 0){
                        mCallback = callback;
                    } else {
                        notifyJoinRoomFinished(channelId, callback);
                    }
                } else {
                    notifyJoinRoomFinished(result, callback);
                    // With no engine, the caller gets -1 and onError is raised as well.
                    onError(true, (int) result, AGORA_ENGINE_INVALID);
                }
                DebugLog.info("joinChannel cost: " + (System.currentTimeMillis() - start));
            }
        };
    }

    @Override
    public Runnable getLeaveRoomTask(long roomId, ResultCallback callback) {
        CameraLog.info("reset consumer = null");
        return () -> {
            long start = System.currentTimeMillis();
            DebugLog.info("before leaveChannel");
            // Reads the field directly, so leaving never creates an engine. With no engine, the
            // callback gets -1 right away.
            if (mAgoraEngine != null) {
                mCallback = callback;
                mAgoraEngine.leaveChannel();
                // Preview is stopped only on the SDK-camera path. A null options object skips this
                // step.
                if (mRtcEngineOptions != null && !mRtcEngineOptions.useRendaVelCameraEngine()) {
                    mAgoraEngine.stopPreview();
                }
            } else {
                notifyLeaveRoomFinished(-1L, callback);
            }
            DebugLog.info("leaveChannel cost: " + (System.currentTimeMillis() - start));
        };
    }

    @Override
    public String getLogPath() {
        // Returns null before initSDK. An engine created at that point gets no log directory.
        if (mRtcEngineOptions == null) {
            return null;
        }
        return SdkLogReporter.INSTANCE.getLogFileDir(2, mRtcEngineOptions.getRoomId(), mRtcEngineOptions.getUserId());
    }

    @Override
    public RtcPlayer getRtcPlayer(long playerId) {
        if (mMediaPlayers == null) {
            mMediaPlayers = new HashMap<>();
        }
        AgoraPlayer agoraPlayer = mMediaPlayers.get(playerId);
        // A missing or released player is replaced with a new one bound to the current
        // mAgoraEngine.
        if (agoraPlayer == null || agoraPlayer.isReleased()) {
            agoraPlayer = new AgoraPlayer(mContext, mAgoraEngine);
            mMediaPlayers.put(playerId, agoraPlayer);
        }
        return agoraPlayer;
    }

    @Override
    public String getSdkVersion() {
        return RtcEngine.getSdkVersion();
    }

    /**
     * Auto-unboxing the map's value means a uid that was never registered has no long to return.
     */
    long getUserId(int uid) {
        return mUidMap.get(uid);
    }

    @Override
    public void initSDK(RtcEngineConfig2 rtcEngineOptions, FinishCallback callback) {
        // Options must be stored before getAgoraEngine runs, because the engine reads them only
        // once, when it is created.
        mRtcEngineOptions = rtcEngineOptions;
        mUidMap.put((int) rtcEngineOptions.getUserId(), rtcEngineOptions.getUserId());
        boolean valid = true;
        CameraLog.info("agora rtcEngineOptions valid: " + valid);
        // valid becomes false only when no engine could be created. The callback is optional.
        if (getAgoraEngine() == null) {
            valid = false;
        }
        if (callback != null) {
            callback.onFinish(valid);
        }
    }

    /**
     * Called from outside this class with the effect id. The id is turned into the same string key
     * that playEffect used for getEffectCallbackMap.
     */
    void notifyAudioEffectFinished(int id) {
        logE(String.format(Locale.getDefault(), "id: %d, finish play: ", id));
        notifyPlayEffectFinished(String.valueOf(id), true);
    }

    void notifyLoginChannelSuccess(String token) {
        // Moves to the main thread, then consumes the token's login callback. A token with no
        // callback passes null to notifyJoinRoomFinished.
        ThreadUtils.runOnMainThread(() -> {
            notifyJoinRoomFinished(0, removeLoginCallback(token));
        });
    }


    void notifyLogoutChannelSuccess(String token) {
        // Drops the token's channel and logout callback together on the main thread, then reports
        // success with code 0.
        ThreadUtils.runOnMainThread(() -> {
            removeLoginChannel(token);
            notifyLeaveRoomFinished(0, removeLogoutCallback(token));
        });
    }

    @Override
    public void onDataReceived(byte[] data, int width, int height, PixelFormat pixelFormat) {
        if (mRtcEngineOptions != null) {
            // Pushes external camera frames into the engine. In computer mode the rotation is
            // forced to 0, otherwise the last value from rotationChanged is used.
            VideoFrameDispatcher2.INSTANCE.dispatch(mAgoraEngine, data, width, height, mRtcEngineOptions.isComputerMode() ? 0 : mEncoderRotation, pixelFormat);
        }
    }

    @Override
    public int pauseAudioMixing() {
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.pauseAudioMixing();
    }

    @Override
    public void permissionRequestResult(String[] permissions, int[] grantResults) {

    }

    @Override
    public void playEffect(int id, String filePath, boolean loop, ResultCallback callback) {
        // Both the engine and its effect manager must exist. Otherwise the callback fails with -1.
        if (getAgoraEngine() != null && getAgoraEngine().getAudioEffectManager() != null) {
            filePath = RtcVideoUtils.getReallyPath(mContext, filePath);
            //循环次数。0 代表只播放一次，1 代表循环播放两次，以此类推。
            int result = mAgoraEngine.getAudioEffectManager().playEffect(id, filePath, loop ? -1 : 0, 1, 0, 100, false, 0);
            // Only on success is the callback stored under the id's string form, where
            // notifyAudioEffectFinished later finds it.
            if (result == 0) {
                if (callback != null) {
                    getEffectCallbackMap().put(String.valueOf(id), callback);
                }
                logE(String.format(Locale.getDefault(), "id: %d, start  play: %s", id, filePath));
            } else {
                if (callback != null) {
                    callback.failure("classroom", "play effect failure", result);
                }
                logE(String.format(Locale.getDefault(), "id: %d, start  play failure: %s", id, filePath));
            }
        } else {
            if (callback != null) {
                callback.failure("classroom", "engine invalid", -1);
            }
            logE("id: -1, start  play failure: " + filePath);
        }

    }

    @Override
    public int resumeAudioMixing() {
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.resumeAudioMixing();
    }

    @Override
    public void rotationChanged(int rotation) {
        mEncoderRotation = rotation;
    }

    @Override
    public int seekAudioMixing(int position) {
        // Negative positions are rejected with -1. Once the SDK call is made, 0 is returned,
        // whatever that call reports.
        if (mAgoraEngine != null && position >= 0) {
            mAgoraEngine.setAudioMixingPosition(position);
            return 0;
        }
        return -1;
    }

    @Override
    public int setAudioMixingVolume(int volume) {
        if (getAgoraEngine() != null) {
            return getAgoraEngine().adjustAudioMixingVolume(volume);
        }
        return -1;
    }

    @Override
    public int setCaptureVolume(int volume) {
        if (getAgoraEngine() != null) {
            // Clamps to 0..400 before calling the SDK, so 500 becomes 400 and -5 becomes 0.
            volume = volume > 400 ? 400 : volume;
            volume = volume < 0 ? 0 : volume;
            return getAgoraEngine().adjustRecordingSignalVolume(volume);
        }
        return -1;
    }

    @Override
    public int setEffectVolume(int volume) {
        if (mAgoraEngine != null) {
            if (mAgoraEngine.getAudioEffectManager() == null) {
                return -1;
            }
            return mAgoraEngine.getAudioEffectManager().setEffectsVolume(volume);
        }
        return -1;
    }

    @Override
    public void setFaceRender(FaceEffectRenderer faceRenderer) {
        mFURenderer = faceRenderer;
    }

    @Override
    public void setGameStreamingModule() {
        if (getAgoraEngine() != null) {
            getAgoraEngine().setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.DEFAULT), Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING));
        }
    }

    @Override
    public int setLocalAudioStatus(boolean status) {
        if (getAgoraEngine() != null) {
            // status true means "send audio", so it becomes mute=false.
            return getAgoraEngine().muteLocalAudioStream(!status);
        }
        return -1;
    }

    @Override
    public int setLocalVideoStatus(boolean status) {
        if (getAgoraEngine() != null) {
            return getAgoraEngine().muteLocalVideoStream(!status);
        }
        return -1;
    }

    @Override
    public int setPlayVolume(int volume) {
        if (getAgoraEngine() != null) {
            // Uses the same 0..400 clamp as setCaptureVolume.
            volume = volume > 400 ? 400 : volume;
            volume = volume < 0 ? 0 : volume;
            return getAgoraEngine().adjustPlaybackSignalVolume(volume);
        }
        return -1;
    }

    @Override
    public int setRemoteAudioStatus(long streamId, boolean status) {
        if (getAgoraEngine() != null) {
            // The long stream id is cast to the SDK's int uid, the same truncation used in
            // joinChannel.
            return getAgoraEngine().muteRemoteAudioStream((int) streamId, !status);
        }
        return -1;
    }

    @Override
    public int setRemoteVideoStatus(long streamId, boolean status) {
        if (getAgoraEngine() != null) {
            return getAgoraEngine().muteRemoteVideoStream((int) streamId, !status);
        }
        return -1;
    }

    @Override
    public void setSpeaker(boolean open) {
        if (getAgoraEngine() != null) {
            getAgoraEngine().setDefaultAudioRoutetoSpeakerphone(open);
        }
    }

    @Override
    public void setUpLocalVideoView(SurfaceView view) {
        RtcEngine rtcEngine = getAgoraEngine();
        // Only applies on the SDK-camera path. With the external camera engine or no options,
        // nothing is bound and preview is not started.
        if (rtcEngine != null && mRtcEngineOptions != null && !mRtcEngineOptions.useRendaVelCameraEngine()) {
            boolean useRendaVelCameraEngine = mRtcEngineOptions.useRendaVelCameraEngine();
            int type = !useRendaVelCameraEngine ? 0 : 4;
            // Hidden render mode fills the view and crops overflow. The canvas is tied to the
            // local user id cast to int.
            VideoCanvas canvas = new VideoCanvas(view, Constants.RENDER_MODE_HIDDEN, (int) mRtcEngineOptions.getUserId());
            canvas.sourceType = type;
            canvas.mirrorMode = 0;
            rtcEngine.setupLocalVideo(canvas);

            // Preview starts right after the local canvas is set up.
            rtcEngine.startPreview();
        }
    }

    @Override
    public void setUpLocalVideoView(View view) {
        // the camera kit's own render view is driven by the camera engine
        if (!(view instanceof RenderView)) {
            // Any view that is not a RenderView must be a SurfaceView, or the cast throws
            // ClassCastException.
            setUpLocalVideoView((SurfaceView) view);
        }
    }

    @Override
    public boolean setVideoProfile(VideoProfile videoProfile) {
        RtcEngine rtcEngine = getAgoraEngine();
        if (rtcEngine != null) {
            // Encoder size, frame rate and mirroring come from the profile. The orientation is
            // fixed to landscape and the bitrate field is left at 0.
            VideoEncoderConfiguration.VideoDimensions videoDimensions = new VideoEncoderConfiguration.VideoDimensions(videoProfile.getWidth(), videoProfile.getHeight());
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
            configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;
            configuration.bitrate = 0;
            configuration.frameRate = videoProfile.getFrameRate();
            configuration.dimensions = videoDimensions;
            configuration.mirrorMode = videoProfile.getMirror() ? VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED : VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED;
            // True only when the SDK accepts the configuration with result 0.
            if (rtcEngine.setVideoEncoderConfiguration(configuration) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupRemoteVideo(SurfaceView view, long uid) {
        RtcEngine rtcEngine = getAgoraEngine();
        if (rtcEngine != null) {
            // Records the uid mapping so that int uids from SDK events can be turned back into
            // long ids with getUserId.
            mUidMap.put((int) uid, uid);
            rtcEngine.setupRemoteVideo(new VideoCanvas(view, Constants.RENDER_MODE_HIDDEN, (int) uid));
            rtcEngine.setRemoteRenderMode((int) uid, Constants.RENDER_MODE_HIDDEN);
        }
    }

    @Override
    public void setupRemoteVideo(View view, long uid) {
        // The view must be a SurfaceView, or the cast throws ClassCastException.
        setupRemoteVideo((SurfaceView) view, uid);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.startAudioMixing(RtcVideoUtils.getReallyPath(mContext, filePath), loopback, cycle, 0);
    }

    @Override
    public int startAudioMixing(String filePath, boolean replace, int cycle, boolean playback) {
        if (getAgoraEngine() == null) {
            return -1;
        }
        // playback true becomes loopback false, so the mixed track is also played locally.
        return mAgoraEngine.startAudioMixing(RtcVideoUtils.getReallyPath(mContext, filePath), !playback, cycle, 0);
    }

    @Override
    public void startAudioRecording(ResultCallback callback, long maxDuration) {
        //agora不支持maxDuration参数
        super.startAudioRecording(callback,  maxDuration);
        // -3 marks "no engine", separate from SDK error codes, which are passed through.
        if (getAgoraEngine() == null) {
            notifyStartRecordFailure(callback, "engine invalid", -3);
            return;
        }
        // The second argument is the SDK's recording-quality setting, and the target path comes
        // from getAudioRecordPath(true).
        int result = getAgoraEngine().startAudioRecording(getAudioRecordPath(true), 2);
        if (result == 0) {
            notifyStartRecordSuccess(callback);
        } else {
            notifyStartRecordFailure(callback, "engine invalid", result);
        }
    }

    @Override
    public int stopAllEffect() {
        if (getAgoraEngine() == null) {
            // -3 means no engine and -1 means no effect manager. Any other value comes from the
            // SDK.
            return -3;
        }
        if (mAgoraEngine.getAudioEffectManager() == null) {
            return -1;
        }
        return mAgoraEngine.getAudioEffectManager().stopAllEffects();
    }

    @Override
    public int stopAudioMixing() {
        if (getAgoraEngine() == null) {
            return -1;
        }
        return mAgoraEngine.stopAudioMixing();
    }

    @Override
    public void stopAudioRecording(ResultCallback callback) {
        super.stopAudioRecording(callback);
        if (getAgoraEngine() != null) {
            int result = getAgoraEngine().stopAudioRecording();
            if (result == 0) {
                if (callback != null) {
                    // On success the callback gets the parameters built for the finished file,
                    // read with getAudioRecordPath(false).
                    callback.success(getRecordParam(getAudioRecordPath(false), true));
                }
            } else {
                if (callback != null) {
                    callback.failure("classroom", "stop recording failure", result);
                }
            }
        } else {
            if (callback != null) {
                callback.failure("classroom", "engine invalid", -3);
            }
        }
    }

    @Override
    public void stopEffect(int id, ResultCallback callback) {
        // Reads mAgoraEngine directly, so stopping an effect never creates an engine.
        if (mAgoraEngine != null && mAgoraEngine.getAudioEffectManager() != null) {
            int result = mAgoraEngine.getAudioEffectManager().stopEffect(id);
            if (result == 0) {
                if (callback != null) {
                    callback.success(new JsonMap());
                }
                logE(String.format(Locale.getDefault(), "id: %d, stop effect ", id));
            } else {
                if (callback != null) {
                    callback.failure("classroom", "stop effect failure", result);
                }
                logE(String.format(Locale.getDefault(), "id: %d, stop effect failure", id));
            }
        } else {
            if (callback != null) {
                callback.failure("classroom", "engine invalid", -1);
            }
        }
    }

    @Override
    public int switchCamera() {
        if (getAgoraEngine() != null) {
            return getAgoraEngine().switchCamera();
        }
        // Without an engine, falls back to the base class, which may use its own camera.
        return super.switchCamera();
    }

    /**
     * Despite its name, logs at debug level under the "rtc" tag. String.valueOf turns a null
     * message into the text "null".
     */
    private static void logE(String msg) {
        TKLogReporter.debug("rtc", String.valueOf(msg));
    }
}
