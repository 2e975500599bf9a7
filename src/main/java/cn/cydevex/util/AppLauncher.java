package cn.cydevex.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starts another app by a component string such as "com.example/.MainActivity".
 */
public class AppLauncher {

    /**
     * @return false when the string names no component or the activity cannot be started
     */
    public static boolean launch(Context context, String cmp) {
        ComponentName component = cmp == null ? null : ComponentName.unflattenFromString(cmp);
        if (component == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
