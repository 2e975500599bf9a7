/*
 * Connects the Zego live-room SDK to the shared BaseRtcEngine contract. initSDK starts the SDK
 * through ZegoApiManager and registers the room, phone-state and sound callbacks. The Runnable
 * from getJoinRoomTask either only previews or logs into a room, and the one from getLeaveRoomTask
 * stops publishing and logs out. startPublishStream and the stream play/stop methods drive the
 * room's streams, with remote streams shown in views registered per user id. Camera frames reach
 * the SDK through onDataReceived with the current encoder rotation, and incoming phone calls pause
 * and resume publishing. Players, maps and the recorder are created on demand and released in
 * destroyResources.
 */
package com.rendavel.rtc.zego;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.face.FaceEffectRenderer;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;
import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.rendavel.rtc.camerakit.render.RenderViewFactory;
import com.rendavel.rtc.camerakit.render.view.SurfaceCallbackAdapter;
import com.rendavel.rtc.rtc.BaseRtcEngine;
import com.rendavel.rtc.rtc.FinishCallback;
import com.rendavel.rtc.rtc.RtcPlayer;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.rtc.RtcEngineDesc;
import com.rendavel.rtc.utils.SdkLogReporter;
import com.rendavel.rtc.zego.videoconsumer.VideoFrameDispatcher;
import com.obvalia.network.NetworkAsyncTask;
import rtc.RoomConfig;
import rtc.RotatePositionConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;
import wd.ResultCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.mediarecorder.IZegoMediaRecordCallback;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Engine implementation; as a ZegoRecyclerPlayer.PlayerCallback it gets onPlayFinish when a sound
 * effect started through playEffect ends.
 */
public class RTCEngineZego extends BaseRtcEngine implements ZegoRecyclerPlayer.PlayerCallback {

    private static final String MODULE = "zego";
    /**
     * Receives room, publisher, device, engine and live events, and also the mixing player's
     * events; it is attached to the SDK only after a successful initSDK.
     */
    private final ZegoEventHandler mZegoEventHandler;
    /**
     * Receives the SDK's player callbacks; it is kept apart from mZegoEventHandler and is
     * registered in registerZegoLivingCallback.
     */
    private final ZegoLivePlayCallback mZegoLivePlayerHandler;
    /**
     * Set each time getJoinRoomTask builds a task, before that task runs.
     */
    RoomConfig mJoinRoomOptions;
    private final TelephonyManager mTelephoneManager;
    /**
     * Only one of these two listeners is non-null: the TelephonyCallback on API 31 (S) and above,
     * the PhoneStateListener below it. The register and unregister methods use the same split.
     */
    private final ZegoPhoneStateListener mTelephonyCallback;
    private final PhoneStateListener mPhoneStateListener;
    /**
     * Volatile because getJoinRoomTask writes it when the task is built, and the Runnable reads it
     * when it runs, which may be on another thread.
     */
    private volatile boolean preview;
    /**
     * Set on RINGING and cleared on IDLE, so publishing is restarted only after a ring this engine
     * has seen.
     */
    private boolean mPhoneIncoming;
    /**
     * Set in startPublishStream before publishing starts. The phone-call resume and the leave task
     * both depend on it. It is cleared only in destroyResources.
     */
    private String mPublishStreamId; 
    /**
     * Video players keyed by user id. destroyRTCPlayer sets the map to null and getRtcPlayer
     * recreates it.
     */
    private HashMap<Long, ZegoVideoPlayer> mMediaPlayers = new HashMap<>();
    private ZegoRecyclerPlayer mAudioPlayer;
    /**
     * Maps the user-id prefix of a stream id (the text before the first '-') to the full stream
     * id. doPlayStream fills it and the remote mute methods look up in it.
     */
    private Map<String, String> mStreamIds;
    private Map<Integer, String> mEffectMap; 
    private ZegoMediaPlayer mMixingPlayer; 
    private OrientationEventListener mOrientationObserver;

    /**
     * Volatile because rotationChanged writes it while onDataReceived reads it for every camera
     * frame.
     */
    private volatile int mEncoderRotation; 
    private ZegoMediaRecorder mAudioRecorder;
    private ZegoSoundCallback mZegoSoundCallback;
    private Map<Integer, Boolean> mPlayerPlaying;

