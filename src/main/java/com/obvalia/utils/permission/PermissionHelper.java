/*
 * Checks and requests runtime permissions for calendar, camera, location, microphone, phone state
 * and storage, and reduces the raw result arrays to one granted-or-denied callback. Each requestX
 * method reports true at once if its check already passes. Otherwise requestPermisson hands the
 * list to requestPermissionDeletage or to ActivityCompat.requestPermissions and remembers the
 * listener. Results reach that listener only through permissionRequestResult, which the caller
 * must feed with the platform's results. One storage overload also drives a tips view, shown
 * before the request and kept with a settings hint after a denial.
 */
package com.obvalia.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.velraria.utils.AppDirManager;

import java.lang.ref.SoftReference;

import callback.ClickCallback;
import kj.PermissionRequestDelegate;

public class PermissionHelper {

    /**
     * Request code 1 goes with every request, whether to the delegate or to ActivityCompat.
     * Results are not filtered by it here.
     */
    public static final int PERMISSION_REQUEST = 0x01;

    /**
     * Created by the first call to instance(), with no locking.
     */
    private static PermissionHelper sPermissionHelper;
    /**
     * Holds the listener of the latest request through a soft reference, so the system may clear
     * it under memory pressure before results arrive. Each request replaces it, and delivering a
     * result does not clear it.
     */
    private SoftReference<PermissionResultListener> mCurrentListener;

    /**
     * When set, this delegate performs the request in place of ActivityCompat.requestPermissions.
     */
    public PermissionRequestDelegate requestPermissionDeletage;

    /**
     * Called before every request with the same arguments. It does not replace the request itself.
     */
    public ClickCallback requestPermissionListener;

    /**
     * Receives every result passed to permissionRequestResult, but only after at least one request
     * has set mCurrentListener.
     */
    public PermissionHelper.PermissionResultListener requestPermissionResultListener;

