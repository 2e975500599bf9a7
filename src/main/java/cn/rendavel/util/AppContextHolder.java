package cn.rendavel.util;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import cn.cydevex.util.JuniorHelper;

/**
 * The application context, and the device report sent with it. A report within the re-report
 * time of the previous one is dropped.
 */
public class AppContextHolder {
    private static Context sContext;
    private static long sReReportTime;
    private static long sLastReportAt;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static void setReReportTime(long reReportTime) {
        sReReportTime = reReportTime;
    }

    public static synchronized void reportDeviceInfo(JSONObject data) {
        long now = SystemClock.elapsedRealtime();
        if (sLastReportAt != 0 && now - sLastReportAt < sReReportTime) {
            return;
        }
        sLastReportAt = now;
        JuniorHelper.reportDeviceInfo(data);
    }
}
