/*
 * Connects calls from a web page's "player" module to a native MediaPlayerEngine and sends engine
 * events back to the page. registerMediaPlayerHandler installs one handler per action on an
 * IWebBridge. Each command handler checks that an engine was set through setPlayerCallback and
 * that request data exists, then forwards the call to the engine. An engine result of zero becomes
 * success, and any other result becomes a failure that carries the engine's code. The page
 * subscribes to events through onStateChange, onPositionChange and onError, and the stored
 * callbacks are later fed by onStateChanged, onPositionChanged and onPlayerError, while preload
 * answers wait per player for a state 5 event.
 */
package com.rendavel.classroom.base.bridge;

import android.text.TextUtils;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.rendavel.rtc_base.model.MediaPlayerInfo;
import mellaren.MediaPlayerEngine;

import java.util.HashMap;

public class MediaPlayerBridge {

    /**
     * Used as the bridge module name at registration, as the log category for TKLogReporter, and
     * as the module in every BridgeError.
     */
    private static final String MODULE = "player";
    /**
     * Engine that runs the commands. It is null until setPlayerCallback and again after
     * unRegisterMediaPlayerHandlers, and while it is null every command handler answers "callback
     * invalid" with code -1.
     */
    private MediaPlayerEngine mPlayerCallback;
    /**
     * Event subscriptions stored by the onStateChange, onPositionChange and onError handlers. A
     * later subscription replaces the earlier one, and the same callback receives success again
     * for every event.
     */
    private IWebBridge.ResultCallback mStateChangedCallback;
    private IWebBridge.ResultCallback mPositionChangedCallback;
    private IWebBridge.ResultCallback mPlayerErrorCallback;
    /**
     * Pending preload requests keyed by player id. A second preload for the same id replaces the
     * first entry, and each entry is answered at most once.
     */
    private HashMap<Long, IWebBridge.ResultCallback> mPreloadCallBack = new HashMap<>();

    /**
     * Each call creates a separate instance with its own subscriptions and pending preloads.
     */
    public static MediaPlayerBridge newInstance() {
        return new MediaPlayerBridge();
    }


    /**
     * Reaches the page only if it subscribed through onError; otherwise the error is dropped and
     * nothing is logged.
     */
    public void onPlayerError(long playerId, String error) {
        if (mPlayerErrorCallback != null) {
            JsonMap data = new JsonMap();
            data.set("playerId", playerId);
            data.set("error", error);
            mPlayerErrorCallback.success(data);
        }
    }

    /**
     * Position events are delivered only to an onPositionChange subscriber and are not logged.
     */
    public void onPositionChanged(long playerId, int position) {
        if (mPositionChangedCallback != null) {
            JsonMap data = new JsonMap();
            data.set("playerId", playerId);
            data.set("position", position);
            mPositionChangedCallback.success(data);
        }
    }

    /**
     * Answers a pending preload first, then forwards the state to any subscriber, then logs the
     * event.
     */
    public void onStateChanged(long playerId, int state) {
        // State 5 completes a pending preload request for this player
        if (mPreloadCallBack != null && state == 5) {
            // remove() rather than get(), so a later state 5 event for the same player finds no
            // callback and answers nothing twice.
            IWebBridge.ResultCallback callback = mPreloadCallBack.remove(playerId);
            if (callback != null) {
                callback.success(null);
            }
        }

        if (mStateChangedCallback != null) {
            JsonMap data = new JsonMap();
            data.set("playerId", playerId);
            data.set("state", state);
            mStateChangedCallback.success(data);
        }
        // This log entry is written for every state change, even with no subscriber, and
        // callbackValid records whether the page was reached.
        JsonMap data = new JsonMap();
        data.set("action", "onStateChanged");
        data.set("playerId", playerId);
        data.set("state", state);
        data.set("callbackValid", mStateChangedCallback != null);
        TKLogReporter.behavior(MODULE, data);
    }

