/*
 * Tracks one join-room or exit-room request and turns its result into at most one answer on the
 * web bridge callback. The constructor logs the start, and for a join from an Activity it posts
 * this object on the root view, so run() acts as the join timeout. Success, failure and the
 * timeout each answer mCallback and then clear it, so whichever comes first wins and the rest only
 * log or do nothing. A successful join also starts a performance monitor held by this object, and
 * exit results cancel any monitor it holds.
 */
package com.jalroria.classroom.newroom.calback;

import android.app.Activity;
import android.content.Context;

import wd.ResultCallback;

import cn.cydevex.web.IWebBridge;

import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.classroom.base.helper.PerformanceMonitor;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import org.json.JSONObject;

public class RoomEnterCallback implements ResultCallback, Runnable {

    private final JsonMap param = new JsonMap();
    /**
     * Bridge callback still waiting for an answer; it is set to null once answered, so later
     * results or the timeout report nothing.
     */
    private IWebBridge.ResultCallback mCallback;

    private final boolean isExitRoom;

    private final long roomId;

    private final String mLogPath;

    private final Context mContext;

    private final long uid;

    private final int classType;

    /**
     * Monitor started by a successful join; null when none is running.
     */
    private PerformanceMonitor mDataUploader;

    public RoomEnterCallback(Context context, long uid, long roomId, String logPath,
                             boolean isExit, int classType, IWebBridge.ResultCallback callback) {
        mCallback = callback;
        isExitRoom = isExit;
        this.uid = uid;
        this.roomId = roomId;
        mLogPath = logPath;
        mContext = context;
        this.classType = classType;
        if (isExit) {
            TKLogReporter.behavior("client_start_exit_room",
                    ClassroomHelper.appendRoomId(null));
        } else {
            TKLogReporter.behavior("client_start_join_room",
                    ClassroomHelper.appendRoomId(null));
            // Only an Activity has a window to post on; with any other Context no timeout is
            // scheduled, and only success or failure can answer the bridge.
            if (context instanceof Activity) {
                // 进教室超时时间设置为15s
                ((Activity) context).getWindow().getDecorView().getRootView().postDelayed(this, 15000);
            }
        }
    }

    /**
     * Stops and drops the running monitor; does nothing when none exists.
     */
    void cancelDataUploader() {
        if (null != mDataUploader) {
            mDataUploader.cancel();
            mDataUploader = null;
        }
    }

    @Override
    public void failure(String reason, String msg, int code) {
        if (isExitRoom) {
            cancelDataUploader();
            TKLogReporter.behavior("client_exit_room_fail",
                    ClassroomHelper.appendRoomId(param));
        } else {
            TKLogReporter.behavior("client_join_room_fail",
                    ClassroomHelper.appendRoomId(null));
        }
        // A failure arriving after success or the timeout only logs, because the callback is
        // already gone.
        if (mCallback != null) {
            IWebBridge.BridgeError bridgeError = new IWebBridge.BridgeError(reason, msg, code);
            mCallback.failure(bridgeError);
            mCallback = null;
        }
    }

    @Override
    public void run() {
        // Runs 15 s after a join starts. If success or failure came first, mCallback is null and
        // nothing is reported or logged, so the posted Runnable needs no removal.
        if (mCallback != null) {
            JSONObject rtc = new JSONObject();
            try {
                rtc.put("errorCode", -1);
                rtc.put("vendor", RtcEngineManager.instance().getEngineType());
            } catch (Throwable err) {
            }
            // Errors while filling the rtc object are ignored above, so the timeout error is still
            // sent with whatever fields were set.
            IWebBridge.BridgeError bridgeError = new IWebBridge.BridgeError(
                    "rtc", "Join room timeout.",
                    rtc,
                    -1);
            mCallback.failure(bridgeError);
            mCallback = null;
            TKLogReporter.behavior("client_join_room_timeout",
                    ClassroomHelper.appendRoomId(null));
        }
    }

    void startDataUploader() {
        // Cancelling first keeps at most one monitor per callback object if success arrives again.
        cancelDataUploader();
        mDataUploader = new PerformanceMonitor(mContext, roomId, classType).start();
    }

    @Override
    public void success(JsonMap result) {
        if (isExitRoom) {
            cancelDataUploader();
            TKLogReporter.behavior("client_exit_room_success",
                    ClassroomHelper.appendRoomId(param));
        } else {
            TKLogReporter.behavior("client_join_room_success",
                    ClassroomHelper.appendRoomId(null));
            startDataUploader();
        }
        if (mCallback != null) {
            mCallback.success(result);
            mCallback = null;
        }
    }
}
