/*
 * Plays one media URL through either a video view or an audio player, chosen by the media info's
 * video flag, behind one set of play, pause, resume, seek, stop and release calls.
 * createMediaPlayer must run first, because it builds the single underlying player and attaches
 * the completion, buffering, prepared, error and seek listeners. play stores the URL, enters
 * PREPARE and hands the URL over. The prepared listener then sets PLAY, starts playback, applies
 * any pending start position and begins a one-second main-thread poll that reports position
 * changes. State changes reach the PlayerListener through setPlayerState, while completion and
 * failure reach the TaskCallback.
 */
package com.rendavel.rtc_base.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.player.VideoPlayerView;
import cn.cydevex.util.AudioPlayer;

import com.app.log.TKLogReporter;
import com.app.log.JsonMap;
import com.velraria.utils.DebugLog;
import com.rendavel.rtc_base.model.MediaPlayerInfo;

import java.util.HashMap;
import java.util.Map;

import player.callback.PlayerListener;
import player.callback.TaskCallback;

/**
 * 实现MediaPlayer的播放器，播放完成后会回调CallBack方法
 */

public class MediaPlayerWrapper {

    /**
     * State codes sent through setPlayerState: INIT on create, PREPARE when a URL is handed over,
     * PLAY after prepare, resume or seek completion, PAUSE on pause, STOP on completion or stop().
     */
    public static final int MEDIA_PLAYER_INIT = 0x00;
    public static final int MEDIA_PLAYER_PREPARE = 0x01;
    public static final int MEDIA_PLAYER_PLAY = 0x02;
    public static final int MEDIA_PLAYER_PAUSE = 0x03;
    public static final int MEDIA_PLAYER_STOP = 0x04;

    /**
     * Delay in milliseconds between ProgressTask polls.
     */
    private static final int DELAY_TIME = 1000;

    /**
     * Decides video or audio and supplies the player id and poster; release() nulls it, after
     * which those getters return 0, false or "".
     */
    private MediaPlayerInfo mMediaInfo;
    private int mState;
    private Context mContext;

    protected PlayerListener mMediaPlayerCallBack;
    protected ViewGroup mVideoContaienr;
    protected TaskCallback mCompletionCallback;
    /**
     * Only one of these two players is built, according to isVideo() when createMediaPlayer runs.
     */
    private AudioPlayer mAudioPlayer;
    private VideoPlayerView myVideoView;

    /**
     * URL currently loaded; null makes the next play prepare from scratch instead of resetting or
     * seeking.
     */
    private String mUrl;
    /**
     * Last URL written to the error log, so repeated errors on one URL are logged once.
     */
    private String mLastUrl;
    /**
     * Count of -38 errors per URL, kept until release().
     */
    private Map<String, Integer> maxTryTimes = new HashMap<>();

    /**
     * Last position reported, so the listener hears only changes.
     */
    private int mPosition;
    /**
     * Bound to the main looper, so ProgressTask runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressTask mProgressTask = new ProgressTask();
    /**
     * Start position applied once after preparation; -1 means none.
     */
    private int mSeekPosition = -1;

    public MediaPlayerWrapper(MediaPlayerInfo info) {
        mMediaInfo = info;
    }

    /**
     * Sends a behavior event, not an error log, carrying the message, player id, state and URL.
     */
    private void logE(String msg) {
        JsonMap params = new JsonMap();
        params.set("msg", msg);
        params.set("playerId", getPlayerId());
        params.set("state", mState);
        params.set("url", mUrl);
        TKLogReporter.behavior("player", params);
    }

    private VideoPlayerView getVideoView() {
        return myVideoView;
    }

