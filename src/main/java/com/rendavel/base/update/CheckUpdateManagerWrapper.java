/*
 * Single shared controller for checking, downloading and installing an app update, with the checks
 * delegated to AppUpdateChecker. A download starts in download, passes a storage-permission step
 * and an install-permission check, then runs a DownloadTask that writes the APK into app storage
 * while a dialog and a notification show progress. Progress and completion are posted to mHandler,
 * which refreshes the notification; after success it cancels the notification and opens the APK
 * for installation. mDownloadTask is set while a download runs and is cleared when it finishes.
 */
package com.rendavel.base.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import androidx.fragment.app.FragmentActivity;

import app.media.AppInfo;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.StringResources;
import app.resources4.ViewIds;

import cn.weldalor.im.util.NotificationHelper;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.rendavel.util.AppContextHolder;
import com.velraria.utils.DeviceUtils;
import cn.rendavel.web.WebBridge;

import com.alvevel.business.app.BaseActivity;
import com.alvevel.business.widget.standdlg.DialogDismissListener;
import com.alvevel.business.widget.standdlg.StandDialogUtil;
import com.app.log.JsonMap;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.utils.toast.ToastManager;
import com.rendavel.base.app.AppFacade;
import com.rendavel.base.update.dialog.UpdateDialog;

import java.io.File;

/**
 * app更新管理
 * 1. 下载
 * 2. 安装
 * 3. 检查更新
 */
