/*
 * Wraps one ZegoMediaPlayer behind the RtcPlayer interface and turns its indexed event callbacks
 * into numeric states, completion and failure calls, and progress reports. create builds and
 * configures the player once. play, pause, resume, seek and stop forward to the player, and
 * release tears it down. Each state change goes through notifyStateChanged, which records mState
 * and informs the StateCallback. Entering state 2 (play start or resume) restarts a main-thread
 * task that samples the current position every second. A start position passed to play is held in
 * mSeekTime and applied only once onPlayStart fires.
 */
package com.rendavel.rtc.zego;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rendavel.rtc.rtc.RtcPlayer;
import com.app.log.TKLogReporter;
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

import java.util.ArrayList;
import java.util.List;

class ZegoVideoPlayer implements RtcPlayer, IZegoMediaPlayerWithIndexCallback {
    private static final int DELAY_TIME = 1000;

    /**
     * Holds the player indexes that create may choose from, filled with 0, 1 and 2 by the
     * constructor.
     */
    private final List<Integer> mPlayersIndex = new ArrayList<>();
    private ZegoMediaPlayer mPlayer;
    protected View mVideoView;
    private long mPlayerId;
    private PlayCallback mCompleteCallback;
    private StateCallback mStateCallback;
    private ProgressCallback mProgressCallback;

    private boolean isReleased;
    /**
     * Pending start position from play, consumed and reset to 0 in onPlayStart.
     */
    private long mSeekTime;

    /**
     * Last position sent to the progress callback, so unchanged samples are not reported again.
     */
    private long mDuration;
    private final OnProgressChangedListener mProgressTask = new OnProgressChangedListener();
    private Handler mHandler;

    /**
     * -1 until create runs; afterwards the value of the latest notifyStateChanged call.
     */
    private int mState = -1;

    ZegoVideoPlayer() {
        mPlayersIndex.add(0);
        mPlayersIndex.add(1);
        mPlayersIndex.add(2);
    }

