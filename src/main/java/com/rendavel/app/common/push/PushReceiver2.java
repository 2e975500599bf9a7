/*
 * Turns push service broadcasts into account binding, connection state and message dispatch. This
 * receiver's own onReceive and the dynamic receiver registered by init both feed handleIntent.
 * Through it they share a static connected flag and two sets of already handled ids. Each new
 * intent updates the flag and posts a kPushConnectStateChange event. It then passes a client id to
 * PushBinder, a heartbeat to checkBind, or a push payload to dealMsg.
 */
package com.rendavel.app.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.notify.PushDispatcher;

import cn.rendavel.push.client.PushManager;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.PushReceiverEventType;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver2 extends BroadcastReceiver {
    private static boolean sIsPushConnected;
    /**
     * Action ids seen by either receiver. An intent whose aid is already here is dropped before
     * any other work.
     */
    private static final HashSet<Long> S_HANDLED_ACTION_I_DS = new HashSet<>();
    private static final HashSet<Long> S_HANDLED_MSG_I_DS = new HashSet<>();
    private static final BroadcastReceiver S_DYNAMIC_RECEIVER = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.i("DynamicReceiver action: " + intent.getAction());

            handleIntent(intent);
        }
    };

    private static void dealMsg(long msgId, int dataType, byte[] data) {
        DebugLog.i("msgId: " + msgId + ", dataType: " + dataType);

        // add returns false for a repeated msgId, so each message is dispatched at most once. Only
        // dataType 2 is decoded, as UTF-8 text; other types are dropped after being marked as
        // seen.
        if (!S_HANDLED_MSG_I_DS.add(msgId)) {
            return;
        }

        if (dataType == 2) {
            String content = new String(data, StandardCharsets.UTF_8);
            PushDispatcher.handleMessage(BaseController.instance(), content, msgId);
        }
    }

    public static void handleIntent(Intent intent) {
        String action = intent.getAction();

        // A missing aid reads as 0, so only the first intent without one is handled and later ones
        // are dropped as duplicates.
        long aid = intent.getLongExtra("aid", 0);

        if (!S_HANDLED_ACTION_I_DS.add(aid)) {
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

        // Posted for every intent that passes the duplicate check, whether or not the flag
        // changed.
        EventMessage msg = new EventMessage(PushReceiverEventType.kPushConnectStateChange);
        EventBus.getDefault().post(msg);

        DebugLog.i("action: " + action + ", actionId: " + aid + ", isPushConnected: " + sIsPushConnected);

        if (PushManager.getActionClientId().equals(action)) {
        /*客户端id*/
            String clientid = intent.getStringExtra("client_id");

            PushBinder.instance().setClientId(clientid);
        } else if (PushManager.getActionHeartbeat().equals(action)) {
        /*心跳包*/
            PushBinder.instance().checkBind();
        } else if (PushManager.getActionPush().equals(action)) {
        /*用户推送消息*/
            long msgid = intent.getLongExtra("msg_id", 0);
            int dtUserData = intent.getIntExtra("dt", 0);
            byte[] userData = intent.getByteArrayExtra("data");
            dealMsg(msgid, dtUserData, userData);
        }
    }

    /**
     * Registers the four push actions on LocalBroadcastManager, so only broadcasts sent in-process
     * through it reach S_DYNAMIC_RECEIVER.
     */
    public static void init(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PushManager.getActionClientId());
        filter.addAction(PushManager.getActionPush());
        filter.addAction(PushManager.getActionBroken());
        filter.addAction(PushManager.getActionHeartbeat());

        LocalBroadcastManager.getInstance(context).registerReceiver(S_DYNAMIC_RECEIVER, filter);
    }

    public static boolean isPushConnected() {
        return sIsPushConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.i("StaticReceiver action: " + intent.getAction());

        handleIntent(intent);
    }
}
