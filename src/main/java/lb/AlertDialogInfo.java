package lb;

import org.json.JSONArray;
import org.json.JSONObject;

import alert.AlertConfig;

/** The page's "alertDialog" request. */
public class AlertDialogInfo extends AlertConfig {

    public static AlertDialogInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AlertDialogInfo info = new AlertDialogInfo();
        info.title = json.optString("title");
        info.content = json.optString("content");
        info.backDismiss = json.optBoolean("backDismiss");
        JSONArray buttons = json.optJSONArray("buttons");
        info.buttons = new String[buttons == null ? 0 : buttons.length()];
        for (int i = 0; i < info.buttons.length; i++) {
            info.buttons[i] = buttons.optString(i);
        }
        return info;
    }
}
