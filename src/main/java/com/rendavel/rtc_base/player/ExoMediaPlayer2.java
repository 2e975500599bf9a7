/*
 * Wraps a media3 ExoPlayer behind the wrapper API: createMediaPlayer must run first to build the
 * player, an optional video container and an event listener, and the play variants then prepare a
 * progressive source from a URL. Player events and the control methods set an integer state
 * through setPlayerState, which forwards it with the player id to the state callback. The ready
 * event applies a queued start seek and starts a main-thread task that reports position changes
 * once per second. Video size events resize the texture view to fit inside the configured box.
 * release stops the player and drops its shared references.
 */
package com.rendavel.rtc_base.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.rendavel.rtc_base.R;
import com.rendavel.rtc_base.model.MediaPlayerInfo;

public class ExoMediaPlayer2 extends MediaPlayerWrapper {

    /**
     * Interval in milliseconds between progress polls.
     */
    private static final int DELAY_TIME = 1000;
    /**
     * Passed as the user agent to the data source factory.
     */
    private static final String RENDAVEL = "exampleplayer";

    /**
     * Wraps mPlayer; pause and resume change playWhenReady through it and also call the player
     * directly.
     */
    private ForwardingPlayer mController;
    private ExoPlayer mPlayer;
    private MediaPlayerInfo mPlayerInfo;
    private Context mContext;
    private int mState;
    /**
     * Last reported position in milliseconds; the progress callback fires only when a poll returns
     * a different value.
     */
    private int mPosition;
    private String mUrl;
    private TextureView mVideoView;
    /**
     * Runs the progress task on the main thread; release sets it to null, which stops the task
     * from posting itself again.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressTask mProgressTask = new ProgressTask();
    /**
     * Volume restored on unmute; starts at full volume 1.0.
     */
    private float mVolumeBeforeMute = 1.0f;
    /**
     * Start position queued by play and applied once on the first ready event, then reset to -1; a
     * value of zero or below is never sought.
     */
    private int mSeekPosition;
    /**
     * Width-to-height ratio of the most recent video size.
     */
    private float videoScale;

    public ExoMediaPlayer2(MediaPlayerInfo playerInfo) {
        super(playerInfo);
        this.mPlayerInfo = playerInfo;
    }

    @Override
    public void createMediaPlayer(Context context) {
        // The application context is reused for the data source factory and the video views.
        mContext = context.getApplicationContext();
        // The state callback receives state 0 before the player exists.
        setPlayerState(0);
        createPlayerInternal();
    }

    private void createPlayerInternal() {
        mPlayer = new ExoPlayer.Builder(mContext)
                .build();
        // Playback starts as soon as a source is prepared, with no separate start call.
        mPlayer.setPlayWhenReady(true);
        mController = new ForwardingPlayer(mPlayer);
        // With audio disabled, or with no videoConfig at all, the player starts muted; mute(false)
        // later restores mVolumeBeforeMute, which is 1.0 by default.
        if (!mPlayerInfo.audioEnabled()) {
            mPlayer.setVolume(0.f);
        }
        // Only video players get a view; for audio getSurfaceView returns null and every resize
        // returns early.
        if (mPlayerInfo.isVideo()) {
            mVideoContaienr = new FrameLayout(mContext);
            mVideoContaienr.setBackgroundColor(mContext.getColor(R.color.black));
            // Wraps its content until the first video size sets the box dimensions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mVideoContaienr.setLayoutParams(params);
            mVideoView = new TextureView(mContext);
            mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mVideoView.setOpaque(true);
            mPlayer.setVideoTextureView(mVideoView);
            mVideoContaienr.addView(mVideoView);
        }
        mPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlayerError(PlaybackException error) {
                // An error reports state 4, the same state as stop and end, then passes the
                // message and player id to the failure callback.
                setPlayerState(4);
                if (mCompletionCallback != null) {
                    mCompletionCallback.onFailure(getPlayerId(), "error: " + error.getMessage());
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Ready counts only while playWhenReady is true, so a player that is ready but
                // paused does not report state 2.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    setPlayerState(2);
                    // The queued seek waits until ready because seek clamps against getDuration;
                    // resetting to -1 keeps later ready events, such as after buffering, from
                    // jumping back.
                    if (mSeekPosition > 0) {
                        seek(mSeekPosition);
                        mSeekPosition = -1;
                    }
                    mHandler.post(mProgressTask);
                } else if (playbackState == Player.STATE_ENDED) {
                    setPlayerState(4);
                    // Posting the task again at the end lets the final position be reported.
                    mHandler.post(mProgressTask);
                    if (mCompletionCallback != null) {
                        mCompletionCallback.onComplete();
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                int videoWidth = videoSize.width;
                int videoHeight = videoSize.height;
                applyCenterCropTransform(videoWidth, videoHeight);
            }
        });
    }

