/*
 * Turns push-service broadcasts into app state. Each action updates a static connected flag and
 * posts a kPushConnectStateChange event on the default EventBus. It then hands client IDs to
 * PushBinder.setClientId, heartbeats to checkBind and pushed messages to dealMsg. The same
 * handleIntent serves the manifest receiver's onReceive and a static receiver that init registers
 * with LocalBroadcastManager. The static ID sets therefore drop an action or message that arrives
 * twice.
 */
package com.rendavel.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.rendavel.push.client.PushManager;
import cn.rendavel.util.AppContextHolder;

import com.velraria.utils.EventMessage;
import com.velraria.utils.DebugLog;
import com.rendavel.app.common.push.PushBinder;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import app.push.notify.PushDispatcher;

public class PushReceiver extends BroadcastReceiver {

    public enum EventType {
        kPushConnectStateChange
    }

    /**
     * Set by the client-ID, heartbeat and push actions and cleared by the broken action; any other
     * action leaves it as it is.
     */
    private static boolean sIsPushConnected;

    /**
     * IDs are never removed, so each action ID or message ID is handled at most once per process.
     */
    private static final HashSet<Long> sHandledActionIDs = new HashSet<>();
    private static final HashSet<Long> sHandledMsgIDs = new HashSet<>();

    /**
     * init registers this receiver for the four PushManager actions; it calls the same handler as
     * the manifest path.
     */
    private static final BroadcastReceiver sDynamicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    };

    private static void dealMsg(long msgID, int datatype, byte[] data) {
        DebugLog.i("msgId: " + msgID + ", dataType: " + datatype);

        //去重复
        if (!sHandledMsgIDs.add(msgID)) {
            return;
        }

        // Only notify-message data is decoded, as UTF-8 JSON, and dispatched; a message of any
        // other type is still marked handled, then dropped.
        if (datatype == PushManager.kDataTypeNotifyMessage) {//消息体数据
            String json = new String(data, StandardCharsets.UTF_8);
            PushDispatcher.handleMessage(
                    AppContextHolder.getContext(),
                    json,
                    msgID
            );
        }
    }

    private static void handleIntent(Intent intent) {
        String action = intent.getAction();
        // An intent without "aid" reads as 0, so only the first such intent gets past the check
        // below.
        long actionId = intent.getLongExtra("aid", 0);

        //去重复
        if (!sHandledActionIDs.add(actionId)) {
            return;
        }

        if (PushManager.getActionClientId().equals(action)
                || PushManager.getActionHeartbeat().equals(action)
                || PushManager.getActionPush().equals(action)) {
            DebugLog.i("sIsPushConnected = true");
            sIsPushConnected = true;
        }

        if (PushManager.getActionBroken().equals(action)) {
            DebugLog.i("sIsPushConnected = false");
            sIsPushConnected = false;
        }

        // Posted after every deduplicated action, even when the connected flag did not change;
        // subscribers read isPushConnected for the current value.
        EventMessage event = new EventMessage(EventType.kPushConnectStateChange);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        DebugLog.i("action: "
                + action + ", actionId: "
                + actionId + ", isPushConnected: "
                + sIsPushConnected
        );

        if (PushManager.getActionClientId().equals(action)) {
            String clientID = intent.getStringExtra("client_id");
            PushBinder.instance().setClientId(clientID);
        } else if (PushManager.getActionHeartbeat().equals(action)) {
            PushBinder.instance().checkBind();
        } else if (PushManager.getActionPush().equals(action)) {
            // Missing extras read as 0, so messages without msg_id all share ID 0 in the dedupe
            // set.
            long msgID = intent.getLongExtra("msg_id", 0);
            int datatype = intent.getIntExtra("dt", 0);
            byte[] data = intent.getByteArrayExtra("data");
            dealMsg(msgID, datatype, data);
        }
    }

    public static void init(Context context) {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(PushManager.getActionClientId());
        intentFilter.addAction(PushManager.getActionPush());
        intentFilter.addAction(PushManager.getActionBroken());
        intentFilter.addAction(PushManager.getActionHeartbeat());

        LocalBroadcastManager.getInstance(context).registerReceiver(sDynamicReceiver, intentFilter);
    }

    public static boolean isPushConnected() {
        return sIsPushConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(intent);
    }
}