public class CheckUpdateManagerWrapper implements DownloadTask.ProgressListener,
        HttpTask.TaskListener {
    /**
     * Request code used when opening the unknown-app-sources settings screen, so a caller's
     * onActivityResult can recognize the return.
     */
    public static final int UNKNOWN_APP_REQUEST = 101;

    public enum EventType {
        kAppUpdateStatus,
    }

    @SuppressLint("StaticFieldLeak")
    private static CheckUpdateManagerWrapper sInstance = null;
    private UpdateDialog updateAppDialog;
    private final AppUpdateChecker updateManager;
    private DownloadTask mDownloadTask;

    private final NotificationManager mNotifyManager;
    private final RemoteViews mContentView;
    private Notification mNotification;

    /**
     * One fixed id, so each progress update replaces the same notification and the success path
     * can cancel it.
     */
    private final static int kNotifyId = 1436421068;

    private final static int kMsgDownloadSucc = 1;
    private final static int kMsgDownloadProgress = 2;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case kMsgDownloadSucc:
                    mNotifyManager.cancel(kNotifyId);
                    installUpdateApk();
                    break;
                case kMsgDownloadProgress: {
                    int totalSize = msg.arg1;
                    int downloaded = msg.arg2;
                    // The final update, where downloaded reaches totalSize, is skipped; the
                    // success message cancels the notification anyway.
                    if (downloaded >= totalSize) {
                        return;
                    }

                    // Built once and reused; later updates only change mContentView and post the
                    // same notification again.
                    if (mNotification == null) {
                        mNotification = NotificationHelper.getNotificationBuilder(AppContextHolder.getContext(), false).build();

                        mNotification.icon = DrawableIds.ic_launcher;
                        mNotification.contentView = mContentView;
                        mNotification.tickerText = AppInfo.INSTANCE.getAppName(AppContextHolder.getContext());
                    }

                    // Shown as downloaded size over total size. The bar gets max totalSize and
                    // progress downloaded.
                    String progress = Formatter.formatFileSize(AppContextHolder.getContext(), downloaded) + "/" +
                            Formatter.formatShortFileSize(AppContextHolder.getContext(), totalSize);
                    mContentView.setTextViewText(ViewIds.tvProgress, progress);
                    mContentView.setProgressBar(ViewIds.pBar, totalSize, downloaded, false);
                    mNotifyManager.notify(kNotifyId, mNotification);
                }
                break;
                default:
                    break;
            }
        }
    };

    public static synchronized CheckUpdateManagerWrapper getInstance() {
        if (null == sInstance) {
            sInstance = new CheckUpdateManagerWrapper();
        }
        return sInstance;
    }

    private CheckUpdateManagerWrapper() {
        updateManager = AppUpdateChecker.getInstance();
        mNotifyManager = (NotificationManager) AppContextHolder.getContext().getApplicationContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mContentView = new RemoteViews(AppContextHolder.getContext().getPackageName(), LayoutIds.notify_download_update_apk);
        mContentView.setImageViewResource(ViewIds.ivNotifyIcon, DrawableIds.ic_launcher);
    }

    private static String getUpdateApkPath() {
        // The storage directory and package name are joined with no separator added, then ".apk"
        // is appended. Both download and install use this path.
        return AppFacade.getPathManager().appStorageDir() + AppContextHolder.getContext().getApplicationContext().getPackageName() + ".apk";
    }

    private static void installUpdateApk() {
        try {
            // Without permission to install unknown apps, nothing is opened. Any
            // NullPointerException on the way is swallowed, so a failed install shows nothing.
            if (PermissionHelper.instance().checkInstallUnKnownApp(AppContextHolder.getContext())) {
                DeviceUtils.openApk(
                        AppContextHolder.getContext(),
                        AppContextHolder.getContext().getPackageName() + ".provider",
                        new File(getUpdateApkPath()));
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Does nothing when no download is active; mDownloadTask is only cleared in onTaskFinish.
     */
    public void cancle() {
        if (null != mDownloadTask) {
            mDownloadTask.cancel();
        }
    }

    /**
     * Each call replaces the listener on the shared AppUpdateChecker, so only the latest caller
     * hears the result.
     */
    public void checkUpdate(AppUpdateChecker.OnCheckUpdateListener listener) {
        updateManager.execute();
        updateManager.setOnCheckUpdateListener(listener);
    }

    private void startRealDownload(final String downloadUrl) {
        final String apkPath = getUpdateApkPath();
        // This object serves as both the completion listener and the progress listener. A new call
        // replaces the reference to any earlier task.
        mDownloadTask = new DownloadTask(downloadUrl,
                HttpEngine.getHttpEngine(AppContextHolder.getContext()), apkPath, null, false, false, this);

        mDownloadTask.setProgressListener(this);
        mDownloadTask.execute();
   }

   public void download(final String downloadUrl, final WebBridge.JsCallback callback) {
       // With no foreground activity, the request is dropped and no callback runs. The front
       // activity must be a FragmentActivity for the cast below.
       if (null == BaseActivity.getFrontActivity()) {
           return;
       }
       final Activity frontActivity = BaseActivity.getFrontActivity();
       Activity content = frontActivity;
       final FragmentActivity fragmentActivity = (FragmentActivity) BaseActivity.getFrontActivity();

       if (null != content.getParent()) {
           // Activity 为tab的情况
           content = content.getParent();
       }

       // When storage permission is missing, an explanation dialog appears first. The real
       // permission request follows when that dialog is dismissed.
       if (PermissionHelper.instance().checkStoragePermission(content)) {
           dealDownload(downloadUrl, content, callback);
       } else {
           final Activity permissionActivity = content;
           StandDialogUtil.showPermissionDlg(fragmentActivity, app.resources3.DrawableIds.dlg_permission_second_photo, new DialogDismissListener() {
               @Override
               public void onDialogDismiss() {
                   super.onDialogDismiss();
                   dealDownload(downloadUrl, permissionActivity, callback);
               }
           });
       }
    }

     private void dealDownload(final String downloadUrl, final Activity content, final WebBridge.JsCallback callback) {
        PermissionHelper.instance().requestStoragePermission(content, new PermissionHelper.SinglePermissionListener() {
            @Override
            public void permissionRequestResult(boolean grant) {
                // isSuccess reports only the storage-permission outcome. If storage is granted but
                // install permission is missing, tryDownload prompts instead of downloading, and
                // the script still gets result true.
                boolean isSuccess = false;
                if (grant) {
                    isSuccess = true;
                    tryDownload(content, downloadUrl, callback);
                } else {
                    isSuccess = false;
                    ToastManager.showLENGTH_SHORT(StringResources.permission_storage_deny_for_install);
                }

                if (callback != null) {
                    JsonMap params = new JsonMap();
                    params.set("result", isSuccess);
                    callback.success(params);
                }
            }
        }, null);
    }

    public boolean isDownloading() {
        // True from startRealDownload until onTaskFinish runs, whether the task succeeds or fails.
        return null != mDownloadTask;
    }

    @Override
    public void onDownloadProgressUpdate(int totaltsize, int completedsize) {
        Message msg = mHandler.obtainMessage();
        msg.what = kMsgDownloadProgress;
        msg.arg1 = totaltsize;
        msg.arg2 = completedsize;
        msg.sendToTarget();

        // Percentage for the dialog: 250 of 1000 bytes gives 0.25, shown as 25.
        float process = (float) completedsize / (float)totaltsize;
        updateAppDialog.setProgress((int) (process * 100));
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        // Cleared first so isDownloading reports false as soon as the task ends.
        mDownloadTask = null;
        if (null != updateAppDialog) {
            updateAppDialog.dismiss();
            updateAppDialog = null;
        }
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            // 成功提示安装
            ToastManager.showLENGTH_SHORT("下载完成请安装");
            // 成功直接安装
            Message msg = mHandler.obtainMessage();
            // Install is posted to the handler, which cancels the progress notification and then
            // opens the APK on its own thread.
            msg.what = kMsgDownloadSucc;
            msg.sendToTarget();
        } else {
            // 失败提示信息
            ToastManager.showLENGTH_SHORT(result.errMsg());
        }
    }

    private void tryDownload(final Activity activity, String downloadUrl, WebBridge.JsCallback callback) {
        if (PermissionHelper.instance().checkInstallUnKnownApp(AppContextHolder.getContext())) {
            //开始下载
            if (null == updateAppDialog) {
                updateAppDialog = new UpdateDialog(activity);
            }
            updateAppDialog.show();
            startRealDownload(downloadUrl);
        } else {
            // The download does not start here; after granting the permission, the user must start
            // it again.
            promptOpenInstallPermission();
        }
    }

    public void promptOpenInstallPermission() {
        AlertDialogView.showDlg(AppContextHolder.getContext().getString(StringResources.permission_request_install), BaseActivity.getFrontActivity(), new AlertDialogView.AlertListener() {
            @Override
            public void onAlertDlgClicked(boolean confirm) {
                if (!confirm) {
                    return;
                }
                // The front activity is read again at click time, since it may have changed while
                // the dialog was open.
                openUnknownAppSourceSetting(BaseActivity.getFrontActivity());
            }
        });
    }

    public void openUnknownAppSourceSetting(Activity activity) {
        if (null == activity) {
            return;
        }
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
        // devices without this settings screen.
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        if (componentName != null) {
            activity.startActivityForResult(intent, CheckUpdateManagerWrapper.UNKNOWN_APP_REQUEST);
        }
    }
}
