/*
 * Sends a JSON array of stars with a callback, and sets per-uid star count, error message and the
 * audio, video, bottom bar and forbid-operate indicators.
 */
package mellaren;

import org.json.JSONArray;

public interface StarBarController {
    void sendStar(JSONArray stars, wd.ResultCallback resultCallback);

    void setErrorMessage(long uid, String message);

    void setShowAudioIcon(long uid, boolean show);

    void setShowBottomBar(long uid, boolean show);

    void setShowForbidOperate(long uid, boolean show);

    void setShowVideoIcon(long uid, boolean show);

    void setStarCount(long uid, int count);
}
