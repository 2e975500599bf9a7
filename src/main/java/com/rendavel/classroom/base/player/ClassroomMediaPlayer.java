/*
 * Wraps one classroom media item in either a VideoPlayerView or an AudioPlayer, picked by the
 * media info's video flag, and routes every playback call to whichever one exists.
 * createMediaPlayer must run before any other call, because the players are built there and the
 * getters otherwise return null. play sets the URL and starts an asynchronous prepare, and the
 * listener classes then advance mState, start playback, apply a pending seek and start the
 * once-a-second progress polling. Every state change and position change is pushed to the
 * PlayerListener. release stops polling and drops all references, so the object is not meant to be
 * used after it.
 */
package com.rendavel.classroom.base.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.cydevex.player.VideoPlayerView;
import cn.cydevex.util.AudioPlayer;

import com.rendavel.rtc_base.model.MediaPlayerInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;
import playback.PlaybackCallback;
import playback.PlayerListener;

import java.util.HashMap;
import java.util.Map;

public class ClassroomMediaPlayer {
    /**
     * State codes kept in mState and passed to PlayerListener.onStateChanged with the player id.
     */
    public static final int MEDIA_PLAYER_INIT = 0;
    public static final int MEDIA_PLAYER_PREPARE = 1;
    public static final int MEDIA_PLAYER_PLAY = 2;
    public static final int MEDIA_PLAYER_PAUSE = 3;
    public static final int MEDIA_PLAYER_STOP = 4;

    /**
     * Polling interval in milliseconds for ProgressTask.
     */
    private static final int DELAY_TIME = 1000;

    private MediaPlayerInfo mMediaInfo;
    private String mUrl;
    private VideoPlayerView myVideoView;
    private AudioPlayer mAudioPlayer;
    protected PlaybackCallback mCompletionCallback;
    protected PlayerListener mMediaPlayerCallBack;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so startPlayer can cancel any pending run of it before reposting
     * and only one polling chain runs at a time.
     */
    private ProgressTask mProgressTask = new ProgressTask();
    private Context mContext;
    private int mState;
    /**
     * Last position sent to onPositionChanged; ProgressTask reports only when the current position
     * differs from it.
     */
    private int mPosition;
    /**
     * Seek target for the next prepare; -1 means none. onPrepared applies it and then resets it to
     * -1.
     */
    private int mSeekPosition = -1;

    /**
     * Per-URL count of error code -38, which limits how many times ErrorListener re-plays the same
     * address.
     */
    private Map<String, Integer> maxTryTimes = new HashMap<>();
    /**
     * URL whose error was reported last, so back-to-back errors for the same address are reported
     * only once.
     */
    private String mLastUrl;

    public ClassroomMediaPlayer(MediaPlayerInfo mediaInfo) {
        this.mMediaInfo = mediaInfo;
    }

    /**
     * Builds only the player matching isVideo and keeps any existing one, so calling it twice adds
     * no second set of listeners. The application context is stored for AudioPlayer.init, while
     * the view is built with the context as given.
     */
    public void createMediaPlayer(Context context) {
        mContext = context.getApplicationContext();
        setPlayerState(MEDIA_PLAYER_INIT);
        if (isVideo()) {
            if (myVideoView == null) { //创建视频播放器
                myVideoView = new VideoPlayerView(context);
                myVideoView.setOnCompletionListener(new CompletionListener());
                myVideoView.setOnBufferingUpdateListener(new BufferingListener());
                myVideoView.setOnPreparedListener(new PreparedListener());
                myVideoView.setOnErrorListener(new ErrorListener());
                myVideoView.setOnSeekCompleteListener(new SeekCompleteListener());
                myVideoView.keepPlayerPosition(true);
                myVideoView.setScaleVideoSize(true);
                // Muted media still plays, with volume set to zero on both channels.
                if (!mMediaInfo.audioEnabled()) {
                    myVideoView.setVolume(0, 0);
                }
            }
        } else { //创建音频播放器
            if (mAudioPlayer == null) {
                mAudioPlayer = new AudioPlayer();
                mAudioPlayer.setOnCompletionListener(new CompletionListener());
                mAudioPlayer.setOnBufferingUpdateListener(new BufferingListener());
                mAudioPlayer.setOnPreparedListener(new PreparedListener());
                mAudioPlayer.setOnErrorListener(new ErrorListener());
                mAudioPlayer.setOnSeekCompleteListener(new SeekCompleteListener());
            }
        }
    }

