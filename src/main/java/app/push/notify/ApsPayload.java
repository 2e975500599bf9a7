/*
 * Reads a push message's aps object into its alert body, sound and route, URL-decoding a non-empty
 * route as UTF-8; a null object leaves all three fields null.
 */
package app.push.notify;

import android.text.TextUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class ApsPayload {
    public String route;//app 内路由
    public String body;//文本内容
    private String sound; //提示音，空字符串表示没有

    public ApsPayload(JSONObject aps) {
        if (aps != null) {
            JSONObject alert = aps.optJSONObject("alert");
            if (alert != null) {
                body = alert.optString("body");
            }
            sound = aps.optString("sound");
            route = aps.optString("route");
            if (!TextUtils.isEmpty(route)) {
                try {
                    // If decoding throws, the route keeps its raw encoded value.
                    route = URLDecoder.decode(route, "utf-8");
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * True only for a non-empty sound; a missing key gives an empty string through optString.
     */
    public boolean sound() {
        return !TextUtils.isEmpty(sound);
    }

    public String getSoundString() {
        return sound;
    }
}
