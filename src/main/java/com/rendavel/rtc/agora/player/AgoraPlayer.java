/*
 * Wraps an RTC engine media player behind the BasePlayer interface: create builds the player and
 * registers this object as its observer, play and preload reopen a source, and the other controls
 * forward to the player once it exists. Engine states come back through onPlayerStateChanged,
 * which turns them into integer codes for notifyStateChanged and reports the end of playback
 * through notifyPlayCompleted. Three flags link the calls to that callback: isAutoPlay decides
 * whether an opened source starts playing, isPerformPlayCallback swallows the IDLE caused by the
 * internal stop, and isRepeat restarts playback after all loops complete. Until create has run,
 * the controls skip the player and the getters return 0 or -1.
 */
package com.rendavel.rtc.agora.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.rtc.player.BasePlayer;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.mediaplayer.data.CacheStatistics;
import io.agora.mediaplayer.data.PlayerPlaybackStats;
import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;
import io.agora.rtc2.RtcEngine;

/**
 * agora rtc 播放器实现
 */

public class AgoraPlayer extends BasePlayer implements IMediaPlayerObserver {

    /**
     * Cleared in release, so a later create call builds no new player.
     */
    protected RtcEngine mEngine;
    private IMediaPlayer mPlayer;
    /**
     * Set to true by play and false by preload; read on OPEN_COMPLETED to either start playback
     * and report 2 or report 5 and wait for directPlay.
     */
    private boolean isAutoPlay = false;
    //为true时忽略下一次IDLE回调(由play/preload内部stop触发)
    private boolean isPerformPlayCallback = false;
    /**
     * Read only in the state callback; play stores it even when no player exists, while directPlay
     * stores it only with a player.
     */
    private boolean isRepeat;


    public AgoraPlayer(Context context, RtcEngine engine) {
        super(context);
        mEngine = engine;
    }


    @Override
    public void directPlay(boolean isRepeat) {
        if (mPlayer != null) {
            mPlayer.play();
            // Code 2 is the same code the callback sends for PLAYING.
            notifyStateChanged(2);
            this.isRepeat = isRepeat;
        }
    }

    @Override
    public void create(boolean needAudioTrack) {
        // A second call with an existing player does nothing, so a later needAudioTrack value is
        // ignored; the player is muted when no audio track is needed.
        if (mPlayer == null && mEngine != null) {
            mPlayer = mEngine.createMediaPlayer();
            mPlayer.registerPlayerObserver(this);
            mPlayer.mute(!needAudioTrack);
            mPlayer.setRenderMode(1);
            notifyStateChanged(0);
        }
    }


    @Override
    public void play(String url, int startPos, boolean isRepeat) {
        if (mPlayer != null) {
            // Set before stop so the IDLE caused by that stop is swallowed by the callback instead
            // of being reported as 4.
            isPerformPlayCallback = true;
            mPlayer.stop();
            isAutoPlay = true;
            // The decoder option is applied before every open, so it covers each new source.
            setSoftVideoDecoder();
            mPlayer.open(RtcVideoUtils.getReallyPath(mContext, url), startPos);
        }
        this.isRepeat = isRepeat;
    }

    @Override
    public int preload(String url, int startPos) {
        if (mPlayer != null) {
            isPerformPlayCallback = true;
            mPlayer.stop();
            isAutoPlay = false;
            setSoftVideoDecoder();
            // Returns the open result, or -1 when no player exists.
            return mPlayer.open(RtcVideoUtils.getReallyPath(mContext, url), startPos);
        }
        return -1 ;
    }
    @Override
    public void seek(long ts) {
        if (mPlayer != null) {
            mPlayer.seek(ts);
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
        // Sends no state code itself; the PLAYING callback reports 2.
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            // Cleared so the IDLE caused by an explicit stop is reported as 4 rather than
            // swallowed.
            isPerformPlayCallback = false;
            mPlayer.stop();
        }
    }

