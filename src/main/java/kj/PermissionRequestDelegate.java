package kj;

import android.app.Activity;

import com.obvalia.utils.permission.PermissionHelper;

/** Asks for permissions in place of ActivityCompat, e.g. through a host screen. */
public interface PermissionRequestDelegate {
    void invoke(Activity activity, String[] permissions, PermissionHelper.PermissionResultListener listener, int requestCode);
}
