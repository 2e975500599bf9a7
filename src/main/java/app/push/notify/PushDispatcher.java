/*
 * Routes incoming push JSON for the current user: handleMessage drops messages whose mid is not
 * the logged-in user id, passes the aps part to handleAps, then hands the data object to every
 * registered MessageHandler. handleAps skips IM types and either posts a system notification that
 * opens the main activity with the route, or, with no route, forwards to the single ApsHandler.
 * Handlers live in a weak map keyed by owner, and an unregistration is queued while a dispatch
 * loop runs, so the map only changes outside iteration. Notifications take their activity class,
 * icon and app name from init.
 */
package app.push.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.weldalor.im.util.NotificationHelper;

import com.obvalia.account.AccountImpl;
import com.velraria.utils.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDispatcher {
    /**
     * Set only by init; handleAps builds the tap intent from the class and passes the icon and app
     * name to NotificationHelper.
     */
    private static Class sMainActivityClass;
    private static int sSmallIcon;
    private static String sAppName;

    /**
     * 系统消息intent跳转时需要的一些参数
     */
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_REPORT_PID = "report_pid";
    public static final String EXTRA_REPORT_SOURCE = "report_source";
    public static final String EXTRA_REPORT_MESSAGE = "call_back_param";
    public static final String EXTRA_IMAGE_URL = "media";
    public static final String EXTRA_ROUTE = "route";
    public static final String EXTRA_NOTIFY_INFO = "notify_info";
    public static final String EXTRA_SUPPORT_THIRD = "support_third";

    public interface MessageHandler {
        void onMessage(int type, JSONObject object) throws JSONException;
    }

    public interface ApsHandler {
        void onHandleAps(int type, JSONObject aps, JSONObject data);
    }

    private static ApsHandler sMessageHandleAps;

    /**
     * Owners are held weakly, so an owner that is garbage collected drops its handler without
     * unregistering; the code uses this map only through the synchronized wrapper below and its
     * lock.
     */
    private static final WeakHashMap<Object, MessageHandler> weakHashMapOrigin = new WeakHashMap<>();
    private static final Map<Object, MessageHandler> sMessageHandler2Map = Collections.synchronizedMap(weakHashMapOrigin);
    /**
     * Owners queued by unRegisterMessageHandler, guarded by the map's lock and drained by
     * checkDeleteHandlerList once no dispatch is running.
     */
    private static final ArrayList<Object> sMessageHandlersToDelete = new ArrayList<>();
    /**
     * True while notifyPushMessage iterates the handlers; queued removals wait while it is set.
     */
    private static boolean bHandlerListNotifying = false;
    private static boolean bShowApsNotification = true;
    /**
     * When true, messages flagged support_third get no system notification; see showAps.
     */
    private static boolean bShowApsOnlyIfNotSupportThird = false;

    /**
     * im消息类型范围
     */
    private static final int kTypeChatMessageMin = 2000;
    private static final int kTypeChatMessageMax = 3000;

    /**
     * Half-open range: 2000 through 2999 are IM types, while 3000 is not.
     */
    private static boolean isImType(int type) {
        return (type >= kTypeChatMessageMin && type < kTypeChatMessageMax);
    }

    /**
     * Drains the removal queue only when no dispatch is iterating the map; otherwise the queue
     * waits for notifyPushMessage to call this again after its loop. The inner lock is on the same
     * map and reentrant, so it adds no blocking.
     */
    private static void checkDeleteHandlerList() {
        synchronized (PushDispatcher.sMessageHandler2Map) {
            if (!PushDispatcher.bHandlerListNotifying) {
                // 不在通知消息处理者列表中，就可以删除了
                for (Object owner : PushDispatcher.sMessageHandlersToDelete) {
                    synchronized (PushDispatcher.sMessageHandler2Map) {
                        if (PushDispatcher.sMessageHandler2Map.containsKey(owner)) {
                            PushDispatcher.sMessageHandler2Map.remove(owner);
                        }
                    }
                }

                PushDispatcher.sMessageHandlersToDelete.clear();
            }
        }
    }

    /**
     * Example: with notifications enabled and the only-if-not-third flag set, supportThird true
     * returns false while supportThird false returns true; with notifications disabled it returns
     * false for both.
     */
    private static boolean showAps(boolean supportThird) {
        return bShowApsNotification && !(supportThird && bShowApsOnlyIfNotSupportThird);
    }

    /**
     * IM types never notify here and reach only the message handlers. A non-empty alert body is
     * required for anything to happen, and the route used is the message's top-level route, not
     * the one decoded inside ApsPayload.
     */
    private static void handleAps(Context context, int type, JSONObject aps, JSONObject data, String route, String source, Long pid, long messageId, boolean supportThird) {
        if (isImType(type)){
            return;
        }
        ApsPayload payload = new ApsPayload(aps);
        if (!TextUtils.isEmpty(payload.body) ){
            if (!TextUtils.isEmpty(route)) {
                final Intent intent = new Intent(context, sMainActivityClass);
                // CLEAR_TOP removes activities above an existing main activity instance in the
                // task instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_ROUTE, route);
                bundle.putString(EXTRA_REPORT_SOURCE, source);
                bundle.putLong(EXTRA_REPORT_PID, pid);
                bundle.putLong(EXTRA_MESSAGE_ID, messageId);
                // A null data object yields empty strings; imgUrl only chooses between the image
                // and plain notification calls and is not put in the extras.
                String message = data != null ? data.optString(EXTRA_REPORT_MESSAGE) : "";
                String imgUrl = data != null ? data.optString(EXTRA_IMAGE_URL) : "";
                bundle.putString(EXTRA_REPORT_MESSAGE, message);
                intent.putExtras(bundle);
                // The request code is the notification's id (its type), so each shown notification
                // keeps its own extras. Android 12 and later require an explicit mutability flag.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, type, intent, Build.VERSION.SDK_INT>= Build.VERSION_CODES.S?PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE:PendingIntent.FLAG_UPDATE_CURRENT);
                if (pendingIntent != null && showAps(supportThird)) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        NotificationHelper.sendSystemNotify(context, imgUrl, sSmallIcon, sAppName, type, payload.body, pendingIntent, null, null, payload.sound(), false, true);
                    } else {
                        NotificationHelper.sendSystemNotify(context, sSmallIcon, sAppName, type, payload.body, pendingIntent, null, null, payload.sound(), true);
                    }
                }
            } else {
                // Without a route the aps object goes to the handler from setMessageHandleAps, if
                // one is set; showAps is not consulted on this path.
                if (sMessageHandleAps != null) {
                    sMessageHandleAps.onHandleAps(type, aps, data);
                }
            }
        }
    }

    /**
     * Any JSONException, including one thrown by a message handler, is caught and printed, so a
     * bad payload ends this call without propagating.
     */
    public static void handleMessage(Context context, String msgData, long messageId) {

        DebugLog.i("msgData: " + msgData);

        try {
            JSONObject message = new JSONObject(msgData);
            long mid = message.optLong("mid");
            // Messages for another user id are logged and ignored before any notification or
            // dispatch.
            if (mid != AccountImpl.instance().getUserId()) {
                DebugLog.w("不是我的消息，mid: " + mid + ", my mid: " + AccountImpl.instance().getUserId());
                return;
            }

            int type = message.optInt("type");
            String source = message.optString("source");
            long pid = message.optLong("pid");

            JSONObject data = message.optJSONObject("data");
            JSONObject aps = message.optJSONObject("aps");
            JSONObject notifyInfo = message.optJSONObject("marketingpop");
            String route = message.optString("route");
            boolean supportThird = message.optBoolean("support_third");
            //Aps
            handleAps(context, type, aps, data, route, source, pid, messageId, supportThird);
            //data (im message, others)
            if (data != null) {
                // handleAps has already run by now. Only IM messages with a marketingpop object
                // get notify_info and support_third added, and this changes data before any
                // handler sees it.
                if ((isImType(type)) && notifyInfo != null) {
                    data.put(EXTRA_NOTIFY_INFO, notifyInfo);
                    data.put(EXTRA_SUPPORT_THIRD, supportThird);

                }
                notifyPushMessage(type, data);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handlers run on the caller's thread with the map lock held, so another thread registering or
     * unregistering waits until the loop ends; every handler receives the same data object.
     */
    private static void notifyPushMessage(int type, JSONObject data) throws JSONException {
        // While this flag is set, unregister calls only queue their removal, so the map is not
        // changed during the loop below.
        // Iterating a synchronizedMap view requires holding the map's own lock.
        synchronized (PushDispatcher.sMessageHandler2Map) {
            PushDispatcher.bHandlerListNotifying = true;
            for (MessageHandler handler : PushDispatcher.sMessageHandler2Map.values()) {
                if (handler != null) {
                    handler.onMessage(type, data);
                }
            }
            PushDispatcher.bHandlerListNotifying = false;
        }

        // Removes owners whose handlers unregistered during the loop.
        checkDeleteHandlerList();
    }

    /**
     * A repeated registration for the same owner is ignored, so the first handler stays until its
     * owner is unregistered or collected.
     */
    public static void registerMessageHandler(Object owner, MessageHandler handler) {
        synchronized (PushDispatcher.sMessageHandler2Map) {
            if (!PushDispatcher.sMessageHandler2Map.containsKey(owner)) {
                PushDispatcher.sMessageHandler2Map.put(owner, handler);
            }
        }
    }

    /**
     * Called from inside a handler, the reentrant lock lets this thread in, but the notifying flag
     * keeps the owner queued until the current dispatch finishes.
     */
    public static void unRegisterMessageHandler(Object owner) {
        // 正在通知者列表中的元素不能直接删除
        synchronized (PushDispatcher.sMessageHandler2Map) {
            PushDispatcher.sMessageHandlersToDelete.add(owner);
        }

        checkDeleteHandlerList();
    }

    public static void init(Class mainActivity, int smallIcon, String appName) {
        sMainActivityClass = mainActivity;
        sSmallIcon = smallIcon;
        sAppName = appName;
    }

    //For aps only
    public static void setMessageHandleAps(final ApsHandler handler){
        // Only one ApsHandler is kept; a later call replaces it, and null stops forwarding.
        sMessageHandleAps = handler;
    }
    public static void setShowApsNotification(boolean showApsNotification){
        // False suppresses every routed system notification, whatever supportThird says.
        bShowApsNotification = showApsNotification;
    }
    public static void setShowApsIfNotSupportThird(boolean showApsIfNotSupportThird){
        // True suppresses notifications only for messages whose support_third is true.
        bShowApsOnlyIfNotSupportThird = showApsIfNotSupportThird;
    }
}
