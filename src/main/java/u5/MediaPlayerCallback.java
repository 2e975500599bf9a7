package u5;

import com.rendavel.classroom.base.player.ClassroomMediaPlayer;

import classroom.video.VideoViewHost;
import mellaren.MediaPlayerEngine;
import playback.PlayerListener;

/** The classroom's media players: the page's player engine plus the views the players draw on. */
public interface MediaPlayerCallback extends MediaPlayerEngine, PlayerListener {
    void addVideoManager(long playerId, VideoViewHost host);

    ClassroomMediaPlayer getMediaPlayer(long playerId);

    void destroyResource();
}
