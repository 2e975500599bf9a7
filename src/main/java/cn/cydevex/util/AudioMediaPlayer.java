package cn.cydevex.util;

/** The audio player of the recorded classroom playback. */
public class AudioMediaPlayer extends AudioPlayer {
}
