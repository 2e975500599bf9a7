package com.rendavel.rtc.rtc;

import android.view.View;

/**
 * Each player carries the id given to create, and the failure, progress and state callbacks report
 * that id so one callback can serve several players.
 */
public interface RtcPlayer {

    /**
     * 播放文件回调
     */
    interface PlayCallback {
        /**
         * 播放完成
         */
        void onComplete();

        /**
         * 播放失败
         */
        void onFailure(long id, String errorReason);
    }

    /**
     * 当前播放进度回调
     */
    interface ProgressCallback {
        /**
         * id is the player id given to create.
         */
        void onProgressChanged(long id, long progress);
    }

    /**
     * 播放状态改变回调
     */
    interface StateCallback {
        /**
         * id is the player id given to create; state is the same kind of int that getState
         * returns.
         */
        void onStateChanged(long id, int state);
    }

    /**
     * 资源释放
     */
    void release();

    /**
     * 创建播放器
     * @param id    播放器id
     * @param isLocal   是否是本地音频
     */
    void create(long id, boolean isLocal);
    /**
     * Same as the two-argument create with an extra type; this interface does not define the type
     * values.
     */
    void create(long id, boolean isLocal, int type);

    /**
     * 预加载，提前加载到缓存
     */
    int preload(String url, int length);

    /***
     * 播放音频
     * @param url   音频播放地址
     * @param start 音频播放开始位置
     * @param loop  是否循环播放
     */
    void play(String url, int start, boolean loop);

    /***
     * 暂停
     */
    void pause();

    /***
     * 停止播放
     */
    void stop();

    /***
     * 恢复播放
     */
    void resume();

    /***
     * 跳转到指定位置
     * @param progress 跳转位置的进度
     */
    void seek(long progress);

    /***
     * 设置音频播放时音量大小
     * @param volume 音量大小
     */
    int setVolume(int volume);

    /**
     * 返回播放的音频总时长
     * @return 音频播放时长
     */
    long getDuration();

    /**
     * 播放音频时，当前的播放位置
     * @return 当前的播放位置
     */
    long getCurrentDuration();

    /**
     * 设置播放速度
     */
    void setPlaySpeed(float speed);

    /***
     * 是否直接播放
     * @param directPlay 是否直接播放
     */
    void directPlay(boolean directPlay);

    /***
     * 获取当前播放器的状态
     * @return 当前播放器的状态
     */
    int getState();

    /***
     * 设置播放回调
     */
    void setCallback(PlayCallback callback);

    /***
     * 设置播放进度回调
     */
    void setProgressCallback(ProgressCallback callback);

    /***
     * 设置播放状态回调
     */
    void setStateCallback(StateCallback callback);

    /**
     * 获取播放器id
     * @return id
     */
    long getPlayerId();

    /***
     * 设置渲染视图（用于视频播放）
     * @param videoView 渲染视图
     */
    void setVideoView(View videoView);

}
