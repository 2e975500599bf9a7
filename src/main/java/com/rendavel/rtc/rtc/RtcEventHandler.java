/*
 * Lists the room, media, network and error callbacks an RTC engine reports. RtcEventDispatcher
 * implements it and forwards each call to registered implementations on the main thread.
 */
package com.rendavel.rtc.rtc;

public interface RtcEventHandler {

    /**
     * 房间加入事件回调
     */
    void onJoinRoom();

    /**
      * 房间离开事件回调
     */
    void onLeaveRoom();

    /**
     * 本地第一帧视频渲染回调
     */
    void onFirstLocalVideoFrame(int width, int height);

    /**
     * The dispatcher logs this id under the key peerId.
     */
    void onPeerEnter(long userId);

    /**
     * 对端加入回调
     */
    void onUserJoined(long peerId, long roomId);

    /**
     * The dispatcher logs this pair under the keys uid and roomId.
     */
    void onUserOffline(long peerId, long roomId);

    /**
     * 远程视频渲染回调
     * @param peerId id
     * @param width width
     * @param height height
     */
    void onRemoteVideoStarted(long peerId, int width, int height);

    /**
     * 视频尺寸发生变化
     */
    void onVideoSizeChanged(long peerId, int width, int height);

    /**
     * 本地视频状态数据回调
     */
    void onLocalVideoStats(int degree, int fps);

    /**
     * 对端视频状态数据回调
     */
    void onRemoteVideoStats(long peerId, int width, int height, int size);

    /**
     * 对端视频状态数据回调，带roomId
     */
    void onRemoteVideoStats(long peerId, long roomId, int width, int height, int size);

    /**
     * 网络数据回调
     */
    void onNetworkQuality(long peerId, long roomId, int upStream, int downStream);

    /**
     * 音频质量回调
     */
    void onAudioQuality(long userId, int quality, short delay, short lost);

    /**
     * 音频混音文件播放完毕回调
     */
    void onAudioMixingFinished();

    void onConnectionLost();

    /**
     * The dispatcher passes its own engine flag in the first position.
     */
    void onError(boolean fatal, int error, String message);
}
