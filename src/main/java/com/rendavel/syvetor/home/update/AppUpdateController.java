/*
 * Shows an app update prompt in a supplied tips view, and decides whether and how the user can
 * update. checkUpdate asks the update manager for a result, then uses the update's action, the
 * package channel and the last close time to choose between a closable prompt, a prompt with no
 * close button, no prompt, or a current-version notice. The update button either starts the
 * storage and install permission checks before downloading, opens the app market, or shows a
 * toast. The close button hides the view and stores the close time, which later checks compare
 * against to limit alert prompts to about once a day.
 */
package com.rendavel.syvetor.home.update;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.weldalor.utils.AppContext2;
import com.velraria.utils.AppUtils;
import com.obvalia.utils.permission.PermissionHelper;
import com.rendavel.base.permission.StoragePermissionTips;
import com.rendavel.base.update.AppUpdateChecker;
import com.rendavel.base.update.AppUpdateTipsView;
import com.rendavel.base.update.CheckUpdateManagerWrapper;
import com.rendavel.base.utils.PreferencesUtils;
import com.rendavel.base.utils.TimeUtils;
import com.velraria.utils.AppStatus;
import com.obvalia.utils.toast.ToastManager;
import app.market.AppMarketLauncher;
import com.alvevel.business.util.onlineconfig.OnlineConfigManager;

public class AppUpdateController implements View.OnClickListener {
    private String packageChannel = "";
    /**
     * The three channel lists are read from online config once, at construction. Each check is a
     * String.contains on the package channel, so a channel matches wherever its name occurs inside
     * the list string.
     */
    private String androidNotShowUpdateDialogChannel = "";
    private String androidNotSupportGoChannelMarket = "";
    private String androidNotSupportInstallChannel = "";
    private AppUpdateTipsView appUpdateTipsView;
    private Activity activity;
    /**
     * Set to true only when an alert-type prompt is shown. Nothing in this class resets or reads
     * it.
     */
    public boolean showRedPoint = false;

    public AppUpdateController(AppUpdateTipsView appUpdateTipsView) {
        this.appUpdateTipsView = appUpdateTipsView;
        this.packageChannel = AppStatus.getAppHelper().packageChannel();
        androidNotShowUpdateDialogChannel = OnlineConfigManager.getInstance().getString("android_not_show_update_dialog_channel");
        androidNotSupportGoChannelMarket = OnlineConfigManager.getInstance().getString("android_not_support_go_channel_market");
        androidNotSupportInstallChannel = OnlineConfigManager.getInstance().getString("android_not_support_install_channel");
        // The view must be attached to an Activity context, or this cast throws
        // ClassCastException.
        activity = (Activity) appUpdateTipsView.getContext();
        // Routes the view's close button to onClick below, which both hides the view and records
        // the close time.
        appUpdateTipsView.setOnCloseClickListener(this);
    }

    /**
     * Storage permission is checked first, then permission to install unknown apps. The view is
     * closed and the download started only when both are held. If only the install permission is
     * missing, the user is prompted to enable it.
     */
    private void checkPermissionAndDownload(final String url) {
        if (PermissionHelper.instance().checkStoragePermission(activity)) {
            if (PermissionHelper.instance().checkInstallUnKnownApp(activity)) {
                onCloseView();
                CheckUpdateManagerWrapper.getInstance().download(url, null);
            } else {
                CheckUpdateManagerWrapper.getInstance().promptOpenInstallPermission();
            }
        } else {
            // On a grant, the same install check runs as above. On a denial, nothing happens and
            // the prompt stays on screen.
            PermissionHelper.instance().requestStoragePermission(activity, new PermissionHelper.SinglePermissionListener() {
                @Override
                public void permissionRequestResult(boolean result) {
                    if (result) {
                        if (PermissionHelper.instance().checkInstallUnKnownApp(activity)) {
                            onCloseView();
                            CheckUpdateManagerWrapper.getInstance().download(url, null);
                        } else {
                            CheckUpdateManagerWrapper.getInstance().promptOpenInstallPermission();
                        }
                    }
                }
            }, new StoragePermissionTips() {
                @Override
                public String getTips() {
                    return "为实现app下载后存储和安装，需要开启存储权限哦~";
                }
            });
        }
    }

    private void onCloseView() {
        appUpdateTipsView.show(false);
    }

    /**
     * isClick marks a check the user asked for. It skips the one-day limit on alert prompts and
     * shows the current version when no prompt applies.
     */
    public void checkUpdate(boolean isClick) {
        CheckUpdateManagerWrapper.getInstance().checkUpdate(new AppUpdateChecker.OnCheckUpdateListener() {
            @Override
            public void onCheckUpdateFinish(boolean hasUpdate, boolean force, final AppUpdateChecker.UpdateInfo data, String msg) {
                // A forced result on a channel that is not excluded goes to the prompt branch. Any
                // other result, including a forced one on an excluded channel, falls to the else
                // branch.
                if (force && !androidNotShowUpdateDialogChannel.contains(packageChannel)) {
                    if (TextUtils.equals(data.action, "force")) {
                        appUpdateTipsView.showClose(false);
                    } else if(TextUtils.equals(data.action, "alertone") || TextUtils.equals(data.action, "alert")) {
                        // Example: a close saved 25 hours ago passes overOneDay, so the closable
                        // prompt appears. A close saved 2 hours ago returns silently unless the
                        // user clicked.
                        if (TimeUtils.INSTANCE.overOneDay(PreferencesUtils.getLong("close_update_time")) || isClick) {
                            showRedPoint = true;
                            appUpdateTipsView.showClose(true);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached only for "force" (no close button) or a passing alert (closable).
                    // Unknown actions have already returned without showing anything.
                    appUpdateTipsView.show(true);
                    appUpdateTipsView.setDesc(data.details);
                    appUpdateTipsView.setUpdateClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Priority order: an in-app download unless the channel forbids
                            // install, then the market unless that is also forbidden, and
                            // otherwise a toast asking the user to update by hand from the market.
                            if (!androidNotSupportInstallChannel.contains(packageChannel)) {
                                checkPermissionAndDownload(data.url);
                            } else if (!androidNotSupportGoChannelMarket.contains(packageChannel)) {
                                AppMarketLauncher.INSTANCE.startMarket(appUpdateTipsView.getContext());
                            } else {
                                ToastManager.showLENGTH_SHORT("请前往应用市场手动更新");
                            }
                        }
                    });
                } else {
                    // Automatic checks show nothing here. A user click reuses the tips view as a
                    // non-closable "current version" notice whose button only hides it.
                    if (isClick) {
                        appUpdateTipsView.show(true);
                        appUpdateTipsView.showClose(false);
                        appUpdateTipsView.setUpdateBtnName("确定");
                        appUpdateTipsView.setUpdateName("当前版本");
                        appUpdateTipsView.setDesc("V." + AppUtils.getAppVersionName(AppContext2.getContext()));
                        appUpdateTipsView.setUpdateClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appUpdateTipsView.show(false);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only the close button reaches this method. The saved time feeds the overOneDay check in
     * checkUpdate.
     */
    @Override
    public void onClick(View view) {
        onCloseView();
        //设置关闭更新的时间；
        PreferencesUtils.putLong("close_update_time", System.currentTimeMillis());
    }
}
