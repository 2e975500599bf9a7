package com.obvalia.talk.baseui.utils.voice;

/**
 * What a voice play button asks its player to do.
 */
public enum VoicePlayerAction {
    kStart, kPause, kContinue, kStop
}
