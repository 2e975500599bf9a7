/*
 * Process-wide single player that plays one audio URI at a time and reports its state. play checks
 * storage permission for non-local, non-web URIs, then realPlay builds the player from a cached
 * file or the URI itself, starts it and moves the status. Every status change goes through
 * setStatus, which notifies the per-item and shared listener lists, posts an EventBus event, and
 * unregisters the control receiver once idle; realPlay registers that receiver when playback
 * starts from idle. stop, complete and the error callback return everything to idle and delete the
 * cached file.
 */
package com.obvalia.talk.baseui.utils.voice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import cn.cydevex.util.CameraEngine;
import cn.cydevex.util.DiskCache;

import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.talk.baseui.StringResources;
import com.obvalia.utils.toast.ToastManager;

import app.media2.BitmapUtil;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePlayer {
    public interface OnStatusChangedListener {
        void onStatusChanged(VoicePlayerStatus status);
    }

    public enum EventType {
        kStartPlay,
        kPause,
        kContinue,
        kStopPlay
    }

    /**
     * Created lazily by instance(); volatile lets the double-checked lock see a fully built
     * object.
     */
    private static volatile VoicePlayer sVoicePlayer = null;
    private CameraEngine mPlayer;
    /**
     * Per-item listeners, cleared on completion, on error, on a tag change and when a shared
     * listener registers; the copy-on-write list lets setStatus iterate a snapshot while callbacks
     * add or remove listeners.
     */
    private final CopyOnWriteArrayList<OnStatusChangedListener> mOnStatusChangedListeners
            = new CopyOnWriteArrayList<>();
    /**
     * Shared listeners outlive completion and errors and are cleared only when a new tag is
     * registered.
     */
    private final CopyOnWriteArrayList<OnStatusChangedListener> mShareOnStatusChangedListeners
            = new CopyOnWriteArrayList<>();
    /**
     * Cached copy of the current URI's audio, deleted whenever playback stops or a new player is
     * built.
     */
    private File voiceFile = null;
    private static final Object K_CREATE_LOCK = new Object();
    private VoicePlayerStatus mStatus = VoicePlayerStatus.kIdle;
    private String mUri = "";
    private static final String K_TAG_VOICE_CONTROL_KEY = "voice_controller";
    private static final String K_TAG_VOICE_CONTROL_ACTION_PAUSE = "pause";
    private static final String K_TAG_VOICE_CONTROL_ACTION_PLAY = "play";
    private static final String K_TAG_VOICE_CONTROL_ACTION_CLOSE = "close";

    private final IntentFilter intentFilter = new IntentFilter();

    /**
     * Maps the voice_controller extra to pause, resume or close; resume replays the stored mUri
     * with the receiver's context, and an empty or unknown key is ignored.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra(K_TAG_VOICE_CONTROL_KEY);
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case K_TAG_VOICE_CONTROL_ACTION_PAUSE:
                    pause();
                    break;
                case K_TAG_VOICE_CONTROL_ACTION_PLAY:
                    if (context != null) {
                        play(context, mUri);
                    }
                    break;
                case K_TAG_VOICE_CONTROL_ACTION_CLOSE:
                    stop();
                    break;
                default:
                    break;
            }
        }
    };

    private VoicePlayer() {
        intentFilter.addAction("com.obvalia.talk.baseui.utils.voice.pause");
        intentFilter.addAction("com.obvalia.talk.baseui.utils.voice.play");
        intentFilter.addAction("com.obvalia.talk.baseui.utils.voice.close");
    }

    /**
     * stop() runs first so listeners still hear kIdle before the per-item list is cleared; the
     * kComplete event then carries the finished URI.
     */
    private void complete() {
        stop();
        mOnStatusChangedListeners.clear();
        EventMessage eventMessage = new EventMessage(VoicePlayerStatus.kComplete);
        eventMessage.setData(mUri);
        EventBus.getDefault().post(eventMessage);
    }

    public static String getVoiceMessageInfoPath() {
        return AppDirManager.instance().dataDir() + "voice_player_voice_message.bat";
    }

    public static VoicePlayer instance() {
        if (sVoicePlayer == null) {
            synchronized (K_CREATE_LOCK) {
                if (sVoicePlayer == null) {
                    sVoicePlayer = new VoicePlayer();
                }
            }
        }

        return sVoicePlayer;
    }

    /**
     * A new URI updates mUri and tears down the old player; the same URI reuses an existing
     * player, so a paused item resumes instead of restarting.
     */
    private void realPlay(final Context context, String uri) {
        if (!uri.equals(mUri)) {
            mUri = uri;
            stop();
        }

        if (mPlayer == null) {
            mPlayer = new CameraEngine();
            if (voiceFile != null) {
                FileUtils.recursionDeleteFile(voiceFile);
            }
            voiceFile = DiskCache.getInstance().readCache(mUri);
            // No cached file, so the URI plays directly and is handed to writeCache for next time.
            if (voiceFile == null) {
                //pure video
                Uri realVideoUri;
                // Paths under the storage dir and http or https addresses are parsed as they are;
                // any other path is resolved to a content URI through BitmapUtil.
                if (!uri.startsWith(AppDirManager.instance().getStorageDir()) && !uri.startsWith("http://") && !uri.startsWith("https://")) {
                    realVideoUri =  BitmapUtil.getVideoContentUri(context, uri);
                } else {
                    realVideoUri = Uri.parse(uri);
                }
                mPlayer.init(context, realVideoUri);
                DiskCache.getInstance().writeCache(uri);
            }else {
                mPlayer.init(context, Uri.fromFile(voiceFile));
            }
            mPlayer.setOnPreparedListener(mp -> {
                // Promotes only from kPreparing, so a pause made during preparation is not
                // overridden.
                if (VoicePlayerStatus.kPreparing == mStatus) {
                    setStatus(VoicePlayerStatus.kPlaying);
                }
            });
            mPlayer.setOnCompletionListener(mp -> {
                DebugLog.info("onCompletion");
                complete();
            });
            // Stops and clears per-item listeners without posting kComplete; shared listeners stay
            // registered.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                DebugLog.warn("what: " + what + ", extra: " + extra);
                stop();
                mOnStatusChangedListeners.clear();
                return true;// 语音出现错误时，将其停止，并且手动回调停止的状态监听
            });
        }
        // Registered only when leaving idle, so resuming from pause does not register twice;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (mStatus == VoicePlayerStatus.kIdle) {
            DebugLog.info("register voice status receiver");
            Context c = AppContextHolder.getContext();
            if (c != null) {
                AppContextHolder.getContext().registerReceiver(broadcastReceiver, intentFilter, null, null,
                        Context.RECEIVER_NOT_EXPORTED);
            }
        }
        mPlayer.start();
        // A player still preparing reports kPreparing and is moved to kPlaying by the prepared
        // callback.
        if (mPlayer.isPreparing()) {
            setStatus(VoicePlayerStatus.kPreparing);
        }else {
            setStatus(VoicePlayerStatus.kPlaying);
        }
    }

    /**
     * Ignores a repeat of the current status, so listeners and events fire once per transition;
     * kPreparing posts no event.
     */
    private void setStatus(VoicePlayerStatus status) {
        if (!status.equals(mStatus)) {
            mStatus = status;
            DebugLog.info("status = " + status);
            for (OnStatusChangedListener listener : mOnStatusChangedListeners) {
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }

            for (OnStatusChangedListener listener : mShareOnStatusChangedListeners) {
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
            if (mStatus == VoicePlayerStatus.kIdle) {
                DebugLog.info("unregister voice status receiver");
                Context c = AppContextHolder.getContext().getApplicationContext();
                if (null != c) {
                    c.unregisterReceiver(broadcastReceiver);
                }

                EventBus.getDefault().post(new EventMessage(EventType.kStopPlay));
            } else if (mStatus == VoicePlayerStatus.kPause) {
                EventBus.getDefault().post(new EventMessage(EventType.kPause));
            } else if (mStatus == VoicePlayerStatus.kPlaying) {
                EventBus.getDefault().post(new EventMessage(EventType.kContinue));
            }
        }
    }

    /**
     * Releasing first means the kIdle listeners see no live player, and getter calls from them
     * return 0.
     */
    private void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        setStatus(VoicePlayerStatus.kIdle);

        if (voiceFile != null) {
            FileUtils.recursionDeleteFile(voiceFile);
        }
    }

    public void forceStop() {
        stop();
    }

    /**
     * Integer division truncates: a position of 2999 gives 2.
     */
    public int getCurrentPositionSeconds() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition() / 1000;
        }

        return 0;
    }

    public int getDurationSeconds() {
        if (null == mPlayer) {
            return 0;
        }
        return mPlayer.getDuration() / 1000;
    }

    public String getTag() {
        if (TextUtils.isEmpty(mUri)) {
            return "";
        }
        return this.mUri;
    }

    /**
     * With no player this does nothing and the status stays unchanged.
     */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
            setStatus(VoicePlayerStatus.kPause);
        }
    }

    /**
     * Null arguments are ignored; for other URIs a non-Activity context cannot request permission,
     * so nothing plays. With an Activity, playback waits for the grant and a denial shows a toast.
     */
    public void play(Context context, String uri) {
        if (null != context && null != uri) {
            if (uri.startsWith(AppDirManager.instance().getStorageDir()) || uri.startsWith("http://") || uri.startsWith("https://")) {
                VoicePlayer.this.realPlay(context, uri);
                return;
            }
            if (context instanceof Activity) {
                PermissionHelper.instance().requestStoragePermission((Activity) context,
                        (granted -> {
                            if (granted) {
                                VoicePlayer.this.realPlay(context, uri);
                            } else {
                                ToastManager.showLENGTH_LONG(context.getString(StringResources.universal_permissions_title_storage));
                            }
                        }));
            }
        }
    }

    /**
     * A tag different from the current URI stops playback and empties both lists before the
     * listener is added; a duplicate listener is not added twice.
     */
    public void registerOnStatusChangedListener(final String tag, OnStatusChangedListener listener) {
        if (!tag.equals(mUri)) {
            stop();
            mOnStatusChangedListeners.clear();
            mShareOnStatusChangedListeners.clear();
            DebugLog.info("VoicePlayer.registerOnStatusChangedListener clearDrawInfo");
        }

        if (!mOnStatusChangedListeners.contains(listener)) {
            DebugLog.info("VoicePlayer.registerOnStatusChangedListener tag = " + tag);
            mOnStatusChangedListeners.add(listener);
        }
    }

    /**
     * Clears per-item listeners, and stops playback only when this is the first shared listener.
     */
    public void registerShareOnStatusChangedListener(OnStatusChangedListener listener) {
        mOnStatusChangedListeners.clear();

        if (mShareOnStatusChangedListeners.size() == 0) {
            stop();
        }
        if (!mShareOnStatusChangedListeners.contains(listener)) {
            mShareOnStatusChangedListeners.add(listener);
        }
    }

    public void seekTo(int pos) {
        if (mPlayer != null) {
            // Takes seconds: 90 becomes 90000 in player units.
            mPlayer.seekTo(pos * 1000);
        }
    }

    public VoicePlayerStatus status() {
        return mStatus;
    }

    public int statusListenerSize() {
        return mOnStatusChangedListeners.size();
    }

    public void unregisterOnStatusChangedListener(String tag, OnStatusChangedListener listener) {
        mOnStatusChangedListeners.remove(listener);
        // Removing the last per-item listener stops playback even while shared listeners remain.
        if (mOnStatusChangedListeners.size() == 0) {
            stop();
        }
    }

    public void unregisterShareOnStatusChangedListener(OnStatusChangedListener listener) {
        mShareOnStatusChangedListeners.remove(listener);
    }

    /**
     * Serializable item description with a JSON round trip through the keys below.
     */
    public static class VoiceMessage implements Serializable {
        private String mAvatar;
        private String mTitle;
        private String mUrl;
        private int mImageResource;

        public VoiceMessage() {

        }

        public VoiceMessage(String mAvatar, String mTitle, String mUrl, int mImageResource) {
            this.mAvatar = mAvatar;
            this.mTitle = mTitle;
            this.mUrl = mUrl;
            this.mImageResource = mImageResource;
        }

        public String getAvatarStr() {
            return mAvatar;
        }

        public int getImageResource() {
            return mImageResource;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUrl() {
            return this.mUrl;
        }

        private static final String K_AVATAR = "avatar";
        private static final String K_TITLE = "title";
        private static final String K_URL = "url";
        private static final String K_IMAGE_RESOURCE = "image_resource";

        /**
         * Overwrites this object's fields and returns it; missing keys become empty strings and 0,
         * as optString and optInt return.
         */
        public VoiceMessage parse(JSONObject jsonObject) {
            mAvatar = jsonObject.optString(K_AVATAR);
            mTitle = jsonObject.optString(K_TITLE);
            mUrl = jsonObject.optString(K_URL);
            mImageResource = jsonObject.optInt(K_IMAGE_RESOURCE);

            return this;
        }

        /**
         * A JSONException from any put is printed and the object built so far is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(K_AVATAR, mAvatar);
                jsonObject.put(K_TITLE, mTitle);
                jsonObject.put(K_URL, mUrl);
                jsonObject.put(K_IMAGE_RESOURCE, mImageResource);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }
}
