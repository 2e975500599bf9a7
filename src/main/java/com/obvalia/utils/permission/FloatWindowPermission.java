/*
 * Tells whether the app may draw overlay windows. It uses an app-ops check when
 * RomUtils.checkIsMeizuRom is true and Settings.canDrawOverlays otherwise. Both checks go through
 * reflection, and both answer true when the reflective call fails.
 */
package com.obvalia.utils.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.provider.Settings;
import android.util.Log;

import com.velraria.utils.RomUtils;

import java.lang.reflect.Method;

public class FloatWindowPermission {
  private static final String TAG = "OpPermissionUtils";

  public static boolean checkPermission(Context context) {
    boolean result = true;
    if (RomUtils.checkIsMeizuRom()) {
      result = floatWindowPermissonCheckUnderM(context);
    } else {
      result = commonFloatWindowPermissonCheck(context);
    }
    return result;
  }

  private static boolean commonFloatWindowPermissonCheck(Context context) {
    Boolean result = true;
    try {
      // Because the method is looked up by reflection, this still runs where canDrawOverlays is
      // missing and then returns the default true.
      Class clazz = Settings.class;
      Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
      result = (Boolean) canDrawOverlays.invoke(null, context);
    } catch (Exception e) {
      Log.e(TAG, Log.getStackTraceString(e));
    }
    return result;
  }

  private static boolean floatWindowPermissonCheckUnderM(Context context) {
    AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    try {
      Class<?> clazz = AppOpsManager.class;
      Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);

      // 24: AppOpsManager.OP_SYSTEM_ALERT_WINDOW
      int mode = (Integer) method
          .invoke(appOpsMgr, 24, Binder.getCallingUid(), context.getPackageName());
      // Outside a binder call, getCallingUid is this process's own UID. Only MODE_ALLOWED counts
      // as granted; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give false.
      return (mode == AppOpsManager.MODE_ALLOWED);
    } catch (Exception e) {
      Log.e(TAG, Log.getStackTraceString(e));
      return true;
    }
  }
}
