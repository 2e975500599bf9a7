/*
 * Callback contract with two notifications: return to first page, playback finished.
 */
package com.obvalia.preview;

public interface PlaybackCallback {
    void goToFirstPage();
    void finishPlay();
}
