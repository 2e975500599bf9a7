/*
 * Per-user setters keyed by uid for online state, crown, mask, tip and view visibility, plus
 * opening a class poster from a URL.
 */
package mellaren;

public interface ClassroomUiController {
    void openClassPoster(String url);

    void setOnline(long uid, boolean online);

    void setShowCrown(long uid, boolean show);

    void setShowMask(long uid, boolean show);

    void setTip(long uid, String tip);

    void setUserViewVisibility(long uid, boolean visible);
}