    @Override
    public void release() {
        super.release();
        // Clearing the engine stops create from building a new player after release.
        mEngine = null;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.unRegisterPlayerObserver(this);
            mPlayer.destroy();
            isPerformPlayCallback = false;
        }
    }

    /**
     * set player view
     *
     * @param view render view
     */
    @Override
    public void setVideoView(View view) {
        // The view is stored even without a player.
        mVideoView = view;
        if (mPlayer != null) {
            mPlayer.setView(view);
            mPlayer.setRenderMode(1);
        }
    }

    @Override
    public int setVolume(int volume) {
        if (mPlayer != null) {
            // Returns the engine's result, or -1 without a player.
            return mPlayer.adjustPlayoutVolume(volume);
        }
        return -1;
    }

    private void setSoftVideoDecoder() {
        if (mPlayer != null) {
            int decoder = 1;
            mPlayer.setPlayerOption("video_decoder_type", decoder);
        }
    }

    @Override
    public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason error) {
        Log.e("===test===", "onPlayerStateChanged: state: " + state + ", error: " + error);
        // In repeat mode loop completion restarts playback; all other state changes are handled as usual.
        if (isRepeat && Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED == state) {
            //重新播放
            mPlayer.seek(0);
            mPlayer.play();
        } else {
            // Without repeat, completion stops the player, reports success, then state 4; the
            // return skips the branches below.
            if (Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED == state) {
                isPerformPlayCallback = false;
                mPlayer.stop();
                notifyPlayCompleted(true);
                notifyStateChanged(4);
                return;
            } else if (Constants.MediaPlayerState.PLAYER_STATE_OPENING == state) {
                notifyStateChanged(1);
            } else if (Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED == state) {
                // Example: play opens a source, OPENING reports 1, then OPEN_COMPLETED starts
                // playback and reports 2; after preload the same callback reports only 5.
                if (isAutoPlay) {
                    mPlayer.play();
                    notifyStateChanged(2);
                } else {
                    notifyStateChanged(5);
                }
            } else if (Constants.MediaPlayerState.PLAYER_STATE_IDLE == state) {
                // Example: play sets the flag, its stop triggers IDLE, and this branch clears the
                // flag and reports nothing, so the next IDLE is reported as 4.
                if (isPerformPlayCallback) {
                    isPerformPlayCallback = false;
                    return;
                }
                notifyStateChanged(4);
            } else if (Constants.MediaPlayerState.PLAYER_STATE_PAUSED == state) {
                notifyStateChanged(3);
            } else if (Constants.MediaPlayerState.PLAYER_STATE_PLAYING == state) {
                notifyStateChanged(2);
            } else if (Constants.MediaPlayerState.PLAYER_STATE_FAILED == state) {
                // Failure reports state 4 before notifyPlayCompleted(false), the reverse of the
                // order used on completion.
                notifyStateChanged(4);
                notifyPlayCompleted(false);
            }
        }
    }

    @Override
    public long getCurrentDuration() {
        // Both getters return 0 without a player.
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getPlayPosition();
    }

    @Override
    public long getDuration() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getDuration();
    }

    /**
     * The position is read on demand through getCurrentDuration, so this callback does nothing.
     */
    @Override
    public void onPositionChanged(long position, long timestamp) {

    }

    @Override
    public void onPlayerEvent(Constants.MediaPlayerEvent state, long position, String msg) {

    }


    @Override
    public void onMetaData(Constants.MediaPlayerMetadataType type, byte[] data) {

    }

    @Override
    public void setPlaySpeed(float speed) {
        if (mPlayer != null) {
            // The speed factor is scaled by 100 and truncated, so 1.25 becomes 125.
            mPlayer.setPlaybackSpeed((int) (speed * 100));
        }
    }

    /**
     * This and the remaining observer callbacks are empty; only state changes affect this player.
     */
    @Override
    public void onPlayBufferUpdated(long playCachedBuffer) {
    }

    @Override
    public void onPreloadEvent(String src, Constants.MediaPlayerPreloadEvent event) {

    }

    @Override
    public void onAgoraCDNTokenWillExpire() {

    }

    @Override
    public void onAudioVolumeIndication(int volume) {

    }


    @Override
    public void onPlayerSrcInfoChanged(SrcInfo from, SrcInfo to) {

    }

    @Override
    public void onPlayerInfoUpdated(PlayerUpdatedInfo info) {

    }

    @Override
    public void onPlayerCacheStats(CacheStatistics stats) {

    }

    @Override
    public void onPlayerPlaybackStats(PlayerPlaybackStats stats) {

    }

}
