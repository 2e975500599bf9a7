/*
 * Singleton that binds the app to the push service through a ServiceConnection and forwards
 * commands to it over the PushCommand interface. init must run first: it stores the app settings,
 * builds broadcast action names from the package name, opens the "push" preferences and, when the
 * stored status is on, calls start. start binds the service. onServiceConnected then takes the
 * command interface, starts it and replays any saved foreground notification. stop turns the
 * service off, records the off status and unbinds. Static fields hold the configuration, the
 * foreground notification and a msg-id to callback-param map that all callers share.
 */
package cn.rendavel.push.client;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.LongSparseArray;

import cn.rendavel.push.interfaces.PushCommand;
import cn.rendavel.push.interfaces.PushData;
import cn.rendavel.push.service.PushService;
import cn.jalsalix.Push;

import com.app.log.TKLogReporter;
import com.app.log.JsonMap;

import org.json.JSONObject;

/**
 * Description 推送服务管理类，包括启动、停止推送消息等
 */
public enum PushManager implements ServiceConnection {
    /**
     * The only instance; it is also the ServiceConnection given to bindService and unbindService,
     * so the same object always binds and unbinds.
     */
    INSTANCE;

    public static final String PARAM_CLIENT_ID = "client_id";
    public static final String PARAM_MSG_ID = "msg_id";
    public static final String PARAM_ACTION_TD = "aid";
    public static final String PARAM_DATA_TYPE = "dt";   //类型
    public static final String PARAM_DATA = "data";
    public static final int kDataTypeNotifyMessage = 2;

    /**
     * init appends these to the package name, e.g. package "a.b.app" gives the start action
     * "a.b.app.push.start".
     */
    public static final String kActionSuffixClientId = ".push.client_id";
    public static final String kActionSuffixPush = ".push.push";
    public static final String kActionSuffixStart = ".push.start";
    public static final String kActionSuffixStop = ".push.stop";
    public static final String kActionSuffixBroken = ".push.broken";
    public static final String kActionSuffixHeartbeat = ".push.heartbeat";

    public static String sLogTag; // 推送日志的tag
    public static boolean sLogToFile = false;  // 是否打印推送日志到文件

    /**
     * 0 means no foreground request is recorded: startForeground ignores id 0, and stopForeground
     * treats 0 as nothing to stop.
     */
    private static int sNotifyId = 0;  // 启动前台服务的notifyId
    private static Notification sNotification = null; // 启动前台服务的通知 不能为空，为空则不启动前台服务
    private static String sActionClientId;
    private static String sActionStart;
    private static String sActionPush;
    private static String sActionStop;
    private static String sActionBroken;
    private static String sActionHeartbeat;
    /**
     * Last id returned by getActionId.
     */
    private static long sActionId = 0;

    public static String sRouteUrl; // 通道信息获取地址
    public static String sInstallIdUrl; // installId 获取地址
    /**
     * Null until init; getStatusFromSp returns false while it is null.
     */
    private static SharedPreferences sSp;
    public static String sAppId; // 分配的 app id
    public static String sAppVer;

    public static final String SP_FILE = "push";
    public static final String SP_KEY_STATUS = "status";
    public static final String TAG = "PushManager";
    public static Application sApp;

    @SuppressLint("NewApi")
    private static LongSparseArray<String> sCallbackParamMapping = new LongSparseArray<>();

    @SuppressLint("NewApi")
    public static String findCallbackParamByMsgId(long id) {
        // Returns an empty string for an unknown id rather than null.
        return sCallbackParamMapping.get(id, "");
    }

    public static String getActionBroken() {
        return sActionBroken;
    }

    public static String getActionClientId() {
        return sActionClientId;
    }

    public static String getActionHeartbeat() {
        return sActionHeartbeat;
    }

    public static long getActionId() {
        // Ids strictly increase and are at least the current time in millis: with sActionId 1000
        // and a clock of 900 the result is 1001, with a clock of 5000 it is 5000.
        return sActionId = Math.max(sActionId+1, System.currentTimeMillis());
    }

    public static String getActionPush() {
        return sActionPush;
    }

    public static String getActionStart() {
        return sActionStart;
    }

    public static String getActionStop() {
        return sActionStop;
    }

    public static boolean getStatusFromSp() {
        // A missing key counts as true, so the first init on a device starts push; before init the
        // answer is false.
        return sSp == null ? false : sSp.getBoolean(SP_KEY_STATUS, true);
    }

    public static void init(Application application, String appId, String appVer, String routeServers, String installIdServers) {
        sApp = application;
        sAppId = appId;
        sAppVer = appVer;
        sRouteUrl = routeServers;
        // Adds a trailing slash only when missing: "a/b" becomes "a/b/", and "a/b/" stays as it
        // is.
        sInstallIdUrl = installIdServers.endsWith("/") ? installIdServers : (installIdServers + "/");

        String pkgName = sApp.getPackageName();
        // The log tag uses the last package segment, so "a.b.app" gives "xc_push_app"; with no
        // dot, or a dot only at index 0, the whole name is used.
        int dotLastPosition = pkgName.lastIndexOf('.');
        if (dotLastPosition > 0) {
            sLogTag = "xc_push_" + pkgName.substring(dotLastPosition + 1);
        } else {
            sLogTag = "xc_push_" + pkgName;
        }
        sActionStart = pkgName + kActionSuffixStart;
        sActionStop = pkgName + kActionSuffixStop;
        sActionClientId = pkgName + kActionSuffixClientId;
        sActionBroken = pkgName + kActionSuffixBroken;
        sActionHeartbeat = pkgName + kActionSuffixHeartbeat;
        sActionPush = pkgName + kActionSuffixPush;

        // Must be set before getStatusFromSp below; otherwise that call returns false and
        // auto-start never runs.
        sSp = application.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);

