/*
 * Wraps an ExoPlayer behind the ClassroomMediaPlayer contract. createMediaPlayer must run first to
 * build the player, an optional SurfaceView and a state listener; each play call then builds a
 * progressive media source from a URL and prepares it. State changes go through setPlayerState,
 * which notifies the callback with the player id. When playback becomes ready, a pending start
 * position is applied once and a main-thread task polls the position every second, reporting
 * changes. Pause, resume and stop go through a ForwardingPlayer over the same player, and release
 * frees the player and drops the callbacks.
 */
package com.rendavel.classroom.base.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Player;
import com.rendavel.rtc_base.model.MediaPlayerInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

public class ExoMediaPlayer2 extends ClassroomMediaPlayer {

    private static final int DELAY_TIME = 1000;
    private static final String RENDAVEL = "rendavel";

    private Context mContext;

    private ExoPlayer mPlayer;

    /**
     * Main-looper handler that drives ProgressTask; release nulls it, which ends the polling loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SurfaceView mVideoView;
    private ForwardingPlayer mController;
    private ProgressTask mProgressTask = new ProgressTask();
    /**
     * Last position sent to onPositionChanged, so unchanged positions are not re-reported.
     */
    private int mPosition;
    /**
     * Start position waiting for the first ready event; -1 or 0 means no seek.
     */
    private int mSeekPosition;

    private MediaPlayerInfo mPlayerInfo;
    private int mState;

    private String mUrl;

    public ExoMediaPlayer2(MediaPlayerInfo mediaPlayerInfo) {
        super(mediaPlayerInfo);
        mPlayerInfo = mediaPlayerInfo;
    }

    /**
     * Sends a behaviour log under "player" with the message, player id, current state and URL.
     */
    private void logE(String e) {
        JsonMap map = new JsonMap();
        map.set("msg", e);
        map.set("playerId", getPlayerId());
        map.set("state", this.mState);
        map.set("url", mUrl);
        TKLogReporter.behavior("player", map);
    }

    @Override
    public boolean isVideo() {
        return mPlayerInfo != null && mPlayerInfo.isVideo();
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mVideoView;
    }


    @Override
    public void play(String url) {
        // -1 means playback starts from the beginning with no seek on ready.
        play(url, -1);
    }