    /**
     * 真正网络播发音频或者本地播发音频都靠它
     */
    public AudioPlayer getAudioPlayer() {
        return mAudioPlayer;
    }

    /**
     * @return 当前播放进度
     */
    public int getCurrentPosition() {
        if (mMediaInfo == null) {
            return 0;
        }
        // Returns whatever the active player reports; before prepare completes that value comes
        // straight from the player.
        if (isVideo()) {
            return getVideoView().getCurrentPosition();
        } else {
            return getAudioPlayer().getCurrentPosition();
        }
    }

    /**
     * @return 总时长
     */
    public int getDuration() {
        if (mMediaInfo == null) {
            return 0;
        }
        if (isVideo()) {
            return getVideoView().getDuration();
        } else {
            return getAudioPlayer().getDuration();
        }
    }

    public MediaPlayerInfo getMediaInfo() {
        return mMediaInfo;
    }

    public long getPlayerId() {
        if (mMediaInfo == null) {
            return 0;
        }
        return mMediaInfo.getPlayerId();
    }

    public int getPlayerState() {
        return mState;
    }

    public String getPoster() {
        if (mMediaInfo == null) {
            return "";
        }
        return mMediaInfo.getPoster();
    }

    public View getSurfaceView() {
        return myVideoView;
    }

    /**
     * @return 是否是视频
     */
    public boolean isVideo() {
        if (mMediaInfo == null) {
            return false;
        }
        return mMediaInfo.isVideo();
    }

    public void pause() {
        setPlayerState(MEDIA_PLAYER_PAUSE);
        logE("开始暂停");
        if (isVideo()) {
            getVideoView().pause();
        } else {
            getAudioPlayer().pause();
        }
    }

    /**
     * 不指定播放进度
     */
    public void play(String url) {
        play(url, -1);
    }

