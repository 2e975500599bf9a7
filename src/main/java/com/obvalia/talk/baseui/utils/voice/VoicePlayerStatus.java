package com.obvalia.talk.baseui.utils.voice;

/**
 * State of a voice player.
 */
public enum VoicePlayerStatus {
    kIdle, kPreparing, kPlaying, kPause, kComplete
}
