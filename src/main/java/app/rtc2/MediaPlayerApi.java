package app.rtc2;

import com.rendavel.rtc_base.model.MediaPlayerInfo;
import com.rendavel.rtc_base.player.MediaPlayerWrapper;

import java.util.Map;

/**
 * Players are addressed by the long id in MediaPlayerInfo. getMediaMap holds them keyed by that
 * id. getDuration is the only call that takes a URL without an id.
 */
public interface MediaPlayerApi {

    /**
     * 通过播放器信息创建对应的播放器
     */
    int create(MediaPlayerInfo playerInfo);

    /**
     * 通过播放器id销毁对应播放器
     */
    int destroy(long playerId);

    /**
     * @param url       媒体信息播放地址
     * @param seekTime  seek到指定时间播放
     */
    int preload(long playerId, String url, long seekTime);

    /**
     * 通过播放器id开始播放对应播放器
     */
    int play(long playerId, String url, long seekTime, boolean isPlayer);


    /**
     * @param playerId 播放器id
     */
    int stop(long playerId);

    /**
     * 暂停
     */
    int pause(long playerId);

    /**
     * 继续播放
     */
    int resume(long playerId);

    /**
     *播放器的静音
     * @param playerId 播放器ID
     * @param mute 是否静音
     */
    void mute(long playerId, boolean mute);

    /**
     *跳过指定时间
     */
    int seek(long playerId, long seekTime);

    /**
     * 设置音量
     */
    int setVolume(long playerId, int volume);

    /**
     * 播放速度
     */
    int setSpeed(long playerId, float rate);

    /**
     * 获得指定播放器的播放状态
     */
    int getState(long playerId);

    /**
     *获得指定播放器的播放进度
     */
    int getPosition(long playerId);

    /**
     * 获得时长
     */
    long getDuration(String url);

    /**
     * 获得所有的播放器信息
     */
    Map<Long, MediaPlayerWrapper> getMediaMap();

    /**
     * Takes only a mute flag, with no URL or seek time, unlike play.
     */
    int directPlay(long playerId, boolean mute);

}
