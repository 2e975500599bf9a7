/*
 * Installs a user view from JSON, returning an int, and sets avatar URLs.
 */
package mellaren;

import org.json.JSONObject;

public interface UserViewController {
    int installUserView(JSONObject params);

    void setUserAvatar(long uid, String avatarUrl);
}
