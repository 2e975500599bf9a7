// Stand-in for the Zego live room SDK (com.zego): sound effect events.
package com.zego.zegoavkit2.audioplayer;

public interface IZegoAudioPlayerCallback {

    void onPlayEffect(int soundID, int error);

    void onPlayEnd(int soundID);

    void onPreloadEffect(int soundID, int error);

    void onPreloadComplete(int soundID);
}