    /**
     * Sizes the container to the configured box and fits the texture inside it while keeping the
     * video's aspect ratio, centered.
     */
    private void applyCenterCropTransform(int videoWidth, int videoHeight) {
        // Returns early for audio players and for a zero or negative box or video size.
        if (mPlayerInfo.getHeight() <= 0 || mPlayerInfo.getWidth() <= 0
                || mVideoView == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Before its first layout the view reports zero size, so the same call is retried later
        // from the view's message queue.
        if (mVideoView.getWidth() == 0 || mVideoView.getHeight() == 0) {
            mVideoView.post(() -> applyCenterCropTransform(videoWidth, videoHeight));
            return;
        }

        FrameLayout.LayoutParams textureParams = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        // Student record videos keep their current layout unchanged.
        if (!mPlayerInfo.isStudentRecordVideo()) {
            // 根据给定大小，计算出控件大小
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoContaienr.getLayoutParams();
            params.width = mPlayerInfo.getWidth();
            params.height = mPlayerInfo.getHeight();
            params.gravity = Gravity.CENTER;
            mVideoContaienr.setLayoutParams(params);

            videoScale = videoWidth / (float) videoHeight;
            float layoutScale = mPlayerInfo.getWidth() / (float) mPlayerInfo.getHeight();
            // 计算scale
            if (videoScale >= layoutScale) {
                textureParams.width = mPlayerInfo.getWidth();
                textureParams.height = (int) Math.min((mPlayerInfo.getWidth() / videoScale), mPlayerInfo.getHeight());
            } else {
                // Example: a 720x1280 video (ratio 0.56) in a 400x300 box fills the height:
                // texture 300 high and min(168.75, 400), cast to 168, wide.
                textureParams.height = mPlayerInfo.getHeight();
                textureParams.width = (int) Math.min((mPlayerInfo.getHeight() * videoScale), mPlayerInfo.getWidth());
            }
            textureParams.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(textureParams);

            FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) mVideoContaienr.getLayoutParams();
            containerParams.gravity = Gravity.CENTER;
            mVideoContaienr.setLayoutParams(containerParams);
        }
    }

    @Override
    public void play(String url) {
        // -1 means no start seek.
        play(url, -1);
    }

