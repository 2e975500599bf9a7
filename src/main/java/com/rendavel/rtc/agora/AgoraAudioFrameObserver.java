/*
 * Receives raw audio frames from the Agora engine on behalf of AgoraRtcEngineProvider. Only the
 * recording callback acts: when the provider and its options exist it calls getAudioFrameCallBack,
 * and it returns true. The playback, mixed, before-mixing and ear-monitoring callbacks return
 * false, every params getter returns null, and the observed position is 0.
 */
package com.rendavel.rtc.agora;

import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.audio.AudioParams;

import java.nio.ByteBuffer;

/**
 * 观测音频监听
 * <p>
 * 目前用不到的信息都没有实现了，根据实际需求实现
 */
public class AgoraAudioFrameObserver implements IAudioFrameObserver {

    /**
     * Provider read on each recorded frame; may be null, which onRecordAudioFrame checks.
     */
    private final AgoraRtcEngineProvider mEngine;

    public AgoraAudioFrameObserver(AgoraRtcEngineProvider provider) {
        mEngine = provider;
    }

    @Override
    public boolean onRecordAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {
        // Both checks are needed, since the options field is read straight off the provider and
        // may be null even when the provider is not.
        if (null != mEngine
                && null != mEngine.mRtcEngineOptions) {
            mEngine.mRtcEngineOptions.getAudioFrameCallBack();
        }
        return true;
    }

    @Override
    public boolean onPlaybackAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {
        return false;
    }

    @Override
    public boolean onMixedAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {
        return false;
    }

    @Override
    public boolean onPlaybackAudioFrameBeforeMixing(String channelId, int uid, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type, int rtpTimestamp, long presentTimeMs) {
        return false;
    }

    @Override
    public boolean onEarMonitoringAudioFrame(int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {
        return false;
    }

    @Override
    public int getObservedAudioFramePosition() {
        return 0;
    }

    @Override
    public AudioParams getRecordAudioParams() {
        return null;
    }

    @Override
    public AudioParams getPlaybackAudioParams() {
        return null;
    }

    @Override
    public AudioParams getMixedAudioParams() {
        return null;
    }

    @Override
    public AudioParams getEarMonitoringAudioParams() {
        return null;
    }

}
