// Stand-in for the Zego live room SDK (com.zego): sound effects; nothing is played here, and each effect ends at once.
package com.zego.zegoavkit2.audioplayer;

import android.os.Handler;
import android.os.Looper;

public class ZegoAudioPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoAudioPlayerCallback callback;

    public void setCallback(IZegoAudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void playEffect(String path, int soundID, int loopCount, boolean publish) {
        IZegoAudioPlayerCallback target = callback;
        if (target != null) {
            handler.post(() -> target.onPlayEnd(soundID));
        }
    }

    public void stopEffect(int soundID) {
    }

    public void setVolumeAll(int volume) {
    }

    public void destroyAudioPlayer() {
    }
}
