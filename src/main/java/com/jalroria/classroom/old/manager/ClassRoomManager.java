/*
 * Runs a client's session in one multi-user RTC classroom. Entering fetches a room key over HTTP,
 * joins the RTC engine, then starts a repeating heartbeat request whose response replaces the
 * shared ClassroomStateSnapshot. Each state replacement (from a tick, a pushed room-info update,
 * or a local change such as muting) goes through handleRoomStateUpdate, which sets the engine's
 * per-user audio and video and notifies the registered listeners. Local actions are queued, sent
 * with the next tick, and removed only once the server accepts them. Push and chat messages,
 * engine callbacks and network quality from both the engine and tick results also feed listeners,
 * and exit tears it all down and reports the leave.
 */
package com.jalroria.classroom.old.manager;

import listener.ChangeTeacherListener;
import listener.ClassArSetListener;
import listener.ClassRoomAudioListener;
import listener.ExitCallback;
import listener.FirstLocalVideoFrameListener;
import listener.FloatingVideoViewListener;
import listener.HeartBeatCallback;
import listener.JoinRoomListener;
import listener.LateMinutesListener;
import listener.MonitorMessageListener;
import listener.NetworkStatusListener;
import listener.NewStarListener;
import listener.PhotoAudioStatusListener;
import listener.ReportCallback;
import listener.ReserveCanceledListener;
import listener.RoomErrorListener;
import listener.RoomStateChangedListener;
import listener.RoomTimeAlertListener;
import listener.RoomUserUpdateListener;
import listener.RoomWhiteBoardUpdateListener;
import listener.SetLevelCallback;
import listener.StartLevelSetListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleOwner;

import app.push.notify.PushDispatcher;
import app.sitecheck.SiteChecker;
import app.toast.ToastActivityTracker;
import cn.cydevex.util.DiskCache;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.ChatType;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.jalroria.classroom.old.model.ClassroomAction;
import com.jalroria.classroom.old.model.ClassroomOperationListAccessType;
import com.jalroria.classroom.old.model.ClassroomStateSnapshot;
import com.jalroria.classroom.old.model.ItemCategory;
import com.jalroria.classroom.old.model.KeyDescription;
import com.jalroria.classroom.old.model.PhotoAudioStatus;
import com.jalroria.classroom.statistics.RoomStatistics;
import com.velraria.utils.DeviceUtils;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.rendavel.rtc.rtc.RtcEventHandler;
import com.rendavel.rtc.utils.SdkLogManager;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.device.DeviceInfo;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.image.InnerPhoto;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import usercolor.UserColorManager;
import rtc.VideoProfile;

/**
 * Implements the RTC engine, chat and push handler interfaces so one object receives every room
 * event. The push handler is registered in the constructor, the engine and chat handlers in enter,
 * and exit unregisters all three. Methods are meant for the main thread, and the action queue is
 * the only state guarded by a lock.
 */
