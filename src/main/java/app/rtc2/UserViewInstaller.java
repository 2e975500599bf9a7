package app.rtc2;

import org.json.JSONObject;

// UserViewInstaller: methods to install views of user.
// 统一对设置任何用户画面进行控制的接口
public interface UserViewInstaller {
    /**
     * The user to show arrives as a JSON object rather than a typed model.
     */
    int installUserView(final JSONObject userInfo);
}