    /**
     * Apps targeting SDK 23 or later use the runtime-permission check. Older targets use
     * PermissionChecker, which can also report an app-op denial (PERMISSION_DENIED_APP_OP); that
     * value does not equal PERMISSION_GRANTED, so it counts as denied.
     */
    private boolean checkPermission(Context context, String permission) {
        if (context.getApplicationInfo().targetSdkVersion >= 23) {
            return ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return PermissionChecker.checkCallingOrSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest SDK level is tested first, so exactly one array comes back. API 34 and up gets
     * three media permissions, 33 gets two, 29 to 32 gets read only, and below 29 gets write then
     * read.
     */
    private String[] getStoragePermissionsForRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        return new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    /**
     * Every caller shares this one instance, and with it the stored listener and the three public
     * hooks.
     */
    public static PermissionHelper instance(){
        if (sPermissionHelper == null) {
            sPermissionHelper = new PermissionHelper();
        }
        return sPermissionHelper;
    }

    private void requestPermisson(Activity activity, String[] permissions,
                                  PermissionResultListener onRequestPermissionListener) {

        if (requestPermissionListener != null) {
            requestPermissionListener.invoke(activity, permissions, onRequestPermissionListener);
        }

        // Only one of the two branches runs, so the delegate and ActivityCompat are never both
        // asked.
        if (requestPermissionDeletage != null) {
            // The listener is stored before the delegate runs, so a result the delegate reports
            // during invoke can already reach it.
            mCurrentListener = new SoftReference<>(onRequestPermissionListener);
            requestPermissionDeletage.invoke(activity, permissions, onRequestPermissionListener, PERMISSION_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
            // On this path results arrive later through permissionRequestResult, so storing the
            // listener after the call still comes before any result.
            mCurrentListener = new SoftReference<>(onRequestPermissionListener);
        }

    }

    private boolean shouldShowStoragePermissionRationale(Activity activity, String[] permissions) {
        // Null or empty input gives false. Otherwise the answer is true as soon as any listed
        // permission needs a rationale.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断日历权限是否已授权
    public boolean checkCalendarPermission(Context context) {
        // Both calendar permissions must be granted.
        return checkPermission(context, Manifest.permission.WRITE_CALENDAR)
                && checkPermission(context, Manifest.permission.READ_CALENDAR);
    }

    public boolean checkCameraPermission(Context context) {
        return checkPermission(context, Manifest.permission.CAMERA);
    }

    public boolean checkInstallUnKnownApp(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }

    // 判断定位权限是否已授权
    public boolean checkLocationPermission(Activity activity) {
        // Both coarse and fine location must be granted for true.
        return checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // 判断麦克风权限是否已授权
    public boolean checkMicPhonePermission(Context context) {
        return checkPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    // 判断电话权限是否已授权
    public boolean checkPhonePermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    // 判断电话状态权限是否已授权
    public boolean checkPhoneStatePermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.READ_PHONE_STATE);
    }

    // 判断存储空间权限是否已授权
    public boolean checkStoragePermission(Context context) {
        // Unlike the request, any single granted permission is enough here. Example on API 34: a
        // user who allows only selected photos holds just READ_MEDIA_VISUAL_USER_SELECTED, and
        // this still returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                    || checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                    || checkPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                    || checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Below API 29, either read or write is enough.
        return checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Nothing happens before the first request. Afterwards a result goes first to the latest
     * request's listener, if it is still reachable, and then to requestPermissionResultListener.
     * Because the stored listener stays in place, a second call with no new request reaches it
     * again.
     */
    public void permissionRequestResult(String[] permissions, int[] grantResults) {
        if (mCurrentListener != null) {

            PermissionResultListener listener = mCurrentListener.get();
            if (listener != null) {
                listener.permissionReuestResult(permissions, grantResults);
            }

            if (requestPermissionResultListener != null) {
                requestPermissionResultListener.permissionReuestResult(permissions, grantResults);
            }

        }
    }

    //申请日历读写权限
    public void requestCalendarPermission(final Activity activity,
                                          final SinglePermissionListener onSingleRequestPermisson) {
        // If already granted, this reports true synchronously and makes no request; the other
        // requestX methods do the same.
        if (checkCalendarPermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }

        requestPermisson(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    // grantResults follows the requested order, READ_CALENDAR then WRITE_CALENDAR.
                    // Fewer than two entries counts as denied; for example, an interrupted request
                    // delivers an empty array.
                    if (grantResults == null || grantResults.length < 2) {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        onSingleRequestPermisson.permissionRequestResult(true);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }


    // 申请摄像头权限
    public void requestCameraPermission(final Activity activity,
                                        final SinglePermissionListener onSingleRequestPermisson) {
        if (checkCameraPermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }
        requestPermisson(activity, new String[]{Manifest.permission.CAMERA}, new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    // A null or empty result array is reported as denied.
                    if (grantResults != null && grantResults.length > 0) {
                        onSingleRequestPermisson.permissionRequestResult(grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }

    // 申请定位权限
    public void requestLocationPermission(final Activity activity,
                                          final SinglePermissionListener onSingleRequestPermisson) {
        if(checkLocationPermission(activity)) {

            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }

            return;
        }
        requestPermisson(activity, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    // Index 0 is coarse and index 1 is fine, as requested, and both must be
                    // granted. So on Android 12 and later, a user who allows only approximate
                    // location gets false.
                    if (grantResults != null && grantResults.length > 1) {
                        onSingleRequestPermisson.permissionRequestResult(grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                                grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }

    // 申请麦克风权限
    public void requestMicPhonePermission(final Activity activity,
                                          final SinglePermissionListener onSingleRequestPermisson) {
        if (checkMicPhonePermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }
        requestPermisson(activity, new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    if (grantResults != null && grantResults.length > 0) {
                        onSingleRequestPermisson.permissionRequestResult(grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }

    // 申请电话状态权限
    public void requestPhoneStatePermission(final Activity activity,
                                            final SinglePermissionListener onSingleRequestPermisson) {
        if (checkPhoneStatePermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }
        requestPermisson(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    // As with the camera request, only the first entry decides, and a missing
                    // entry counts as denied.
                    if (grantResults != null && grantResults.length > 0) {
                        onSingleRequestPermisson.permissionRequestResult(grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }

    // 申请存储空间权限
    public void requestStoragePermission(final Activity activity, final SinglePermissionListener onSingleRequestPermisson) {
        if (checkStoragePermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }

        // The permissions asked for depend on the SDK level, through
        // getStoragePermissionsForRequest.
        requestPermisson(activity, getStoragePermissionsForRequest(), new PermissionResultListener() {
            @Override
            public void permissionReuestResult(String[] permissions, final int[] grantResults) {
                if (onSingleRequestPermisson != null) {
                    // Rechecks the granted state instead of reading grantResults. This way any one
                    // granted permission counts, even when several were asked for.
                    if (checkStoragePermission(activity)) {
                        onSingleRequestPermisson.permissionRequestResult(true);
                        // Runs after the listener has been told true, and only when a listener was
                        // supplied.
                        AppDirManager.instance().copyInteriorFileToPersitentDir(activity);
                    } else {
                        onSingleRequestPermisson.permissionRequestResult(false);
                    }
                }
            }
        });
    }


    // 申请存储空间权限：未授权时先显示提示，点提示才申请；拒绝后提示留着，带去设置
    public void requestStoragePermission(final Activity activity, final SinglePermissionListener onSingleRequestPermisson,
                                         final TipsCallback tipsCallback) {
        if (checkStoragePermission(activity)) {
            if (onSingleRequestPermisson != null) {
                onSingleRequestPermisson.permissionRequestResult(true);
            }
            return;
        }
        // tipsCallback must not be null. Tapping the tips view starts the two-argument request: a
        // grant dismisses the tips, and a denial shows them again with the settings flag set.
        tipsCallback.initTipsView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission(activity, new SinglePermissionListener() {
                    @Override
                    public void permissionRequestResult(boolean granted) {
                        if (granted) {
                            tipsCallback.dismiss();
                        } else {
                            tipsCallback.showTips(true, true);
                        }
                        if (onSingleRequestPermisson != null) {
                            onSingleRequestPermisson.permissionRequestResult(granted);
                        }
                    }
                });
            }
        });
        // The tips appear before any request is made. The second flag is the rationale state of
        // the first permission in the SDK's list, READ_MEDIA_IMAGES on API 33 and up. That flag is
        // false before the user has ever been asked.
        tipsCallback.showTips(true, ActivityCompat.shouldShowRequestPermissionRationale(activity,
                getStoragePermissionsForRequest()[0]));
    }

    /** The tips shown over the screen while a permission is asked for. */
    public interface TipsCallback {
        void dismiss();

        /**
         * Called once per tips request, with the click handler that starts the permission request.
         */
        void initTipsView(Activity activity, View.OnClickListener onClickListener);

        /**
         * After a denial, isGoToSetting is true. On first display it carries the rationale state
         * of the first storage permission.
         */
        void showTips(boolean show, boolean isGoToSetting);
    }

    /**
     * Raw result callback that receives the arrays exactly as passed to permissionRequestResult.
     */
    public interface PermissionResultListener {
        void permissionReuestResult(String[] permissions, final int[] grantResults);
    }

    /**
     * One yes-or-no result. The requestX methods call it synchronously when the permission is
     * already granted, and after the result arrives otherwise.
     */
    public interface SinglePermissionListener{
        void permissionRequestResult(boolean result);
    }


}
