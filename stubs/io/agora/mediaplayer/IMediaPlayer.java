// Stand-in for the Agora RTC SDK (io.agora.mediaplayer): a player with no decoder on this host; opening a source fails.
package io.agora.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<IMediaPlayerObserver> observers = new CopyOnWriteArrayList<>();

    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        observers.add(observer);
        return 0;
    }

    public int unRegisterPlayerObserver(IMediaPlayerObserver observer) {
        observers.remove(observer);
        return 0;
    }

    private void report(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason) {
        handler.post(() -> {
            for (IMediaPlayerObserver observer : observers) {
                observer.onPlayerStateChanged(state, reason);
            }
        });
    }

    public int open(String url, long startPos) {
        report(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        report(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerReason.PLAYER_REASON_CODEC_NOT_SUPPORTED);
        return 0;
    }

    public int play() {
        return -1;
    }

    public int pause() {
        return -1;
    }

    public int stop() {
        return 0;
    }

    public int seek(long newPos) {
        return -1;
    }

    public int mute(boolean muted) {
        return 0;
    }

    public int setView(View view) {
        return 0;
    }

    public int setRenderMode(int renderMode) {
        return 0;
    }

    public int adjustPlayoutVolume(int volume) {
        return 0;
    }

    public int setPlayerOption(String key, int value) {
        return 0;
    }

    public int setPlaybackSpeed(int speed) {
        return 0;
    }

    public long getPlayPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int destroy() {
        observers.clear();
        return 0;
    }
}
