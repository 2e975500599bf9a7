/*
 * Each callback wraps the matching handler call in an EventAction and may collect a few arguments
 * into a JsonMap. postEvent then builds a log record, posts one Runnable to the main thread that
 * runs the action on every registered handler, and reports the record with code 8050. The handler
 * set is the only shared state; registerEventHandler and unregisterEventHandler change it from any
 * thread.
 */
package com.rendavel.rtc.rtc;

import android.os.Handler;
import android.os.Looper;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import dispatch.EventAction;

import java.util.concurrent.CopyOnWriteArraySet;

// 将引擎回调转到主线程分发给已注册的处理器，并上报事件日志
public class RtcEventDispatcher implements RtcEventHandler {
    /**
     * Bound to the main looper, so handler callbacks always run on the main thread, whichever
     * thread the engine reports from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write: the posted loop iterates over a snapshot, so a handler can register or
     * unregister during dispatch without an exception. Adding the same handler twice keeps one
     * entry.
     */
    private CopyOnWriteArraySet<RtcEventHandler> mEventHandlers = new CopyOnWriteArraySet<>();

    private void postEvent(EventAction event, String eventName, JsonMap params){

        JsonMap innerLog = new JsonMap();

        innerLog.set("event", eventName);
        // The param field appears in the log only when the callback supplied at least one value.
        if (!params.getMap().isEmpty()) {
            innerLog.set("param", params);
        }

        // The emptiness check happens when the event is posted, but the set is read later, when
        // the Runnable runs. A handler registered in between still gets the event; if the set was
        // empty at post time, nothing is posted at all.
        if (mEventHandlers.isEmpty()) {
            innerLog.set("eventHandler", "Empty");
        } else {
            innerLog.set("eventHandler","NotEmpty");
            mHandler.post(() -> {
                for (RtcEventHandler handler:mEventHandlers) {
                    event.invoke(handler);
                }
            });
        }

        // The log is reported right away on the calling thread, whether or not any handler exists,
        // and before handlers run.
        TKLogReporter.classroom(8050, innerLog);

    }
    @Override
    public void onAudioMixingFinished() {
        // Each EventAction receives the handler as an Object, casts it, and returns null because
        // the action's result is not used.
        postEvent((object)->{((RtcEventHandler) object).onAudioMixingFinished(); return null;},
                "onAudioMixingFinished", new JsonMap());
    }

    @Override
    public void onAudioQuality(long uid, int quality, short delay, short lost) {
        postEvent((object)->{
            ((RtcEventHandler) object).onAudioQuality(uid, quality, delay, lost);
            return null;
            }, "onAudioQuality", new JsonMap());
    }

    @Override
    public void onConnectionLost() {
        postEvent((object)-> {
            ((RtcEventHandler) object).onConnectionLost();
            return null;
        }, "onConnectionLost", new JsonMap());
    }

    /**
     * The log records the code and message but not the engine flag, which reaches handlers only.
     */
    @Override
    public void onError(boolean engine, int err, String msg) {
        JsonMap params = new JsonMap();
        params.set("errorCode", err);
        params.set("errorMsg", msg);
        postEvent((object)-> {
            ((RtcEventHandler) object).onError(engine, err, msg);
            return null;
        }, "onError", params);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        postEvent((object)->{
            ((RtcEventHandler) object).onFirstLocalVideoFrame(width, height);
            return null;
        }, "onFirstLocalVideoFrame", new JsonMap());
    }

    @Override
    public void onJoinRoom() {
        postEvent((object)-> {
            ((RtcEventHandler) object).onJoinRoom();
            return null;
        },"onJoinRoom", new JsonMap());
    }

    @Override
    public void onLeaveRoom() {
        postEvent((object)-> {
            ((RtcEventHandler) object).onLeaveRoom();
            return null;
        }, "onLeaveRoom", new JsonMap());
    }

    @Override
    public void onLocalVideoStats(int bitrate, int fps) {
        postEvent((object)->{
            ((RtcEventHandler) object).onLocalVideoStats(bitrate, fps);
            return null;
        }, "onLocalVideoStats", new JsonMap());
    }

    /**
     * The log keys differ from the parameter names: peerId goes under roomId, quality under
     * upStream and elapse under downStream, matching the handler interface's parameter order.
     */
    @Override
    public void onNetworkQuality(long uid, long peerId, int quality, int elapse) {
        JsonMap params = new JsonMap();
        params.set("uid", uid);
        params.set("roomId", peerId);
        params.set("upStream", quality);
        params.set("downStream", elapse);
        postEvent((object)-> {
            ((RtcEventHandler) object).onNetworkQuality(uid, peerId, quality, elapse);
            return null;
        }, "onNetworkQuality", params);
    }

    @Override
    public void onPeerEnter(long uid) {
        JsonMap params = new JsonMap();
        params.set("peerId", uid);
        postEvent((object)-> {
            ((RtcEventHandler) object).onPeerEnter(uid);
            return null;
        },"onPeerEnter", params);
    }

    /**
     * Only the peer id is logged; width and height go to handlers only.
     */
    @Override
    public void onRemoteVideoStarted(long uid, int width, int height) {
        JsonMap params = new JsonMap();
        params.set("peerId", uid);
        postEvent((object)->{
            ((RtcEventHandler) object).onRemoteVideoStarted(uid, width, height);
            return null;
        }, "onRemoteVideoStarted", params);

    }

    @Override
    public void onRemoteVideoStats(long uid, int width, int height, int fps) {
        postEvent((object)->{
            ((RtcEventHandler) object).onRemoteVideoStats(uid, width, height, fps);
            return null;
        }, "onRemoteVideoStats", new JsonMap());
    }

    @Override
    public void onUserJoined(long userId, long roomId) {
        JsonMap params = new JsonMap();
        params.set("peerId", userId);
        params.set("roomId", roomId);
        postEvent((object)-> {
            ((RtcEventHandler) object).onUserJoined(userId, roomId);
            return null;
        },"onUserJoined", params);
    }

    @Override
    public void onUserOffline(long userId, long roomId) {
        JsonMap params = new JsonMap();
        params.set("uid", userId);
        params.set("roomId", roomId);
        postEvent((object)-> {
            ((RtcEventHandler) object).onUserOffline(userId, roomId);
            return null;
        }, "onUserOffline", params);
    }

    @Override
    public void onVideoSizeChanged(long uid, int width, int height) {
        postEvent((object)->{
            ((RtcEventHandler) object).onVideoSizeChanged(uid, width, height);
            return null;
        }, "onVideoSizeChanged", new JsonMap());
    }

    public void registerEventHandler(RtcEventHandler handler) {
        mEventHandlers.add(handler);
    }

    public void unregisterEventHandler(RtcEventHandler handler) {
        mEventHandlers.remove(handler);
    }

    /**
     * Logged under the same event name as the four-argument overload, so the two cannot be told
     * apart in the report.
     */
    @Override
    public void onRemoteVideoStats(long uid, long roomId, int width, int height, int fps) {
        postEvent((object)->{
            ((RtcEventHandler) object).onRemoteVideoStats(uid, roomId, width, height, fps);
            return null;
        }, "onRemoteVideoStats", new JsonMap());
    }
}