    /**
     * Created lazily on the main looper, so progress callbacks run on the main thread.
     */
    private Handler getHandler() {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    private void logE(String msg) {
        TKLogReporter.debug("ZegoPlayer", String.valueOf(msg));
    }

    private void notifyStateChanged(int state) {
        this.mState = state;
        if (null != mStateCallback) {
            mStateCallback.onStateChanged(getPlayerId(), mState);
        }
        // Clearing the queue first keeps repeated play-start or resume events from stacking
        // several polling loops.
        if (state == 2) {
            // restart the periodic progress polling while playing
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(mProgressTask, DELAY_TIME);
        }
    }

    @Override
    public void onMediaPlayerVideoSizeChanged(int width, int height, int playerIndex) {

    }

    @Override
    public void onAudioBegin(int playerIndex) {
        logE("onAudioBegin");
    }

    @Override
    public void onVideoBegin(int playerIndex) {
        logE("onVideoBegin");
    }

    @Override
    public void onBufferBegin(int playerIndex) {
        logE("onBufferBegin");
        // Buffering reports state 1; onBufferEnd does not report a state of its own.
        notifyStateChanged(1);
    }

    @Override
    public void onBufferEnd(int playerIndex) {
        logE("onBufferEnd");
    }

    @Override
    public void onPlayStart(int playerIndex) {
        logE("onPlayStart");
        notifyStateChanged(2);

        // apply the start position requested in play()
        if (mSeekTime > 0 && mPlayer != null) {
            mPlayer.seekTo(mSeekTime);
            mSeekTime = 0;
        }
    }

    @Override
    public void onPlayPause(int playerIndex) {
        logE("onPlayPause");
        notifyStateChanged(3);

    }

    @Override
    public void onPlayStop(int playerIndex) {
        logE("onPlayStop");
        notifyStateChanged(4);
    }

    @Override
    public void onPlayResume(int playerIndex) {
        logE("onPlayResume");
        notifyStateChanged(2);
    }

    @Override
    public void onPlayError(int errorCode, int playerIndex) {
        logE("onPlayError");
        if (mCompleteCallback != null) {
            mCompleteCallback.onFailure(mPlayerId, "error: " + errorCode);
        }
        notifyStateChanged(4);
    }

    @Override
    public void onPlayEnd(int playerIndex) {
        logE("onPlayEnd");
        if (mCompleteCallback != null) {
            mCompleteCallback.onComplete();
        }
        notifyStateChanged(4);
    }

    @Override
    public void onSeekComplete(int errorCode, long millisecond, int playerIndex) {
        logE("onSeekComplete");
    }

    @Override
    public void onLoadComplete(int playerIndex) {
        logE("onLoadComplete");
    }

    @Override
    public void onProcessInterval(long timestamp, int playerIndex) {
        logE("onProcessInterval");
        //进度变化过程中，暂不处理
    }

    @Override
    public void onSnapshot(Bitmap bitmap, int playerIndex) {
        logE("onSnapshot");
    }

    @Override
    public void onRenderingProcessInterval(long timestamp, int playerIndex) {

    }

    @Override
    public void onReadEOF(int playerIndex) {

    }

    @Override
    public void create(long id, boolean isOnline) {
        create(id, isOnline, 0);
    }

    /**
     * index selects from mPlayersIndex, so only 0 to 2 are accepted; any other value throws
     * IndexOutOfBoundsException. A second call while a player exists keeps the first id and
     * settings and only clears isReleased.
     */
    @Override
    public void create(long id, boolean isOnline, int index) {
        if (mPlayer == null) {
            mPlayerId = id;
            // An offline player starts muted (volume 0); an online one starts at 100.
            int volume = isOnline ? 100 : 0;
            mPlayer = new ZegoMediaPlayer();
            mPlayer.init(0, mPlayersIndex.get(index));
            mPlayer.setVolume(volume);
            mPlayer.setViewMode(1);
            mPlayer.setEventWithIndexCallback(this);
            mPlayer.enableAccurateSeek(true);
            notifyStateChanged(0);
            logE("player create: ");
        }
        isReleased = false;
    }

    @Override
    public void setCallback(PlayCallback callback) {
        mCompleteCallback = callback;
    }

    @Override
    public void play(String path, int startPos, boolean autoRelease) {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.start(path, autoRelease);
            logE("player start: " + path);
            if (startPos > 0) {
                mSeekTime = startPos;
            } else {
                mSeekTime = 0;
            }
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void directPlay(boolean autoRelease) {
    }

    @Override
    public void setVideoView(View view) {
        this.mVideoView = view;
        // The view is stored even without a player, but it is handed to the player only when one
        // already exists.
        if (mPlayer != null) {
            mPlayer.setView(mVideoView);
            mPlayer.setViewMode(1);
        }
    }

    @Override
    public int setVolume(int volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
            return 0;
        }
        return -1;
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.clearView();
            mPlayer.setEventWithIndexCallback(null);
            mPlayer.uninit();
            mPlayer = null;
        }
        mVideoView = null;
        isReleased = true;
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public void setPlaySpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setPlaySpeed(speed);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }


    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void setProgressCallback(ProgressCallback progressCallback) {
        this.mProgressCallback = progressCallback;
    }

    @Override
    public void seek(long millisecond) {
        if (mPlayer != null) {
            mPlayer.seekTo(millisecond);
        }
    }

    @Override
    public int preload(String path, int startPos) {
        return -1;
    }

    @Override
    public long getCurrentDuration() {
        if (mPlayer == null) {
            return -1;
        }
        return mPlayer.getCurrentDuration();
    }

    @Override
    public long getDuration() {
        if (mPlayer == null) {
            return -1;
        }
        return mPlayer.getDuration();
    }


    @Override
    public void setStateCallback(StateCallback callback) {
        this.mStateCallback = callback;
    }

    @Override
    public int getState() {
        return mState;
    }

    public boolean isReleased() {
        return isReleased;
    }


    /**
     * Samples the player position once per second. It reposts itself after every run, whatever the
     * state, until release clears the handler queue.
     */
    private class OnProgressChangedListener implements Runnable {

        @Override
        public void run() {
            long duration = getCurrentDuration();
            // Only a changed value is reported: samples of 3000, 3000 and 4000 give two calls, one
            // with 3000 and one with 4000.
            if (mDuration != duration) {
                mDuration = duration;
                if (null != mProgressCallback) {
                    mProgressCallback.onProgressChanged(getPlayerId(), mDuration);
                }
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    }
}