    public AudioPlayer getAudioPlayer() {
        return mAudioPlayer;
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
     * Only the application context is kept for audio init, while the view is built with the given
     * context. A repeated call reuses the existing player and only resets the state to INIT.
     */
    public void createMediaPlayer(Context context) {
        mContext = context.getApplicationContext();
        setPlayerState(MEDIA_PLAYER_INIT);
        if (isVideo()) {
            if (myVideoView == null) {
                myVideoView = new VideoPlayerView(context);
                myVideoView.setOnCompletionListener(new CompletionListener());
                myVideoView.setOnBufferingUpdateListener(new BufferingListener());
                myVideoView.setOnPreparedListener(new PreparedListener());
                myVideoView.setOnErrorListener(new ErrorListener());
                myVideoView.setOnSeekCompleteListener(new SeekListener());
                myVideoView.keepPlayerPosition(true);
                myVideoView.setScaleVideoSize(true);
                // Media without audio plays the video at zero volume on both channels.
                if (!mMediaInfo.audioEnabled()) {
                    myVideoView.setVolume(0, 0);
                }
            }
        } else {
            if (mAudioPlayer == null) {
                mAudioPlayer = new AudioPlayer();
                mAudioPlayer.setOnCompletionListener(new CompletionListener());
                mAudioPlayer.setOnBufferingUpdateListener(new BufferingListener());
                mAudioPlayer.setOnPreparedListener(new PreparedListener());
                mAudioPlayer.setOnErrorListener(new ErrorListener());
                mAudioPlayer.setOnSeekCompleteListener(new SeekListener());
            }
        }
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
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

    /**
     * After preparation, playback starts first and the pending position is applied after it. The
     * position is then cleared so a later preparation does not reuse it.
     */
    private class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            setPlayerState(MEDIA_PLAYER_PLAY);
            startPlayer();
            if (mSeekPosition >= 0) {
                seek(mSeekPosition);
                mSeekPosition = -1;
            }
        }
    }

    /**
     * A -38 error retries the same URL automatically. The count starts at 1 and grows per error:
     * the first two errors give 1 and 2 and retry, and the third gives 3 and is reported.
     */
    private class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (-38 == what && !TextUtils.isEmpty(mUrl)) {
                //自动重试
                int maxtimes = 1;
                if (maxTryTimes.get(mUrl) != null) {
                    maxtimes += maxTryTimes.get(mUrl);
                }
                maxTryTimes.put(mUrl, maxtimes);
                if (maxtimes < 3) {
                    // mUrl is cleared so play() takes the first-play branch and only prepares. The
                    // retry goes through play(url), which drops any pending start position to -1.
                    String url = mUrl;
                    mUrl = null;
                    resetPlayer();
                    play(url);
                    // Under MediaPlayer's OnErrorListener contract, true marks the error as
                    // handled.
                    return true;
                }
            }

            if (mCompletionCallback != null) {
                mCompletionCallback.onFailure(getPlayerId(), "error: " + what);
            }

