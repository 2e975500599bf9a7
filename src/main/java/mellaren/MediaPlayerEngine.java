/*
 * Media players addressed by a long player id: create takes a MediaPlayerInfo, and play, preload,
 * pause, resume, seek, speed, volume, stop and destroy take the id. Most calls return an int, and
 * getDuration works on a URL alone.
 */
package mellaren;

import com.rendavel.rtc_base.model.MediaPlayerInfo;

public interface MediaPlayerEngine {
    int create(MediaPlayerInfo mediaPlayerInfo);

    int destroy(long playerId);

    int directPlay(long playerId, boolean play);

    long getDuration(String url);

    int getPosition(long playerId);

    int getState(long playerId);

    int pause(long playerId);

    int play(long playerId, String url, int position, boolean loop);

    int preload(long playerId, String url, int position);

    int resume(long playerId);

    int seek(long playerId, int position);

    int setSpeed(long playerId, float speed);

    int setVolume(long playerId, int volume);

    int stop(long playerId);
}
