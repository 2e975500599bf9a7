/*
 * Static helpers for a separate companion app identified by PCKNAME_JUNIOR: opening its market
 * page, launching its splash screen by explicit component, checking whether it is installed, and
 * forwarding device info to PushReporter. It also holds a static Context that callers set and
 * read.
 */
package cn.cydevex.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velraria.utils.DeviceUtils;

import org.json.JSONObject;

public class JuniorHelper {
    private static Context context;
    public static final String PCKNAME_JUNIOR = "cn.obvalia.talk_junior";

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        JuniorHelper.context = context;
    }

    public static void gotoDownloadJunior(Context mContext){
        DeviceUtils.openMarket(mContext, PCKNAME_JUNIOR);
    }

    public static void openJunior(Context mContext){
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(PCKNAME_JUNIOR,
                "cn.obvalia.talk.module.base.SplashActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed when the given context is not an Activity; any launch failure, such
        // as the app being absent, is silently ignored.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public static boolean isJuniorInstall(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        // A null launch intent means the package is missing or has no launcher entry, and both
        // count as not installed.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(PCKNAME_JUNIOR);
        if(launchIntent != null){
            return true;
        }
        return false;
    }

    public static void reportDeviceInfo(JSONObject jsonObject){
        PushReporter.getInstance().reportDevicePushInfo(jsonObject,true);
    }

}
