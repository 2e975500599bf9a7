/*
 * Builds and posts Android system notifications on a low-importance and a high-importance channel
 * whose ids live in static fields. createChannel sets those ids and registers the channels, so it
 * must run before getNotificationBuilder or any sendSystemNotify; otherwise the builder gets empty
 * channel ids. The sendSystemNotify overloads fill in defaults (no large icon, hasFlag false) and
 * lead to one method that gets the notification from getNotification and posts it under the
 * caller's id. One overload first downloads a remote icon, and another posts a custom RemoteViews
 * layout. Sound and vibration depend on a stored preference and a quiet-hours check.
 */
package cn.weldalor.im.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.media2.BitmapUtil;

import cn.cydevex.webview.ResourceManager;

import com.weldalor.utils.PreferenceUtils;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NotificationHelper {

	/**
	 * Fixed ids callers pass as the notify id; posting again with the same id replaces the earlier
	 * notification, and cancelNotify removes it.
	 */
	public final static int sPushServiceNotifyId = 1440816149;
	public final static int sCallServiceNotifyId = 1441120616;
	public final static int sIncomingCallNotifyId = 1470016305;

	/**
	 * Empty until createChannel runs; written there and read by getNotificationBuilder.
	 */
	private static String sChannelID = "";
	private static String sHighImportanceChannelId = "";


    /**
     * Forwards unchanged to cancelSystemNotify.
     */
    public static void cancelNotify(final Context context, final int notifyID) {
		cancelSystemNotify(context, notifyID);
    }

    /**
     * 取消系统通知
     * 
     * @param context
     * @param notifyID
     */
    public static void cancelSystemNotify(final Context context, final int notifyID) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancelling an id that has nothing posted has no effect.
            notificationManager.cancel(notifyID);
        }
    }

    // 判断 oppo 渠道
    private static boolean checkOppo() {
        // True if the vendor ROM property is non-empty or the upper-cased manufacturer matches;
        // reading the property starts a getprop process each call.
        String manufacturer = android.os.Build.MANUFACTURER.toUpperCase();

        String oppoVersion = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(oppoVersion)) {
            return true;
        }

        boolean isOppo = manufacturer.equals("OPPO");
        if (isOppo) {
            return true;
        }

        return false;
    }

    public static void createChannel(Context context, String appId, String appName) {
        // Example: appId "abc" gives "d.abc.d" for the low channel and "h.abc.h" for the high one.
        sChannelID = "d." + appId + ".d";
        sHighImportanceChannelId = "h." + appId + ".h";

        // For one vendor together with one package name, fixed ids replace the derived ones and
        // four channels are registered. Only "chat_msg_chan" (low) and "pmsg_app_notice" (default
        // importance) are reachable through getNotificationBuilder, and the early return skips the
        // two generic channels.
        if (checkOppo() && context.getPackageName().equals("com.example.app")) {
            sChannelID = "chat_msg_chan";
            sHighImportanceChannelId = "pmsg_app_notice";

            NotificationChannel chatMsg = new NotificationChannel(
                    "chat_msg_chan",
                    context.getString(R.string.notify_channel_chat_msg_chan),
                    NotificationManager.IMPORTANCE_LOW
            );

            NotificationChannel interact = new NotificationChannel(
                    "pmsg_interact",
                    context.getString(R.string.notify_channel_pmsg_interact),
                    NotificationManager.IMPORTANCE_LOW
            );

            NotificationChannel appNotice = new NotificationChannel(
                    "pmsg_app_notice",
                    context.getString(R.string.notify_channel_pmsg_app_notice),
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationChannel operate = new NotificationChannel(
                    "pmsg_operate",
                    context.getString(R.string.notify_channel_pmsg_operate),
                    NotificationManager.IMPORTANCE_MIN
            );

            chatMsg.enableLights(false);
            chatMsg.setShowBadge(false);
            chatMsg.setDescription(context.getString(R.string.notify_channel_chat_msg_chan_desc));

            appNotice.enableLights(false);
            appNotice.setShowBadge(false);
            appNotice.setDescription(context.getString(R.string.notify_channel_pmsg_app_notice_desc));

            operate.enableLights(false);
            operate.setShowBadge(false);
            operate.setDescription(context.getString(R.string.notify_channel_pmsg_operate_notice_desc));

            interact.enableLights(false);
            interact.setShowBadge(false);
            interact.setDescription(context.getString(R.string.notify_channel_pmsg_interact_desc));

            // With a null manager nothing is registered, but the static ids above stay set.
            NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(chatMsg);
                manager.createNotificationChannel(appNotice);
                manager.createNotificationChannel(operate);
                manager.createNotificationChannel(interact);
            }

            return;
        }

        // Both channel names are appName plus a suffix, and both have lights and badges turned
        // off.
        NotificationChannel lowImportance = new NotificationChannel(
                sChannelID,
                appName + "低级",
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationChannel highImportance = new NotificationChannel(
                sHighImportanceChannelId,
                appName + "高级",
                NotificationManager.IMPORTANCE_HIGH
        );

        lowImportance.enableLights(false);
        lowImportance.setShowBadge(false);

        highImportance.enableLights(false);
        highImportance.setShowBadge(false);

        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(lowImportance);
            manager.createNotificationChannel(highImportance);
        }
    }

	/**
	 * 获取一个通知
	 */
	public static Notification getNotification(Context context, int _iconResld, String contentTitle, String contentText,
											   PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean hasFlag, boolean highImportance) {
		// Same as the full getNotification, with no large icon.
		return getNotification(context, _iconResld, null, contentTitle, contentText, _pendingIntent, _title, tickerText, _isSound, hasFlag, highImportance);
	}


	/**
	 * Chooses between the ids set by createChannel; before that call both are empty strings.
	 */
	public static Notification.Builder getNotificationBuilder(Context context, boolean highImportance) {
		if (highImportance) {
			return new Notification.Builder(context, sHighImportanceChannelId);
		} else {
			return new Notification.Builder(context, sChannelID);
		}
	}

    public static Notification getNotification(Context context, int _iconResld, Bitmap largeIcon, String contentTitle, String contentText,
                                               PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean hasFlag, boolean highImportance) {
		// A non-empty _title overrides contentTitle, and an empty tickerText falls back to
		// contentText.
		if(!TextUtils.isEmpty(_title)) {
			contentTitle = _title;
		}

		if (TextUtils.isEmpty(tickerText)) {
			tickerText = contentText;
		}

		Notification.Builder builder = getNotificationBuilder(context, highImportance);

		builder.setContentTitle(contentTitle);
		builder.setContentText(contentText);
		builder.setContentIntent(_pendingIntent);
		builder.setSmallIcon(_iconResld);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
		builder.setTicker(tickerText);
		builder.setWhen(System.currentTimeMillis());

		// 4.2版本需增加该条件
		if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
			builder.setShowWhen(true);
		}
		// defaults, flags and the LED fields are set on the built object afterwards.
		Notification notification = builder.getNotification();
		// 23：00-08：00使用静音模式
		if (hasFlag || (!AppUtils.currentTimeIs23_08())) {
			// Vibration follows the "vibrate_settings" preference, on by default, and is cleared
			// when that is off; sound is added only when _isSound is true.
			if (PreferenceUtils.getBoolean("vibrate_settings", true)) {
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			} else {
				notification.defaults &= ~Notification.DEFAULT_VIBRATE;
			}
			if (_isSound) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			}
		} else {
			notification.defaults = 0;
		}
		// Assignment replaces any flags the builder set; the result cancels itself when tapped and
		// asks for a green LED, 500 ms on and 1000 ms off.
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
		notification.ledARGB = Color.GREEN;
		notification.ledOnMS = 500;
		notification.ledOffMS = 1000;
		// 8.0 之前设置高优先级
        if (!DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.O) && highImportance) {
            try {
                notification.priority = Notification.PRIORITY_HIGH;
            } catch (NoSuchFieldError e) {
            }
        }
		return notification;
	}

    /**
     * 发送一个系统通知
     */
    public static void sendSystemNotify(Context context, int _iconResId, String contentTitle, int _notifyID, String contentText,
                                        PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean highImportance) {
        // hasFlag defaults to false, so the quiet window applies.
        sendSystemNotify(context, _iconResId, contentTitle, _notifyID, contentText, _pendingIntent,
				_title, tickerText, _isSound, false, highImportance);
    }

    /** 通知可以带图片 */
    public static void sendSystemNotify(Context context, int _iconResId, Bitmap largeIcon, String contentTitle, int _notifyID, String contentText,
                                        PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean highImportance) {
        // Same default of hasFlag false, with the given large icon kept.
        sendSystemNotify(context, _iconResId, largeIcon, contentTitle, _notifyID, contentText, _pendingIntent,
                _title, tickerText, _isSound, false, highImportance);
    }

	/**
	 * @param contentTitle 显示的标题
	 * @param _notifyID 通知ID
	 * @param contentText 显示的内容
	 * @param _pendingIntent 接收响应
	 * @param _title 标题
	 * @param tickerText 显示在通知栏的内容
	 * @param _isSound 是否有声音
	 */
    public static void sendSystemNotify(Context context, int _iconResId, String contentTitle, int _notifyID, String contentText,
                                        PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean hasFlag, boolean highImportance) {
        // Forwards with a null large icon.
        sendSystemNotify(context, _iconResId, null, contentTitle, _notifyID, contentText, _pendingIntent,
                _title, tickerText, _isSound, hasFlag, highImportance);
    }

    public static void sendSystemNotify(Context context, int _iconResId, Bitmap largeIcon, String contentTitle, int _notifyID, String contentText,
                                        PendingIntent _pendingIntent, String _title, String tickerText, boolean _isSound, boolean hasFlag, boolean highImportance) {
        // Builds through getNotification and posts under _notifyID; with a null manager nothing is
        // shown.
        Notification notification = getNotification(context, _iconResId, largeIcon, contentTitle, contentText, _pendingIntent, _title,
                tickerText, _isSound, hasFlag, highImportance);

		NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.notify(_notifyID, notification);
		}
    }

    // 发送一个系统通知，图标需要通过远程加载资源
    public static void sendSystemNotify(Context context, final String remoteUrlIcon, int _iconResId, String contentTitle,
                                        final int _notifyID, String contentText, PendingIntent _pendingIntent, String _title, String tickerText,
                                        final boolean _isSound, final boolean isForce, final boolean highImportance) {
        // With a URL, the notification is posted later from the download callback; without one it
        // is posted at once with no large icon. Each callback path posts exactly once: an empty
        // localUrl, a file that won't decode and onFail all fall back to no large icon.
        if (!TextUtils.isEmpty(remoteUrlIcon)) {
            final int iconResId = _iconResId;
            final String title = contentTitle;
            final String text = contentText;
            final PendingIntent intent = _pendingIntent;
            final String ticker = tickerText;
            final Context ctext = context;
            // isForce goes into the slot where the full overload takes hasFlag, so true bypasses
            // the quiet window.
            ResourceManager.instance().downloadResource(remoteUrlIcon, new ResourceManager.DownloadCallback() {
				@Override
                public void onSuccess(boolean availableCache, String originUrl,
                                      String localUrl) {
                    if(TextUtils.isEmpty(localUrl)) {
						sendSystemNotify(ctext, iconResId, null, title, _notifyID, text, intent, _title, ticker, _isSound, isForce, highImportance);
                    } else {
						if (localUrl.startsWith("file://"))
							localUrl = localUrl.substring(7);
						Bitmap bitmap = BitmapUtil.decodeFileUnthrow(localUrl, new BitmapFactory.Options());
						if (null != bitmap) {
							DebugLog.debug("load bitmap success");
							sendSystemNotify(ctext, iconResId, bitmap, title, _notifyID, text, intent, _title, ticker,
									_isSound, isForce, highImportance);
						} else {
							DebugLog.debug("load bitmap error");
							sendSystemNotify(ctext, iconResId, null, title, _notifyID, text, intent, _title, ticker,
									_isSound, isForce, highImportance);
						}
					}
                }

                @Override
                public void onFail(String originUrl, int errorCode, String errorString) {

					sendSystemNotify(ctext, iconResId, null, title, _notifyID, text, intent, _title, ticker, _isSound, isForce, highImportance);
                }
            });
        } else {
            sendSystemNotify(context, _iconResId, null, contentTitle, _notifyID, contentText, _pendingIntent, _title,
					tickerText, _isSound, isForce, highImportance);
        }
    }
    /**
     * 自定义视图，
     */
    public static void sendSystemNotify(Context context, int _iconResId, String tickerText,
                                        int _notifyID, int addFlag, RemoteViews customView) {
    	// Always uses the low-importance channel and sets no title or text; the RemoteViews layout
    	// supplies the content.
    	Notification.Builder builder = getNotificationBuilder(context, false);

        builder.setSmallIcon(_iconResId);
        builder.setTicker(tickerText);
        builder.setCustomContentView(customView);

        builder.setWhen(System.currentTimeMillis());

        Notification notification = builder.getNotification();
        // A positive addFlag replaces all flags instead of adding to them; zero or a negative
        // value keeps the builder's flags.
        if (addFlag > 0) {
            notification.flags = addFlag;
        }

		NotificationManager notificationManager = (NotificationManager) context.getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.notify(_notifyID, notification);
		}
    }

    /**
     * Runs the getprop command and returns its first output line, or null on IOException. The
     * finally block closes the reader and destroys the process on every path.
     */
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // readLine gives null when the command prints nothing; checkOppo uses
            // TextUtils.isEmpty, which treats null and "" the same.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            DebugLog.error("Unable to read sysprop " + propName);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    DebugLog.error("Exception while closing InputStream");
                }
            }
            if (p != null) {
                p.destroy();
            }
        }

        return line;
    }
}