    /**
     * Stops the active player, cancels all handler posts and then clears every reference. With
     * mHandler null, startPlayer and ProgressTask no longer schedule anything.
     */
    public void release() {
        logE("释放播放器资源");
        if (isVideo()) {
            myVideoView.stopPlayback();
            myVideoView = null;
        } else {
            mAudioPlayer.pause();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        // Must run before mHandler is cleared, otherwise an already posted ProgressTask would
        // still fire once.
        mHandler.removeCallbacksAndMessages(null);

        mMediaInfo = null;
        mHandler = null;
        mProgressTask = null;
        mContext = null;
        mMediaPlayerCallBack = null;
        mCompletionCallback = null;
        mUrl = null;
        mLastUrl = null;
        maxTryTimes.clear();
    }

    /**
     * 继续播放
     */
    public void resume() {
        setPlayerState(MEDIA_PLAYER_PLAY);
        logE("继续播放");
        if (isVideo()) {
            getVideoView().start();
        } else {
            getAudioPlayer().start();
        }
    }

    public void seek(int milliseconds) {
        // Clamping example: with a duration of 60000, a request of 75000 becomes 60000 and a
        // request of -5 becomes 0. If the duration reads 0, any positive target becomes 0.
        Log.e("seek操作", getPlayerId() + " seek操作进度：" + milliseconds + ", 当前状态：" + mState);
        //限制在 0 到总时长之间
        if (milliseconds < 0) {
            milliseconds = 0;
        }
        int duration = getDuration();
        if (milliseconds > duration) {
            milliseconds = duration;
        }
        if (isVideo()) {
            getVideoView().seekTo(milliseconds, 3);
        } else {
            getAudioPlayer().seekTo(milliseconds);
        }
    }

    public void setOnCompletionCallback(PlaybackCallback callback) {
        mCompletionCallback = callback;
    }

    public void setOnMediaPlayerCallBack(PlayerListener callback) {
        this.mMediaPlayerCallBack = callback;
    }

    /**
     * Also called internally at each transition, so the listener sees every change, INIT included.
     */
    public void setPlayerState(int state) {
        mState = state;
        if (mMediaPlayerCallBack != null) {
            mMediaPlayerCallBack.onStateChanged(getPlayerId(), mState);
        }
    }

    /**
     * Speed applies to audio only; for video, or when no audio player exists yet, the call does
     * nothing.
     */
    public void setSpeed(float speed) {
        if (isVideo()) {
            return;
        }
        if (mAudioPlayer != null) {
            PlaybackParams params = mAudioPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mAudioPlayer.setPlaybackParams(params);
        }
    }

    /**
     * Clearing mUrl makes the next play take the first-play branch and prepare again rather than
     * only seek.
     */
    public void stop() {
        setPlayerState(MEDIA_PLAYER_STOP);
        logE("停止播放");
        if (isVideo()) {
            getVideoView().stopPlayback();
        } else {
            getAudioPlayer().stop();
            getAudioPlayer().reset();
        }
        mUrl = null;
    }

    /**
     * Sends a behavior event to the log reporter with the current id, state and URL, not to the
     * Android log.
     */
    private void logE(String msg) {
        JsonMap map = new JsonMap();
        map.set("msg", msg);
        map.set("playerId", getPlayerId());
        map.set("state", mState);
        map.set("url", mUrl);
        TKLogReporter.behavior("player", map);
    }

    /**
     * Preparation is asynchronous: playback does not begin here but in PreparedListener once the
     * player is ready.
     */
    private void preparePlayer() {
        setPlayerState(MEDIA_PLAYER_PREPARE);
        logE("开始准备");
        if (isVideo()) {
            getVideoView().setVideoPath(mUrl);
        } else {
            getAudioPlayer().init(mContext, Uri.parse(mUrl));
        }
    }

    /**
     * Runs before a new URL is prepared, so the player can take a new source.
     */
    private void resetPlayer() {
        if (isVideo()) {
            getVideoView().stopPlayback();
        } else {
            getAudioPlayer().reset();
        }
    }

    /**
     * Removing before posting restarts the polling chain instead of adding a second one when both
     * prepare and seek completion call this.
     */
    private void startPlayer() {
        logE("缓冲结束了，开始播放");
        if (mHandler != null) {
            mHandler.removeCallbacks(mProgressTask);
            mHandler.postDelayed(mProgressTask, DELAY_TIME);
        }
        if (isVideo()) {
            getVideoView().start();
        } else {
            getAudioPlayer().start();
        }
    }

    private VideoPlayerView getVideoView() {
        return myVideoView;
    }

    /**
     * 每秒检查一次播放进度，有变化时回调
     */
    private class ProgressTask implements Runnable {
        @Override
        public void run() {
            // The task reposts itself each second until mHandler is null. While paused the
            // position stays the same, so nothing is reported after the first unchanged tick.
            int progress = getCurrentPosition();
            if (mPosition != progress) {
                mPosition = progress;
                Log.e("播放进度", getPlayerId() + "当前播放进度是：" + mPosition + ", 当前状态：" + mState);
                if (mMediaPlayerCallBack != null) {
                    mMediaPlayerCallBack.onPositionChanged(getPlayerId(), mPosition);
                }
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // mUrl is kept, so play with the same address afterwards only seeks; the seek
            // completion then sees STOP and starts playback again.
            setPlayerState(MEDIA_PLAYER_STOP);
            if (mCompletionCallback != null) {
                mCompletionCallback.onComplete();
            }
        }
    }

    private class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            DebugLog.i("player id " + getPlayerId() + "buffer changed " + percent);
        }
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // State is set to PLAY before the pending seek, so the later onSeekComplete does not
            // call startPlayer a second time.
            setPlayerState(MEDIA_PLAYER_PLAY);
            startPlayer();
            if (mSeekPosition >= 0) {
                seek(mSeekPosition);
                mSeekPosition = -1;
            }
        }
    }

    private class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            //处理mediaplayer 状态为Error (what: -38)的情况，同一地址最多重试两次
            if (-38 == what) {
                if (!TextUtils.isEmpty(mUrl)) {
                    Integer times = maxTryTimes.get(mUrl);
                    times = times == null ? 1 : times + 1;
                    maxTryTimes.put(mUrl, times);
                    if (times < 3) {
                        String url = mUrl;
                        mUrl = null;
                        resetPlayer();
                        play(url);
                        return true;
                    }
                }
            }

            // Failure path for other error codes and for retries that have run out.
            if (mCompletionCallback != null) {
                mCompletionCallback.onFailure(getPlayerId(), "error: " + what);
            }
            if (!TextUtils.equals(mLastUrl, mUrl)) {
                mLastUrl = mUrl;
                JsonMap json = new JsonMap();
                json.set("playerId", getPlayerId());
                json.set("url", mUrl);
                json.set("what", what);
                json.set("extra", extra);
                json.set("action", "playError");
                TKLogReporter.e("player", json.toString());
            }
            // Returning false reports the error to the player as not handled.
            return false;
        }
    }

    private class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            logE("seek结束了，开始播放");
            // When playback is paused or stopped, a finished seek resumes it; when it is already
            // playing, it only logs.
            if (mState != MEDIA_PLAYER_PLAY) {
                setPlayerState(MEDIA_PLAYER_PLAY);
                startPlayer();
            }
        }
    }

    /**
     * 地址不变时只做seek操作
     */
    public void play(String url, int milliseconds) {
        // Three cases: no URL yet prepares, a different URL resets and then prepares, and the same
        // URL only seeks. With the same URL, play(url) passes -1, which seek clamps to 0, so the
        // item restarts from the beginning.
        mSeekPosition = milliseconds;
        if (mUrl == null) { //首次播放
            logE("即将进行首次播放操作");
            mUrl = url;
            preparePlayer();
        } else if (!TextUtils.equals(mUrl, url)) { //第n次播放，但要播放新的地址
            logE("播放新的地址");
            mUrl = url;
            resetPlayer();
            preparePlayer();
        } else {
            logE("开始seek操作");
            seek(mSeekPosition);
        }
    }

    /**
     * Same as preparePlayer() except that looping is set on the audio player before init; video
     * ignores loop.
     */
    private void preparePlayer(boolean loop) {
        setPlayerState(MEDIA_PLAYER_PREPARE);
        logE("开始准备");
        if (isVideo()) {
            getVideoView().setVideoPath(mUrl);
        } else {
            getAudioPlayer().setLooping(loop);
            getAudioPlayer().init(mContext, Uri.parse(mUrl));
        }
    }

    /**
     * Same branches as play(url, milliseconds), but loop reaches the player only when a prepare
     * happens; the same-URL branch ignores it.
     */
    public void play(String url, int milliseconds, boolean loop) {
        mSeekPosition = milliseconds;
        if (mUrl == null) { //首次播放
            logE("即将进行首次播放操作");
            mUrl = url;
            preparePlayer(loop);
        } else if (!TextUtils.equals(mUrl, url)) { //第n次播放，但要播放新的地址
            logE("播放新的地址");
            mUrl = url;
            resetPlayer();
            preparePlayer(loop);
        } else {
            logE("开始seek操作");
            seek(mSeekPosition);
        }
    }
}
