// Stand-in for the Zego live room SDK (com.zego): the sound level of a stream.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
}