    @Override
    public void play(String url, int position) {
        // Stored before prepare and applied in the ready listener, not here.
        this.mSeekPosition = position;
        mUrl = url;
        Uri uri = Uri.parse(mUrl);
        DataSource.Factory dataSourceFactory = getDataSourceFactory(uri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // Preparing a new source replaces any previous one on the same player.
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
        // Reports state 1 straight after prepare, before the ready event reports state 2.
        setPlayerState(1);
    }

    @Override
    public void play(String url, int position, boolean isLoop) {
        this.mSeekPosition = position;
        mUrl = url;
        Uri uri = Uri.parse(mUrl);
        DataSource.Factory dataSourceFactory = getDataSourceFactory(uri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // REPEAT_MODE_ONE loops the single item; the two-argument play never sets repeat mode, so
        // it keeps whatever an earlier call set.
        mPlayer.setRepeatMode(isLoop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
        setPlayerState(1);
    }

    private DataSource.Factory getDataSourceFactory(Uri uri) {
        // DefaultDataSourceFactory chooses file, asset, content or network reading from the URI
        // scheme.
        return new DefaultDataSourceFactory(mContext, RENDAVEL);
    }

    @Override
    public void pause() {
        // The state is set before logging, so the log entry carries the new state.
        setPlayerState(3);
        logE("开始暂停");
        // With playWhenReady cleared, later ready events no longer report state 2.
        mController.setPlayWhenReady(false);
        mPlayer.pause();
    }

    private void logE(String action) {
        // Sends a behavior log with the message, player id, current state and URL.
        JsonMap params = new JsonMap();
        params.set("msg", action);
        params.set("playerId", getPlayerId());
        params.set("state", mState);
        params.set("url", mUrl);
        TKLogReporter.behavior("player", params);
    }

    @Override
    public void stop() {
        setPlayerState(4);
        logE("停止播放");
        mPlayer.stop();
    }

    @Override
    public void resume() {
        setPlayerState(2);
        logE("继续播放");
        mController.setPlayWhenReady(true);
        // Sets the state before playback restarts; the ready listener may report state 2 again.
        mPlayer.play();
    }

    @Override
    public void setSpeed(float speed) {
        // Changes speed only and keeps pitch at 1.
        PlaybackParameters parameters = new PlaybackParameters(speed, 1f);
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(parameters);
        }
    }

    @Override
    public void mute(boolean mute) {
        if (mPlayer != null) {
            if (mute) {
                // Only a positive volume is saved, so muting twice never overwrites the saved
                // level with 0.
                if (mPlayer.getVolume() > 0f) {
                    mVolumeBeforeMute = mPlayer.getVolume();
                }
                mPlayer.setVolume(0f);
            } else {
                mPlayer.setVolume(mVolumeBeforeMute);
            }
        }
    }

    @Override
    public void release() {
        // Stops and frees the player, removes pending progress posts, then clears references.
        mPlayer.stop();
        mPlayer.release();
        mHandler.removeCallbacksAndMessages(null);
        mPlayerInfo = null;
        mHandler = null;
        mProgressTask = null;
        mContext = null;
        mMediaPlayerCallBack = null;
        mCompletionCallback = null;
    }

    @Override
    public void setPlayerState(int state) {
        // Every state change goes to the state callback along with the player id.
        this.mState = state;
        if (mMediaPlayerCallBack != null) {
            mMediaPlayerCallBack.onStateChanged(getPlayerId(), mState);
        }
    }

    @Override
    public int getPlayerState() {
        return mState;
    }

    @Override
    public void seek(int position) {
        Log.e("seek操作", getPlayerId()+" seek操作进度：" + position+",当前状态："+mState);
        // Clamps to the range from 0 to the duration: with a duration of 60000, seeking to 90000
        // goes to 60000 and seeking to -5 goes to 0.
        position = Math.min(Math.max(0, position), getDuration());
        mPlayer.seekTo(position);
    }

    @Override
    public int getDuration() {
        // Returns 0 once release has cleared mPlayerInfo.
        if (mPlayerInfo == null) return 0;
        return (int) mPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer == null) {
            return 0;
        }
        return (int) mPlayer.getCurrentPosition();
    }

    @Override
    public MediaPlayerInfo getMediaInfo() {
        return mPlayerInfo;
    }

    @Override
    public String getPoster() {
        // Returns an empty string once release has cleared the info.
        if (mPlayerInfo == null) return "";
        return mPlayerInfo.getPoster();
    }

    @Override
    public boolean isVideo() {
        return mPlayerInfo != null && mPlayerInfo.isVideo();
    }

    @Override
    public TextureView getSurfaceView() {
        return mVideoView;
    }

    @Override
    public long getPlayerId() {
        // Returns id 0 after release, so any later log or callback carries 0.
        if (mPlayerInfo == null) return 0;
        return mPlayerInfo.getPlayerId();
    }

    /**
     * Polls the playback position and posts itself again every DELAY_TIME milliseconds.
     */
    private class ProgressTask implements Runnable {

        @Override
        public void run() {
            int currentPosition = getCurrentPosition();
            // Equal readings, such as while paused, send no callback.
            if (mPosition != currentPosition) {
                mPosition = currentPosition;
                if (mMediaPlayerCallBack != null) {
                    mMediaPlayerCallBack.onPositionChanged(getPlayerId(), mPosition);
                }
            }
            // The loop ends once release has set the handler to null.
            if (mHandler != null) {
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    }
}
