/*
 * Reports a playback outcome: failure with session id and message, or completion.
 */
package playback;

public interface PlaybackCallback {

    void onFailure(long sessionId, String errMsg);

    void onComplete();
}
