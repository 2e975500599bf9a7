package cn.cydevex.web;

/** Where a page's audio player stands. */
public enum VoicePlayerStatus {
    kIdle,
    kPreparing,
    kPlaying,
    kPause,
    kComplete
}