    /**
     * The handlers are built here so they can be registered later. The phone listener that matches
     * the device's API level is picked once, for the engine's lifetime.
     */
    public RTCEngineZego(Context context) {
        super(context);
        mZegoEventHandler = new ZegoEventHandler(this);
        mZegoLivePlayerHandler = new ZegoLivePlayCallback(this);
        mTelephoneManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyCallback = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ?
                new ZegoPhoneStateListener() : null;
        // Pre-S listener; it forwards the call state to the same handler that
        // ZegoPhoneStateListener uses on newer devices.
        mPhoneStateListener = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                handlePhoneCallState(state);
            }
        } : null;
    }

    @Override
    public SurfaceView createVideoView() {
        return new SurfaceView(mContext);
    }

    @Override
    public View createVideoView(boolean renderView, boolean mirror) {
        if (renderView) {
            return RenderViewFactory.createRenderView(mContext, mirror).getRenderView();
        } else {
            return createVideoView();
        }
    }

    @Override
    public void destroyRTCPlayer() {
        if (mMediaPlayers != null) {
            for (Map.Entry<Long, ZegoVideoPlayer> entry : mMediaPlayers.entrySet()) {
                ZegoVideoPlayer player = entry.getValue();
                if (player != null) {
                    player.release();
                }
            }
            mMediaPlayers.clear();
            mMediaPlayers = null;
        }
    }

    @Override
    public void destroyResources() {
        super.destroyResources();
        isFrontCamera = true;
        mPublishStreamId = null;
        if (mStreamIds != null) {
            mStreamIds.clear();
            mStreamIds = null;
        }
        if (mOrientationObserver != null) {
            mOrientationObserver.disable();
            mOrientationObserver = null;
        }
        if (mPlayerPlaying != null) {
            mPlayerPlaying.clear();
            mPlayerPlaying = null;
        }
        releaseAudioRecorder();
        getAudioPlayer().destroyResource();
        getEffectMap().clear();
        destroyRTCPlayer();
        releaseMediaPlayer(mMixingPlayer);
        destroySDK();
        mMixingPlayer = null;
        mAudioPlayer = null;

        unregisterPhoneStateListener();
        unregisterSoundCaptureCallback();

        CameraLog.i("zego rtcEngine released");
    }

    @Override
    public void destroySDK() {
        ZegoApiManager.getInstance(this).releaseSDK();
    }

    @Override
    public long getAudioMixingDuration() {
        if (mMixingPlayer == null) {
            return -1;
        }
        return mMixingPlayer.getDuration();
    }

    @Override
    public long getAudioMixingPosition() {
        if (mMixingPlayer == null) {
            return -1;
        }

        return mMixingPlayer.getCurrentDuration();
    }

    @Override
    public RtcEngineDesc getDesc() {
        if (mDesc == null) {
            mDesc = new RtcEngineDesc(MODULE, getSdkVersion(), true);
        }
        return mDesc;
    }

    /**
     * Created on first use. destroyResources clears it through this getter.
     */
    Map<Integer, String> getEffectMap() {
        if (mEffectMap == null) {
            mEffectMap = new HashMap<>();
        }
        return mEffectMap;
    }

    @Override
    public int getEngineType() {
        return 3;
    }

    @Override
    public Runnable getJoinRoomTask(final RoomConfig option, final ResultCallback callback) {
        preview = option.isPreview();
        mJoinRoomOptions = option;
        return () -> {
            mCallback = callback;
            if (preview) {
                startPreView();
                if (!mRtcEngineOptions.useRendaVelCameraEngine()) {
                    startObserveOrientation();
                }
                onJoinRoomSuccess();
                return;
            }

            ZegoLiveRoom liveRoom = getZegoLiveRoom();
            if (null == liveRoom) {
                return;
            }
            if (liveRoom.loginRoom(String.valueOf(option.getRoomId()), 2,
                    mZegoEventHandler)) {
                startPreView();
                if (!mRtcEngineOptions.useRendaVelCameraEngine()) {
                    startObserveOrientation();
                }
            }
        };
    }

    @Override
    public Runnable getLeaveRoomTask(long id, final ResultCallback callback) {
        releaseAudioRecorder();
        return () -> {
            ZegoLiveRoom liveRoom = getZegoLiveRoom();
            mCallback = callback;
            if (liveRoom != null) {
                if (!TextUtils.isEmpty(mPublishStreamId)) {
                    liveRoom.stopPublishing();
                    liveRoom.stopPreview();
                    liveRoom.setPreviewView(null);
                    liveRoom.stopPlayingStream(mPublishStreamId);
                }

                if (liveRoom.logoutRoom()) {
                    liveRoom.setZegoLivePublisherCallback(null);
                    liveRoom.setZegoLivePlayerCallback(null);
                    liveRoom.setZegoRoomCallback(null);
                }
            }
        };
    }

    @Override
    public String getLogPath() {
        if (mRtcEngineOptions == null) {
            return null;
        }
        return SdkLogReporter.INSTANCE.getLogFileDir(3, mRtcEngineOptions.getRoomId(),
                mRtcEngineOptions.getUserId());
    }

    /**
     * Created on first use and set to null in destroyResources.
     */
    Map<Integer, Boolean> getPlayingPlayerMap() {
        if (mPlayerPlaying == null) {
            mPlayerPlaying = new HashMap<>();
        }
        return mPlayerPlaying;
    }

    @Override
    public RtcPlayer getRtcPlayer(long userId) {
        if (mMediaPlayers == null) {
            mMediaPlayers = new HashMap<>();
        }
        ZegoVideoPlayer player = mMediaPlayers.get(userId);
        if (player == null || player.isReleased()) {
            player = new ZegoVideoPlayer();
            mMediaPlayers.put(userId, player);
        }

        return player;
    }

    @Override
    public String getSdkVersion() {
        return ZegoLiveRoom.version();
    }

    @Override
    public void initSDK(RtcEngineConfig2 globalOptions, FinishCallback callback) {
        mRtcEngineOptions = globalOptions;
        CameraLog.i("zego rtcEngineOptions valid: " + (mRtcEngineOptions != null));
        String vendorKey = mRtcEngineOptions != null ? mRtcEngineOptions.getVendorKey() : "";
        if (!TextUtils.isEmpty(vendorKey)) {
            // The vendor key is a comma-separated list of hex bytes
            String[] strings = vendorKey.split(",");
            byte[] bytes = new byte[strings.length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = Integer.valueOf(strings[i].trim().replace("0x", ""), 16).byteValue();
            }
            ZegoApiManager.getInstance(this)
                    .initSDK(globalOptions, getLogPath(), bytes, result -> {
                        boolean success = result == 0;
                        if (success) {
                            registerZegoLivingCallback();
                            registerPhoneStateListener();
                            registerSoundCaptureCallback();
                        }

                        if (callback != null) {
                            callback.onFinish(success);
                        }

                        DebugLog.i("init zego sdk success ? " + success);
                    });
        } else {
            if (callback != null) {
                callback.onFinish(false);
            }
        }
    }

    @Override
    public void onDataReceived(byte[] data, int width, int height, PixelFormat pixelFormat) {
        ZegoVideoCaptureDevice.Client client = ZegoApiManager.getInstance(this).getClient();
        if (mRtcEngineOptions != null) {
            VideoFrameDispatcher.dispatch(client, data, pixelFormat, width, height,
                    mRtcEngineOptions.isComputerMode() ? 0 : mEncoderRotation);
        }
    }

    @Override
    public void onPlayFinish(int id) {
        logE(String.format(Locale.getDefault(),"id: %d, count: %d, finish play",
                id, getAudioPlayer().getPlayerCount()));
        notifyPlayEffectFinished(String.valueOf(id), true);
    }

    @Override
    public int pauseAudioMixing() {
        getMixingPlayer().pause();
        return 0;
    }

    @Override
    public void permissionRequestResult(String[] permissions, int[] grantResults) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                    if (grantResults.length > i) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            mTelephoneManager.registerTelephonyCallback(NetworkAsyncTask.getExecuterService(),
                                    mTelephonyCallback);
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void playEffect(int id, String path, boolean repeat, ResultCallback callback) {
        String actuallyPath = RtcVideoUtils.getReallyPath(mContext, path);
        ZegoRecyclerPlayer player = getAudioPlayer();
        if (player.playEffect(actuallyPath, id, repeat) == 0) {
            logE(String.format(Locale.getDefault(),"id: %d, count: %d, start  play: %s",
                    id, player.getPlayerCount(), actuallyPath));
            getEffectCallbackMap().put(String.valueOf(id), callback);
        } else {
            logE(String.format(Locale.getDefault(),"id: %d, count: %d, failure play: %s",
                    id, player.getPlayerCount(), actuallyPath));
            if (callback != null) {
                callback.failure(MODULE, " player invalid", -1);
            }
        }
    }

    @Override
    public int resumeAudioMixing() {
        getMixingPlayer().resume();
        return 0;
    }

    @Override
    public void rotationChanged(int rotation) {
        mEncoderRotation = rotation;
    }

    @Override
    public int seekAudioMixing(int position) {
        if (mMixingPlayer == null || position < 0) {
            return -1;
        }
        mMixingPlayer.seekTo(position);
        return 0;
    }

    @Override
    public int setAudioMixingVolume(int volume) {
        getMixingPlayer().setVolume(volume);
        return 0;
    }

    @Override
    public int setCaptureVolume(int volume) {
        if (getZegoLiveRoom() != null) {
            if (volume < 0) {
                volume = 0;
            }

            if (volume > 200) {
                volume = 200;
            }

            getZegoLiveRoom().setCaptureVolume(volume);
            return 0;
        }
        return -1;
    }

    @Override
    public int setEffectVolume(int volume) {
        getAudioPlayer().setVolume(volume);
        return 0;
    }

    @Override
    public void setFaceRender(FaceEffectRenderer renderer) {
        ZegoApiManager.getInstance(this).setFuRender(renderer);
    }

    @Override
    public int setLocalAudioStatus(boolean enabled) {
        getMixingPlayer().setPlayerType(enabled ? 1 : 0);
        if (getZegoLiveRoom() == null) {
            return -1;
        }

        return getZegoLiveRoom().muteAudioPublish(!enabled);
    }

    @Override
    public int setLocalVideoStatus(boolean enabled) {
        if (getZegoLiveRoom() != null) {
            return getZegoLiveRoom().muteVideoPublish(!enabled);
        }
        return -1;
    }

    @Override
    public int setPlayVolume(int volume) {
        ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom != null) {
            if (volume < 0) {
                volume = 0;
            }

            if (volume > 200) {
                volume = 200;
            }

            if (liveRoom.setPlayVolume(volume)) {
                return 0;
            }
        }

        return -1;
    }

    @Override
    public int setRemoteAudioStatus(long id, boolean enabled) {
        if (mStreamIds == null) {
            return -1;
        }
        String streamId = mStreamIds.get(String.valueOf(id));
        if (!TextUtils.isEmpty(streamId) && getZegoLiveRoom() != null) {
            return getZegoLiveRoom().activateAudioPlayStream(streamId, enabled);
        }
        return -1;
    }

    @Override
    public int setRemoteVideoStatus(long id, boolean enabled) {
        if (mStreamIds == null) {
            return -1;
        }
        String streamId = mStreamIds.get(String.valueOf(id));
        if (!TextUtils.isEmpty(streamId) && getZegoLiveRoom() != null) {
            return getZegoLiveRoom().activateVideoPlayStream(streamId, enabled);
        }
        return -1;
    }

    @Override
    public void setSpeaker(boolean enable) {
        if (getZegoLiveRoom() != null) {
            getZegoLiveRoom().setBuiltInSpeakerOn(enable);
        }
    }

    @Override
    public void setUpLocalVideoView(SurfaceView surfaceView) {
        resetPreviewView(surfaceView);
        ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom != null) {
            liveRoom.setPreviewView(surfaceView);
            liveRoom.setPreviewViewMode(1);
        }
    }

    @Override
    public void setUpLocalVideoView(View videoView) {
        resetPreviewView(videoView);
        if (!(videoView instanceof RenderView)) {
            ZegoLiveRoom liveRoom = getZegoLiveRoom();
            if (liveRoom != null) {
                liveRoom.setPreviewView(videoView);
                liveRoom.setPreviewViewMode(1);
            }
        }
    }

    @Override
    public boolean setVideoProfile(VideoProfile mediaScene) {
        return ZegoApiManager.getInstance(this).setProfile(mediaScene.getWidth(),
                mediaScene.getHeight(), mediaScene.getFrameRate(),
                mRtcEngineOptions.getBitrate() > 0 ? mRtcEngineOptions.getBitrate() : 150 * 1000);
    }

    @Override
    public void setupRemoteVideo(SurfaceView surfaceView, long id) {
        getRemoteVideoViews().put(String.valueOf(id), surfaceView);
    }

    @Override
    public void setupRemoteVideo(View videoView, long id) {
        getRemoteVideoViews().put(String.valueOf(id), videoView);
    }

    @Override
    public int startAudioMixing(String path, boolean repeat, int cycle, boolean mixToRemote) {
        ZegoMediaPlayer player = getMixingPlayer();
        if (player != null) {
            player.setPlayerType(mixToRemote ? 1: 0);
            player.start(RtcVideoUtils.getReallyPath(mContext, path), cycle != 1);
        }
        return 0;
    }

    @Override
    public int startAudioMixing(String path, boolean repeat, int cycle) {
        getMixingPlayer().start(RtcVideoUtils.getReallyPath(mContext, path), cycle != 1);
        return 0;
    }

    @Override
    public void startAudioRecording(final ResultCallback callback, long maxDuration) {
        super.startAudioRecording(callback, maxDuration);
        if (mAudioRecorder == null) {
            mAudioRecorder = new ZegoMediaRecorder();
            mAudioRecorder.setZegoMediaRecordCallback(new IZegoMediaRecordCallback() {
                @Override
                public void onMediaRecord(int errCode, ZegoMediaRecordChannelIndex channel, String storagePath) {
                    TKLogReporter.d("rtc", "onMediaRecord(): errCode: " + errCode + ", channel: " + channel
                            + ", path: " + storagePath);
                    if (errCode == 0) {
                        notifyStartRecordSuccess(callback);
                    } else if(errCode > 0 && errCode != 5 && errCode != 6) {
                        notifyStartRecordFailure(callback, "start recording failure", errCode);
                    }
                }

                @Override
                public void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channel, String storagePath,
                                                 long duration, long fileSize) {

                }
            });
        }
        boolean result = mAudioRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.AUDIO,
                getAudioRecordPath(true),
                false, 1000, ZegoMediaRecordFormat.AAC);
        if (!result) {
            notifyStartRecordFailure(callback, "start recording failure", -1);
        }
    }

    @Override
    public int stopAllEffect() {
        getAudioPlayer().stopAllEffect();
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        getMixingPlayer().stop();
        return 0;
    }

    @Override
    public void stopAudioRecording(ResultCallback callback) {
        super.stopAudioRecording(callback);
        releaseAudioRecorder();
        if (callback != null) {
            callback.success(getRecordParam(getAudioRecordPath(false), false));
        }
    }

    @Override
    public void stopEffect(int id, ResultCallback callback) {
        if (getAudioPlayer().stopEffect(id) == 0) {
            logE(String.format(Locale.getDefault(),"id : %d, stop", id));
            if (callback != null) {
                callback.success(new JsonMap());
            }
        } else {
            logE(String.format(Locale.getDefault(),"id: %d, stop", id));
            if (callback != null) {
                callback.failure(MODULE, "player invalid", -1);
            }
        }
    }

    @Override
    public int switchCamera() {
        super.switchCamera();
        if (getZegoLiveRoom() != null) {
            if (getZegoLiveRoom().setFrontCam(isFrontCamera)) {
                return 0;
            }
        }
        return -1;
    }

    private static void logE(String msg) {
        TKLogReporter.d("rtc", String.valueOf(msg));
    }

    private ZegoRecyclerPlayer getAudioPlayer() {
        // Created on first use, with this engine registered so that finished effects reach
        // onPlayFinish. destroyResources sets it to null.
        if (mAudioPlayer == null) {
            mAudioPlayer = new ZegoRecyclerPlayer();
            mAudioPlayer.setPlayerCallback(this);
        }
        return mAudioPlayer;
    }

    private ZegoMediaPlayer getMixingPlayer() {
        // Created on first use with init(1, 3) and volume 100. Its events go to mZegoEventHandler.
        // releaseMediaPlayer detaches that handler before uninit.
        if (mMixingPlayer == null) {
            mMixingPlayer = new ZegoMediaPlayer();
            mMixingPlayer.init(1, 3);
            mMixingPlayer.setVolume(100);
            mMixingPlayer.setEventWithIndexCallback(mZegoEventHandler);
        }
        return mMixingPlayer;
    }

    private ZegoLiveRoom getZegoLiveRoom() {
        // The room comes from the ZegoApiManager singleton on every call. Callers null-check it.
        return ZegoApiManager.getInstance(this).getZegoLiveRoom();
    }

    private void handlePhoneCallState(int callState) {
        // RINGING pauses module 12 and stops publishing. IDLE resumes the module and republishes
        // mPublishStreamId, but only if a ring was seen first. Other states change nothing. For
        // example, RINGING then OFFHOOK then IDLE stops publishing at the ring and restarts it at
        // IDLE.
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (mPhoneIncoming) {
                    mPhoneIncoming = false;
                    JsonMap map = new JsonMap();
                    map.set("ring", mPhoneIncoming);
                    String userId = mRtcEngineOptions == null ? "" : mRtcEngineOptions.getUserName();
                    ZegoLiveRoom liveRoom = getZegoLiveRoom();
                    if (liveRoom != null) {
                        liveRoom.resumeModule(12);
                        liveRoom.startPublishing(mPublishStreamId, userId, 0);
                    }
                    map.set("engine valid", liveRoom != null);
                    TKLogReporter.behavior("phoneState", map);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                mPhoneIncoming = true;
                JsonMap map = new JsonMap();
                map.set("ring", mPhoneIncoming);
                ZegoLiveRoom liveRoom = getZegoLiveRoom();
                if (liveRoom != null) {
                    liveRoom.pauseModule(12);
                    liveRoom.stopPublishing();
                }
                map.set("engine valid", liveRoom != null);
                TKLogReporter.behavior("phoneState", map);
                break;
        }
    }

    private void registerPhoneStateListener() {
        // Below API 31 call state is watched directly. From 31 on, READ_PHONE_STATE must already
        // be granted. Otherwise it is requested with code 1 from the options' activity, and
        // registration then waits for permissionRequestResult.
        mPhoneIncoming = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (mContext != null && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                mTelephoneManager.registerTelephonyCallback(NetworkAsyncTask.getExecuterService(), mTelephonyCallback);
            } else {
                Activity activity = mRtcEngineOptions != null ? mRtcEngineOptions.getActivity() : null;
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
            }
        } else {
            mTelephoneManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void registerSoundCaptureCallback() {
        if (mRtcEngineOptions != null) {
            mRtcEngineOptions.getSoundCaptureCallback();
        }
    }

    private void registerZegoLivingCallback() {
        // Does nothing if the SDK room is missing. The player callback goes to its own handler and
        // every other callback to the event handler. The leave task detaches only the room,
        // publisher and player callbacks.
        ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom == null) {
            return;
        }

        liveRoom.setZegoDeviceEventCallback(mZegoEventHandler);
        liveRoom.setZegoRoomCallback(mZegoEventHandler);
        liveRoom.setZegoLivePublisherCallback(mZegoEventHandler);
        liveRoom.setZegoLivePlayerCallback(mZegoLivePlayerHandler);
        liveRoom.setZegoAVEngineCallback(mZegoEventHandler);
        liveRoom.setZegoLiveEventCallback(mZegoEventHandler);
    }

    private void releaseAudioRecorder() {
        // Stops the main recording channel and drops the reference. It does nothing when no
        // recorder exists.
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
            mAudioRecorder = null;
        }
    }

    private void releaseMediaPlayer(ZegoMediaPlayer player) {
        // The event callback is detached before uninit.
        if (player != null) {
            player.setEventWithIndexCallback(null);
            player.uninit();
        }
    }

    private boolean resetLocalSurface() {
        if (mRtcEngineOptions != null) {
            return mRtcEngineOptions.isResetLocalSurface();
        }
        return false;
    }

    private void resetPreviewView(View videoView) {
        // Acts only when the options ask for the local surface to be reset and the view is a
        // SurfaceView. Each time the surface is created, the view is bound again as the SDK
        // preview.
        if (resetLocalSurface() && videoView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) videoView;
            surfaceView.getHolder().addCallback(new SurfaceCallbackAdapter() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    super.surfaceCreated(surfaceHolder);
                    ZegoLiveRoom liveRoom = getZegoLiveRoom();
                    if (liveRoom != null) {
                        liveRoom.setPreviewView(surfaceView);
                    }
                }
            });
        }
    }

    private boolean resetRemoteSurface() {
        if (mRtcEngineOptions != null) {
            return mRtcEngineOptions.isResetRemoteSurface();
        }
        return false;
    }

    private void startObserveOrientation() {
        // Orientation is chosen in priority order: a fixed preview position from
        // RotatePositionConfig; then 1 for landscape in the PC mode that RtcVideoUtils detects;
        // then 1 for a rotated camera in portrait. Only when none of these applies is the display
        // rotation tracked. The listener starts at -1, so the first event always pushes a value.
        // After that only changes of the display rotation (0..3) reach the SDK.
        RotatePositionConfig config = RotatePositionConfig.INSTANCE;
        if (-1 != config.getPreviewPosition()) {
            if (getZegoLiveRoom() != null) {
                getZegoLiveRoom().setAppOrientation(RtcVideoUtils.getZegoOrientation(
                        config.getPreviewPosition()));
            }
        } else if (RtcVideoUtils.isInHwPcMode(mContext)
                && mRtcEngineOptions.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (getZegoLiveRoom() != null) {
                getZegoLiveRoom().setAppOrientation(1);
            }
        } else if (mRtcEngineOptions.isCameraRotated() && mRtcEngineOptions.getOrientation()
                == Configuration.ORIENTATION_PORTRAIT) {
            if (getZegoLiveRoom() != null) {
                getZegoLiveRoom().setAppOrientation(1);
            }
        } else {
            if (mOrientationObserver == null) {
                mOrientationObserver = new OrientationEventListener(mContext) {
                    int lastOrientation = -1;
                    @Override
                    public void onOrientationChanged(int orientation) {
                        WindowManager windowManager =
                                (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        if (windowManager == null || windowManager.getDefaultDisplay() == null) {
                            return;
                        }

                        if (getZegoLiveRoom() == null) {
                            return;
                        }

                        int currentOrientation = windowManager.getDefaultDisplay().getRotation();
                        if (lastOrientation != currentOrientation) {
                            getZegoLiveRoom().setAppOrientation(currentOrientation);
                            lastOrientation = currentOrientation;
                        }
                    }
                };
            }
            mOrientationObserver.enable();
        }
    }

    private void startPreView() {
        // Sets scale mode 1, turns on the mic and camera, and starts the preview. The result, or
        // the missing engine, is logged as a behavior event.
        JsonMap map = new JsonMap();
        ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom == null) {
            map.set("engine valid", false);
            TKLogReporter.behavior("startPreview", map);
            return;
        }

        liveRoom.setCapturePipelineScaleMode(1);
        liveRoom.enableMic(true);
        liveRoom.enableCamera(true);
        map.set("startPreview", liveRoom.startPreview());
        TKLogReporter.behavior("startPreview", map);
    }

    void startPlayStreams(ZegoStreamInfo[] streams) {
        // A null array is treated as empty.
        for (int i = 0; streams != null && i < streams.length; i++) {
            doPlayStream(streams[i]);
        }
    }

    void startPublishStream(long uid, long roomId, String streamId) {
        // An empty stream id becomes "uid-roomId"; for example, uid 42 and room 7 give "42-7". The
        // id is stored before publishing starts, so the phone handler and the leave task see it
        // even if startPublishing returns false. Orientation, traffic control and the codec are
        // set before publishing begins.
        if (TextUtils.isEmpty(streamId)) {
            streamId = String.format("%s-%s", uid, roomId);
        }
        String ownerId = "user";
        String userName = String.format("%s is comming", ownerId);
        JsonMap map = new JsonMap();
        final ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom == null) {
            map.set("engine valid", false);
            TKLogReporter.behavior("startPublishing", map);
            return;
        }

        updateOrientationBeforePublish(liveRoom);
        liveRoom.enableTrafficControl(3, true);
        liveRoom.setVideoCodecId(0, 0);
        mPublishStreamId = streamId;
        boolean result = liveRoom.startPublishing(streamId, userName, 0);
        DebugLog.i("zego sdk : publish stream result : " + result);
        map.set("startPublishing", result);
        TKLogReporter.behavior("startPublishing", map);
    }

    void stopPlayStreams(ZegoStreamInfo[] streams) {
        for (int i = 0; streams != null && i < streams.length; i++) {
            doStopPlayStream(streams[i]);
        }
    }

    private void doPlayStream(final ZegoStreamInfo stream) {
        // Returns without playing when no remote view is registered at all. The user id is the
        // text before the first '-'; for example, "42-7" gives "42". The view for that key may be
        // null, and the stream is still played. With remote-surface reset enabled, the play view
        // is rebound each time the surface is recreated.
        JsonMap map = new JsonMap();
        if (getRemoteVideoViews().isEmpty()) {
            map.set("mRemoteVideoViews", getRemoteVideoViews().isEmpty());
            TKLogReporter.behavior("startPlaying", map);
            return;
        }

        String streamId = stream.streamID;
        if (TextUtils.isEmpty(streamId)) {
            map.set("streamId invalid", true);
            TKLogReporter.behavior("startPlaying", map);
            return;
        }

        final ZegoLiveRoom liveRoom = getZegoLiveRoom();
        if (liveRoom == null) {
            map.set("engine valid", false);
            TKLogReporter.behavior("startPlaying", map);
            return;
        }

        if (mStreamIds == null) {
            mStreamIds = new HashMap<>();
        }

        String uid = stream.streamID.split("-")[0];
        mStreamIds.put(uid, streamId);
        View view = getRemoteVideoViews().get(uid);
        liveRoom.startPlayingStream(streamId, view);
        if (resetRemoteSurface() && view instanceof SurfaceView) {
            SurfaceView target = (SurfaceView) view;

            SurfaceCallbackAdapter callbackAdapter = new SurfaceCallbackAdapter() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    // Here the view is updated by the same streamId given to startPlayingStream.
                    liveRoom.updatePlayView(streamId, target);
                }
            };
            target.getHolder().addCallback(callbackAdapter);
        }
        liveRoom.setViewMode(1, streamId);
        liveRoom.activateVideoPlayStream(streamId, true, 1);
        TKLogReporter.behavior("startPlaying", map);
    }

    private void updateOrientationBeforePublish(ZegoLiveRoom liveRoom) {
        // Uses the same priority as startObserveOrientation, but applies it only once. The fixed
        // preview position wins. Otherwise PC-mode landscape gives 1, a rotated camera in portrait
        // overrides to 1, and any other case uses the display rotation. The else branch needs
        // stored options.
        RotatePositionConfig config = RotatePositionConfig.INSTANCE;
        if (-1 != config.getPreviewPosition()) {
            liveRoom.setAppOrientation(RtcVideoUtils.getZegoOrientation(config.getPreviewPosition()));
        } else {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            int orientation = RtcVideoUtils.isInHwPcMode(mContext)
                    && mRtcEngineOptions.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? 1 : rotation;
            if (mRtcEngineOptions.isCameraRotated() && mRtcEngineOptions.getOrientation()
                    == Configuration.ORIENTATION_PORTRAIT) {
                rotation = 1;
            } else {
                rotation = orientation;
            }
            liveRoom.setAppOrientation(rotation);
        }
    }

    private void unregisterPhoneStateListener() {
        // Uses the same API-level split as registration. Clearing mPhoneIncoming stops a later
        // IDLE from republishing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mTelephoneManager.unregisterTelephonyCallback(mTelephonyCallback);
        } else {
            mTelephoneManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        mPhoneIncoming = false;
    }

    private void unregisterSoundCaptureCallback() {
        // Also stops the shared sound-level monitor and clears its callback, whether or not a
        // sound callback was ever set.
        if (mZegoSoundCallback != null) {
            mZegoSoundCallback.destroyResource();
            mZegoSoundCallback = null;
        }
        ZegoSoundLevelMonitor.getInstance().stop();
        ZegoSoundLevelMonitor.getInstance().setCallback(null);
    }

    private void doStopPlayStream(final ZegoStreamInfo stream) {
        // Only stops playback. The user-to-stream entry in mStreamIds is left in place.
        String streamId = stream.streamID;
        if (!TextUtils.isEmpty(streamId)) {
            final ZegoLiveRoom liveRoom = getZegoLiveRoom();
            if (liveRoom != null) {
                liveRoom.stopPlayingStream(streamId);
            }
        }
    }

    /**
     * API 31+ listener that passes the call state to the same handler as the older listener.
     */
    private class ZegoPhoneStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            handlePhoneCallState(state);
        }
    }
}