    @Override
    public void play(String url, int position) {
        mSeekPosition = position;
        mUrl = url;
        Uri uri = Uri.parse(url);
        DataSource.Factory dataSourceFactory = getDataSourceFactory(uri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
        setPlayerState(MEDIA_PLAYER_PREPARE);
    }

    @Override
    public void play(String url, int position, boolean looping) {
        mSeekPosition = position;
        mUrl = url;
        Uri uri = Uri.parse(url);
        DataSource.Factory dataSourceFactory = getDataSourceFactory(uri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // REPEAT_MODE_ONE replays the current item indefinitely.
        mPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
        setPlayerState(MEDIA_PLAYER_PREPARE);
    }

    private DataSource.Factory getDataSourceFactory(Uri uri) {
        String scheme = uri.getScheme();
        // The scheme is lowercased so "FILE" also matches. A URI with no scheme, such as a bare
        // path, goes to the default factory.
        if (!TextUtils.isEmpty(scheme)) {
            scheme = scheme.toLowerCase();
        }
        if ("file".equals(scheme)) {
            return new FileDataSource.Factory();
        } else {
            return new DefaultDataSourceFactory(mContext, RENDAVEL);
        }
    }

    @Override
    public void resume() {
        // State is published before the controller call, so listeners see PLAY before the player
        // reacts.
        setPlayerState(MEDIA_PLAYER_PLAY);
        logE("继续播放");
        mController.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayerState(MEDIA_PLAYER_PAUSE);
        logE("开始暂停");
        mController.setPlayWhenReady(false);
    }

    @Override
    public void setSpeed(float speed) {
        // Only the speed changes; pitch stays at 1.0. Ignored before the player exists.
        PlaybackParameters playerParam = new PlaybackParameters(speed, 1.0f);
        if (mPlayer != null)
            mPlayer.setPlaybackParameters(playerParam);
    }

    @Override
    public void seek(int msec) {
        Log.e("seek操作", getPlayerId() + " seek操作进度：" + msec + ",当前状态：" + mState);
        // Clamps into the duration, e.g. with a 60000 ms duration, 75000 becomes 60000 and -5
        // becomes 0.
        msec = Math.min(Math.max(msec, 0), getDuration());
        mPlayer.seekTo(msec);
    }

    @Override
    public void stop() {
        setPlayerState(MEDIA_PLAYER_STOP);
        logE("停止播放");
        mController.stop();
    }


    @Override
    public void release() {
        // The player is released before the handler's callbacks are removed. Clearing mPlayerInfo
        // makes getPlayerId and getDuration return 0 afterwards.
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
    public String getPoster() {
        if (mPlayerInfo == null) return "";
        return mPlayerInfo.getPoster();
    }

    @Override
    public void createMediaPlayer(Context context) {
        // Holds the application context rather than the caller's context.
        this.mContext = context.getApplicationContext();
        setPlayerState(MEDIA_PLAYER_INIT);
        createPlayerInternal();
    }

    private void createPlayerInternal() {
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(mContext);
        mPlayer = playerBuilder.build();
        // Prepared media starts as soon as it is ready, without a separate start call.
        mPlayer.setPlayWhenReady(true);
        mController = new ForwardingPlayer(mPlayer);

        // Muted players are silenced through volume 0; the audio track is still decoded.
        if (!mPlayerInfo.audioEnabled()) {
            mPlayer.setVolume(0.f);
        }

        if (mPlayerInfo.isVideo()) {
            mVideoView = new SurfaceView(mContext);
            mPlayer.setVideoSurfaceView(mVideoView);
        }

        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    setPlayerState(MEDIA_PLAYER_PLAY);
                    // The pending start position is applied once and then reset to -1, so later
                    // ready events, such as those after buffering, do not seek again.
                    if (mSeekPosition > 0) {
                        seek(mSeekPosition);
                        mSeekPosition = -1;
                    }
                    mHandler.post(mProgressTask);
                } else if (playbackState == Player.STATE_ENDED) {
                    setPlayerState(MEDIA_PLAYER_STOP);
                    mHandler.post(mProgressTask);
                    if (mCompletionCallback != null)
                        mCompletionCallback.onComplete();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Playback errors are reported as STOP plus onFailure carrying the error message.
                setPlayerState(MEDIA_PLAYER_STOP);
                if (mCompletionCallback != null)
                    mCompletionCallback.onFailure(getPlayerId(), "error: " + error.getMessage());
            }
        });
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 before the player is created.
        return mPlayer == null ? 0 : (int) mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // Guarded on mPlayerInfo, so it returns 0 once release has cleared it.
        return mPlayerInfo == null ? 0 : (int) mPlayer.getDuration();
    }

    /**
     * Compares the current position with the last one reported and notifies only on change. It
     * reposts itself every second while the handler is still set.
     */
    private class ProgressTask implements Runnable {

        @Override
        public void run() {
            int pos = getCurrentPosition();
            if (mPosition != pos) {
                mPosition = pos;
                Log.e("播放进度", getPlayerId() + "当前播放进度是：" + mPosition + ", 当前状态：" + mState);
                if (mMediaPlayerCallBack != null)
                    mMediaPlayerCallBack.onPositionChanged(getPlayerId(), mPosition);
            }
            if (mHandler != null)
                mHandler.postDelayed(this, DELAY_TIME);
        }
    }

    @Override
    public MediaPlayerInfo getMediaInfo() {
        return mPlayerInfo;
    }

    @Override
    public long getPlayerId() {
        // Returns 0 after release clears the player info.
        return mPlayerInfo == null ? 0 : mPlayerInfo.getPlayerId();
    }
}
