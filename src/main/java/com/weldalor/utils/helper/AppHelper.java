package com.weldalor.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velraria.utils.DeviceUtils;

/**
 * The app's device id, install channel and the shared "common" preferences file.
 */
public class AppHelper {

    private static final String COMMON_PREFERENCES_NAME = "common";

    private final Context mContext;
    private String mPackageChannel;

    public AppHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public SharedPreferences getCommonPreferences() {
        return mContext.getSharedPreferences(COMMON_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String deviceID() {
        return DeviceUtils.getDeviceID(mContext);
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "" when there is none.
     */
    public String packageChannel() {
        if (mPackageChannel == null) {
            try {
                mPackageChannel = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString("UMENG_CHANNEL", "");
            } catch (Exception e) {
                mPackageChannel = "";
            }
        }
        return mPackageChannel;
    }
}
