package cn.cydevex.util;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import org.json.JSONObject;

/** Sends the device report (app, device, push ids) that JuniorHelper hands it through the app's behaviour log. */
public class PushReporter {
    private static final PushReporter INSTANCE = new PushReporter();

    public static PushReporter getInstance() {
        return INSTANCE;
    }

    public void reportDevicePushInfo(JSONObject info, boolean withPush) {
        TKLogReporter.behavior(withPush ? "device_push_info" : "device_info", JsonMap.fromJson(info));
    }
}
