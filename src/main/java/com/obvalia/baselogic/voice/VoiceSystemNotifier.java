/*
 * Shows and refreshes one ongoing system notification whose custom layout controls audio in the
 * shared VoicePlayer. sendVoiceSystemNotify stores the uri, title and text. It registers this
 * object as a status listener for that uri when the player's tag matches, then builds the layout
 * with a play/pause button and a close button that fire package-scoped broadcasts. onStatusChanged
 * redraws the notification on pause or play and cancels it on idle, but only while the player
 * reports exactly one status listener. cancelNotify removes the notification and this object's
 * registration for the current uri.
 */
package com.obvalia.baselogic.voice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import cn.weldalor.im.util.NotificationHelper;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.talk.baselogic.DrawableIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baselogic.ViewIds;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.AppContextHolder;

/**
 * 系统通知栏音频播放
 */
public class VoiceSystemNotifier implements VoicePlayer.OnStatusChangedListener {
    /**
     * Every send and cancelNotify use this one id, so they all address the same notification
     * instead of adding new ones.
     */
    private static final int kNotifyViewAudioId = -10000; //播放音频时候的通知栏的通知id
    private static final Object K_CREATE_LOCK = new Object();
    public static final String K_TAG_VOICE_CONTROL_KEY = "voice_controller";
    public static final String K_TAG_VOICE_CONTROL_ACTION_PLAY = "play";
    public static final String K_TAG_VOICE_CONTROL_ACTION_PAUSE = "pause";
    public static final String K_TAG_VOICE_CONTROL_ACTION_CLOSE = "close";
    private static VoiceSystemNotifier notifyViewAudio;
    private String mUri;
    private String mTitle;
    private String mContent;
    private RemoteViews remoteViews;
    private final VoicePlayer mVoicePlayer = VoicePlayer.instance();

    /**
     * Lazy singleton: the lock covers only creation, and later calls return the same instance.
     */
    public static VoiceSystemNotifier instance() {
        synchronized (K_CREATE_LOCK) {
            if (notifyViewAudio == null) {
                notifyViewAudio = new VoiceSystemNotifier();
            }
        }

        return notifyViewAudio;
    }

    public void cancelNotify() {
        NotificationHelper.cancelNotify(BaseController.instance(), kNotifyViewAudioId);
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        switch (status) {
            // kPause falls through to kPlaying, so both states redraw the notification with the
            // player's current state.
            case kPause:
            case kPlaying: {
                // With more than one listener registered, status changes leave the notification as
                // it is.
                if (mVoicePlayer.statusListenerSize() == 1) {
                    sendVoiceSystemNotify(mTitle, mContent, mUri);
                }
            }
            break;
            case kIdle: {
                if (mVoicePlayer.statusListenerSize() == 1) {
                    cancelNotify();
                }
            }
            break;
            default:
                break;
        }
    }

    public void sendVoiceSystemNotify(String title, String content, String uri) {
        // Drops the registration on the previous uri before switching, so the old item's status
        // changes no longer redraw this notification.
        if (mUri != null && !mUri.equals(uri)) {
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        }
        mUri = uri;
        mTitle = title;
        mContent = content;

        boolean isPlaying = false;
        // All three tag-matching branches register the listener, but only kPlaying sets isPlaying;
        // a preparing or paused item shows the play button.
        if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            isPlaying = true;
        } else if (mVoicePlayer.status() == VoicePlayerStatus.kPreparing && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        } else if (mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        } else {
            // The item is not the player's current tag, so this object is not registered for it
            // and status changes do not update the notification.
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        }

        // The button shows the action a tap performs: the pause icon while playing, the play icon
        // otherwise.
        int imgId = DrawableIds.notify_play;
        if (isPlaying) {
            imgId = DrawableIds.notify_pause;
        }

        // The RemoteViews is built once and reused; the logo set here is overwritten on every call
        // by the rect icon below.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(AppContextHolder.getContext().getPackageName(), LayoutIds.view_voice_system_control);
            remoteViews.setImageViewResource(ViewIds.imvLogo, BaseController.controller().appIconResId());
        }

        remoteViews.setImageViewResource(ViewIds.imvLogo, BaseController.controller().appRectIconResId());
        remoteViews.setImageViewResource(ViewIds.imvController, imgId);
        remoteViews.setTextViewText(ViewIds.tvAudioTitle, title);
        remoteViews.setTextViewText(ViewIds.tvAudioInfo, content);

        // API 33 and up get immutable plus update-current; API 31–32 get immutable only, because
        // Android 12 requires a mutability flag; older versions pass 0.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent;
        // The broadcast action and the extra always match the icon chosen above.
        if (isPlaying) {
            intent = new Intent("com.obvalia.talk.baseui.utils.voice.pause");
            intent.putExtra(K_TAG_VOICE_CONTROL_KEY, K_TAG_VOICE_CONTROL_ACTION_PAUSE);
        } else {
            intent = new Intent("com.obvalia.talk.baseui.utils.voice.play");
            intent.putExtra(K_TAG_VOICE_CONTROL_KEY, K_TAG_VOICE_CONTROL_ACTION_PLAY);
        }

        intent.setPackage(BaseController.instance().getPackageName());
        // Both PendingIntents use request code 0 but have different actions, so they stay separate
        // and do not overwrite each other.
        PendingIntent playpausePI = PendingIntent.getBroadcast(BaseController.instance(), 0, intent, flags);
        remoteViews.setOnClickPendingIntent(ViewIds.imvController, playpausePI);

        Intent iClose = new Intent("com.obvalia.talk.baseui.utils.voice.close");
        iClose.setPackage(BaseController.instance().getPackageName());
        iClose.putExtra(K_TAG_VOICE_CONTROL_KEY, K_TAG_VOICE_CONTROL_ACTION_CLOSE);
        PendingIntent piClose = PendingIntent.getBroadcast(BaseController.instance(), 0, iClose, flags);
        remoteViews.setOnClickPendingIntent(ViewIds.imvClose, piClose);

        // FLAG_NO_CLEAR is the platform flag that keeps clear-all from dismissing the
        // notification.
        NotificationHelper.sendSystemNotify(
                BaseController.instance(),
                BaseController.controller().appRectIconResId(),
                BaseController.instance().getString(StringResources.app_name),
                kNotifyViewAudioId,
                Notification.FLAG_NO_CLEAR,
                remoteViews
        );
    }


}
