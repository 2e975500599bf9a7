/*
 * Installs a drag view from JSON parameters and sets a per-uid video ratio.
 */
package mellaren;

import org.json.JSONObject;

public interface VideoRenderer {
    int installDragView(JSONObject params);

    void setVideoRatio(long uid, float ratio);
}
