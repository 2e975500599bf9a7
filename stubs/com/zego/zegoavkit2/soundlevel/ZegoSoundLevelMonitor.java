// Stand-in for the Zego live room SDK (com.zego): sound level monitor; there is no sound to measure here.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {

    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
    }

    public boolean stop() {
        return true;
    }
}
