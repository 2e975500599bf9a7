/*
 * Routes incoming push messages by message type. Notice types are copied into a kNotice message
 * for NoticeManager, with an optional system notification. Followed-podcast messages set a
 * preference and update the matching chat entry. Badge, coupon and course-level messages go to
 * listeners registered for their type. The send flag gates the notification, listener dispatch and
 * the unread increment, and two switches on the singleton decide whether notifications may be
 * shown.
 */
package cn.weldalor.im.chat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.weldalor.im.comment.NoticeManager;
import cn.weldalor.im.util.NotificationHelper;

import com.weldalor.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DependablePushMessageHandler {
    /**
     * Keyed by the message type's int value. Each list keeps listeners in registration order and
     * accepts duplicates.
     */
    private final Map<Integer, List<DependablePushMessageListener>> mMessageHandlers = new HashMap<>();

    /**
     * volatile together with the double check in instance() means one shared instance is created
     * and published across threads.
     */
    private static volatile DependablePushMessageHandler sDependablePushMessageHandler = null;

    private boolean isShowMessageNotification = true;
    private boolean isShowNotificationOnlyIfSupportThird = false;

    private DependablePushMessageHandler() {
    }

    public static DependablePushMessageHandler instance() {
        if (sDependablePushMessageHandler == null) {
            synchronized (DependablePushMessageHandler.class) {
                if (sDependablePushMessageHandler == null) {
                    sDependablePushMessageHandler = new DependablePushMessageHandler();
                }
            }
        }

        return sDependablePushMessageHandler;
    }

    public void setShowMessageNotification(boolean showMessageNotification) {
        isShowMessageNotification = showMessageNotification;
    }

    public void setShowNotificationOnlyIfSupportThird(boolean showNotificationOnlyIfSupportThird) {
        isShowNotificationOnlyIfSupportThird = showNotificationOnlyIfSupportThird;
    }

    public void handle(Context context, Class startActivityClass, boolean hasOpenService,int small_icon_res, String app_name, ChatManager chatManager, ChatMessage chatMessage, boolean send) {
        ChatMessage msg = chatMessage;
        ChatInfo dependable = null;

        // The notice check comes first, so a type NoticeManager supports never reaches the later
        // branches.
        if (NoticeManager.instance().isSupportedNoticeMessageType(chatMessage.type())) {
            msg = new ChatMessage(ChatType.kNotice).copyAndDropSource(chatMessage);
            NoticeManager.instance().addMessage(msg, send);
            if (send && !TextUtils.isEmpty(msg.alert()) && showNotify(hasOpenService)) {
                // -10002 serves as the notification id and, when the message has no route, as the
                // PendingIntent request code.
                sendSystemNotifyPodcastComment(context, startActivityClass, small_icon_res, app_name,
                        -10002, msg, msg.alert(), msg.getCallbackParam());
            }
        } else if (chatMessage.type() == ChatMessageType.kFollowedPodcastMessage) {
            PreferenceUtils.putBoolean("has_concerned_moments", true);
            // The chat entry is found with a kNotice copy, but msg is still the original message
            // when it is passed to update below.
            dependable = chatManager.findChatInfo(new ChatMessage(ChatType.kNotice).copyAndDropSource(chatMessage));
        } else if (
                (chatMessage.type() == ChatMessageType.kBadgeGainMessage
                        || chatMessage.type() == ChatMessageType.kCouponGainMessage
                        || chatMessage.type() ==ChatMessageType.kOfficialCourseLevelUpdate)
            && send) {
            notifyMessage(chatMessage);
        }

        // Only the followed-podcast branch sets dependable. The unread count rises only for
        // messages that are being sent.
        if (dependable != null) {
            dependable.update(context, msg);
            if (send) {
                dependable.incUnreadMessageCount();
            }
        }
    }

    /**
     * The master switch wins. Otherwise the notification is hidden only when the service is open
     * and the only-if-third switch is on; for example, true and true give false, and false and
     * true give true.
     */
    private boolean showNotify(boolean hasOpenService) {
        if (!isShowMessageNotification) {
            return false;
        }

        return !hasOpenService || !isShowNotificationOnlyIfSupportThird;
    }

    public void registerMessageHandler(ChatMessageType messageType, DependablePushMessageListener handler) {
        int type = messageType.value();
        // The list is created on the first registration for a type.
        List<DependablePushMessageListener> handlers = mMessageHandlers.computeIfAbsent(type, t -> new ArrayList<>());
        handlers.add(handler);
    }

    public void unregisterMessageHandler(ChatMessageType messageType, DependablePushMessageListener handler) {
        int type = messageType.value();
        List<DependablePushMessageListener> handlers = mMessageHandlers.get(type);
        if (handlers != null) {
            // Removes the first equal listener; an emptied list stays in the map.
            handlers.remove(handler);
        }
    }

    private void notifyMessage(ChatMessage chatMessage) {
        int type = chatMessage.type().value();
        List<DependablePushMessageListener> handlers = mMessageHandlers.get(type);
        int handlerCount = handlers == null ? 0 : handlers.size();
        for (int i = 0; i < handlerCount; ++i) {
            DependablePushMessageListener handler = handlers.get(i);
            // Null listeners are skipped.
            if (handler != null) {
                handler.onMessage(type, chatMessage);
            }
        }
    }

    public interface DependablePushMessageListener {
        void onMessage(int type, ChatMessage chatMessage);
    }

    private void sendSystemNotifyPodcastComment(Context activity, Class startActivityClass, int small_icon_res, String app_name, int id, ChatMessage chatMessage, String content, String callBackParams) {
        int sdk_version = Build.VERSION.SDK_INT;
        try {
            int flags;
            // From API level S the platform requires an explicit mutability flag, so
            // FLAG_IMMUTABLE is added there.
            if (sdk_version >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }


            PendingIntent pendingIntent;
            // With a route, the intent carries the route and callback with CLEAR_TOP and request
            // code 0. Without one, it gets NEW_TASK, ActivityType 2 and request code id. Because
            // FLAG_UPDATE_CURRENT is set, a later intent with the same request code replaces the
            // extras of an earlier one.
            if (!TextUtils.isEmpty(chatMessage.route())) {
                Intent intent = new Intent(activity, startActivityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("route", chatMessage.route());
                bundle.putString("call_back_param", callBackParams);
                intent.putExtras(bundle);
                pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
            } else {
                Intent backRecentIntent = new Intent(activity, startActivityClass);
                backRecentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                backRecentIntent.putExtra("ActivityType", 2);
                backRecentIntent.putExtra("call_back_param", callBackParams);

                pendingIntent = PendingIntent.getActivity(activity, id, backRecentIntent, flags);
            }

            NotificationHelper.sendSystemNotify(activity, small_icon_res, app_name, id, content,
                    pendingIntent, app_name, content, chatMessage.sound(), true);
        } catch (Exception e) {
            // Any failure is printed and swallowed, and no notification is shown.
            e.printStackTrace();
        }
    }
}