@MainThread
public class ClassRoomManager implements
        RtcEventHandler, ChatManager.MessageHandler, PushDispatcher.MessageHandler {
    /**
     * Codes delivered through notifyError: ENTER when the key, pre-enter or first tick request
     * fails; ENTER_TIMEOUT on join timeout, lost connection or engine code 70000 before joining;
     * HEART_BEAT when a periodic tick fails; AUDIO_DEVICE_BUSY on engine error -1.
     */
    public static final int ERROR_ENTER = 1;
    public static final int ERROR_ENTER_TIMEOUT = 2;
    public static final int ERROR_AUDIO_PERMISSION = 3;
    public static final int ERROR_HEART_BEAT = 4;
    public static final int ERROR_AUDIO_DEVICE_BUSY = 5;
    public static final int ERROR_AUDIO_DEVICE_SILENCE = 101;
    public static final String TAG = "ClassRoom";
    private static final String AUDIO = "audio";
    private static final String OWNER = "owner";
    private static final String ROOM_ID = "roomid";
    private static final String ENT = "ent";
    private static final String TEA_ID = "teaid";
    private static final String UID = "uid";
    private static final String KEY = "key";
    private static final String LESSON_ID = "lessonid";
    private static final String CONTENT = "content";
    private static final String REASON = "reason";
    private static final String TAG_GET_ROOM_KEY_FAIL = "get_room_key_fail";
    private static final String CLIENT_EVENTS = "clientevents";
    /**
     * Periodic tick period in milliseconds: 30 s normally, 15 s while quick mode is on after
     * failing ticks.
     */
    private static final int HEART_BEAT_INTERVAL = 30 * 1000;
    private static final int QUICK_HEART_BEAT_INTERVAL = 15 * 1000;
    /**
     * Push message types compared in onMessage(int, JSONObject).
     */
    private static final int K_TYPE_MULTI_CLASS_ROOM_TIME_ALERT = 10001;
    private static final int K_TYPE_CLASS_ROOM_MONITOR_MESSAGE = 30001;
    private static final String TK_LOG_AUDIO_MIXING = "audio_mixing";
    private static final String CONTEXT = "context";
    /**
     * Inclusive range routed to the call-message branch of onMessage; UPDATE_ROOM_INFO,
     * RESERVE_CANCELED and MULTI_ROOM_ADD_STAR all fall inside it.
     */
    private static final int K_TYPE_CALL_MESSAGE_MIN = 1000;
    private static final int K_TYPE_CALL_MESSAGE_MAX = 2000;
    private static final int UPDATE_ROOM_INFO = 1012;
    private static final int RESERVE_CANCELED = 1013;
    private static final String TAG_SET_STICKER = "set sticker : ";
    private static final String STICKER_LOG_TAG = "sticker";
    private static final int MULTI_ROOM_ADD_STAR = 1015;
    private static final String BACKGROUND = "background";

    /**
     * Passed to every per-room HTTP request through setLifeCycleOwner.
     */
    private final LifecycleOwner mOwner;
    private final long mRoomId;
    /**
     * Taken from the signed-in account at construction; compared with uids to choose local versus
     * remote engine calls.
     */
    private final long mLocalUid;
    /**
     * Teacher id from the caller; video rules and getTeacherSumElapse treat this uid specially.
     */
    private final long mHostId;
    /**
     * Student count; a value below 2 selects the 240x240 video profile.
     */
    private final int mStudentCount;
    private final RtcEngine2 mEngine;
    /**
     * Cached audio files played during the session; exit deletes each one that still exists.
     */
    private final ArrayList<File> mPhotoAudioFiles;
    /**
     * Map from user id to that user's render view, supplied by bindVideoViews. It must be set
     * before enter and before any state update, because setUpVideoViews and handleRoomStateUpdate
     * read it directly.
     */
    private Map<Long, SurfaceView> mVideoViews;
    private RoomErrorListener mErrorListener;
    private NetworkStatusListener mRoomNetworkStatusChangeListener;
    private RoomStateChangedListener mRoomStateChangedListener;
    /**
     * Local camera choice; each tick sends it as videostatus 1 when true and 2 when false, and
     * shouldShowVideo uses it for the local user.
     */
    private boolean mMeOpenVideo = true;
    /**
     * Latest server room state. Tick and room-info responses replace it wholesale, while local
     * actions such as muting change it in place, so a local change holds only until the next
     * response overwrites it.
     */
    private ClassroomStateSnapshot mClassRoomState = new ClassroomStateSnapshot();
    private ClassRoomAudioListener mOnClassRoomAudioListener;
    private ClassArSetListener mOnClassArSetListener;
    private FirstLocalVideoFrameListener onFirstLocalVideoFrame;
    /**
     * mJoined: the engine reported the join; mEntered: the first tick after joining succeeded;
     * mExited: the leave request succeeded. They gate the join timeout, heartbeat rescheduling and
     * exit.
     */
    private boolean mJoined = false;
    private boolean mEntered = false;
    private boolean mExited = false;
    private RoomTimeAlertListener mRoomTimeAlert;
    /**
     * Wall time of the last successful tick, 0 until the first tick starts; failure handling
     * measures how long ticks have been failing from this value.
     */
    private long mLastConnectTime = 0;
    /**
     * True while ticks run every 15 s after failures.
     */
    private boolean mQuickHeartBeat = false;
    private PhotoAudioStatusListener mOnPhotoAudioStatusChanged;
    private MonitorMessageListener mOnGetMonitorMessage;
    /**
     * Two network-status sources, one set from the engine's upstream quality and one from tick
     * results; notifyNetworkStatus reports whichever has the higher getValue().
     */
    private NetWorkStatus mAgoraNetworkStatus;
    private NetWorkStatus mRendaVelNetworkStatus;
    /**
     * Sequence number sent as sn in each tick; it is incremented for every tick that is built,
     * including ticks whose response later fails.
     */
    private int mSerial = 0;
    /**
     * Client actions waiting for upload; touched only through accessClassroomOperationList, which
     * holds this list's monitor.
     */
    private final ArrayList<ClassroomAction> classroomOperationList = new ArrayList<>();
    /**
     * All delayed work (join timeout, heartbeat, camera reset) runs on the main looper through
     * this handler.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 15 s after the join call. It reports an enter timeout only if neither onJoinRoom nor
     * a successful exit has happened by then; onJoinRoom and exit both remove it.
     */
    private final Runnable mJoinRoomTimeoutRunnable = () -> {
        if (!mExited && !mJoined) {
            JsonMap params = new JsonMap();
            params.set(REASON, "join_agora_fail");
            SiteChecker.instance().check(params);
            TKLogReporter.behavior("room_enter_fail", params);
            notifyError(ERROR_ENTER_TIMEOUT, "Error join timeout");
        }
    };
    private JoinRoomListener mOnJoinRoom;
    private NewStarListener mOnNewStarListener;
    private LateMinutesListener mOnLateMinutesListener;
    private PhotoAudioStatus mPhotoAudioStatus;
    private FloatingVideoViewListener mOnFloatingVideoView;
    private ReserveCanceledListener mOnReserveCanceledListener;
    private StartLevelSetListener mOnStartLevelSet;
    private final ArrayList<KeyDescription> mCourseWareProblemTypes = new ArrayList<>();
    private RoomWhiteBoardUpdateListener mRoomWhiteBoardUpdateListener;
    private ChangeTeacherListener mOnChangeTeacherListener;
    private RoomUserUpdateListener mOnRoomUserUpdateListener;
    /**
     * Periodic tick that sends one heartbeat and then reposts itself with the current interval, so
     * toggling mQuickHeartBeat changes the period from the next run on. It stops reposting once
     * mExited is set, and stopHeartBeat removes a pending run.
     */
    private final Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            heartBeat(new HeartBeatCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String msg) {
                    // Only periodic ticks report failures as ERROR_HEART_BEAT; the immediate ticks
                    // from enableQuickHeartBeat pass no callback.
                    notifyError(ERROR_HEART_BEAT, msg);
                }
            });

            if (!mExited) {
                int interval = mQuickHeartBeat ? QUICK_HEART_BEAT_INTERVAL : HEART_BEAT_INTERVAL;
                mMainThreadHandler.postDelayed(this, interval);
            }
        }
    };

    /**
     * Registers for push messages here, so pushes can arrive before enter. mPhotoAudioStatus
     * starts Idle and both network statuses start good. The engine is the shared default instance
     * from RtcEngineManager.
     */
    public ClassRoomManager(LifecycleOwner owner, long roomId, long teacherId, int count) {
        mOwner = owner;
        mRoomId = roomId;
        mLocalUid = AccountImpl.instance().getUserId();
        mHostId = teacherId;
        mStudentCount = count;
        mPhotoAudioStatus = PhotoAudioStatus.Idle;
        TKLogReporter.d(TK_LOG_AUDIO_MIXING, "audio mixing init");
        mEngine = RtcEngineManager.instance().getDefaultEngine();
        mPhotoAudioFiles = new ArrayList<>();
        mAgoraNetworkStatus = NetWorkStatus.good;
        mRendaVelNetworkStatus = mAgoraNetworkStatus;
        PushDispatcher.registerMessageHandler(this, this);
    }

    /**
     * Removes the actions a successful tick or leave carried, leaving any that were queued after
     * that request was built; an empty or null list does nothing.
     */
    private void deleteClassroomOperations(ArrayList<ClassroomAction> deletedActions) {
        if (deletedActions != null && !deletedActions.isEmpty()) {
            this.accessClassroomOperationList(deletedActions, ClassroomOperationListAccessType.kDelete);
        }
    }

    /**
     * Single locked entry point to the queue: kAdd appends out, kDelete removes every element
     * equal to one in out, and kGet copies the queue into out. Copying on get lets callers iterate
     * without holding the lock.
     */
    private void accessClassroomOperationList(ArrayList<ClassroomAction> out,
                                              ClassroomOperationListAccessType type) {
        synchronized (classroomOperationList) {
            if (type == ClassroomOperationListAccessType.kAdd) {
                classroomOperationList.addAll(out);
            } else if (type == ClassroomOperationListAccessType.kDelete) {
                classroomOperationList.removeAll(out);
            } else if (type == ClassroomOperationListAccessType.kGet) {
                out.addAll(classroomOperationList);
            }
        }
    }

    /**
     * Returns a snapshot of the queue; later adds do not change it.
     */
    private ArrayList<ClassroomAction> getClassroomOperationList() {
        ArrayList<ClassroomAction> out = new ArrayList<>();
        this.accessClassroomOperationList(out, ClassroomOperationListAccessType.kGet);
        return out;
    }

    /**
     * Changes the tick period only on a real change: entering or leaving quick mode sends an
     * immediate tick and restarts the timer at 15 s or 30 s. A successful tick calls this with
     * false, so the first success while quick sends one more immediate tick before the normal
     * period resumes. Does nothing after exit.
     */
    @UiThread
    private void enableQuickHeartBeat(boolean enable) {
        if (!mExited) {
            if (!mQuickHeartBeat && enable) {
                mQuickHeartBeat = true;
                heartBeat(null);
                startHeartBeat(QUICK_HEART_BEAT_INTERVAL);
            } else if (mQuickHeartBeat && !enable) {
                mQuickHeartBeat = false;
                heartBeat(null);
                startHeartBeat(HEART_BEAT_INTERVAL);
            }
        }
    }

    /**
     * Requests the room's user state, passing the push's context string when present; on success
     * it replaces the snapshot and applies it. A failed request changes nothing.
     */
    @UiThread
    private void fetchRoomInfo(String context) {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            if (context != null) {
                json.put(CONTEXT, context);
            }
            new HttpRequestBuilder("/rtc/multi/room/users")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener((HttpTask httpTask) -> {
                        HttpEngine.Result result = httpTask.m_result;
                        if (result._succ) {
                            mClassRoomState = ClassroomStateSnapshot.fromJson(result._data);
                            handleRoomStateUpdate();
                        }
                    })
                    .build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * First step of entering: logs room_enter, fetches the RTC key with an empty body, and joins
     * with it. If the response lacks ent.key or the request fails, the failure is logged, passed
     * to SiteChecker and raised as ERROR_ENTER, and no join is attempted.
     */
    @UiThread
    private void getRoomKey() {
        JsonMap log = new JsonMap();
        log.set(ROOM_ID, mRoomId);
        TKLogReporter.behavior("room_enter", log);

        JSONObject json = new JSONObject();
        new HttpRequestBuilder("/rtc/agora/key")
                .addParams(json)
                .setLifeCycleOwner(mOwner)
                .setListener((HttpTask task) -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        try {
                            JSONObject ent = result._data.getJSONObject(ENT);
                            String key = ent.getString(KEY);
                            joinRtcRoom(key);
                        } catch (JSONException e) {
                            JsonMap params = new JsonMap();
                            params.set(REASON, TAG_GET_ROOM_KEY_FAIL);
                            SiteChecker.instance().check(params);
                            TKLogReporter.behavior("room_enter_fail", params);
                            notifyError(ERROR_ENTER, e.getMessage());
                        }
                    } else {
                        JsonMap params = new JsonMap();
                        params.set(REASON, TAG_GET_ROOM_KEY_FAIL);
                        SiteChecker.instance().check(params);
                        TKLogReporter.behavior("room_enter_fail", params);
                        notifyError(ERROR_ENTER, task.m_result.errMsg());
                    }
                }).build();
    }

    /**
     * Chooses the send resolution. Rooms with a count below 2 get 240x240; otherwise 320x240 is
     * used when BaseController.isServicer() is true and 180x180 in every other case. Example:
     * count 4 with isServicer false gives 180x180.
     */
    @UiThread
    private VideoProfile getVideoProfile() {
        if (mStudentCount < 2) {
            return VideoProfile.Companion.getVIDEO_PROFILE_240X240();
        }
        if (BaseController.isServicer()) {
            return VideoProfile.Companion.getVIDEO_PROFILE_320X240();
        }
        return VideoProfile.Companion.getVIDEO_PROFILE_180X180();
    }

    /**
     * Applies the current snapshot. For each bound user it sets engine video to shouldPlayVideo
     * and audio to the inverse of isAudioClosed, then pushes users, whiteboard, star counts,
     * all-muted state, floating positions and AR name to their listeners. Stored star counts are
     * sent with the flag false, whereas pushed increments use true.
     */
    @UiThread
    private void handleRoomStateUpdate() {
        for (Long uid : mVideoViews.keySet()) {
            boolean videoPlay = shouldPlayVideo(uid);
            boolean mute = isAudioClosed(uid);
            // The boxed uid is unboxed for this comparison, so it compares by value, and the match
            // picks the local rather than the remote engine call.
            if (uid == mLocalUid) {
                mEngine.setLocalVideoStatus(videoPlay);
                mEngine.setLocalAudioStatus(!mute);
            } else {
                mEngine.setRemoteVideoStatus(uid, videoPlay);
                mEngine.setRemoteAudioStatus(uid, !mute);
            }
        }
        if (mOnRoomUserUpdateListener != null) {
            mOnRoomUserUpdateListener.onRoomInfoUpdate(this);
        }
        if (mRoomWhiteBoardUpdateListener != null) {
            mRoomWhiteBoardUpdateListener.onRoomWhiteBoardUpdate(this,
                    mClassRoomState.getWhiteBoardVersion(),
                    mClassRoomState.getWhiteBoardDrawState());
        }
        if (mOnNewStarListener != null) {
            for (ClassroomStateSnapshot.UserState userState : mClassRoomState.getUserStates()) {
                mOnNewStarListener.onGetNewStar(userState.uid, userState.starCount, false);
            }
        }
        if (mOnClassRoomAudioListener != null) {
            mOnClassRoomAudioListener.onClassRoomAudio(mClassRoomState.isAllClosed());
        }
        updateFloatingVideoView();
        if (mOnClassArSetListener != null) {
            mOnClassArSetListener.onClassArSet(mClassRoomState.getArName());
        }
    }

    /**
     * Sends one tick carrying the background flag, video status, sequence number and every queued
     * action. On success it drops the sent actions, replaces the snapshot, reports late minutes,
     * calls the listener, applies state, records the time and marks the tick-side status good. On
     * failure the status depends on time since the last success. notifyNetworkStatus runs in both
     * cases, and a JSON error fails the callback without sending.
     */
    @UiThread
    private void heartBeat(HeartBeatCallback listener) {
        // Seeds the clock on the first tick so that a first failure is measured from now rather
        // than from 0.
        if (mLastConnectTime == 0) {
            mLastConnectTime = System.currentTimeMillis();
        }

        JSONArray array = new JSONArray();
        ArrayList<ClassroomAction> classroomOperations = getClassroomOperationList();
        if (!classroomOperations.isEmpty()) {
            for (ClassroomAction action : classroomOperations) {
                array.put(action.toJson());
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put(BACKGROUND, mClassRoomState.isBackground(mLocalUid));
            json.put("videostatus", mMeOpenVideo ? 1 : 2);
            json.put(CLIENT_EVENTS, array);
            json.put("sn", mSerial);
            ++mSerial;
            new HttpRequestBuilder("/rtc/multi/room/tick").addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(new HttpTask.TaskListener() {
                        // Keeps the exact actions that were sent, so that only these are removed
                        // on success.
                        final ArrayList<ClassroomAction> mClassroomOperations = classroomOperations;

                        @Override
                        public void onTaskFinish(@NonNull HttpTask httpTask) {
                            HttpEngine.Result result = httpTask.m_result;
                            if (result._succ) {
                                deleteClassroomOperations(this.mClassroomOperations);
                                mClassRoomState = ClassroomStateSnapshot.fromJson(httpTask.m_result._data);
                                notifyLateMinutes(mClassRoomState.getLateMinutes(mLocalUid));
                                // The listener runs before the state is applied, so reportEnter
                                // marks the room entered before this first snapshot reaches the
                                // listeners.
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                                handleRoomStateUpdate();
                                mLastConnectTime = System.currentTimeMillis();
                                mRendaVelNetworkStatus = NetWorkStatus.good;
                                enableQuickHeartBeat(false);
                            } else {
                                if (listener != null) {
                                    listener.onFailure(result.errMsg());
                                }
                                JsonMap params = new JsonMap();
                                params.set(REASON, "room_tick_fail");
                                SiteChecker.instance().check(params);

                                // Example: last success at 100 s and a failure at 145 s gives
                                // delta 45000 ms, so the status becomes bad and quick mode starts;
                                // at 161 s delta is 61000, giving lost. A failure within 40 s
                                // leaves both status and period unchanged.
                                long delta = System.currentTimeMillis() - mLastConnectTime;
                                if (delta > 60 * 1000) {
                                    mRendaVelNetworkStatus = NetWorkStatus.lost;
                                    enableQuickHeartBeat(true);
                                } else if (delta > 40 * 1000) {
                                    mRendaVelNetworkStatus = NetWorkStatus.bad;
                                    enableQuickHeartBeat(true);
                                }
                            }

                            notifyNetworkStatus();
                        }
                    }).build();
        } catch (JSONException e) {
            if (listener != null) {
                listener.onFailure(e.getMessage());
            }
        }
    }

    /**
     * Second step of entering: configures the engine with the key, speaker on, bound views and
     * profile, arms the 15 s join timeout, then asks to join. The camera reset is posted, so it
     * runs after this method returns. mOnJoinRoom.onJoinRoom fires as soon as the join is
     * requested; onJoinRoomSuccess comes later from the engine callback.
     */
    @UiThread
    private void joinRtcRoom(@NonNull String key) {
        mEngine.setVendorKey(key);
        mEngine.setSpeaker(true);
        mMainThreadHandler.post(() -> resetCamera());
        this.setUpVideoViews();
        mEngine.setVideoProfile(this.getVideoProfile());
        mMainThreadHandler.postDelayed(mJoinRoomTimeoutRunnable, 15 * 1000);
        mEngine.joinRoom(mLocalUid, mRoomId, "", key);
        if (mOnJoinRoom != null) {
            mOnJoinRoom.onJoinRoom();
        }
    }

    @UiThread
    private void notifyError(int code, String msg) {
        if (mErrorListener != null) {
            mErrorListener.onRoomError(code, msg);
        }
    }

    @UiThread
    private void notifyLateMinutes(int minutes) {
        if (mOnLateMinutesListener != null) {
            mOnLateMinutesListener.onLateMinutes(minutes);
        }
    }

    /**
     * Reports the source with the higher getValue(); on a tie the tick-side status wins. The
     * listener receives a value on every update from either source, even when the reported status
     * is unchanged.
     */
    @UiThread
    private void notifyNetworkStatus() {
        if (mRoomNetworkStatusChangeListener != null) {
            NetWorkStatus status = NetWorkStatus.good;
            if (mAgoraNetworkStatus.getValue() > mRendaVelNetworkStatus.getValue()) {
                status = mAgoraNetworkStatus;
            } else {
                status = mRendaVelNetworkStatus;
            }
            mRoomNetworkStatusChangeListener.onRoomNetworkStatusChanged(status);
        }
    }

    /**
     * Each entry of the pushed uids array is an object holding uid and starcn; each one is
     * reported as an increment with the flag true.
     */
    private void notifyNewStars(JSONArray content) {
        if (content == null) {
            return;
        }
        if (mOnNewStarListener != null) {
            for (int i = 0; i < content.length(); i++) {
                JSONObject payload = content.optJSONObject(i);
                mOnNewStarListener.onGetNewStar(payload.optLong("uid"), payload.optInt("starcn"), true);
            }
        }
    }

    @UiThread
    private void pauseAudioMixing() {
        if (mEngine != null) {
            mEngine.pauseAudioMixing();
        }
    }

    /**
     * Static, so it can be called without a room instance; the lifecycle owner is derived from the
     * context. url is sent only when non-empty, and a JSON error skips both the request and the
     * callback.
     */
    public static void reportCourseWareProblem(
            Context context,
            long lessonId,
            long secId,
            long id,
            long teaId,
            String remark,
            String rType,
            @Nullable String url,
            @Nullable ReportCallback listener) {
        JSONObject json = new JSONObject();
        try {
            json.put(LESSON_ID, lessonId);
            json.put("secid", secId);
            json.put(TEA_ID, teaId);
            json.put("id", id);
            json.put("remark", remark);
            json.put("rtype", rType);
            if (!TextUtils.isEmpty(url)) {
                json.put("url", url);
            }
            new HttpRequestBuilder("/teacherapi/feedback/report/issue")
                    .addParams(json)
                    .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                    .setListener((HttpTask task) -> {
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            if (listener != null) {
                                listener.onReportSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onReportFailed(result.errMsg());
                            }
                        }
                    })
                    .build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Third step: the first tick after the engine join. Success marks the room entered, notifies
     * the state listener and only then starts the 30 s periodic tick. Failure raises ERROR_ENTER,
     * and no periodic tick starts.
     */
    @UiThread
    private void reportEnter() {
        this.heartBeat(new HeartBeatCallback() {
            @Override
            public void onSuccess() {
                mEntered = true;
                if (mRoomStateChangedListener != null) {
                    mRoomStateChangedListener.onRoomEntered();
                }
                startHeartBeat(HEART_BEAT_INTERVAL);
            }

            @Override
            public void onFailure(String msg) {
                notifyError(ERROR_ENTER, msg);
            }
        });
    }

    /**
     * Flushes all TKLogReporter logs; called during exit.
     */
    private void reportLog() {
        TKLogReporter.reportAllLogs();
    }

    /**
     * Tells the server the client is entering and sends device info. It runs in parallel with the
     * key request, and only a failure is acted on, raised as ERROR_ENTER. A JSON error is printed
     * and the request still goes out with whatever fields were already set.
     */
    @UiThread
    private void reportPreEnter() {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("device", DeviceInfo.getInstance(BaseController.instance()).getDevice());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/rtc/multi/room/enter")
                .addParams(json)
                .setLifeCycleOwner(mOwner)
                .setListener((HttpTask httpTask) -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (!result._succ) {
                        notifyError(ERROR_ENTER, result.errMsg());
                    }
                })
                .build();
    }

    @UiThread
    private void resetCamera() {
        if (mEngine != null) {
            mEngine.resetCamera();
        }
    }

    @UiThread
    private void resumeAudioMixing() {
        if (mEngine != null) {
            mEngine.resumeAudioMixing();
        }
    }

    /**
     * Static; sets a user's course level and reports through the optional callback. A JSON error
     * skips the request.
     */
    public static void setLevel(Context context, long uid, ClassCourseLevel level,
                                @Nullable SetLevelCallback listener) {
        JSONObject json = new JSONObject();
        try {
            json.put(UID, uid);
            json.put("level", level.getLevel());
            new HttpRequestBuilder("/userinfo/setlevel")
                    .addParams(json)
                    .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                    .setListener((HttpTask task) -> {
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            if (listener != null) {
                                listener.onSetLevelSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onSetLevelFailed(result.errMsg());
                            }
                        }
                    })
                    .build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Turns local video on, binds the local uid's view as the local surface, and binds every other
     * bound uid as a remote surface.
     */
    @UiThread
    private void setUpVideoViews() {
        mEngine.setLocalVideoStatus(true);
        mEngine.setUpLocalVideoView(mVideoViews.get(mLocalUid));
        for (Long uid : mVideoViews.keySet()) {
            if (uid != mLocalUid) {
                mEngine.setupRemoteVideo(mVideoViews.get(uid), uid);
            }
        }
    }

    /**
     * The host's video depends only on the open flag; other users also need isShowVideo. Unlike
     * shouldShowVideo, the local user is decided by the snapshot here as well.
     */
    @UiThread
    private boolean shouldPlayVideo(long uid) {
        if (uid == mHostId) {
            return mClassRoomState.isOpenVideo(uid);
        }
        return mClassRoomState.isOpenVideo(uid) && mClassRoomState.isShowVideo(uid);
    }

    /**
     * Removing any pending run first keeps exactly one tick scheduled, so repeated calls never
     * stack runs.
     */
    @UiThread
    private void startHeartBeat(int interval) {
        mMainThreadHandler.removeCallbacks(mHeartBeatRunnable);
        mMainThreadHandler.postDelayed(mHeartBeatRunnable, interval);
    }

    @UiThread
    private void stopHeartBeat() {
        mMainThreadHandler.removeCallbacks(mHeartBeatRunnable);
    }

    @UiThread
    private void uploadLogs() {
        SdkLogManager.INSTANCE.uploadSdkLog(mEngine.getLogPath());
    }

    /**
     * Queues one action for the next tick or the leave request; null is ignored. The action is
     * wrapped in a one-item list so the locked accessor can be reused.
     */
    @UiThread
    public void addClassroomOperation(ClassroomAction action) {
        if (action != null) {
            ArrayList<ClassroomAction> operations = new ArrayList<>();
            operations.add(action);
            this.accessClassroomOperationList(operations, ClassroomOperationListAccessType.kAdd);
        }
    }

    /**
     * Awards a star to every user and reports the result through onSendNewStar or
     * onSendStarFailed. This method changes no local count.
     */
    @UiThread
    public void addMultiStar() {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            new HttpRequestBuilder("/rtc/multi/room/addstarall")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener((HttpTask task) -> {
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            if (mOnNewStarListener != null) {
                                mOnNewStarListener.onSendNewStar();
                            }
                        } else {
                            if (mOnNewStarListener != null) {
                                mOnNewStarListener.onSendStarFailed(task.m_result.errMsg());
                            }
                        }
                    }).build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as addMultiStar, but for the single user uid, which is sent as owner.
     */
    @UiThread
    public void addSingleStar(long uid) {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put(OWNER, uid);
            new HttpRequestBuilder("/rtc/multi/room/addstar")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener((HttpTask task) -> {
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            if (mOnNewStarListener != null) {
                                mOnNewStarListener.onSendNewStar();
                            }
                        } else {
                            if (mOnNewStarListener != null) {
                                mOnNewStarListener.onSendStarFailed(task.m_result.errMsg());
                            }
                        }
                    }).build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores the caller's map itself, so later changes to it are seen by view setup and state
     * updates. Call this before enter.
     */
    @UiThread
    public void bindVideoViews(Map<Long, SurfaceView> views) {
        mVideoViews = views;
    }

    /**
     * Toggles the photo's audio as a three-state switch: Idle downloads the audio into the disk
     * cache and starts mixing from the cached file, Playing pauses, and Pausing resumes. The
     * status stays Idle until the cache callback starts mixing, so a second tap before then starts
     * another download. onAudioMixingFinished returns the state to Idle.
     */
    @UiThread
    public void changePhotoAudioStatus(InnerPhoto photo) {
        if (photo != null) {
            TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                    "click audio button : url = " + photo.getAudio());
            if (mPhotoAudioStatus == PhotoAudioStatus.Idle) {
                TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                        "start classroom audio : url = " + photo.getAudio());
                TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                        "cache audio : url = " + photo.getAudio());
                DiskCache.getInstance().writeCache(photo.getAudio(), (String url) -> {
                    // Only a completion for this photo's url starts playback; the file is recorded
                    // so exit can delete it.
                    if (url.equals(photo.getAudio())) {
                        TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                                "cache success : url = " + photo.getAudio());
                        File file = DiskCache.getInstance().readCache(photo.getAudio());
                        if (file != null) {
                            TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                                    "find cache audio : url = " + photo.getAudio());
                            mPhotoAudioFiles.add(file);
                            startAudioMixing(file.getAbsolutePath(), false);
                            if (mOnPhotoAudioStatusChanged != null) {
                                mOnPhotoAudioStatusChanged.onStartPlaying();
                            }
                        }
                    }
                });
            } else if (mPhotoAudioStatus == PhotoAudioStatus.Playing) {
                TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                        "pause classroom audio : url = " + photo.getAudio());
                mPhotoAudioStatus = PhotoAudioStatus.Pausing;
                if (mOnPhotoAudioStatusChanged != null) {
                    mOnPhotoAudioStatusChanged.onPauseOrStopped();
                }
                pauseAudioMixing();
            } else if (mPhotoAudioStatus == PhotoAudioStatus.Pausing) {
                TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                        "restart classroom audio : url = " + photo.getAudio());
                mPhotoAudioStatus = PhotoAudioStatus.Playing;
                if (mOnPhotoAudioStatusChanged != null) {
                    mOnPhotoAudioStatusChanged.onStartPlaying();
                }
                resumeAudioMixing();
            }
        }
    }

    /**
     * Asks the server to reset uid's floating video position. Local state is not changed here; the
     * next state response carries the new position.
     */
    public void closeFloatingVideoView(long uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("roomid", mRoomId);
            json.put("owner", uid);
            new HttpRequestBuilder("/rtc/multi/room/video/position/reset")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                        Log.d(TAG, "close floating video: " + task.m_result._succ);
                    })
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts entering: registers for engine callbacks, sends the pre-enter report, requests the
     * key (which leads to the join) and registers the chat handler. bindVideoViews must be called
     * first.
     */
    public void enter() {
        mEngine.registerEventHandler(this);
        reportPreEnter();
        getRoomKey();
        ChatManager.instance().registerMessageHandler(ChatType.kClassRoomGroup, this);
    }

    /**
     * Tears down locally before the server answers: engine handler, heartbeat, photo audio, logs,
     * the RTC leave, the join timeout, chat and push handlers, and cached audio files. The leave
     * request carries any still-queued actions. mExited becomes true only when the leave succeeds,
     * so after a failed leave another call repeats the teardown.
     */
    @UiThread
    public void exit(ExitCallback onExitClassroom) {
        if (mExited) {
            return;
        }

        mEngine.unregisterEventHandler(this);
        stopHeartBeat();
        stopPhotoAudio();
        uploadAgoralog();
        reportLog();
        mEngine.leaveRoom(mRoomId, null);
        mMainThreadHandler.removeCallbacks(mJoinRoomTimeoutRunnable);
        ChatManager.instance().unregisterMessageHandler(ChatType.kClassRoomGroup, this);
        PushDispatcher.unRegisterMessageHandler(this);
        for (File file : mPhotoAudioFiles) {
            if (file.exists()) {
                file.delete();
            }
        }
        JsonMap log = new JsonMap();
        log.set(ROOM_ID, mRoomId);
        TKLogReporter.behavior("room_leave", log);
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        ArrayList<ClassroomAction> classroomOperations = this.getClassroomOperationList();
        if (!classroomOperations.isEmpty()) {
            for (ClassroomAction action : classroomOperations) {
                array.put(action.toJson());
            }
        }

        try {
            json.put(ROOM_ID, mRoomId);
            json.put(CLIENT_EVENTS, array);
            new HttpRequestBuilder("/rtc/multi/room/leave")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(new HttpTask.TaskListener() {
                        final ArrayList<ClassroomAction> mClassroomOperations = classroomOperations;

                        @Override
                        public void onTaskFinish(@NonNull HttpTask httpTask) {
                            if (httpTask.m_result._succ) {
                                mExited = true;
                                TKLogReporter.behavior("room_leave_suc", log);
                                deleteClassroomOperations(this.mClassroomOperations);
                                if (onExitClassroom != null) {
                                    onExitClassroom.onExitClassroom(mRoomId);
                                }
                            } else {
                                TKLogReporter.behavior("room_leave_fail", log);
                                JsonMap map = new JsonMap();
                                map.set(REASON, "room_leave_fail");
                                SiteChecker.instance().check(map);
                                if (onExitClassroom != null) {
                                    onExitClassroom.onExitClassroomError(httpTask.m_result.errMsg());
                                }
                            }
                        }
                    }).build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends a problem report for this lesson, room and local user. It shows the server's restext
     * on success, or the error message on failure, as a long toast.
     */
    public void feedbackProblem(long lessonId, long teacherId, ItemCategory item) {
        JSONObject json = new JSONObject();
        try {
            json.put(LESSON_ID, lessonId);
            json.put("stuid", mLocalUid);
            json.put(TEA_ID, teacherId);
            json.put(ROOM_ID, mRoomId);
            json.put("problemkey", item.getId());
            json.put("problem", item.getDesc());
            new HttpRequestBuilder("/teacherapi/feedback/up").addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener((@NonNull HttpTask httpTask) -> {
                        HttpEngine.Result result = httpTask.m_result;
                        if (result._succ) {
                            JSONObject ent = result._data.optJSONObject(ENT);
                            if (ent != null) {
                                ToastActivityTracker.INSTANCE
                                        .showLENGTH_LONG(ent.optString("restext"));
                            }
                        } else {
                            ToastActivityTracker.INSTANCE
                                    .showLENGTH_LONG(httpTask.m_result.errMsg());
                        }
                    }).build();
        } catch (JSONException ignored) {
        }
    }

    @UiThread
    public int getBiggestStarCount() {
        return mClassRoomState.getBiggestStarCount();
    }

    @UiThread
    public ArrayList<Integer> getColorList() {
        return mClassRoomState.getPaintColorList();
    }

    /**
     * Returns the live list that requestCourseWareProblemType fills, not a copy.
     */
    public ArrayList<KeyDescription> getCourseWareProblemTypes() {
        return mCourseWareProblemTypes;
    }

    @UiThread
    public int getLocalStartCount() {
        return mClassRoomState.getStartCount(mLocalUid);
    }

    @UiThread
    public int getPaintColor(long uid) {
        return mClassRoomState.getPaintColor(uid);
    }

    public RtcEngine2 getRtcEngine() {
        return mEngine;
    }

    /**
     * The snapshot's sum elapse for the host uid.
     */
    public long getTeacherSumElapse() {
        return mClassRoomState.getSumElapse(mHostId);
    }

    public void getTogetherInfo(Context context, long classId, long op,
                                CourseOperation.TogetherInfoCallback callback) {
        CourseOperation.getTogetherInfo(context, classId, op, callback);
    }

    @UiThread
    public HashMap<Long, Integer> getUserColors() {
        return mClassRoomState.getUserColors();
    }

    @UiThread
    public boolean isAllAudioClosed() {
        return mClassRoomState.isAllClosed();
    }

    @UiThread
    public boolean isAudioClosed(long uid) {
        return mClassRoomState.isAudioClosed(uid);
    }

    @UiThread
    public boolean isBackground(long uid) {
        return mClassRoomState.isBackground(uid);
    }

    public boolean isEntered() {
        return mEntered;
    }

    @UiThread
    public boolean isPenClosed(long uid) {
        return mClassRoomState.isPenClosed(uid);
    }

    /**
     * The local user is always reported online, whatever the snapshot holds.
     */
    @UiThread
    public boolean isUserOnLine(long uid) {
        if (uid == mLocalUid) {
            return true;
        } else {
            return mClassRoomState.isUserOnLine(uid);
        }
    }

    @UiThread
    public boolean isUserOpenVideo(long uid) {
        return mClassRoomState.isOpenVideo(uid);
    }

    /**
     * Toggles mute for everyone. The body's audio field is the current all-closed flag, which
     * equals the new open state: if all are closed, it sends true and reopens them. The snapshot
     * is flipped and applied before the request, and the result is only logged.
     */
    @UiThread
    public void muteAll() {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            boolean allClosed = mClassRoomState.isAllClosed();
            json.put(AUDIO, allClosed);
            mClassRoomState.setAllClosed(!allClosed, mHostId);
            handleRoomStateUpdate();
            new HttpRequestBuilder("/rtc/multi/room/setaudio/all")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                        Log.d(TAG, "setAllAudio: " + allClosed + "result: " + task.m_result._succ);
                    })
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing if uid is already in the requested state. Otherwise it updates and applies the
     * snapshot first, then sends audio as the open flag (!muted); the server result is only
     * logged.
     */
    @UiThread
    public void muteAudio(long uid, boolean muted) {
        if (mClassRoomState.isAudioClosed(uid) == muted) {
            return;
        }
        mClassRoomState.muteAudio(uid, muted);
        handleRoomStateUpdate();
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put(OWNER, uid);
            json.put(AUDIO, !muted);
            new HttpRequestBuilder("/rtc/multi/room/setaudio")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                        Log.d(TAG, "muteAudio: " + uid + " mute: " + muted + task.m_result._succ);
                    })
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Engine callback when mixing ends; it resets to Idle so the next tap downloads and starts
     * playback again.
     */
    @UiThread
    @Override
    public void onAudioMixingFinished() {
        TKLogReporter.d(TK_LOG_AUDIO_MIXING, "on classroom audio finished");
        mPhotoAudioStatus = PhotoAudioStatus.Idle;
        if (mOnPhotoAudioStatusChanged != null) {
            mOnPhotoAudioStatusChanged.onPauseOrStopped();
        }
    }

    /**
     * A uid of 0 is skipped; for other uids, quality and both loss values are recorded with the
     * uid as a tag.
     */
    @Override
    public void onAudioQuality(long uid, int quality, short downLoss, short upLoss) {
        if (uid == 0) {
            return;
        }
        JSONObject tags = new JSONObject();
        try {
            tags.put(UID, uid);
            RoomStatistics.add(1003, quality, tags);
            RoomStatistics.add(1004, downLoss, tags);
            RoomStatistics.add(1005, upLoss, tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    @Override
    public void onConnectionLost() {
        notifyError(ERROR_ENTER_TIMEOUT, "");
    }

    /**
     * Logs errors and warnings by code. Code -1 raises ERROR_AUDIO_DEVICE_BUSY, and code 70000
     * raises ERROR_ENTER_TIMEOUT only before the join has succeeded.
     */
    @Override
    public void onError(boolean isError, int code, String msg) {
        if (isError) {
            TKLogReporter.e("agora_error", "errCode = " + code);
        } else {
            TKLogReporter.e("agora_warning", "warnCode = " + code);
        }
        if (code == -1) {
            notifyError(ERROR_AUDIO_DEVICE_BUSY, msg);
        } else if (code == 70000) {
            if (!mJoined) {
                notifyError(ERROR_ENTER_TIMEOUT, "");
            }
        }
    }

    /**
     * Besides forwarding the frame size, this reapplies the snapshot's AR name once the first
     * local frame exists.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        if (onFirstLocalVideoFrame != null) {
            onFirstLocalVideoFrame.onFirstLocalVideoFrame(width, height);
        }
        if (mOnClassArSetListener != null) {
            mOnClassArSetListener.onClassArSet(mClassRoomState.getArName());
        }
    }

    /**
     * The guard makes repeated join callbacks harmless: only the first one cancels the timeout,
     * starts reportEnter and reports success.
     */
    @UiThread
    @Override
    public void onJoinRoom() {
        if (!mJoined) {
            JsonMap log = new JsonMap();
            log.set(ROOM_ID, mRoomId);
            TKLogReporter.behavior("room_enter_suc", log);
            mJoined = true;
            mMainThreadHandler.removeCallbacks(mJoinRoomTimeoutRunnable);
            reportEnter();
            if (mOnJoinRoom != null) {
                mOnJoinRoom.onJoinRoomSuccess();
            }
        }
    }

    @Override
    public void onLeaveRoom() {

    }

    @Override
    public void onLocalVideoStats(int sentBitrate, int sentFps) {
        RoomStatistics.add(1009, sentBitrate, null);
        RoomStatistics.add(1010, sentFps, null);
    }

    /**
     * Handles pushed messages by type. The add-star check is separate from the chain below, so a
     * star push also enters the 1000..2000 branch, where it matches neither sub-type and ends.
     * Most branches first compare the pushed room id with this room's id.
     */
    @UiThread
    @Override
    public void onMessage(int message, JSONObject content) {
        if (message == MULTI_ROOM_ADD_STAR
                && content != null) {
            long roomId = content.optLong(ROOM_ID);
            if (roomId != mRoomId) {
                return;
            }
            // Only star pushes with dtype 1 are handled.
            int dtype = content.optInt("dtype");
            if (dtype != 1) {
                return;
            }
            try {
                // content holds a JSON string that is parsed again here; any failure is logged and
                // ignored.
                JSONObject payload = new JSONObject(content.optString(CONTENT));
                notifyNewStars(payload.optJSONArray("uids"));
            } catch (Throwable throwable) {
                TKLogReporter.e(TAG, "send star error: " + throwable);
            }
        }
        if (message == K_TYPE_MULTI_CLASS_ROOM_TIME_ALERT) {
            if (mRoomTimeAlert != null) {
                // Chooses the Chinese or English text by device language; nextstamp defaults to 0.
                String key = DeviceUtils.isLanguageChinese() ? "text" : "texten";
                mRoomTimeAlert.onRoomStopAlert(
                        content.optString(key),
                        content.optLong("nextstamp", 0)
                );
            }
        } else if (message == K_TYPE_CLASS_ROOM_MONITOR_MESSAGE) {
            long roomId = content.optLong(ROOM_ID);
            if (roomId != mRoomId) {
                return;
            }
            // Monitor messages reach only the addressed user in this room.
            long toUid = content.optLong("touid");
            if (toUid != mLocalUid) {
                return;
            }
            String msg = content.optString(CONTENT);
            if (mOnGetMonitorMessage != null) {
                mOnGetMonitorMessage.onGetMonitorMessage(msg);
            }
        } else if (message == 11001) {
            if (mOnChangeTeacherListener != null) {
                mOnChangeTeacherListener.onChangeTeacher(content.optLong(LESSON_ID));
            }
        } else if (message >= K_TYPE_CALL_MESSAGE_MIN
                && message <= K_TYPE_CALL_MESSAGE_MAX) {
            if (message == UPDATE_ROOM_INFO) {
                if (content != null) {
                    long id = content.optLong(ROOM_ID);
                    if (id == mRoomId) {
                        // Refetches room state with the push's context string; pushes for other
                        // rooms are ignored.
                        String callContext = content.optString(CONTEXT);
                        fetchRoomInfo(callContext);
                    }
                }
            } else if (message == RESERVE_CANCELED) {
                if (content != null) {
                    long id = content.optLong(ROOM_ID);
                    if (id == mRoomId) {
                        if (mOnReserveCanceledListener != null) {
                            // The cancel text is chosen by device language, msgcn or msgen.
                            String contentKey = DeviceUtils.isLanguageChinese() ?
                                    "msgcn" : "msgen";
                            mOnReserveCanceledListener.onReserveCanceled(
                                    content.optString(contentKey)
                            );
                        }
                    }
                }
            }
        } else if (message == 30002) {
            long roomId = content.optLong(ROOM_ID);
            if (roomId != mRoomId) {
                return;
            }
            // Level-set pushes for this room pass the target uid; the second argument is always
            // null.
            long uid = content.optLong(UID);
            if (mOnStartLevelSet != null) {
                mOnStartLevelSet.onStartLevelSet(uid, null);
            }
        }
    }

    /**
     * Records both qualities but maps only upstream quality to a status: 3 or 4 gives bad, 5 or 6
     * gives lost, and anything else gives good. Example: upQuality 5 with a good tick-side status
     * reports whichever of the two has the higher getValue().
     */
    @Override
    @UiThread
    public void onNetworkQuality(long uid, long remoteUid, int upQuality, int downQuality) {
        RoomStatistics.add(1001, upQuality, null);
        RoomStatistics.add(1002, downQuality, null);

        if (upQuality == 3 || upQuality == 4) {
            mAgoraNetworkStatus = NetWorkStatus.bad;
        } else if (upQuality == 5 || upQuality == 6) {
            mAgoraNetworkStatus = NetWorkStatus.lost;
        } else {
            mAgoraNetworkStatus = NetWorkStatus.good;
        }
        notifyNetworkStatus();
    }

    @Override
    public void onPeerEnter(long uid) {

    }

    @Override
    public void onRemoteVideoStarted(long uid, int width, int height) {

    }

    @Override
    public void onRemoteVideoStats(long uid, long delay, int width, int height, int receivedBitrate) {

    }

    @Override
    public void onUserJoined(long uid, long elapsed) {

    }

    @Override
    public void onUserOffline(long uid, long reason) {

    }

    @Override
    public void onVideoSizeChanged(long uid, int width, int height) {

    }

    /**
     * No-op if unchanged. Otherwise it switches the local camera at once, applies state, then
     * informs the server; the response is ignored.
     */
    @UiThread
    public void openMeVideo(boolean open) {
        if (mMeOpenVideo == open) {
            return;
        }
        mMeOpenVideo = open;
        mEngine.setLocalVideoStatus(open);
        handleRoomStateUpdate();
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("video", open);
            new HttpRequestBuilder("/rtc/multi/room/openvideo")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                    })
                    .build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reports the lesson notice state; a JSON error is printed and the request is still sent with
     * whatever fields were set.
     */
    public void reportLessonNotifyDialog(long lessonId, int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("lessonid", lessonId);
            json.put("state", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/reserve/lesson/notify/report")
                .addParams(json)
                .setLifeCycleOwner(mOwner)
                .setListener(null).build();
    }

    /**
     * Sends one action immediately instead of queueing it for the next tick.
     */
    public void reportSingleClassroomOperation(ClassroomAction operation) {
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("event", operation.toJson());
            new HttpRequestBuilder("/rtc/multi/room/report/event")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(null)
                    .build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Runs only when BaseController.isServicer() is true. It appends each items entry as a
     * key/value pair to the shared list without clearing it first, so every call adds its results
     * again.
     */
    public void requestCourseWareProblemType() {
        if (!BaseController.isServicer()) {
            return;
        }
        new HttpRequestBuilder("/teacherapi/feedback/report/issue/rtype")
                .addParams(new JSONObject())
                .setLifeCycleOwner(mOwner)
                .setListener((HttpTask task) -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        if (ent != null) {
                            JSONArray items = ent.optJSONArray("items");
                            if (items != null) {
                                for (int i = 0; i < items.length(); ++i) {
                                    JSONObject item = items.optJSONObject(i);
                                    if (item != null) {
                                        mCourseWareProblemTypes.add(
                                                new KeyDescription(
                                                        item.optString(KEY),
                                                        item.optString("value")));
                                    }
                                }
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * Asks the server to set the AR sticker name; the result is only logged. Listeners receive the
     * name from later state updates or from the first local frame.
     */
    public void setAr(String ar) {
        TKLogReporter.d(STICKER_LOG_TAG, TAG_SET_STICKER + ar);
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("ar", ar);
            new HttpRequestBuilder("/rtc/multi/room/ar/set")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(
                            (HttpTask task) -> {
                                if (task.m_result._succ) {
                                    TKLogReporter.d(STICKER_LOG_TAG,
                                            TAG_SET_STICKER + ar + " success");
                                } else {
                                    TKLogReporter.d(STICKER_LOG_TAG,
                                            TAG_SET_STICKER + ar + " failed");
                                }
                            }
                    )
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void setOnChangeTeacherListener(ChangeTeacherListener listener) {
        mOnChangeTeacherListener = listener;
    }

    public void setOnClassArSetListener(ClassArSetListener listener) {
        mOnClassArSetListener = listener;
    }

    @UiThread
    public void setOnClassRoomAudioListener(ClassRoomAudioListener listener) {
        mOnClassRoomAudioListener = listener;
    }

    public void setOnFirstLocalVideoFrame(FirstLocalVideoFrameListener onFirstLocalVideoFrame) {
        this.onFirstLocalVideoFrame = onFirstLocalVideoFrame;
    }

    public void setOnFloatingVideoView(FloatingVideoViewListener listener) {
        mOnFloatingVideoView = listener;
    }

    @UiThread
    public void setOnGetMonitorMessageListener(MonitorMessageListener listener) {
        mOnGetMonitorMessage = listener;
    }

    public void setOnJoinRoom(JoinRoomListener listener) {
        mOnJoinRoom = listener;
    }

    @UiThread
    public void setOnLateMinutesListener(LateMinutesListener listener) {
        mOnLateMinutesListener = listener;
    }

    @UiThread
    public void setOnNetworkStatusChangeListener(NetworkStatusListener listener) {
        mRoomNetworkStatusChangeListener = listener;
    }

    @UiThread
    public void setOnNewStarListener(NewStarListener listener) {
        mOnNewStarListener = listener;
    }

    public void setOnPhotoAudioStatusChanged(PhotoAudioStatusListener listener) {
        mOnPhotoAudioStatusChanged = listener;
    }

    public void setOnReserveCanceledListener(ReserveCanceledListener listener) {
        mOnReserveCanceledListener = listener;
    }

    @UiThread
    public void setOnRoomErrorListener(RoomErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnRoomStateChangedListener(RoomStateChangedListener listener) {
        mRoomStateChangedListener = listener;
    }

    public void setOnRoomUserUpdateListener(RoomUserUpdateListener listener) {
        mOnRoomUserUpdateListener = listener;
    }

    public void setOnStartLevelSet(StartLevelSetListener listener) {
        mOnStartLevelSet = listener;
    }

    /**
     * Updates and applies the local snapshot first, then sends enable under closepaintbrush
     * together with the target uid.
     */
    @UiThread
    public void setPaintBrush(long uid, boolean enable) {
        mClassRoomState.setPaintBrush(uid, enable);
        handleRoomStateUpdate();
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("closepaintbrush", enable);
            json.put(OWNER, uid);
            new HttpRequestBuilder("/rtc/multi/room/paintbrush/set")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(null).build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the local user's color in the shared color manager at once; the request result is
     * ignored.
     */
    @UiThread
    public void setPaintColor(@ColorInt int color) {
        UserColorManager.instance().setUserColor(mLocalUid, color);
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put("color", color);
            new HttpRequestBuilder("/rtc/multi/room/user/color/set")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                    })
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @UiThread
    public void setRoomTimeAlert(RoomTimeAlertListener listener) {
        mRoomTimeAlert = listener;
    }

    /**
     * 白板相关通知
     */
    @UiThread
    public void setRoomWhiteBoardUpdateListener(RoomWhiteBoardUpdateListener listener) {
        mRoomWhiteBoardUpdateListener = listener;
    }

    /**
     * Stores the position locally without applying state, so listeners see it on the next update;
     * the server receives it as locx2 and locy2.
     */
    @UiThread
    public void setVideoViewPosition(long uid, float x, float y) {
        mClassRoomState.setFloatingLocate(uid, x, y);
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put(OWNER, uid);
            json.put("locx2", x);
            json.put("locy2", y);
            new HttpRequestBuilder("/rtc/multi/room/video/position/set")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(task -> {
                        Log.d(TAG, "set video position: " + task.m_result._succ);
                    })
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Visibility for the UI: the local user follows mMeOpenVideo, the host needs open video, and
     * everyone else needs both the show and open flags.
     */
    @UiThread
    public boolean shouldShowVideo(long uid) {
        if (uid == mLocalUid) {
            return mMeOpenVideo;
        }

        if (uid == mHostId) {
            return mClassRoomState.isOpenVideo(uid);
        }

        return mClassRoomState.isShowVideo(uid) && mClassRoomState.isOpenVideo(uid);
    }

    /**
     * Starts mixing only from Idle and moves the state to Playing; otherwise it logs why it did
     * not start. The fourth argument is the inverse of loop.
     */
    @UiThread
    public void startAudioMixing(String file, boolean loop) {
        if (mEngine != null && mPhotoAudioStatus == PhotoAudioStatus.Idle) {
            TKLogReporter.d(TK_LOG_AUDIO_MIXING, "start classroom audio success");
            mPhotoAudioStatus = PhotoAudioStatus.Playing;
            mEngine.startAudioMixing(
                    file,
                    loop,
                    1,
                    !loop);
        } else {
            String errorString = "";
            if (mEngine == null) {
                errorString += "rtcEngine is null; ";
            }
            if (mPhotoAudioStatus != PhotoAudioStatus.Idle) {
                errorString += "audio status error";
            }
            TKLogReporter.d(TK_LOG_AUDIO_MIXING,
                    "start classroom audio failed : " + errorString);
        }
    }

    /**
     * Stops any playing or paused audio and returns to Idle; exit calls this during teardown.
     */
    @UiThread
    public void stopPhotoAudio() {
        if (mPhotoAudioStatus != PhotoAudioStatus.Idle) {
            TKLogReporter.d(TK_LOG_AUDIO_MIXING, "stop classroom audio");
            mPhotoAudioStatus = PhotoAudioStatus.Idle;
            mEngine.stopAudioMixing();
            if (mOnPhotoAudioStatusChanged != null) {
                mOnPhotoAudioStatusChanged.onPauseOrStopped();
            }
        }
    }

    @UiThread
    public int switchCamera() {
        return mEngine.switchCamera();
    }

    /**
     * Updates the local background flag, which the next tick also carries, and tells the server
     * right away.
     */
    public void switchForegroundBackground(boolean background) {
        mClassRoomState.setBackground(mLocalUid, background);
        JSONObject json = new JSONObject();
        try {
            json.put(ROOM_ID, mRoomId);
            json.put(BACKGROUND, background);
            new HttpRequestBuilder("/rtc/multi/room/background")
                    .addParams(json)
                    .setLifeCycleOwner(mOwner)
                    .setListener(null).build();
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends every user's floating position from the snapshot; each state update calls this.
     */
    @UiThread
    public void updateFloatingVideoView() {
        if (mOnFloatingVideoView != null) {
            for (ClassroomStateSnapshot.UserState userState : mClassRoomState.getUserStates()) {
                mOnFloatingVideoView.onFloatingVideoView(
                        userState.uid, userState.locationX, userState.locationY);
            }
        }
    }

    public void uploadAgoralog() {
    }

    /**
     * A uid of 0 is skipped; other users get bitrate, frame rate and delay recorded under their
     * uid.
     */
    @Override
    public void onRemoteVideoStats(long uid, int receivedBitrate, int receivedFrameRate, int delay) {
        if (uid == 0) {
            return;
        }
        JSONObject tags = new JSONObject();
        try {
            tags.put(UID, uid);
            RoomStatistics.add(1006, receivedBitrate, tags);
            RoomStatistics.add(1007, receivedFrameRate, tags);
            RoomStatistics.add(1008, delay, tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat handler for the room group. It returns true only for a star message whose content names
     * this room, and false otherwise, including when the content is null. No listener is called
     * here.
     */
    @Override
    public boolean onMessage(ChatMessage message) {
        if (message != null
                && message.type() == ChatMessageType.kMultiRoomAddStar) {
            JSONObject content = message.contentJson();
            if (content == null) {
                return false;
            }
            long roomId = content.optLong(ROOM_ID);
            if (roomId == mRoomId) {
                return true;
            }
        }
        return false;
    }
}
