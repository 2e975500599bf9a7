/*
 * Base for playback engines that keeps the player id, the last reported state and the listener
 * callbacks, and leaves the actual playback to subclasses. Subclasses report changes through
 * notifyStateChanged and notifyPlayCompleted. Reporting state 2 starts a progress poll on a
 * main-looper Handler. Once a second, the poll reads getCurrentDuration and reports it only when
 * it differs from the last value. release clears pending posts and drops the handler, which ends
 * the poll.
 */
package com.rendavel.rtc.rtc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rendavel.rtc.rtc.RtcPlayer;

public abstract class BasePlayer implements RtcPlayer {

  /**
   * Poll interval in milliseconds for ProgressTask, and also the delay before its first run.
   */
  private static final int DELAY_TIME = 1 * 1000;

  private boolean isReleased;
  protected Context mContext;
  protected View mVideoView;
  private long playerId;
  /**
   * Holds -1 before the first notifyStateChanged call and again after release.
   */
  private int mState = -1;
  private PlayCallback mCompleteCallback;
  private ProgressCallback mProgressCallback;
  private StateCallback mStateCallback;

  private ProgressTask mProgressTask = new ProgressTask();
  /**
   * Last value sent to the progress callback. It starts at 0, so a first reading of 0 is not
   * reported.
   */
  private long mDuration;
  private Handler mHandler;

  public BasePlayer(Context context) {
    this.mContext = context;
    this.isReleased = false;
  }

  /**
   * Created lazily on the main looper; after release nulls the field, the next call builds a new
   * handler.
   */
  private Handler getHandler() {
    if (mHandler == null) {
      mHandler = new Handler(Looper.getMainLooper());
    }
    return mHandler;
  }

  @Override
  public final void create(long uid, boolean loop) {
    this.playerId = uid;
    this.isReleased = false;
    create(loop);
  }

  public abstract void create(boolean loop);

  @Override
  public final void create(long uid, boolean loop, int videoType) {
    this.playerId = uid;
    this.isReleased = false;
    create(loop);
  }

  @Override
  public final long getPlayerId() {
    return playerId;
  }

  @Override
  public abstract void stop();

  @Override
  public abstract void pause();

  @Override
  public abstract void resume();

  @Override
  public abstract void directPlay(boolean loop);

  @Override
  public abstract void play(String url, int playType, boolean loop);

  @Override
  public abstract void seek(long offset);

  @Override
  public abstract void setPlaySpeed(float speed);

  @Override
  public abstract void setVideoView(View videoView);

  @Override
  public void release() {
    // Drops any queued ProgressTask before mHandler is nulled, so the poll cannot fire again.
    getHandler().removeCallbacksAndMessages(null);
    mCompleteCallback = null;
    mProgressCallback = null;
    mStateCallback = null;
    mState = -1;
    mContext = null;
    mHandler = null;
    this.isReleased = true;
    mVideoView = null;
  }

  @Override
  public int preload(String path, int playType) {
    // Returns -1 unless a subclass overrides it.
    return -1;
  }

  @Override
  public int getState() {
    return mState;
  }

  @Override
  public void setCallback(PlayCallback callback) {
    mCompleteCallback = callback;
  }

  @Override
  public void setProgressCallback(ProgressCallback callback) {
    mProgressCallback = callback;
  }

  @Override
  public void setStateCallback(StateCallback callback) {
    mStateCallback = callback;
  }

  @Override
  public abstract int setVolume(int volume);

  @Override
  public abstract long getCurrentDuration();

  @Override
  public abstract long getDuration();

  protected void notifyStateChanged(int stateCallback) {
    mState = stateCallback;
    if (mStateCallback != null) {
      mStateCallback.onStateChanged(getPlayerId(), mState);
    }

    // state 2: start polling the playback progress
    if (stateCallback == 2) {
      // Clearing first keeps a single polling chain when state 2 is reported more than once; the
      // first tick comes one second later.
      getHandler().removeCallbacksAndMessages(null);
      getHandler().postDelayed(mProgressTask, DELAY_TIME);
    }
  }

  protected void notifyPlayCompleted(boolean success) {
    if (mCompleteCallback != null) {
      if (success) {
        mCompleteCallback.onComplete();
      } else {
        mCompleteCallback.onFailure(playerId, "error");
      }
    }
  }

  public boolean isReleased() {
    return isReleased;
  }

  private class ProgressTask implements Runnable {

    @Override
    public void run() {
      long duration = getCurrentDuration();
      if (mDuration != duration) {
        mDuration = duration;
        if (mProgressCallback != null) {
          mProgressCallback.onProgressChanged(getPlayerId(), mDuration);
        }
      }
      // Checks the field rather than calling getHandler, so once release has nulled it the loop
      // ends instead of creating a new handler.
      if (mHandler != null) {
        mHandler.postDelayed(this, DELAY_TIME);
      }
    }
  }
}
