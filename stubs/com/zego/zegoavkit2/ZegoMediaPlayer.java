// Stand-in for the Zego live room SDK (com.zego): a media player with no decoder on this host; starting a file reports an error.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ZegoMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerWithIndexCallback callback;
    private int playerIndex;

    public void init(int playerType, int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public void uninit() {
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void start(String path, boolean repeat) {
        IZegoMediaPlayerWithIndexCallback target = callback;
        if (target != null) {
            handler.post(() -> target.onPlayError(-1, playerIndex));
        }
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seekTo(long millisecond) {
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentDuration() {
        return 0;
    }

    public void setPlayerType(int type) {
    }

    public void setVolume(int volume) {
    }

    public void setPlaySpeed(float speed) {
    }

    public void setView(View view) {
    }

    public void clearView() {
    }

    public void setViewMode(int mode) {
    }

    public void enableAccurateSeek(boolean enable) {
    }
}
