// Stand-in for AndroidAutoSize (me.jessyan.autosize): logs only when AutoSizeConfig.setLog(true).
package me.jessyan.autosize.utils;

import android.util.Log;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeLog {

    public static void d(String message) {
        if (AutoSizeConfig.getInstance().isLog()) {
            Log.d("AndroidAutoSize", message);
        }
    }
}
