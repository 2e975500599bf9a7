/*
 * Receives a player's position, state and error updates, each tagged with a task id.
 */
package player.callback;

public interface PlayerListener {

    void onPositionChanged(long taskId, int position);

    void onStateChanged(long taskId, int state);

    void onPlayerError(long taskId, String errorMsg);
}
