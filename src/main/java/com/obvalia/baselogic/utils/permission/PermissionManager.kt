/*
 * Checks Android runtime permissions and, when some are missing, builds a list of PermissionItem
 * tips and shows them through a PermissionTipService dialog obtained from ARouter.
 * requestPermission compares each missing permission with the status stored in AppPreferences.
 * From that it either shows the dialog and then asks the system, or shows only the dialog. A
 * system request saves one PermissionResultHandler in a shared soft-referenced slot.
 * permissionRequestResult must then be called with the outcome, and the handler turns it into
 * stored statuses and a single Boolean for the caller's callback. Only one request can be pending
 * at a time, because each new request replaces the saved listener.
 */
package com.obvalia.baselogic.utils.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList

import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppPreferences
import com.obvalia.baselogic.serverconfig.OnlineConfig
import com.obvalia.baselogic.service.PermissionTipService
import com.obvalia.talk.baselogic.R

import java.lang.ref.SoftReference

object PermissionManager {

    /**
     * Status written to AppPreferences once a permission is granted; requestPermission compares
     * stored statuses against -1, so 0 counts as a recorded status.
     */
    private const val STATUS_CONSTANT_AGREE: Int = 0
    /**
     * Status written to AppPreferences when the system reports a denial; it ranks above
     * STATUS_CONSTANT_AGREE when requestPermission takes the highest status.
     */
    private const val STATUS_ALREADY_REFUSE: Int = 1

    interface PermissionRequestListener {
        fun permissionRequestResult(permission: Array<out String>?, grantResult: IntArray?)
    }

