package launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/** Starts an activity for a result; answers false when nothing can handle the intent. */
public class ActivityLauncher {
    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