    /**
     * A null bridge registers nothing. The handlers read the engine and callback fields when they
     * are called, so setPlayerCallback may come before or after this method.
     */
    public void registerMediaPlayerHandler(IWebBridge bridge) {
        if (bridge == null) {
            return;
        }

        bridge.registerHandler(MODULE, "getState", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            // Any value from the engine is returned as {"state": value} with success; no engine
            // result is treated as failure here.
            int ret = mPlayerCallback.getState(data.getLong("playerId"));

            JsonMap resultData = new JsonMap();
            resultData.set("state", ret);
            callback.success(resultData);
            JsonMap log = new JsonMap();
            log.set("action", "getState");
            log.set("playerId", data.getInt("playerId"));
            log.set("result", resultData);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "onStateChange", (data, callback) -> {
            // The callback is kept rather than answered, so onStateChanged can call it for each
            // later event.
            mStateChangedCallback = callback;
            return true;
        });

        bridge.registerHandler(MODULE, "onPositionChange", (data, callback) -> {
            mPositionChangedCallback = callback;
            return true;
        });

        bridge.registerHandler(MODULE, "create", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            // The whole request JSON becomes a MediaPlayerInfo, and the logged player id is read
            // from that object, not from data.
            MediaPlayerInfo info = new MediaPlayerInfo(data.json());
            int result = mPlayerCallback.create(info);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "create");
            log.set("playerId", info.getPlayerId());
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "preload", (data, callback) -> {
            // data.json() must also be non-null because position is read from the raw JSON with a
            // fallback.
            if (mPlayerCallback == null || data == null || data.json() == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            String url = data.getString("url");
            // A missing position reaches the engine as -1.
            int position = data.json().optInt("position", -1);
            // A non-zero engine code fails at once, while zero defers the answer until the player
            // reports state 5.
            int result = mPlayerCallback.preload(playerId, url, position);
            if (result == 0) {
                // answered from onStateChanged once the player reports state 5
                if (mPreloadCallBack == null) {
                    mPreloadCallBack = new HashMap<>();
                }
                // The callback is kept, not answered, so the page's preload call stays open until
                // onStateChanged removes it.
                mPreloadCallBack.put(playerId, callback);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            return true;
        });

        bridge.registerHandler(MODULE, "directPlay", (data, callback) -> {

            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            // Only playerId and repeat reach the engine. The url is read just for the log entry,
            // which is written under the action name "play".
            long playerId = data.getLong("playerId");
            String url = data.getString("url");
            boolean repeat = data.getBool("repeat");
            int result = mPlayerCallback.directPlay(playerId, repeat);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "play");
            log.set("url", url);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });
        bridge.registerHandler(MODULE, "play", (data, callback) -> {
            if (mPlayerCallback == null || data == null || data.json() == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            // Unlike directPlay, play passes url, position and repeat to the engine, and a missing
            // position again falls back to -1.
            long playerId = data.getLong("playerId");
            String url = data.getString("url");
            int position = data.json().optInt("position", -1);
            boolean repeat = data.getBool("repeat");
            int result = mPlayerCallback.play(playerId, url, position, repeat);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "play");
            log.set("url", url);
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "setPlayRate", (jsonMap, resultCallback) -> {
            if (mPlayerCallback == null || jsonMap == null) {
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = jsonMap.getLong("playerId");
            // The rate arrives as a string and defaults to "1", so a missing rate plays at 1.0 and
            // "1.5" gives 1.5f. A non-numeric rate is answered with failure -1.
            float speed;
            try {
                speed = Float.parseFloat(jsonMap.getString("rate", "1"));
            } catch (NumberFormatException e) {
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "rate invalid", -1));
                return true;
            }
            // A zero result succeeds and any other code fails with that code. Rate changes are not
            // logged.
            int result = mPlayerCallback.setSpeed(playerId, speed);
            if (result == 0) {
                resultCallback.success(null);
            } else {
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            return true;
        });
        bridge.registerHandler(MODULE, "pause", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            int result = mPlayerCallback.pause(playerId);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "pause");
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "resume", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            int result = mPlayerCallback.resume(playerId);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "resume");
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "seek", (data, callback) -> {
            if (mPlayerCallback == null || data == null || data.json() == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            // No -1 fallback is given here, unlike the position reads in preload and play.
            int position = data.json().optInt("position");
            // The engine's code is passed through on failure, and every call is logged with the
            // player id.
            int result = mPlayerCallback.seek(playerId, position);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "seek");
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "stop", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            // Same result mapping as pause and resume.
            int result = mPlayerCallback.stop(playerId);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "stop");
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "getPosition", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            // Not logged. The failure code sent is a fixed 1 rather than the engine's -1, and
            // every other value, including 0, is returned as the position.
            int result = mPlayerCallback.getPosition(playerId);
            //如果result为-1说明当前播放器未初始化，需要返回failure给前端
            if (-1 == result) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", 1));
            } else {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("position", result);
                callback.success(jsonMap);
            }
            return true;
        });
        bridge.registerHandler(MODULE, "setVolume", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            // A missing volume defaults to 100, and a negative one is also reset to 100, so -5
            // becomes 100. Values above 100 pass to the engine unchanged.
            int volume = data.getInt("volume", 100);
            if (volume < 0) {
                volume = 100;
            }
            int result = mPlayerCallback.setVolume(playerId, volume);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "setVolume");
            log.set("volume", volume);
            log.set("playerId", playerId);
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });
        // Destroying a player does not touch mPreloadCallBack, so a pending preload for that id
        // stays stored until a state 5 event or unregistration.
        bridge.registerHandler(MODULE, "destroy", (data, callback) -> {
            if (mPlayerCallback == null || data == null) {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                return true;
            }
            long playerId = data.getLong("playerId");
            //注意：销毁播放器的方法需要传入playerId
            int result = mPlayerCallback.destroy(playerId);
            if (result == 0) {
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", result));
            }
            JsonMap log = new JsonMap();
            log.set("action", "destroy");
            log.set("result", result);
            TKLogReporter.behavior(MODULE, log);
            return true;
        });

        bridge.registerHandler(MODULE, "onError", (data, callback) -> {
            // Like the other subscriptions, the callback is stored for onPlayerError and the
            // request gets no immediate answer.
            mPlayerErrorCallback = callback;
            return true;
        });

        bridge.registerHandler(MODULE, "getDuration", (data, callback) -> {
            // Unlike the other handlers, a null callback is checked here; in that case nothing is
            // answered.
            if (mPlayerCallback == null || data == null || callback == null) {
                if (callback != null) {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
            // Duration is looked up by url, not by player id. An absent or empty url fails with
            // -1, an engine result of -1 fails with code 1, and any other value, for example
            // 183000, is returned as {"duration": 183000}.
            String url = data.getString("url", "");
            if (!TextUtils.isEmpty(url)) {
                long duration = mPlayerCallback.getDuration(url);
                if (-1 == duration) {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "Can't find player.", 1));
                } else {
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("duration", duration);
                    callback.success(jsonMap);
                }
                return true;
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
    }

    /**
     * Replaces any earlier engine, and commands arriving afterwards use the new one at once.
     * Passing null makes every command fail with -1.
     */
    public void setPlayerCallback(MediaPlayerEngine callback) {
        mPlayerCallback = callback;
    }


    /**
     * Afterwards commands fail with -1, events reach no page callback, and pending preload
     * callbacks are discarded without being answered. The handlers themselves stay installed on
     * the bridge, and a new setPlayerCallback makes them work again.
     */
    public void unRegisterMediaPlayerHandlers() {
        mPlayerCallback = null;
        mPositionChangedCallback = null;
        mStateChangedCallback = null;
        mPlayerErrorCallback = null;
        if (mPreloadCallBack != null) {
            mPreloadCallBack.clear();
        }
    }
}
