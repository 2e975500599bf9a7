/*
 * Installs a video view from JSON, returning an int, and updates it later.
 */
package mellaren;

import org.json.JSONObject;

public interface VideoViewController {
    int installVideoView(JSONObject params);

    void updateVideoView(JSONObject params);
}
