/*
 * Lets a hidden tap gesture open a sheet for picking the server environment, stores the choice in
 * preferences, and applies the stored choice to ServerConfig and HttpEngine in configure.
 * Environment numbers are 1 for production, 2 for test and 3 for a lane, with 1 as the default. A
 * lane also has a free-text lane name kept under its own preference key. Picking production or
 * test saves the number and clears dispatched hosts, while picking the lane only stores the name
 * and may schedule an app restart.
 */
package com.obvalia.baselogic.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.toast.ToastActivityTracker;

import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.InputAlertDialogView;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.base.LoginRouter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.hostswitcher.DispatchManager;
import com.obvalia.talk.baseservice.query.ServerConfig;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

public class EnvSwitcher {

    /**
     * When set through setDebug, a single tap opens the switcher instead of the tap sequence.
     */
    private static volatile boolean isDebug = false;
    private final Activity mActivity;

    /**
     * Taps counted toward the hidden gesture; mClearClickCountRunnable resets it to 0.
     */
    private int mClickCount = 0;
    private final Handler mHandler = new Handler();
    private final Runnable mClearClickCountRunnable = () -> {
        mClickCount = 0;
    };

    public EnvSwitcher(Activity activity) {
        mActivity = activity;
    }

    public static void configure(Context context) {
        // HttpEngine is flagged as a test environment only for saved value 2.
        ServerConfig.INSTANCE.switchEnv(getSavedEnv(), getLaneName());
        HttpEngine.setIsTestEnv(getSavedEnv() == 2);
    }

    private static String getLaneName() {
        return PreferenceUtils.getString(currentLaneName, "");
    }

    private static int getSavedEnv() {
        return PreferenceUtils.getInt(currentEnv, 1);
    }

    private static final String currentEnv = "key_current_env";
    private static final String currentLaneName = "key_current_lane_name";


    public static void setDebug(boolean debug) {
        EnvSwitcher.isDebug = debug;
    }

    public void installEnvSwitcher(View view) {
        view.setOnClickListener(this::handleEnvViewClick);
    }

    private void handleEnvViewClick(View v) {
        boolean showEnvSwitch = false;
        if (isDebug) {
            showEnvSwitch = true;
        } else {
            mClickCount++;
            // Needs more than ten taps, each within 2 seconds of the one before, because every tap
            // up to the tenth pushes the reset 2 seconds further out. The eleventh tap does not
            // reschedule it, so the reset posted by the tenth still fires and the count starts
            // over.
            if (mClickCount > 10) {
                showEnvSwitch = true;
            } else {
                v.removeCallbacks(mClearClickCountRunnable);
                v.postDelayed(mClearClickCountRunnable, 2000);
            }
        }

        if (showEnvSwitch) {
            showEnvSwitch();
        }
    }

    /**
     * Returns an empty string in production; otherwise the environment name, plus the lane name
     * when one is stored.
     */
    public String testEnvTitle() {
        int env = getSavedEnv();
        String laneName = getLaneName();
        String platformName = "";
        if (env != 1) {
            platformName = "当前环境 : " + envDescription(env) + (!TextUtils.isEmpty(laneName) ? "(泳道-" +
                    laneName + " )" : "");
        }

        return platformName;

    }

    private void showEnvSwitch() {

        String description = "当前环境: " + envDescription(getSavedEnv());
        ArrayList<EditSheet.EditItem> itemList = new ArrayList<>();
        itemList.add(new EditSheet.EditItem(1, envDescription(1)));
        itemList.add(new EditSheet.EditItem(2, envDescription(2)));
        itemList.add(new EditSheet.EditItem(3, envDescription(3)));
        EditSheet.show(mActivity,
                description,
                itemList,
                env -> {
                    handleEvnSwitch(env);
                    // Offline package files are deleted when switching to production or test;
                    // choosing the lane leaves them in place.
                    if (env == 1) {
                        OfflinePackageManager.deleteAllFiles();
                    } else if (env == 2) {
                        OfflinePackageManager.deleteAllFiles();
                    }
                });
    }

    private String envDescription(int env) {
        if (env == 2) {
            return "测试环境";
        } else if (env == 1) {
            return "生产环境";
        } else if (env == 3) {
            String lane = getLaneName();
            return "泳道环境" + (TextUtils.isEmpty(lane) ? "" : "(" + lane + ")");
        } else {
            return "unknown";
        }
    }

    private void handleEvnSwitch(int env) {
        if (env == 3) {
            // The lane choice prompts for a name, and an empty entry clears the stored lane. Only
            // the lane name is stored here; the saved environment number is left unchanged.
            InputAlertDialogView.showDlg("请输入泳道名称", "", mActivity, (isOk, content) -> {
                if (isOk) {
                    if (TextUtils.isEmpty(content)) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG("已清除泳道设置");
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG("已设置泳道：" + content);
                    }

                    setLaneName(content);
                    // The app restarts only while ServerConfig reports the test environment. The
                    // splash class is looked up by the name from LoginRouter and the restart is
                    // posted 3 seconds later; if the class is not found, nothing restarts.
                    if (ServerConfig.INSTANCE.isTestEvn()) {
                        try {
                            Class<?> clazz = Class.forName(LoginRouter.INSTANCE.getSplashRoutePath());
                            mHandler.postDelayed(() -> {
                                DeviceUtils.restartApp(mActivity, clazz, 1500);
                            }, 3000);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // The toast announces a restart, but this branch itself only saves the number and
            // clears DispatchManager's hosts.
            ToastActivityTracker.INSTANCE.showLENGTH_LONG("已经切换到" + envDescription(env) + "环境, 即将重新启动");
            saveEnv(env);
            DispatchManager.clearHosts();
        }
    }

    private static void setLaneName(String laneName) {
        PreferenceUtils.putString(currentLaneName, laneName);
    }

    private void saveEnv(int env) {
        PreferenceUtils.putInt(currentEnv, env);
    }
}
