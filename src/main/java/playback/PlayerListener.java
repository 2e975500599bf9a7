/*
 * Receives player errors, position updates and state changes, each tagged with a session id.
 */
package playback;

public interface PlayerListener {

    void onPlayerError(long sessionId, String msg);

    void onPositionChanged(long sessionId,int sec);

    void onStateChanged(long sessionId,int state);
}
