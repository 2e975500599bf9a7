/*
 * Reads the saved environment and lane name from the default shared preferences. With nothing
 * saved the environment is 1, so release is the default. Lane config needs environment 2 plus a
 * non-empty lane name.
 */
package com.rendavel.classroom.base.helper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class LaneConfigHelper {

    private static final String CURRENT_LANE_NAME = "key_current_lane_name";
    private static final String CURRENT_ENV = "key_current_env";

    public static String getLaneName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_LANE_NAME, "");
    }

    private static int getSavedEnv(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(CURRENT_ENV, 1);
    }

    // 1: 正式环境
    public static boolean isReleaseSavedEnv(Context context) {
        return getSavedEnv(context) == 1;
    }

    // 2: 泳道环境
    public static boolean isUseLaneConfig(Context context) {
        return getSavedEnv(context) == 2 && !TextUtils.isEmpty(getLaneName(context));
    }

}