        // Auto-start when the saved status is on, and report whether binding succeeded.
        if (PushManager.getStatusFromSp()) {
            boolean b = PushManager.INSTANCE.start();
            JsonMap lp = new JsonMap();
            lp.set("bindServiceResult", b);
            TKLogReporter.behavior(PushManager.TAG, lp);
        }
    }

    public static boolean isInited() {
        return sApp != null;
    }

    /**
     * 保存回调参数，以 msgid 为索引。
     */
    @SuppressLint("NewApi")
    public static void saveCallbackParam(JSONObject o) {
        // A missing msgid reads as 0 and a missing param as "", so such objects all share key 0
        // and overwrite each other.
        long id = o.optLong("msgid");
        String callback = o.optString("call_back_param");
        sCallbackParamMapping.put(id, callback);
    }

    /**
     * @param keepAlive whether push should be kept alive
     */
    public static void setKeepAlive(boolean keepAlive) {
        if (INSTANCE != null) {
            INSTANCE.isKeepAlive = keepAlive;
        }
    }

    /**
     * 启动推送服务的前台服务
     */
    public static void startForeground(int id, Notification notification) {
        // Invalid requests are ignored. Valid ones are saved first so onServiceConnected can
        // replay them if the service is not bound yet.
        if (id == 0 || notification == null) {
            return;
        }
        sNotifyId = id;
        sNotification = notification;

        // Forwarded only while connected; before that, the saved values take effect on connect.
        if (INSTANCE.mPushCommand != null) {
            try {
                INSTANCE.mPushCommand.startForeground(id, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止推送服务的前台服务，同时会remove notification
     */
    public static void stopForeground() {
        // Nothing recorded means nothing to stop. Clearing the saved values stops a later
        // onServiceConnected from replaying them.
        if (sNotifyId == 0) {
            return;
        }
        sNotifyId = 0;
        sNotification = null;

        if (INSTANCE.mPushCommand != null) {
            try {
                // true asks the service to remove the notification as well.
                INSTANCE.mPushCommand.stopForeground(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param foreground whether app is in foreground
     */
    public static void updateAppForeground(boolean foreground) {
        if (INSTANCE != null) {
            INSTANCE.isAppForeground = foreground;
        }
    }

    /**
     * Null until onServiceConnected and again after stop; every remote call below checks it first.
     */
    PushCommand mPushCommand = null;
    private boolean isKeepAlive = true;
    private boolean isAppForeground = true;

    public boolean hasStarted() {
        // Reports false when not connected or when the remote call fails.
        if (mPushCommand == null) {
            return false;
        }
        try {
            return mPushCommand.hasStarted();
        } catch (RemoteException e) {
            return false;
        }
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface returns the local stub if the service runs in this process, otherwise a
        // proxy.
        mPushCommand = PushCommand.PushCommandStub.asInterface(service);
        try {
            // A start failure is only logged; the foreground replay below still runs.
            mPushCommand.start();
        } catch (RemoteException e) {
            e.printStackTrace();
            JsonMap logParams = new JsonMap();
            logParams.set("onServiceConnected", e.getMessage());
            TKLogReporter.behavior(TAG, logParams);
        }

        // Replays the saved notification; with none saved this does nothing, because
        // startForeground ignores id 0 and null.
        startForeground(sNotifyId, sNotification);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Rebinds only when the service still reports started and init has run.
        if (this.hasStarted() && sApp != null) {
            sApp.bindService(new Intent(sApp, PushService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public void sendMessage(Push.Talk talk) {
        // Messages are dropped silently when not connected or not started.
        if (mPushCommand == null || !hasStarted()) {
            return;
        }
        try {
            mPushCommand.sendMessage(new PushData(talk));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean start() {
        // Already running: only asks the service to check its heartbeat and returns false, so
        // false means "nothing newly started" as well as failure.
        if (this.hasStarted()) {
            try {
                mPushCommand.checkHeartbeat();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }

        // Bound but stopped: restart over the existing binding.
        if (mPushCommand != null) {
            try {
                mPushCommand.start();
                return true;
            } catch (RemoteException e) {
                return false;
            }
        } else {
            // Not bound: save status on so the next init auto-starts, then bind. The result is the
            // bindService result, and the actual start happens later in onServiceConnected. Needs
            // init to have run.
            sSp.edit().putBoolean(SP_KEY_STATUS, true).commit();
            return sApp.bindService(new Intent(sApp, PushService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public boolean stop() {
        // Returns false and leaves the saved status unchanged when not started.
        if (!this.hasStarted()) {
            return false;
        }
        if (mPushCommand != null) {
            try {
                mPushCommand.stop();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Saves status off so init will not auto-start. It then unbinds and drops the interface,
        // so a later start binds again.
        sSp.edit().putBoolean(SP_KEY_STATUS, false).commit();
        sApp.unbindService(this);
        mPushCommand = null;
        return true;
    }
}
