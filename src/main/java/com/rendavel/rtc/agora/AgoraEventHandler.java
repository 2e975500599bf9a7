/*
 * Receives Agora RTC engine callbacks, turns Agora uids into app user ids through the provider,
 * and passes some events on to the provider or its eventHandler(). Most callbacks also report a
 * metric through onCollectData, which posts to the main thread and gives a one-key JsonMap, tagged
 * with MODULE and a numeric code, to the data-collected callback from the provider's options.
 * onConnectionStateChanged also tracks one connection attempt in three fields, from the connecting
 * state to a failure that is logged with its duration and reconnect count. Every use of the
 * provider is null-checked; without one, only the TKLogReporter and DebugLog calls still run.
 */
package com.rendavel.rtc.agora;

import android.text.TextUtils;

import thread.ThreadUtils;

import com.rendavel.rtc.rtc.DataCollectedCallback;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * 声网事件的回调实现
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {

    /**
     * Module tag passed with every collected data point.
     */
    private static final String MODULE = "agora";

    /**
     * getRendaVelUid falls back to the raw Agora uid when this is null.
     */
    private final AgoraRtcEngineProvider mEngine;

    public AgoraEventHandler(AgoraRtcEngineProvider engineProvider) {
        mEngine = engineProvider;
    }

    /**
     * Maps mixing reasons 701, 702 and 703 to text; any other reason gives an empty string, which
     * onAudioMixingStateChanged treats as nothing to report.
     */
    private String getAudioMixingType(int reason) {
        String reasonDescription = "";
        switch (reason) {
            case 701:
                reasonDescription = "音乐文件打开出错";
                break;
            case 702:
                reasonDescription = "音乐文件打开太频繁";
                break;
            case 703:
                reasonDescription = "音乐文件播放异常中断";
                break;
        }
        return reasonDescription;
    }


    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (null != mEngine) {
            mEngine.eventHandler().onPeerEnter(getRendaVelUid(uid));
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("reason", reason);
        onCollectData("offline", jsonMap, 8026);
        DebugLog.e("on user offline uid: " + getRendaVelUid(uid));
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        super.onFirstRemoteAudioFrame(uid, elapsed);
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("elapsed", elapsed);
        onCollectData("firstRemoteAudioFrame", jsonMap, 8016);
    }

    /**
     * 音乐播放结束
     */
    @Override
    public void onAudioMixingFinished() {
        if (null != mEngine) {
            mEngine.eventHandler().onAudioMixingFinished();
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reason) {
        String reasonDescription = getAudioMixingType(reason);
        // Only the three known failure reasons are reported; other state changes are dropped.
        if (!TextUtils.isEmpty(reasonDescription)) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("reason", reasonDescription);
            onCollectData("onAudioMixingStateChanged", jsonMap, 8507);
        }
    }

    /**
     * 音效播放结束
     */
    @Override
    public void onAudioEffectFinished(int soundId) {
        super.onAudioEffectFinished(soundId);
        if (null != mEngine) {
            mEngine.notifyAudioEffectFinished(soundId);
        }
    }

    /**
     * Widens the int uid to long when there is no provider, so uid 12 becomes 12L unchanged.
     */
    private long getRendaVelUid(int agoraUid) {
        if (null != mEngine) {
            return mEngine.getUserId(agoraUid);
        } else {
            return agoraUid;
        }
    }

    /**
     * 音频质量报告
     */
    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        if (null != mEngine) {
            mEngine.eventHandler().onAudioQuality(getRendaVelUid(uid), quality, delay, lost);
        }
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("quality", quality);
        jsonMap.set("delay", delay);
        jsonMap.set("lost", lost);
        onCollectData("audioQuality", jsonMap, 8018);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        if (null != mEngine) {
            // Each speaker is reported by string uid; uid 0 is the local user, whose volume is
            // also stored as the record volume.
            for (AudioVolumeInfo volumeInfo : speakers) {

                int uid = volumeInfo.uid;
                String strId = uid == 0 ? "0" : String.valueOf(uid);

                mEngine.onSoundCaptured(strId, volumeInfo.volume);

                if (0 == volumeInfo.uid) {
                    // 本地音量从 0-255 映射到 0-100
                    mEngine.setRecordVolume(volumeInfo.volume * 100 / 255, volumeInfo.vad);
                }
            }
        }

    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    /**
     * 远端视频流统计
     */
    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(stats.uid));
        jsonMap.set("delay", stats.delay);
        jsonMap.set("receivedBitrate", stats.receivedBitrate);
        jsonMap.set("rendererOutputFrameRate", stats.rendererOutputFrameRate);
        jsonMap.set("rxStreamType", stats.rxStreamType);
        onCollectData("remoteVideoStats", jsonMap, 8023);

        if (null != mEngine) {
            mEngine.eventHandler().onRemoteVideoStats(getRendaVelUid(stats.uid), stats.delay, stats.receivedBitrate, stats.rendererOutputFrameRate);
        }
    }


    /**
     * 本地视频流统计
     */
    @Override
    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("sentBitrate", stats.sentBitrate);
        jsonMap.set("sentFrameRate", stats.sentFrameRate);
        onCollectData("localVideoStats", jsonMap, 8012);

        if (null != mEngine) {
            mEngine.eventHandler().onLocalVideoStats(stats.sentBitrate, stats.sentFrameRate);
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        // 本地音频启动失败
        if (state == 3) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("errorCode", error);
            onCollectData("onLocalAudioStateChanged", jsonMap, 8506);
        }
    }

    @Override
    @Deprecated
    public void onConnectionBanned() {
        // Connection events with no payload report true as the value under their key.
        onCollectData("connectionBanned", true, 8007);
    }

    @Override
    public void onConnectionInterrupted() {
        onCollectData("connectionInterrupted", true, 8005);
    }

    @Override
    public void onConnectionLost() {
        onCollectData("connectionLost", true, 8006);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);

        JsonMap jsonMap = new JsonMap();
        jsonMap.set("state", state);
        jsonMap.set("reason", reason);
        // Every state change is reported before the state-specific tracking below runs.
        onCollectData("connectionChanged", jsonMap, 8033);

        // 连接中
        if (state == 2) {
            // Entering the connecting state starts a new attempt: start time set and reconnect
            // counter cleared.
            startEnterTimeMill = System.currentTimeMillis();
            isChannelConnected = false;
            reConnectingTimes = 0;
        }

        // 连接失败
        if (state == 5) {
            // On failure the log carries the elapsed time since connecting, e.g. a start of 1000
            // ms and a failure at 6000 ms give 5000, then the start time is cleared.
            if (!isChannelConnected) {
                JsonMap classroomLogs = new JsonMap();

                classroomLogs.set("vendor", "agora");
                classroomLogs.set("action", "connect failed");
                classroomLogs.set("timeLength", System.currentTimeMillis() - startEnterTimeMill);
                classroomLogs.set("reconnect-times", reConnectingTimes);

                TKLogReporter.behavior("classroom", classroomLogs);
                startEnterTimeMill = 0;
            }
        } else if (state == 4) {
            // 重连中
            if (!isChannelConnected) {
                // Counts reconnecting transitions since the last connecting state; the count goes
                // out with the failure log.
                ++reConnectingTimes;
            }
        }
    }

    /**
     * Connection-attempt state read and written only by onConnectionStateChanged.
     */
    private long startEnterTimeMill = 0;
    private boolean isChannelConnected = false;
    private int reConnectingTimes = 0;


    @Override
    public void onError(int err) {
        if (null == mEngine) {
            return;
        }
        // Only these four engine errors are turned into app error codes (2000 for recording, 2001
        // for playback); all others are ignored.
        if (err == 1011 || err == 1012) {
            // 录音设备错误
            mEngine.eventHandler().onError(true, 2000, "录音设备启动失败");
        } else if (err == 1008 || err == 1009) {
            // 播放设备错误
            mEngine.eventHandler().onError(true, 2001, "音频播放设备启动失败");
        }

    }

    @Override
    public void onVideoSizeChanged(Constants.VideoSourceType sourceType, int uid, int width, int height, int rotation) {
        super.onVideoSizeChanged(sourceType, uid, width, height, rotation);
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("width", width);
        jsonMap.set("height", height);
        jsonMap.set("rotation", rotation);
        onCollectData("videoSizeChanged", jsonMap, 8031);

        if (null != mEngine) {
            mEngine.eventHandler().onVideoSizeChanged(getRendaVelUid(uid), width, height);
        }
    }


    /**
     * 离开频道的回调，上报本次通话统计
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        // Leave-channel stats go straight to TKLogReporter with code 8601, so they skip the
        // main-thread post and do not need a data-collected callback; null stats skip the report
        // but the provider is still told.
        if (stats != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("duration", stats.totalDuration);
            jsonMap.set("txBytes", stats.txBytes);
            jsonMap.set("rxBytes", stats.rxBytes);
            TKLogReporter.rtc(8601, jsonMap);
        }

        if (null != mEngine) {
            mEngine.onLeaveRoomSuccess();
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        JsonMap jsonMap = new JsonMap();
        // Whole-call totals, bitrates, user count and CPU usage are collected as one map under
        // rtcStats.
        jsonMap.set("duration", stats.totalDuration);
        jsonMap.set("txBytes", stats.txBytes);
        jsonMap.set("rxBytes", stats.rxBytes);
        jsonMap.set("txAudioKBitrate", stats.txAudioKBitRate);
        jsonMap.set("rxAudioKBitrate", stats.rxAudioKBitRate);
        jsonMap.set("txVideoKBitrate", stats.txVideoKBitRate);
        jsonMap.set("rxVideoKBitrate", stats.rxVideoKBitRate);
        jsonMap.set("userCount", stats.users);
        jsonMap.set("cpuAppUsage", stats.cpuAppUsage);
        jsonMap.set("cpuTotalUsage", stats.cpuTotalUsage);
        onCollectData("rtcStats", jsonMap, 8028);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("elapsed", elapsed);
        onCollectData("rejoinChannel", jsonMap, 8009);

        if (null != mEngine) {
            // A rejoin calls the same onJoinRoomSuccess as a first join, so the provider treats
            // both alike.
            mEngine.onJoinRoomSuccess();
        }
    }

    @Override
    public void onCameraReady() {
        onCollectData("cameraReady", true, 8034);
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // A first join is only forwarded; unlike a rejoin it reports no metric.
        if (null != mEngine) {
            mEngine.onJoinRoomSuccess();
        }
    }


    /**
     * 本地视频首帧
     */
    @Override
    public void onFirstLocalVideoFrame(Constants.VideoSourceType sourceType, int width, int height, int elapsed) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("elapsed", elapsed);
        jsonMap.set("width", width);
        jsonMap.set("height", height);
        onCollectData("firstLocalVideoFrame", jsonMap, 8011);

        if (null != mEngine) {
            mEngine.eventHandler().onFirstLocalVideoFrame(width, height);
        }
    }

    @Override
    public void onFirstLocalAudioFramePublished(int elapsed) {
        super.onFirstLocalAudioFramePublished(elapsed);
        // The elapsed int is reported as the value itself, not wrapped in a map of its own.
        onCollectData("firstLocalAudioFrame", elapsed, 8014);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        onCollectData("audioRouteChange", routing, 8015);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("elapsed", elapsed);
        jsonMap.set("width", width);
        jsonMap.set("height", height);
        onCollectData("firstRemoteVideoDecoded", jsonMap, 8019);

        if (null != mEngine) {
            // The first decoded remote frame is what tells the handler a remote video started;
            // onFirstRemoteVideoFrame below only reports and logs.
            mEngine.eventHandler().onRemoteVideoStarted(getRendaVelUid(uid), width, height);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("elapsed", elapsed);
        jsonMap.set("width", width);
        jsonMap.set("height", height);
        onCollectData("firstRemoteVideoFrame", jsonMap, 8020);
        DebugLog.e("on first remote video frame, uid: " + getRendaVelUid(uid));
    }

    @Override
    public void onVideoStopped() {
    }


    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("muted", muted);
        onCollectData("audioMuted", jsonMap, 8017);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("muted", muted);
        onCollectData("videoMuted", jsonMap, 8022);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("uid", getRendaVelUid(uid));
        jsonMap.set("txQuality", txQuality);
        jsonMap.set("rxQuality", rxQuality);
        onCollectData("network", jsonMap, 8010);
        if (null != mEngine) {
            // The second argument to onNetworkQuality is always 0 here; only the tx and rx quality
            // come from the engine.
            mEngine.eventHandler().onNetworkQuality(getRendaVelUid(uid), 0, txQuality, rxQuality);
        }
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
        onCollectData("mediaEngineLoaded", true, 8003);
    }

    @Override
    public void onMediaEngineStartCallSuccess() {
        super.onMediaEngineStartCallSuccess();
        onCollectData("mediaEngineStartCall", true, 8004);
    }


    private void onCollectData(String key, Object value, int code) {
        // Engine callbacks are posted to the main thread; the provider, options and callback are
        // read when the task runs, and a missing callback drops the data.
        ThreadUtils.runOnMainThread(() -> {
            if (null != mEngine && null != mEngine.mRtcEngineOptions) {
                DataCollectedCallback dataCollectedCallback = mEngine.mRtcEngineOptions.getDataCollectedCallback();
                if (null != dataCollectedCallback) {

                    JsonMap jsonMap = new JsonMap();
                    // The value, whether a JsonMap, boolean or int, sits under the single given
                    // key, so each callback receives a map like {rtcStats: {...}}.
                    jsonMap.set(key, value);

                    dataCollectedCallback.onCollected(MODULE, code, jsonMap);
                }
            }
        });
    }
}
