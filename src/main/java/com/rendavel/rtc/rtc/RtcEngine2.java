package com.rendavel.rtc.rtc;

import android.view.SurfaceView;
import android.view.View;

import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;

import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.rtc.videosource.VideoConsumer;

import app.face.FaceEffectRenderer;
import wd.ResultCallback;

/**
 * rtc
 * rtc 引擎
 * 封装SDK接口 提供统一调用
 */
public interface RtcEngine2 extends VideoConsumer {

    /**
     * 获取rtc引擎描述
     */
    RtcEngineDesc getDesc();

    /**
     * 获取RtcSDK集成引擎
     */
    int getEngineType();

    /**
     * 获取SDK版本号
     */
    String getSdkVersion();

    /**
     * 获取日志保存路径
     */
    String getLogPath();

    /**
     * 设置美颜模块
     */
    void setFaceRender(FaceEffectRenderer faceRender);

    /**
     * 设置游戏推流模块
     */
    void setGameStreamingModule();

    /**
     * 初始化sdk
     * @param callback 初始化回调
     */
    void initSDK(RtcEngineConfig2 config, FinishCallback callback);

    /**
     * 重置相机
     */
    void resetCamera();

    /**
     * 销毁sdk
     */
    void destroySDK();

    /**
     * 设置厂商密钥
     */
    void setVendorKey(String vendorKey);

    /**
     * 销毁资源
     */
    void destroyResources();

    /**
     * 权限请求结果
     */
    void permissionRequestResult(String[] permission, int[] grantResults);

    /**
     * 设置成扬声器播放
     */
    void setSpeaker(boolean isSpeaker);

    /**
     * 设置音频播放音量
     */
    int setPlayVolume(int volume);

    /**
     * 采集麦克风音量
     */
    int setCaptureVolume(int volume);

    /**
     * 设置音效音量
     */
    int setEffectVolume(int volume);

    /***
     * 清除所有播放音效
     */
    int stopAllEffect();

    /***
     * 播放音效
     * @param effectId   效果 iD
     * @param effectPath 播放路径
     * @param loop       是否循环播放
     * @param callback   播放回调
     */
    void playEffect(int effectId, String effectPath, boolean loop, ResultCallback callback);
    /***
     * 停止指定播放音效
     * @param effectId 效果 iD
     */
    void stopEffect(int effectId, ResultCallback callback);

    /**
     * 结束播放背景音乐
     */
    int stopAudioMixing();

    /**
     * 暂停播放背景音乐。 暂停开始播放背景音乐
     */
    int pauseAudioMixing();

    /**
     * 恢复播放背景音乐。 继续开始播放背景音乐
     */
    int resumeAudioMixing();

    /**
     * 音频混音文件的进度拖动
     */
    int seekAudioMixing(int timeMs);

    /**
     * 调音频混音文件的音量
     */
    int setAudioMixingVolume(int volume);

    /**
     * 开启混音音效
     */
    @Deprecated
    int startAudioMixing(String filePath, boolean loop, int cycle);

    /**
     * Replaces the deprecated overload: a loop flag stands in for the cycle count, and publish and
     * profile are added.
     */
    int startAudioMixing(String filePath, boolean publish, int profile, boolean loop);

    /**
     * 获取混音文件时长
     */
    @Deprecated
    long getAudioMixingDuration();

    /**
     * 返回播放混音文件的当前播放位置。
     */
    long getAudioMixingPosition();

    /**
     * 更新视频尺寸
     */
    boolean setVideoProfile(VideoProfile profile);

    /**
     * 切换前后摄像头
     */
    int switchCamera();

    /**
     * Selects the front or back camera explicitly, while the no-argument form switches between
     * them.
     */
    int switchCamera(boolean front);

    /**
     * 设置视频方向
     */
    @Override
    void rotationChanged(int rotate);

    /**
     * Frame input from VideoConsumer; format gives the pixel layout of data, and width and height
     * are in pixels.
     */
    @Override
    void onDataReceived(byte[] data, int width, int height, PixelFormat format);

    /**
     * 注册回调
     */
    void registerEventHandler(RtcEventHandler handler);

    /**
     * 反注册回调
     */
    void unregisterEventHandler(RtcEventHandler handler);

    /**
     * @param err   错误类型
     */
    void onError(boolean engine, int err, String msg);

    /**
     * 获取请求音频焦点
     * @return true 获取成功 false 获取失败
     */
    boolean requestAudioFocus();

    /**
     * rtc加入房间
     * @param channel   房间标识
     */
    void joinRoom(long channel, long roleId, String channelName, String token);

    /**
     * rtc房间加入成功回调
     */
    void onJoinRoomSuccess();

    /**
     * Returns the player for the given id, the same id that RtcPlayer.getPlayerId reports.
     */
    RtcPlayer getRtcPlayer(long id);

    void destroyRTCPlayer();

    JoinRoomState getJoinRoomState();

    /**
     * Callback-based join; getJoinRoomState exposes the join state.
     */
    void joinRoom(RoomConfig config, ResultCallback ResultCallback);

    /**
     * stop=true stops the remote user's video. The return value is the engine's status code.
     */
    int setRemoteVideoStatus(long userId, boolean stop);

    /**
     * mute=true mutes the remote user's audio. The return value is the engine's status code.
     */
    int setRemoteAudioStatus(long userId, boolean mute);

    /**
     * mute=true mutes local audio. The return value is the engine's status code.
     */
    int setLocalAudioStatus(boolean mute);

    /**
     * disable=true disables local video. The return value is the engine's status code.
     */
    int setLocalVideoStatus(boolean disable);

    /**
     * rtc离开房间
     */
    @Deprecated
    void leaveRoom(long channel);

    /**
     * Non-deprecated form; the result arrives through resultCallBack.
     */
    void leaveRoom(long channel, ResultCallback resultCallBack);

    /**
     * 开启拉流采集
     * @param callback 拉流回调
     * @param sampleRate 拉流采样率
     */
    void startAudioRecording(ResultCallback callback, long sampleRate);
    /**
     * 关闭拉流采集
     * @param callback 拉流回调
     */
    void stopAudioRecording(ResultCallback callback);

    /**
     * rtc离开房间结果回调
     */
    void onLeaveRoomSuccess();

    /**
     * 创建显示View
     * @return 显示View
     */
    SurfaceView createVideoView();

    /**
     * 创建显示View
     * @return 显示View
     */
    View createVideoView(boolean isSurfaceView, boolean isZorder);

    /**
     * 注册本地视频监听
     * @param surfaceView 本地SurfaceView
     */
    void setUpLocalVideoView(SurfaceView surfaceView);

    /**
     * 设置本地视频展示View
     *
     * @param surfaceView 展示View
     */
    void setUpLocalVideoView(View surfaceView);

    /**
     * 注册远端播放器
     * @param view 展示画面
     * @param id 用户id
     */
    void setupRemoteVideo(SurfaceView view, long id);

    /**
     * 设置远端视频展示View
     *
     * @param videoView 展示View
     * @param id 用户id
     */
    void setupRemoteVideo(View videoView, long id);
}