    /**
     * Holds only the latest listener, so a second request replaces the first one's handler. If the
     * garbage collector clears the reference, that result is dropped.
     */
    private var mCurrentListener: SoftReference<PermissionRequestListener>? = null
    /**
     * A lambda, so the SDK check runs on each invoke. On API 33+ index 0 is READ_MEDIA_IMAGES, and
     * below that it is WRITE_EXTERNAL_STORAGE; the rest of the object matches storage by index 0.
     */
    val K_PERMISSION_STORAGES: () -> Array<String> = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        ) else arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    var K_PERMISSION_CAMERA: String = Manifest.permission.CAMERA
    var K_PERMISSION_RECORD_AUDIO: String = Manifest.permission.RECORD_AUDIO
    /**
     * Only index 0 (WRITE_CALENDAR) is matched when tips are built and statuses are recorded.
     */
    var K_PERMISSION_CALENDAR: Array<String> = arrayOf(
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CALENDAR
    )

    /**
     * Keeps the input order. For example, [CAMERA, RECORD_AUDIO] with only audio granted returns
     * [CAMERA].
     */
    private fun checkRefusePermissions(activity: Activity, permissions: Array<String>): Array<String> {
        val result: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (!checkPermission(activity, permission))
                result.add(permission)
        }
        return result.toTypedArray()
    }

    /**
     * READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34, so older devices never report a
     * partial media selection.
     */
    private fun isMediaVisualSelected(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            checkPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        else
            false
    }

    private fun requestPermissionList(
        activity: Activity,
        permissions: Array<String>,
        listener: PermissionRequestListener
    ) {
        // The request code is always 1, so results are told apart by the single saved listener and
        // not by the code.
        mCurrentListener = SoftReference(listener)
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            1
        )
    }

    fun checkPermission(context: Context, permission: String): Boolean {
        val checkPermission: Int =
            ContextCompat.checkSelfPermission(context, permission)
        return checkPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true for an empty array, because the loop never finds a denial.
     */
    fun checkPermission(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (!checkPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Passes the result to the listener saved by requestPermissionList and then clears the slot,
     * so a listener receives at most one result.
     */
    fun permissionRequestResult(permission: Array<out String>?, grantResult: IntArray?) {
        mCurrentListener?.get()?.permissionRequestResult(permission, grantResult)
        mCurrentListener = null
    }

    /**
     * Forwards an empty message map, so every tip falls back to its default text and keep_activity
     * is false. The activity is therefore finished after the dialog closes.
     */
    fun requestPermission(
        activity: Activity, permission: Array<String>,
        resultCallback: ((Boolean) -> Unit)?, tintCallback: (() -> Unit)? = null
    ) {
        requestPermission(
            activity,
            permission,
            HashMap<String, String>(),
            resultCallback
        )
    }

    fun requestPermission(
        activity: Activity, permission: String,
        resultCallback: ((Boolean) -> Unit)?, tintCallback: (() -> Unit)? = null
    ) {
        requestPermission(activity, arrayOf(permission), resultCallback, null)
    }


    fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        permissionMessages: Map<String, String>,
        resultCallback: ((Boolean) -> Unit)?
    ) {

        // Only the permissions not yet granted go into the dialog and the system request.
        val refusePermissions: Array<String> = checkRefusePermissions(activity, permissions)
        if (refusePermissions.isEmpty()) {
            // The callback fires before the statuses are recorded as agreed; any permission not
            // matched below leaves AppPreferences unchanged.
            resultCallback?.invoke(true)
            for (permission in permissions) {
                if (TextUtils.equals(permission, K_PERMISSION_STORAGES.invoke()[0]))
                    AppPreferences.storageType = STATUS_CONSTANT_AGREE
                else if (TextUtils.equals(permission, K_PERMISSION_CAMERA))
                    AppPreferences.cameraType = STATUS_CONSTANT_AGREE
                else if (TextUtils.equals(permission, K_PERMISSION_RECORD_AUDIO))
                    AppPreferences.voiceType = STATUS_CONSTANT_AGREE
                else if (TextUtils.equals(permission, K_PERMISSION_CALENDAR[0]))
                    AppPreferences.calendarType = STATUS_CONSTANT_AGREE
            }
        } else {
            val items = ObservableArrayList<PermissionItem>()

            // An optional "title" entry becomes a leading item whose name is the literal "title".
            permissionMessages["title"]?.let {
                items.add(
                    PermissionItem("title", it)
                )
            }

            // Only the exact string "true" turns these flags on; a missing key or any other value
            // leaves them false.
            val keepActivity: Boolean = "true" == permissionMessages["keep_activity"]
            val requestOnly: Boolean = "true" == permissionMessages["request_only"]

            // -1 means no earlier refusal is recorded, so the system request follows the tip dialog
            var firstNoticeStatus = -1
            val requireStringStorage: String
            val requireStringCamera: String
            val requireStringVoice: String
            // A caller-supplied message always wins. Otherwise junior mode uses string resources
            // and the other mode reads OnlineConfig keys.
            if (BaseController.isJunior()) {
                requireStringStorage = permissionMessages["storage"] ?: activity.resources.getString(
                    R.string.permission_storage_tip
                )
                requireStringCamera = permissionMessages["camera"] ?: activity.resources.getString(
                    R.string.permission_camera_tip
                )
                requireStringVoice = permissionMessages["audio"] ?: activity.resources.getString(
                    R.string.permission_voice_tip
                )
            } else {
                requireStringStorage =
                    permissionMessages["storage"] ?: OnlineConfig.getInstance().getString(
                        "teacher_permission_storage_tip"
                    )
                requireStringCamera =
                    permissionMessages["camera"] ?: OnlineConfig.getInstance().getString(
                        "teacher_permission_camera_tip"
                    )
                requireStringVoice =
                    permissionMessages["audio"] ?: OnlineConfig.getInstance().getString(
                        "teacher_permission_audio_tip"
                    )
            }

            if (refusePermissions.contains(K_PERMISSION_STORAGES.invoke()[0])) {
                items.add(
                    PermissionItem(
                        activity.resources.getString(R.string.permission_storage_name),
                        requireStringStorage
                    )
                )
                // firstNoticeStatus ends as the highest stored status among refused permissions.
                // For example, storage stored 1 and camera stored -1 gives 1, which selects the
                // dialog-only branch.
                if (AppPreferences.storageType > firstNoticeStatus) {
                    firstNoticeStatus = AppPreferences.storageType
                }
                // A partial media selection resets the status to -1. Camera, audio or calendar
                // checks that follow can still raise it again.
                if (isMediaVisualSelected(activity)) {
                    firstNoticeStatus = -1
                }
            }
            if (refusePermissions.contains(K_PERMISSION_CAMERA)) {
                items.add(
                    PermissionItem(
                        activity.resources.getString(R.string.permission_camera_name),
                        requireStringCamera
                    )
                )
                if (AppPreferences.cameraType > firstNoticeStatus) {
                    firstNoticeStatus = AppPreferences.cameraType
                }
            }
            if (refusePermissions.contains(K_PERMISSION_RECORD_AUDIO)) {
                items.add(
                    PermissionItem(
                        activity.resources.getString(R.string.permission_voice_name),
                        requireStringVoice
                    )
                )
                if (AppPreferences.voiceType > firstNoticeStatus) {
                    firstNoticeStatus = AppPreferences.voiceType
                }
            }

            // Calendar tips always come from resources; permissionMessages has no key for them.
            if (refusePermissions.contains(K_PERMISSION_CALENDAR[0])) {
                items.add(
                    PermissionItem(
                        activity.resources.getString(
                            R.string.permission_calendar_name
                        ), activity.resources.getString(R.string.permission_calendar_tip)
                    )
                )
                if (AppPreferences.calendarType > firstNoticeStatus) {
                    firstNoticeStatus = AppPreferences.calendarType
                }
            }

            if (firstNoticeStatus == -1) {
                // Both branches cast the navigation result to PermissionTipService, so the route
                // must resolve to that service.
                val service = ARouter.getInstance().build("/permission/tip/diloag")
                    .navigation() as PermissionTipService
                service.showDialog(
                    activity,
                    firstNoticeStatus,
                    items
                ) { result ->
                    requestPermissionList(
                        activity,
                        refusePermissions,
                        PermissionResultHandler(resultCallback, activity)
                    )
                    if (result == true && null != resultCallback)
                        resultCallback.invoke(false)
                    if (!keepActivity)
                        activity.finish()
                }
            } else {
                // With request_only set, a permission that already has a recorded status reports
                // false at once, with no dialog.
                if (requestOnly) {
                    resultCallback?.invoke(false)
                    return
                }
                val service = ARouter.getInstance().build("/permission/tip/diloag")
                    .navigation() as PermissionTipService
                // This branch never asks the system again; it only shows the tips and reports
                // false when the dialog returns true.
                service.showDialog(
                    activity,
                    firstNoticeStatus,
                    items
                ) { result ->
                    if (result == true && null != resultCallback)
                        resultCallback.invoke(false)
                    if (!keepActivity)
                        activity.finish()
                }
            }
        }
    }

    /**
     * Turns one system result into stored statuses and a single Boolean. It holds the activity so
     * it can recheck partial media access when a denial arrives.
     */
    class PermissionResultHandler(
        private val requestResult: ((Boolean) -> Unit)?,
        private val activity: Activity
    ) : PermissionRequestListener {
        override fun permissionRequestResult(permission: Array<out String>?, grantResult: IntArray?) {
            // Starts as true, so a null grantResult skips the loop and the callback receives true.
            var granted: Boolean = true
            if (null != grantResult) {
                for (index in grantResult.indices) {
                    if (grantResult[index] == PackageManager.PERMISSION_GRANTED) {
                        // A null permission array makes every comparison false, so no status is
                        // stored even though the grants are still counted.
                        if (TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_STORAGES.invoke()[0]
                            )
                        ) AppPreferences.storageType = STATUS_CONSTANT_AGREE
                        else if (TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_CAMERA
                            )
                        ) AppPreferences.cameraType = STATUS_CONSTANT_AGREE
                        else if (TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_RECORD_AUDIO
                            )
                        ) AppPreferences.voiceType = STATUS_CONSTANT_AGREE
                        else if (TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_CALENDAR[0]
                            )
                        ) AppPreferences.calendarType = STATUS_CONSTANT_AGREE
                    } else {
                        // Saved so that a storage denial cannot undo a false set by an earlier
                        // entry. For example, [CAMERA denied, READ_MEDIA_IMAGES denied] with a
                        // partial selection still yields false.
                        val grantedBefore = granted
                        granted = false
                        // Denials match storage indices 0 and 1, but grants above match only index
                        // 0.
                        if (
                            TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_STORAGES.invoke()[0]
                            )
                            || TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_STORAGES.invoke()[1]
                            )
                        ) {
                            AppPreferences.storageType = STATUS_ALREADY_REFUSE
                            // partial media access counts as granted
                            granted = grantedBefore && checkPermission(
                                activity,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        } else if (
                            TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_CAMERA
                            )
                        ) AppPreferences.cameraType = STATUS_ALREADY_REFUSE
                        else if (
                            TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_RECORD_AUDIO
                            )
                        ) AppPreferences.voiceType = STATUS_ALREADY_REFUSE
                        else if (
                            TextUtils.equals(
                                permission?.get(index),
                                K_PERMISSION_CALENDAR[0]
                            )
                        ) AppPreferences.calendarType = STATUS_ALREADY_REFUSE
                    }
                }
            }
            // Called exactly once per delivered result, after every entry has been processed.
            requestResult?.invoke(granted)
        }
    }
}