            // Logs an error only when the URL differs from the one last logged.
            if (!TextUtils.equals(mLastUrl, mUrl)){
                mLastUrl = mUrl;
                JsonMap params = new JsonMap();
                params.set("playerId", getPlayerId());
                params.set("url", mUrl);
                params.set("what", what);
                params.set("extra", extra);
                params.set("action", "playError");
                TKLogReporter.e("player", params.toString());
            }
            // Under MediaPlayer's contract, false marks the error as unhandled, in which case a
            // plain MediaPlayer then calls its completion listener.
            return false;
        }
    }

    /**
     * A seek restarts playback unless the state is already PLAY, so seeking while paused or
     * stopped resumes. After preparation the state is already PLAY, so the follow-up seek does not
     * start playback twice.
     */
    private class SeekListener implements MediaPlayer.OnSeekCompleteListener {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            logE("seek结束了，开始播放");
            if(mState != MEDIA_PLAYER_PLAY){
                setPlayerState(MEDIA_PLAYER_PLAY);
                startPlayer();
            }
        }
    }

    /**
     * Reschedules itself every DELAY_TIME while mHandler exists; release() removes pending runs
     * and nulls the handler, which ends the chain.
     */
    private class ProgressTask implements Runnable {

        @Override
        public void run() {
            int position = getCurrentPosition();
            if (mPosition != position) {
                mPosition = position;
                if (mMediaPlayerCallBack != null) {
                    mMediaPlayerCallBack.onPositionChanged(getPlayerId(), mPosition);
                }
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    }

    public void resume() {
        setPlayerState(MEDIA_PLAYER_PLAY);
        logE("继续播放");
        if (isVideo()) {
            getVideoView().start();
        } else {
            getAudioPlayer().start();
        }
    }

    /**
     * Video stops playback, while audio is stopped and reset. Clearing mUrl makes the next play
     * prepare again, even for the same URL.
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

    public void mute(boolean isMute) {
    }

    public void setOnCompletionCallback(TaskCallback completionCallback) {
        mCompletionCallback = completionCallback;
    }

    /**
     * Every state change goes through here, and the listener receives the player id with the new
     * state.
     */
    public void setPlayerState(int state) {
        mState = state;
        if (mMediaPlayerCallBack != null) {
            mMediaPlayerCallBack.onStateChanged(getPlayerId(), mState);
        }
    }

    public int getPlayerState() {
        return mState;
    }

    public boolean isVideo() {
        return mMediaInfo != null && mMediaInfo.isVideo();
    }

    public long getPlayerId() {
        if (mMediaInfo == null) {
            return 0;
        }
        return mMediaInfo.getPlayerId();
    }

    public int getCurrentPosition() {
        if (mMediaInfo == null) {
            return 0;
        }
        if (isVideo()) {
            return getVideoView().getCurrentPosition();
        } else {
            return getAudioPlayer().getCurrentPosition();
        }
    }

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

    public String getPoster() {
        if (mMediaInfo == null) {
            return "";
        }
        return mMediaInfo.getPoster();
    }

    /**
     * Clamps the target to the range 0 to duration. For example, with a duration of 60000,
     * seek(-5) goes to 0 and seek(70000) goes to 60000. A duration of 0 sends every target to 0.
     */
    public void seek(int time) {
        Log.e("seek操作", getPlayerId() + " seek操作进度：" + time + ", 当前状态：" + mState);
        if (time < 0) {
            time = 0;
        }
        int duration = getDuration();
        if (time > duration) {
            time = duration;
        }
        if (isVideo()) {
            getVideoView().seekTo(time, 3);
        } else {
            getAudioPlayer().seekTo(time);
        }
    }

    public View getVideoContainer() {
        return mVideoContaienr;
    }

    public TextureView getSurfaceView() {
        return myVideoView;
    }

    public MediaPlayerInfo getMediaInfo() {
        return mMediaInfo;
    }

    public void setOnMediaPlayerCallBack(PlayerListener callBack) {
        mMediaPlayerCallBack = callBack;
    }

    /**
     * Pending handler callbacks are removed before mHandler is nulled, so no ProgressTask runs
     * afterwards. Retry counts are also cleared.
     */
    public void release() {
        logE("释放播放器资源");
        if (isVideo()) {
            myVideoView.stopPlayback();
            myVideoView = null;
            mVideoContaienr = null;
        } else {
            mAudioPlayer.pause();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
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
     * Passes -1, so no start position is applied.
     */
    public void play(String url) {
        play(url, -1);
    }

    /**
     * Changes speed only for audio that has a player; video and uncreated players ignore it.
     */
    public void setSpeed(float speed) {
        if (!isVideo() && mAudioPlayer != null) {
            PlaybackParams playbackParams = mAudioPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mAudioPlayer.setPlaybackParams(playbackParams);
        }
    }

    /**
     * Has three branches: with no URL it prepares; with a different URL it resets and then
     * prepares; with the same URL it only seeks. For example, play(sameUrl) seeks to -1, which
     * clamps to 0 and restarts from the beginning, and SeekListener starts playback if the state
     * is not PLAY.
     */
    public void play(String url, int position) {
        mSeekPosition = position;
        if (mUrl == null) {
            logE("即将进行首次播放操作");
            mUrl = url;
            preparePlayer();
        } else if (!TextUtils.equals(mUrl, url)) {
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
     * Playback does not begin here but in PreparedListener, once the player reports it is ready.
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

    private void resetPlayer() {
        if (isVideo()) {
            getVideoView().stopPlayback();
        } else {
            getAudioPlayer().reset();
        }
    }

    /**
     * Removing the pending task before posting keeps a single polling chain when playback starts
     * repeatedly.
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

    /**
     * For audio, looping is set before init; video ignores isLoop.
     */
    private void preparePlayer(boolean isLoop) {
        setPlayerState(MEDIA_PLAYER_PREPARE);
        logE("开始准备");
        if (isVideo()) {
            getVideoView().setVideoPath(mUrl);
        } else {
            getAudioPlayer().setLooping(isLoop);
            getAudioPlayer().init(mContext, Uri.parse(mUrl));
        }
    }

    /**
     * Works like play(url, position), except isLoop takes effect only when a new preparation
     * happens and not in the seek branch.
     */
    public void play(String url, int position, boolean isLoop) {
        mSeekPosition = position;
        if (mUrl == null) {
            logE("即将进行首次播放操作");
            mUrl = url;
            preparePlayer(isLoop);
        } else if (!TextUtils.equals(mUrl, url)) {
            logE("播放新的地址");
            mUrl = url;
            resetPlayer();
            preparePlayer(isLoop);
        } else {
            logE("开始seek操作");
            seek(mSeekPosition);
        }
    }
}
