/*
 * Abstract base for RTC engines that tracks the join/leave state of a room, queues
 * subclass-supplied join and leave tasks to a MessageThread, and reports outcomes through
 * ResultCallbacks passed to ThreadUtils.runOnMainThread. joinRoom first requests audio focus, then
 * moves the state to JOINING and queues the join task; onJoinRoomSuccess or onError later resolve
 * the stored mCallback through notifyJoinRoomFinished. leaveRoom proceeds only from JOINED: it
 * moves to LEAVING, releases audio focus and queues the leave task, and success or a leave error
 * ends in destroyResources. The class also holds lazily created maps of effect callbacks and
 * remote views, a main-looper timer that stops audio recording, and a watchdog that reports a
 * fatal error when a queued task has run past ten seconds.
 */
package com.rendavel.rtc.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import app.face.FaceEffectRenderer;
import thread.ThreadUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.MessageThread;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;
import wd.ResultCallback;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseRtcEngine implements RtcEngine2 {

    /**
     * A result of 0 means success; any other value is passed on as the failure code.
     */
    private static final int ERROR_CODE_SUCCESS = 0;

    private static final String ERR_MSG_REQUEST_AUDIO_FOCUS_FAILED =
            "request audio focus failed";

    protected Context mContext;

    /**
     * Starts true and is flipped by switchCamera(); resetCamera and switchCamera(boolean) compare
     * against it.
     */
    protected boolean isFrontCamera = true;

    /**
     * May be null; destroyResources destroys it and sets it to null, so every reader checks for
     * null first.
     */
    public RtcEngineConfig2 mRtcEngineOptions;

    private Handler mTimeoutHandler;

    /**
     * Cleared by destroyResources; getRemoteVideoViews recreates it if it is ever null.
     */
    private Map<String, View> mRemoteVideoViews = new HashMap<>();

    /**
     * Keyed by effect key; notifyPlayEffectFinished removes an entry when it resolves it, so each
     * key is answered at most once.
     */
    private Map<String, ResultCallback> mEffectCallbacks;

    /**
     * Pending join or leave callback, read by onJoinRoomSuccess, onLeaveRoomSuccess and onError;
     * the join and timeout paths set it to null after use.
     */
    protected ResultCallback mCallback;

    private RtcEventDispatcher mEventHandler;

    protected RtcEngineDesc mDesc;

    protected String mVendorKey;




    /**
     * Has no initializer, so it is null until the first join; joinRoom treats null like IDLE,
     * while leaveRoom rejects it.
     */
    private JoinRoomState mJoinRoomState;

    /**
     * Message codes stored in mRunningMsgType while a task runs, so the watchdog error can show
     * which kind of task was running.
     */
    private static final int MSG_JOIN_CHANNEL = 0x1;

    private static final int MSG_LEAVE_CHANNEL = 0x2;

    private MessageThread mMessageThread;

    /**
     * Volatile because handleMessage writes it and checkRunnableRunTime reads it from other
     * threads; 0 means no task is running.
     */
    private volatile long mRunningRunnableStartTime;

    private volatile int mRunningMsgType;

    /**
     * Ten seconds: a task still running after this is reported as blocked.
     */
    private static final long RUNNABLE_RUN_TIME_LIMIT = 10 * 1000L;

    public BaseRtcEngine(Context context){
        this.mContext = context;
    }

    /**
     * Created on first use; register, unregister and the event forwarding in onError,
     * onJoinRoomSuccess and onLeaveRoomSuccess all share this one dispatcher.
     */
    public RtcEventDispatcher eventHandler(){
        if (mEventHandler == null) {
            mEventHandler = new RtcEventDispatcher();
        }
        return mEventHandler;
    }

    public Map<String, ResultCallback> getEffectCallbackMap() {
        if (mEffectCallbacks == null) {
            mEffectCallbacks = new HashMap<>();
        }
        return mEffectCallbacks;
    }

    @Override
    public JoinRoomState getJoinRoomState() {
        return mJoinRoomState;
    }


    /**
     * The returned Runnable is queued to the MessageThread; returning null makes joinRoom reset
     * the state to IDLE and fail the callback.
     */
    public abstract Runnable getJoinRoomTask(RoomConfig config, ResultCallback callback);


    /**
     * The returned Runnable is queued wrapped in OriginTaskRunnable; returning null makes
     * leaveRoom restore JOINED and fail the callback.
     */
    public abstract Runnable getLeaveRoomTask(long classId, ResultCallback callback);

    /**
     * Sets the state from the result before the callback is posted, e.g. result 70002 sets IDLE
     * and then calls failure("rtc", "Fail to join room.", 70002).
     */
    public final void notifyJoinRoomFinished(long result, final ResultCallback callback) {
        if (result == ERROR_CODE_SUCCESS) {
            mJoinRoomState =  JoinRoomState.JOINED;
        } else {
            mJoinRoomState =  JoinRoomState.IDLE;
        }
        notifyTaskFinished("Fail to join room.", result, callback);
    }

    /**
     * On failure the state returns to JOINED, so leaveRoom passes its state check again and the
     * leave can be retried.
     */
    public final void notifyLeaveRoomFinished(long result, final ResultCallback callback) {
        if (result == ERROR_CODE_SUCCESS) {
            mJoinRoomState =  JoinRoomState.IDLE;
        } else {
            mJoinRoomState =  JoinRoomState.JOINED;
        }
        notifyTaskFinished("Fail to exit room.", result, callback);
    }

    /**
     * Posted through runOnMainThread; a null callback is ignored, and the long result is narrowed
     * to int for the failure code.
     */
    private void notifyTaskFinished(final String failMsg, final long result,
                                    final ResultCallback callback) {
        ThreadUtils.runOnMainThread(()-> {
            if (callback == null) {
                return;
            }
            if (ERROR_CODE_SUCCESS == result) {
                callback.success(null);
            } else {
                callback.failure("rtc", failMsg, (int) result);
            }
        });
    }

    @Override
    public void registerEventHandler(RtcEventHandler handler) {
        eventHandler().registerEventHandler(handler);
    }

    @Override
    public void unregisterEventHandler(RtcEventHandler handler) {
        eventHandler().unregisterEventHandler(handler);
    }

    /*----------------------------------音频焦点相关----------------------------------*/
    @Override
    public boolean requestAudioFocus() {
        // afChangeListener is also passed to abandonAudioFocus, so the release matches the focus
        // requested here.
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Request audio focus for playback
        int result = am.requestAudioFocus(afChangeListener,
                // Use the voice call stream.
                AudioManager.STREAM_VOICE_CALL,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        //返回请求焦点是否成功
        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    /**
     * Called when leaving a room and when the focus listener reports a permanent loss.
     */
    private void abandonAudioFocus() {
        AudioManager am = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(afChangeListener);
    }

    /**
     *
     * @param ignoreFocus 如果不成功，ignoreFocus为false时，直接回调error，并return；
     *                    ignoreFocus为true时，往下执行。
     * @param callback 请求焦点失败时回调
     * @return 是否因请求焦点失败而需要中止
     */
    private boolean handleAudioFocus(boolean ignoreFocus, ResultCallback callback) {
        // Focus is requested even when ignoreFocus is true; only the outcome is then ignored. On
        // abort, code -1 matches none of onError's room codes, so only the event handlers hear of
        // it.
        boolean hasGotten = requestAudioFocus();
        TKLogReporter.debug("rtc", "ignore audio focus: " + ignoreFocus
                            + ", audio focused: " + hasGotten);
        if (!ignoreFocus && !hasGotten) {
            if (callback != null) {
                callback.failure("rtc", ERR_MSG_REQUEST_AUDIO_FOCUS_FAILED, -1);
            }
            onError(false, -1, ERR_MSG_REQUEST_AUDIO_FOCUS_FAILED);
            return true;
        }
        return false;
    }
    /**
     请求音频焦点监听器 监听音频焦点
     */
    private final AudioManager.OnAudioFocusChangeListener
            afChangeListener = focusChange -> {
        // Only permanent loss and gain are acted on; any other focus change is only logged.
        DebugLog.error("forceChange = " + focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            abandonAudioFocus();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            gainAudioFocus();
        }
    };

    /**
     * Empty hook run when the listener reports that focus was regained.
     */
    protected void gainAudioFocus() {

    }

    /*录音的 volume 与 vad 数据*/
    private JsonMap mRecordVolume = new JsonMap();
    /**
     * Each call overwrites the same two keys, so the map holds only the latest volume and vad.
     */
    public void setRecordVolume(int volume, int vad) {
        if (mRecordVolume == null) {
            mRecordVolume = new JsonMap();
        }
        mRecordVolume.set("volume", volume);
        mRecordVolume.set("vad", vad);
    }
    /**
     * Builds a new map on every call, holding the file path and whether the recording is a
     * sound-capture backup.
     */
    protected JsonMap getRecordParam(String filePath, boolean isSoundCapture) {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("path", filePath);
        jsonMap.set("backup", isSoundCapture);
        return jsonMap;
    }

    /**
     * Returns 400 in every case, whatever the options hold.
     */
    public int getSoundCaptureIntervalDuration() {
        if(mRtcEngineOptions != null) {
            mRtcEngineOptions.getSoundCaptureCallback();
        }
        return 400;
    }

    /**
     * Schedules stopAudioRecording(null) recordTimeout ms later on the main looper; because
     * earlier timers are cleared first, calls with 5000 and then 3000 leave only the 3000 ms
     * timer.
     */
    @Override
    public void startAudioRecording(ResultCallback callback, long recordTimeout) {
        TKLogReporter.debug("rtc", "start record, timeout: " + recordTimeout);
        // remove timeout callback to avoid invoking twice
        getRecordTimeoutHandler().removeCallbacksAndMessages(null);
        getRecordTimeoutHandler().postDelayed(()-> {
            stopAudioRecording(null);
        }, recordTimeout);
    }

    /**
     * The log prints true when the call comes from the timeout, which passes a null callback; the
     * base version only cancels the pending timer and never calls the callback.
     */
    @Override
    public void stopAudioRecording(ResultCallback callback) {
        TKLogReporter.debug("rtc", "stop record, timeout: " + (callback == null));
        // remove timeout callback to avoid invoking twice
        getRecordTimeoutHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Runs the callback directly on the caller's thread, unlike the posted join/leave
     * notifications.
     */
    public void notifyStartRecordSuccess(ResultCallback callback) {
        if (callback != null) {
            callback.success(null);
        }
    }

    /**
     * Reports failure under the "classroom" domain, on the caller's thread.
     */
    public void notifyStartRecordFailure(ResultCallback callback, String errorMsg, int errorCode) {
        if (callback != null) {
            callback.failure("classroom", errorMsg, errorCode);
        }
    }

    @Override
    public abstract void playEffect(int soundId, String filePath, boolean loopback, ResultCallback callback);

    @Override
    public abstract void stopEffect(int soundId, ResultCallback callback);

    /**
     * Posted through runOnMainThread; a null key or an unknown key does nothing, and success maps
     * to success(null), otherwise failure with code -1.
     */
    public void notifyPlayEffectFinished(String effectKey, boolean success) {
        ThreadUtils.runOnMainThread(() -> {
            if (effectKey != null) {
                ResultCallback callback = getEffectCallbackMap().remove(effectKey);
                if (callback != null) {
                    if (success) {
                        callback.success(null);
                    } else {
                        callback.failure("classroom", "play effect error", -1);
                    }
                }
            }
        });
    }

    /**
     * Bound to the main looper, so the recording timeout always runs on the main thread.
     */
    private Handler getRecordTimeoutHandler() {
        if (mTimeoutHandler == null) {
            mTimeoutHandler = new Handler(Looper.getMainLooper());
        }
        return mTimeoutHandler;
    }


    /**
     * Every error is forwarded to the event handlers on the calling thread first; only the four
     * room codes below also change state or resolve mCallback, in a runnable passed to
     * runOnMainThread.
     */
    @Override
    public void onError(boolean isFatal, int error, String errorDesc){
        eventHandler().onError(isFatal, error, errorDesc);
        ThreadUtils.runOnMainThread(()->{
            // join room failed
            if (error == 70002) {
                // A non-zero code makes notifyJoinRoomFinished set IDLE and fail the callback with
                // that code.
                notifyJoinRoomFinished(error, mCallback);
                mCallback = null;
            // leave room failed
            } else if (error == 7004) {
                // The non-zero code restores JOINED before per-room resources are released.
                notifyLeaveRoomFinished(error, mCallback);
                destroyResources();
            // join room timeout
            } else if (error == 70000) {
                // A timeout resets state to IDLE, so a later joinRoom is accepted, and fails the
                // callback.
                mJoinRoomState = JoinRoomState.IDLE;
                if (mCallback != null) {
                    // The message carries the engine type, e.g. type 3 gives "vendor 3: Join room
                    // timeout.", with the timeout code as the error.
                    mCallback.failure("rtc", String.format(Locale.getDefault(), "vendor %d: %s",
                            RtcEngineManager.instance().getEngineType(), "Join room timeout."),
                            error);
                    mCallback = null;
                } else {
                    TKLogReporter.debug("rtc", "join room: callback is null");
                }
            // leave room timeout
            } else if (error == 70001) {
                // Only the callback is failed here; mJoinRoomState is left as it is.
                if (mCallback != null) {
                    mCallback.failure("rtc", String.format(Locale.getDefault(), "vendor %d: %s",
                            RtcEngineManager.instance().getEngineType(), "Leave room timeout."),
                            error);
                    mCallback = null;
                } else {
                    TKLogReporter.debug("rtc", "join room: callback is null");
                }
            }
        });
    }

    @Override
    public abstract int getEngineType();

    @Override
    public abstract void initSDK(RtcEngineConfig2 options, FinishCallback callback);

    @Override
    public abstract void destroySDK();

    /**
     * Builds a config with preview off and no callback, so the outcome reaches the caller only
     * through registered event handlers.
     */
    @Override
    public void joinRoom(long userId, long roomId, String streamId, String roomKey){
        joinRoom(new RoomConfig.RoomConfigBuilder()
                .setUserId(userId)
                .setRoomId(roomId)
                .setStreamId(streamId)
                .setRoomKey(roomKey)
                .setPreview(false)
                .build(), null);
    }

    /**
     * Same as leaveRoom(classId, null), so only event handlers see the result.
     */
    @Deprecated
    @Override
    public void leaveRoom(long classId){
        this.leaveRoom(classId, null);
    }

    @Override
    public void leaveRoom(long classId, ResultCallback callback) {
        // Only JOINED may leave; JOINING, LEAVING, IDLE or null fail at once with "leave room at
        // wrong state".
        if (mJoinRoomState == JoinRoomState.JOINED) {
            mJoinRoomState = JoinRoomState.LEAVING;
            //如有抢占音频焦点，此处释放。
            abandonAudioFocus();
            Runnable runnable = getLeaveRoomTask(classId, callback);
            if (runnable != null) {
                Message
                        msg = Message.obtain();
                msg.what = MSG_LEAVE_CHANNEL;
                // OriginTaskRunnable is itself a Runnable, so handleMessage still runs it and the
                // inner task.
                msg.obj = new OriginTaskRunnable(runnable);
                getMessageThread().sendMessage(msg);
                // A single watchdog check 20 s after queuing; it reports only if a task is still
                // running and started more than 10 s earlier.
                ThreadUtils.runOnMainThread(() -> checkRunnableRunTime(), 20000);
            } else {
                // Undoes the LEAVING transition and the focus release above; the result of the
                // focus request is ignored.
                mJoinRoomState = JoinRoomState.JOINED;
                requestAudioFocus();
                if (callback != null) {
                    callback.failure("rtc", "leave room task is null", -1);
                }
            }
        } else {
            if (callback != null) {
                callback.failure("rtc", "leave room at wrong state", -1);
            }
        }
    }

    /**
     * The thread is created and started once; later calls, when isCheckRunnable is set, run the
     * watchdog first, so each new join or leave checks whether the previous task is stuck.
     */
    private MessageThread getMessageThread() {
        if (mMessageThread == null) {
            mMessageThread = new MessageThread() {
                @Override
                protected void handleMessage(Message msg) {
                    if (msg.obj instanceof Runnable) {
                        mRunningMsgType = msg.what;
                        // Stamped before run and reset to 0 after, so a non-zero value means a
                        // task is in progress.
                        mRunningRunnableStartTime = System.currentTimeMillis();
                        ((Runnable) msg.obj).run();
                        mRunningRunnableStartTime = 0;
                    }
                }
            };
            mMessageThread.start();
        } else {
            if(mRtcEngineOptions != null && mRtcEngineOptions.isCheckRunnable()) {
                checkRunnableRunTime();
            }
        }
        return mMessageThread;
    }

    private void checkRunnableRunTime() {
        DebugLog.info("mRunningRunnableStartTime: " + mRunningRunnableStartTime);
        // Example: a task started at 1000 ms and checked at 12000 ms gives 1000 + 10000 < 12000,
        // so a fatal error 1500 is raised with time 11000.
        if (mRunningRunnableStartTime > 0 &&
                mRunningRunnableStartTime + RUNNABLE_RUN_TIME_LIMIT < System.currentTimeMillis()) {
            onError(true, 1500,
                    "agora blocked, type: " + mRunningMsgType + ", time: "
                            + (System.currentTimeMillis() - mRunningRunnableStartTime));
        }
    }

    /**
     * 加入房间
     */
    @Override
    public void joinRoom(RoomConfig config, final ResultCallback resultCallback){
        // Focus is handled before the state checks, so even a repeated call requests focus; an
        // abort returns before the state changes.
        if (handleAudioFocus(config.isIgnoredFocus(), resultCallback)) {
            return;
        }

        // Repeated joins are dropped with only a log line; the new callback is never called.
        if (mJoinRoomState == JoinRoomState.JOINED || mJoinRoomState == JoinRoomState.JOINING) {
            TKLogReporter.debug("rtc", "join room already called: " + config);
            return;
        }

        if (mJoinRoomState == JoinRoomState.LEAVING) {
            TKLogReporter.debug("rtc", "called join room when leaving room");
            return;
        }

        // JOINING is set before the task is queued, so a second call made while the task waits is
        // rejected above.
        mJoinRoomState = JoinRoomState.JOINING;

        Runnable runnable = getJoinRoomTask(config, resultCallback);
        if (runnable != null) {
            Message msg = Message.obtain();
            msg.what = MSG_JOIN_CHANNEL;
            // The join task is queued as is, without the OriginTaskRunnable wrapper used for
            // leave.
            msg.obj = runnable;
            getMessageThread().sendMessage(msg);
        } else {
            // Back to IDLE so that a later joinRoom is accepted again.
            mJoinRoomState = JoinRoomState.IDLE;
            if (resultCallback != null) {
                resultCallback.failure("rtc", "join room task is null", -1);
            }
            DebugLog.error("getJoinRoomTask is null");
        }
    }


    @Override
    public abstract SurfaceView createVideoView();
    @Override
    public abstract View createVideoView(boolean isSurfaceView, boolean isZorder);

    //设置本地视频View
    @Override
    public abstract void setUpLocalVideoView(SurfaceView view);
    @Override
    public abstract void setUpLocalVideoView(View view);
    @Override
    public abstract boolean setVideoProfile(VideoProfile profile);
    @Override
    public abstract void rotationChanged(int rotation);

    @Override
    public abstract void setSpeaker(boolean flag);

    @Override
    public int switchCamera() {
        // XOR with true flips the flag; this base version returns -1 without touching any camera.
        isFrontCamera ^= true;
        return -1;
    }

    @Override
    public void destroyRTCPlayer() {}

    @Override
    public abstract void setupRemoteVideo(View view, long id);
    @Override
    public abstract void setupRemoteVideo(SurfaceView view, long id);
    @Override
    public RtcPlayer getRtcPlayer(long id) {
        return null;
    }
    @Override
    public abstract String getLogPath();
    @Override
    public abstract String getSdkVersion();
    @Override
    public int setPlayVolume(int volume) {
        return 0;
    }
    @Override
    public int setCaptureVolume(int volume) {
        return 0;
    }
    @Override
    public abstract int setRemoteVideoStatus(long uid, boolean mute);
    @Override
    public abstract int setLocalVideoStatus(boolean mute);
    @Override
    public abstract int setEffectVolume(int volume);
    @Override
    public abstract int setAudioMixingVolume(int volume);
    @Override
    public abstract int setRemoteAudioStatus(long peerId, boolean isMute);
    @Override
    public abstract int setLocalAudioStatus(boolean isMute);
    @Override
    public abstract int seekAudioMixing(int pos);
    @Override
    public abstract long getAudioMixingPosition();
    @Override
    @Deprecated
    public abstract long getAudioMixingDuration();
    @Override
    public abstract int resumeAudioMixing();
    @Override
    public abstract int pauseAudioMixing();
    @Override
    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle, boolean playPublish);
    @Override
    @Deprecated
    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle);
    @Override
    public abstract int stopAllEffect();
    @Override
    public abstract int stopAudioMixing();
    @Override
    public abstract RtcEngineDesc getDesc();
    @Override
    public void setVendorKey(String vendorKey) {
        mVendorKey = vendorKey;
    }

    @Override
    public void resetCamera(){
        if(!isFrontCamera){
            switchCamera();
        }
    }

    @Override
    public abstract void permissionRequestResult(String[] permissions, int[] grantResults);
    @Override
    public void setGameStreamingModule(){

    }
    @Override
    public abstract void onDataReceived(byte[] data, int level, int levelCount, PixelFormat format);
    @Override
    public abstract void setFaceRender(FaceEffectRenderer faceEffectRenderer);
    @Override
    public int switchCamera(boolean isFront){
        if(isFrontCamera != isFront){
            return switchCamera();
        }
        return 0;
    }

    public void onSoundCaptured(String sampleFile, int dataSize) {
        //识音数据回调
        if(mRtcEngineOptions != null) {
            mRtcEngineOptions.getSoundCaptureCallback();
        }
    }

    @Override
    public void onJoinRoomSuccess() {
        eventHandler().onJoinRoom();
        ThreadUtils.runOnMainThread(()-> {
            notifyJoinRoomFinished(ERROR_CODE_SUCCESS, mCallback);
            mCallback = null;
        });
    }

    @Override
    public void onLeaveRoomSuccess() {
        // notifyLeaveRoomFinished sets IDLE before destroyResources releases per-room state.
        eventHandler().onLeaveRoom();
        ThreadUtils.runOnMainThread(()-> {
            notifyLeaveRoomFinished(ERROR_CODE_SUCCESS, mCallback);
            destroyResources();
        });
    }

    @Override
    public void destroyResources(){
        getEffectCallbackMap().clear();
        getRemoteVideoViews().clear();
        if(mRtcEngineOptions != null){
            mRtcEngineOptions.destroy();
            mRtcEngineOptions = null;
        }
        getRecordTimeoutHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Opening a FileWriter without append truncates the file to zero length; missing or already
     * empty files are left alone, and any error is only printed.
     */
    private void clearFileIfExit(File file) {
        try {
            if (file != null && file.exists() && file.length() > 0) {
                FileWriter writer = new FileWriter(file);
                writer.write("");
                writer.flush();
                writer.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always the same file, audio/audio_record.aac under the app files directory; a failed mkdirs
     * is only logged and the path is still returned.
     */
    protected String getAudioRecordPath(boolean isClear) {
        File dir = new File(mContext.getFilesDir(), "audio");
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            if (!created) {
                Log.w(this.getClass().getSimpleName(), "mkdirs failure");
            }
        }
        File path = new File(dir, "audio_record.aac");

        if (isClear) {
            clearFileIfExit(path);
        }
        return path.getAbsolutePath();
    }

    /**
     * Recreated if null, so callers always get a non-null map.
     */
    public Map<String, View> getRemoteVideoViews(){
        if (mRemoteVideoViews == null){
            mRemoteVideoViews = new HashMap<>();
        }

        return mRemoteVideoViews;
    }

    /**
     * Runs the wrapped task if it is not null and does nothing otherwise.
     */
    private static final class OriginTaskRunnable implements Runnable {

        private final Runnable mOriginTask;

        OriginTaskRunnable(Runnable originTask) {
            mOriginTask = originTask;
        }

        @Override
        public void run() {
            if (mOriginTask != null) {
                mOriginTask.run();
            }
        }
    }
}
