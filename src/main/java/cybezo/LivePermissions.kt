/*
 * Checks and requests the microphone and camera permissions, plus phone state from API 31 (S) on.
 * requestLivePermissions asks for them one at a time, and each request starts only after the
 * previous one is granted. It shows DeviceCheckPermissionDialog as soon as any one is refused.
 */
package cybezo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obvalia.utils.permission.PermissionHelper
import com.rendavel.syvetor.device.dialog.DeviceCheckPermissionDialog

fun checkLivePermissions(activity: Activity): Boolean {
    val permissions = getRequiredPermissions()
    // Returns false at the first permission that is not granted, so true means every required
    // permission is held.
    permissions.forEach { permission ->
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

private fun getRequiredPermissions(): Array<String> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
        )
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }
}

@JvmOverloads
fun requestLivePermissions(
    activity: FragmentActivity,
    callback: (() -> Unit)? = null
) {
    // When everything is already granted, the callback runs at once and no request is made.
    if (checkLivePermissions(activity)) {
        callback?.invoke()
        return
    }
    val dialog: () -> Unit = {
        DeviceCheckPermissionDialog().showSafely(activity)
    }
    PermissionHelper.instance().requestMicPhonePermission(activity) { isGranted ->
        if (!isGranted) {
            dialog.invoke()
            return@requestMicPhonePermission
        }
        PermissionHelper.instance().requestCameraPermission(activity) { isGranted2 ->
            if (!isGranted2) {
                dialog.invoke()
                return@requestCameraPermission
            }
            // Below API 31 phone state is not required, matching getRequiredPermissions, so the
            // chain ends after the camera grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionHelper.instance().requestPhoneStatePermission(activity) { isGranted3 ->
                    if (!isGranted3) {
                        dialog.invoke()
                        return@requestPhoneStatePermission
                    }
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        }
    }
}
