/*
 * Callback receiving an action together with its item's tag provider.
 */
package com.obvalia.talk.baseui.utils.voice;

public interface VoiceActionListener {
    void onAction(UriTagProvider uriTag, VoicePlayerAction action);
}
