/*
 * Android service that owns the push socket thread and gives bound clients start, stop, send,
 * heartbeat and foreground control through a binder stub. onCreate runs the thread on a shared
 * executor, registers mReceiver for local heartbeat broadcasts and system connectivity changes,
 * sets a repeating alarm that restarts the service, and resumes push when the saved status is on.
 * mStarted records whether push is wanted; onStartCommand, heartbeats and connectivity changes
 * call tryStartPush, which acts only while that flag is set and a network is connected. Most entry
 * points return early until PushManager is initialised.
 */
package cn.rendavel.push.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.rendavel.push.PushSocketThread;
import cn.rendavel.push.client.PushManager;
import cn.rendavel.push.interfaces.PushCommand.PushCommandStub;
import cn.rendavel.push.interfaces.PushData;

import com.app.log.TKLogReporter;
import com.app.log.JsonMap;
import com.obvalia.network.NetworkAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PushService extends BaseService {

    public static final String ACTION_HEARTBEAT = "cn.xc_common.push.heartbeat";
    /**
     * Passed straight to the thread's checkHeartbeat; the stub's checkHeartbeat sets it to true,
     * and other senders get false by default.
     */
    private static final String PARAM_ACTION_HEARTBEAT_FORCE = "force";
    /**
     * Stays null when PushManager was not initialised in onCreate, which is why its uses check for
     * null first.
     */
    PushSocketThread mMessageThread;
    Context mContext = null;

    /**
     * Hears heartbeats through LocalBroadcastManager and the system's connectivity changes through
     * the context, where the system sends them.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!PushManager.isInited()) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_HEARTBEAT.equals(action)) {
                if (null != mMessageThread) {
                    mMessageThread.checkHeartbeat(intent.getBooleanExtra(PARAM_ACTION_HEARTBEAT_FORCE, false));
                    // A thread that is not ready after the heartbeat is asked to start again,
                    // still subject to the conditions in tryStartPush.
                    if (!mMessageThread.mIsPushReady) {
                        tryStartPush(action);
                    }
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Local address of the current socket, or empty when the thread, socket or address
                // is missing; empty skips the close below.
                String preIP = null != mMessageThread && null != mMessageThread.mSocket && mMessageThread.mSocket.getLocalAddress() != null ? mMessageThread.mSocket.getLocalAddress().getHostAddress() : "";

                // Close the socket when its local address no longer belongs to this device
                ArrayList<String> localAddresses = PushUtils.getLocalIPAddressArrayPriorityWIFI();
                // An empty device list is treated as unknown rather than as a change. Example: the
                // socket is bound to the Wi-Fi address and the device now lists only a mobile
                // address, so the socket is closed.
                if (!TextUtils.isEmpty(preIP) && !localAddresses.isEmpty() && !localAddresses.contains(preIP)) {
                    PushUtils.closeSocket(mMessageThread.mSocket);
                    JsonMap logParams = new JsonMap();
                    logParams.set("shouldCloseSocket", Boolean.TRUE);
                    TKLogReporter.behavior("PushManager", logParams);
                }

                // Any connectivity change with a connected network retries the start, whether or
                // not the socket was closed above.
                if (PushUtils.isNetworkAvailable(context)) {
                    tryStartPush(action);
                }
            }
        }
    };

    /**
     * Whether push is wanted, set only by start and stop in the stub; it gates tryStartPush and
     * makes onDestroy restart the service, and onCreate restores it from the saved status.
     */
    boolean mStarted = false;

    static void forwardForeground(PushService pushService, final Service service, final int id,
                                  final Notification notification) {
        pushService.startForeground(service, id, notification);
    }

    private void startForeground(Service service, final int id, final Notification notification) {
        // A null service falls back to this instance.
        final Service foregroundService = service != null ? service : PushService.this;

        // API 29 and later take a service type, here the phone-call type; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= 29) {
            foregroundService.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        } else {
            foregroundService.startForeground(id, notification);
        }
    }

    PushCommandStub mPushCommandStub = new PushCommandStub() {

        @Override
        public boolean hasStarted() throws RemoteException {
            // True only while push is wanted, the thread exists and the thread still reports that
            // it needs pushing.
            return mStarted && null != mMessageThread && mMessageThread.needPushing();
        }

        @Override
        public void startForeground(final int id, final Notification notification) throws RemoteException {
            if (!PushManager.isInited()) {
                return;
            }

            PushService.forwardForeground(PushService.this, PushService.this, id, notification);
        }

        @Override
        public void stopForeground(boolean removeNotification) throws RemoteException {
            if (!PushManager.isInited()) {
                return;
            }

            PushService.this.stopForeground(removeNotification);
        }

        @Override
        public void start() throws RemoteException {
            if (!PushManager.isInited()) {
                return;
            }

            // The flag makes repeated start calls do nothing, so the start broadcast and startPush
            // happen once per stop-start cycle; stop mirrors this.
            if (!mStarted) {
                mStarted = true;
                PushManager.sApp.sendBroadcast(
                        new Intent(PushManager.getActionStart()).putExtra("aid", PushManager.getActionId())
                );
                if (null != mMessageThread) {
                    mMessageThread.startPush();
                    JsonMap logParams = new JsonMap();
                    logParams.set("mMessageThread", "mMessageThread.startPush()");
                    TKLogReporter.behavior("PushManager", logParams);
                }
            }
        }

        @Override
        public void stop() throws RemoteException {
            if (!PushManager.isInited()) {
                return;
            }

            if (mStarted) {
                mStarted = false;
                PushManager.sApp.sendBroadcast(
                        new Intent(PushManager.getActionStop()).putExtra("aid", PushManager.getActionId())
                );
                if (null != mMessageThread) {
                    mMessageThread.stopPush();
                    JsonMap logParams = new JsonMap();
                    logParams.set("mMessageThread", "mMessageThread.stopPush()");
                    TKLogReporter.behavior("PushManager", logParams);
                }
            }
        }

        @Override
        public boolean sendMessage(PushData data) throws RemoteException {
            // Unlike the other commands this one does not check isInited; with no thread it
            // reports false.
            boolean ok = false;
            if (null != mMessageThread) {
                ok = mMessageThread.write(data.getData());
            }
            return ok;
        }

        @Override
        public void checkHeartbeat() throws RemoteException {
            if (!PushManager.isInited()) {
                return;
            }

            // Routed through the local broadcast so it takes the same path as other heartbeats,
            // with force set.
            Intent heartbeatIntent = new Intent(PushService.ACTION_HEARTBEAT)
                    .putExtra(PARAM_ACTION_HEARTBEAT_FORCE, true);
            LocalBroadcastManager.getInstance(PushManager.sApp).sendBroadcast(heartbeatIntent);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same stub, so all share this service's mStarted flag and thread.
        return mPushCommandStub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // Without initialisation nothing below is set up; onDestroy makes the same check before
        // unregistering.
        if (!PushManager.isInited()) {
            return;
        }

        mMessageThread = new PushSocketThread(mContext);
        NetworkAsyncTask.getExecuterService().execute(mMessageThread);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_HEARTBEAT);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        // Connectivity changes come from the system, so only a receiver registered with the
        // context hears them; the action is protected, so no other app can send it.
        ContextCompat.registerReceiver(this, mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_EXPORTED);

        File file = new File(PushPaths.BASE_FOLDER);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                JsonMap logParams = new JsonMap();
                logParams.set("error in create folder: ", file.getAbsolutePath());
                TKLogReporter.behavior("PushManager", logParams);
            }
        }

        // Periodically restart this service to keep the push connection alive
        PendingIntent pendingIntent = null;
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Newer Android versions require a mutability flag on PendingIntents; here it is added for
        // every version above 26.
        if (Build.VERSION.SDK_INT > 26) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        pendingIntent = PendingIntent.getService(PushService.this, 1,
                new Intent(PushService.this, PushService.class), flag);
        if (alarmManager != null) {
            // Cancelling the matching PendingIntent, with the same request code 1 and target,
            // clears any alarm left by an earlier instance before the new one is set.
            alarmManager.cancel(pendingIntent);
            try {
                // Fires now and every 30 seconds; each firing starts this service, reaching
                // onStartCommand and so tryStartPush.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                        TimeUnit.SECONDS.toMillis(30), pendingIntent);
            } catch (Exception e) {
                JsonMap logParams = new JsonMap();
                logParams.set("AlarmManagerException", e.getMessage());
                TKLogReporter.behavior("PushManager", logParams);
            }
        }
        // A null saved status counts as off.
        if (Boolean.TRUE.equals(PushManager.getStatusFromSp())) {
            try {
                // Called in-process on the stub, which sets mStarted and starts the thread.
                mPushCommandStub.start();
                JsonMap logParams = new JsonMap();
                logParams.set("mPushCommandStub", "mPushCommandStub start");
                TKLogReporter.behavior("PushManager", logParams);
            } catch (RemoteException e) {
                JsonMap logParams = new JsonMap();
                logParams.set("PushCommandStub", e.getMessage());
                TKLogReporter.behavior("PushManager", logParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!PushManager.isInited()) {
            return;
        }

        if (null != mMessageThread) {
            mMessageThread.close();
            // Registered in onCreate together with the thread
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            unregisterReceiver(mReceiver);
        }
        if (mStarted) {
            // Restart the service while push is still wanted
            try {
                startService(new Intent(PushService.this, PushService.class));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, including each alarm firing.
        tryStartPush("onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    public void tryStartPush(String from) {
        if (!PushManager.isInited()) {
            return;
        }

        // Push must be wanted, some network connected and the thread present.
        if (mStarted && PushUtils.isNetworkAvailable(mContext) && null != mMessageThread) {
            mMessageThread.startPush();
            JsonMap logParams = new JsonMap();
            logParams.set("mMessageThread", "mMessageThread.tryStartPush()");
            TKLogReporter.behavior("PushManager", logParams);
        }
    }
}
