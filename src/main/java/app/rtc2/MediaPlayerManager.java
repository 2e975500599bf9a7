/*
 * Combines the player commands of MediaPlayerApi with the PlayerListener callbacks, so one
 * implementation both takes control calls keyed by player id and receives the error, position and
 * state events for those same ids. On top of the inherited commands it adds lookup of a single
 * MediaPlayerWrapper, attaching a VideoViewHolder to a player id, bulk teardown through
 * destroyResource, and injection of the RtcEngineController it works with.
 */
package app.rtc2;

import com.rendavel.rtc_base.model.MediaPlayerInfo;
import com.rendavel.rtc_base.player.MediaPlayerWrapper;

import player.callback.PlayerListener;

import java.util.Map;

public interface MediaPlayerManager extends MediaPlayerApi, PlayerListener {

    @Override
    int create(MediaPlayerInfo info);

    @Override
    int destroy(long playerId);

    @Override
    void mute(long playerId, boolean mute);

    /*
     * @param url       媒体信息播放地址
     * @param seekTime  seek到指定时间播放
     */
    @Override
    int preload(long playerId, String url, long seekTime);

    @Override
    int play(long playerId, String url, long seekTime, boolean isPlayer);

    @Override
    int stop(long playerId);

    @Override
    int pause(long playerId);

    @Override
    int resume(long playerId);

    @Override
    int seek(long playerId, long seekTime);

    @Override
    int setVolume(long playerId, int volume);

    @Override
    int setSpeed(long playerId, float speed);

    @Override
    int getState(long playerId);

    @Override
    int getPosition(long playerId);

    @Override
    long getDuration(String url);

    /**
     * Redeclared with a raw Map, so callers holding this interface lose the
     * Long-to-MediaPlayerWrapper types that MediaPlayerApi declares and must cast entries
     * themselves.
     */
    @Override
    Map getMediaMap();

    @Override
    int directPlay(long playerID, boolean mute);

    MediaPlayerWrapper getMediaPlayer(long playerId);

    void addVideoManager(long playerID, VideoViewHolder videoViewHolder);

    void destroyResource();

    void setRtcManager(RtcEngineController rtcManager);

    @Override
    void onPlayerError(long playerId, String error);

    @Override
    void onPositionChanged(long playerId, int position);

    @Override
    void onStateChanged(long playerId, int state);

}
