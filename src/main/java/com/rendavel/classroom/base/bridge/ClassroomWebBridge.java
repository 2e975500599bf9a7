/*
 * Connects a web page hosted through IWebBridge to the native classroom. registerRtcHandlers
 * installs named handlers under the "classroom" module, and each handler reads its JSON
 * parameters, calls a native controller held in a field, and answers through the handler's
 * ResultCallback. Native code supplies those controllers with the setters, and handlers read the
 * fields at call time, so a controller can be set before or after registration; a handler that
 * finds its controller null mostly answers with a "callback invalid" failure. Another group of
 * handlers only stores the web's callback, and the public on… methods later push native events to
 * the page through it. The constructor registers with EventBus and unRegisterRtcHandlers clears
 * the stored references and unregisters, so the two must be paired.
 */
package com.rendavel.classroom.base.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.cydevex.web.IWebBridge;
import cn.cydevex.webview.ResourceManager;

import com.weldalor.utils.PreferenceUtils;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.rtc.utils.ClassRoomEvent;
import com.obvalia.image.InnerPhoto;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import mellaren.AfterClassListener;
import mellaren.ARSelectionListener;
import mellaren.AudioPlayer;
import mellaren.BottomTipsController;
import mellaren.CameraControl;
import mellaren.ClassRemindController;
import mellaren.MellaRen;
import mellaren.ClassroomUiController;
import mellaren.HelpDialogOpener;
import mellaren.ImageBrowser;
import mellaren.LessonInfoListener;
import mellaren.MediaControl;
import mellaren.PanelOpener;
import mellaren.ReportDialogOpener;
import mellaren.StarBarController;
import mellaren.UserViewController;
import mellaren.VideoRenderer;
import mellaren.VideoViewController;

import app.effect.Effect;

import callback.ActionCallback;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClassroomWebBridge {
    /**
     * Module name passed to every registerHandler call below and used as the error module for most
     * failures; some failures use "rtc", "image", "ar" or "offline_package" instead.
     */
    public static final String MODULE = "classroom";

    /**
     * Stored by the "onStateChange" handler and fed by onStateChanged with player state updates.
     */
    private IWebBridge.ResultCallback mStateChangedCallback;

    /**
     * Set by both "selectImage" and "browseSelectImage", so whichever ran last receives the result
     * from setSelectedImageUrl or onSelectedImageError.
     */
    private IWebBridge.ResultCallback mSelectedImageCallback;
    /**
     * Native picker and browser that the image handlers drive; the web callbacks around it only
     * carry the answers back.
     */
    private ImageBrowser mSelectImageCallback;

    /**
     * Set by "selectLocalImages" and answered by setSelectedLocalImageSuccess.
     */
    private IWebBridge.ResultCallback mSelectLocalImageCallback;

    /**
     * Target of the mixing, sound effect, stopAllAudios and playAudio handlers.
     */
    private AudioPlayer mAudioMixCallback;
    private CameraControl mCameraCallback;
    private MellaRen mRoomCallback;
    private UserViewController mUserViewCallback;
    private VideoViewController mUserVideoCallback;
    private VideoRenderer mDragVideoCallback;
    /**
     * Receives star sending and star counts plus the per-user forbid-operate, icon, error message
     * and bottom bar settings.
     */
    private StarBarController mOptionalFunctionCallback;
    private PanelOpener mPanelCallback;
    /**
     * Drives capture and playback volume and the per-user audio and video enable switches.
     */
    private MediaControl mAudioSwitchCallback;
    private ClassRemindController mRemindClassCallback;
    private AfterClassListener mAfterClassCallback;
    /**
     * Receives the online, crown, mask, visibility, tip and class poster calls.
     */
    private ClassroomUiController mPictureBookCallback;
    private ReportDialogOpener mOpenReportDialogCallback;
    private HelpDialogOpener mOpenHelpDialogCallback;

    private LessonInfoListener mLessonInfoCallback;

    /**
     * Set by the web "onBackPressed" handler; whether it is present decides what onBackPressed()
     * returns.
     */
    private IWebBridge.ResultCallback mOnBackPressedCallback;

    /**
     * Channel for the native-to-web event methods (camera failure, messages, remote video, mixing
     * state, button clicks, video info, AR choice, level change); while it is null those methods
     * send nothing.
     */
    private IWebBridge.ResultCallback mAppEventCallback;

    /**
     * Set by the "onCollectData" handler; both onCollectData overloads deliver through it.
     */
    private IWebBridge.ResultCallback mCollectDataCallback;

    /**
     * Set by the "onEnvEvent" handler; isEnvEventRegistered reports whether it is present.
     */
    private IWebBridge.ResultCallback mCollectEvnCallback;

    /**
     * Set by the "onInputText" handler and fed by onInputText(String).
     */
    private IWebBridge.ResultCallback mInputTextCallback;

    /**
     * Receives the effect chosen through the "setAR" handler.
     */
    private ARSelectionListener mARSelectedCallback;

    /**
     * Receives "setBottomTip" calls.
     */
    private BottomTipsController mRecordUserViewCallback;

    public static final int URL_STATE_CANCEL = 0;
    public static final int URL_STATE_BLANK = 1;
    public static final int URL_STATE_NORMAL = 2;
    public static final int URL_STATE_LOCAL = 3;

    /**
     * Equivalent to the constructor, so each call creates another EventBus subscriber that needs
     * its own unRegisterRtcHandlers.
     */
    public static ClassroomWebBridge newInstance() {
        return new ClassroomWebBridge();
    }

    public ClassroomWebBridge() {
        // Registration lets onEventMainThread receive first-frame events; EventBus keeps a
        // reference to this object until unRegisterRtcHandlers unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, so the notification to
     * the web runs there whichever thread posted the event. Only ReceiveFirstFrameEvent is
     * handled, and its data is turned into a string that must parse as a long user id in
     * onReceivedRemoteVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null && event.getEventType() == ClassRoomEvent.ReceiveFirstFrameEvent) {
            if (event.getData() != null) {
                onReceivedRemoteVideo(event.getData().toString());
            }
        }
    }

    /**
     * 打开摄像头失败
     */
    public void openCameraFailure(Throwable throwable) {
        // Sends {"openCameraFailure": true}; the throwable is not forwarded, so the web learns
        // only that opening failed.
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("openCameraFailure", Boolean.TRUE);
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 有新的消息
     */
    public void onReceivedMessage() {
        // Sends {"hasMessage": true}; nothing is queued, so a notification made before the web
        // registered "onAppEvent" is lost.
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("hasMessage", Boolean.TRUE);
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 收到远端视频
     */
    public void onReceivedRemoteVideo(String userid) {
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            // Long.parseLong throws NumberFormatException for a null or non-numeric id such as
            // "abc"; an id string "10086" is sent as the number 10086.
            jsonMap.set("receiveRemoteVideo", Long.parseLong(userid));
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 混音状态变化
     */
    public void onAudioMixStateChanged(int state) {
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            // The state integer is passed on unchanged as "audioMixingState".
            jsonMap.set("audioMixingState", state);
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 音频/视频按钮点击
     *
     * @param uid  用户 uid
     * @param flag 是否关闭
     */
    public void onAudioVideoClicked(long uid, boolean flag) {
        if (mAppEventCallback != null) {
            // The key depends on who was clicked: for the local account's uid the flag goes under
            // "videoButtonClose", for any other uid under "audioButtonClose"; another user's uid
            // with flag true gives {"uid": uid, "audioButtonClose": true}.
            String key = uid == AppStatus.getAccount().getUserId() ? "videoButtonClose" : "audioButtonClose";
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("uid", uid);
            jsonMap.set(key, flag);
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 设置视频信息
     *
     * @param uid     用户 id
     * @param isClick true：点击 false：移动
     * @param x       [0,1]
     * @param y       [0,1]
     */
    public void onSetVideoInfo(long uid, boolean isClick, float x, float y) {
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            try {
                jsonMap.set("uid", uid);
                // A click sends only the uid and "videoClick": true; the coordinates are ignored
                // in that case.
                if (isClick) {
                    jsonMap.set("videoClick", Boolean.TRUE);
                } else {
                    // Out-of-range coordinates are clamped to [0,1] before rounding, e.g. x = 1.27
                    // becomes 1 and y = -0.05 becomes 0.
                    if (x < 0) {
                        x = 0;
                    }
                    if (x > 1) {
                        x = 1;
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    if (y > 1) {
                        y = 1;
                    }
                    JsonMap jsonPositionMap = new JsonMap();
                    // Both values are rounded to three decimals, e.g. 0.45678 becomes 0.457,
                    // giving {"uid": uid, "videoPosition": {"x": 0.457, "y": ...}}.
                    jsonPositionMap.set("x", getFloatWithScale(x, 3));
                    jsonPositionMap.set("y", getFloatWithScale(y, 3));
                    jsonMap.set("videoPosition", jsonPositionMap);
                }

                mAppEventCallback.success(jsonMap);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private float getFloatWithScale(float f, int s) {
        // new BigDecimal(float) takes the exact binary value of the float, so a number that looks
        // like a decimal halfway point may lie slightly below it and round down; HALF_UP then
        // rounds to s places and floatValue converts back, which can again leave a tiny binary
        // error.
        BigDecimal bigDecimal = new BigDecimal(f);
        return bigDecimal.setScale(s, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 用户选择 AR
     *
     * @param uid 用户 id
     * @param ar  选择的 AR
     */
    public void setSelectedAR(long uid, Effect ar) {
        // A null effect sends nothing.
        if (mAppEventCallback != null && ar != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", uid);
                // The effect is embedded as a JSON string, not a nested object, so the web has to
                // parse "ar" again; the "setAR" handler likewise takes an effect as a JSON string.
                jsonObject.put("ar", ar.toJson().toString());

                mAppEventCallback.success(JsonMap.fromJson(jsonObject));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 更新学生等级
     */
    public void updateStudentLevel() {
        if (mAppEventCallback != null) {
            JsonMap jsonMap = new JsonMap();
            // Only the flag {"changeLevel": true} is sent; no level value is included.
            jsonMap.set("changeLevel", Boolean.TRUE);
            mAppEventCallback.success(jsonMap);
        }
    }

    /**
     * 物理按钮返回
     *
     * @return true：已被业务层拦截，false：未被业务层拦截
     */
    public boolean onBackPressed() {
        // Interception depends only on whether the web registered "onBackPressed"; the callback is
        // given null and nothing it does changes the return value.
        boolean bIntercept = mOnBackPressedCallback != null;
        JsonMap param = ClassroomHelper.appendRoomId(new JsonMap());
        param.set("callbackValid", bIntercept);
        param.set("action", "onBackPressed");
        // A behavior log with the room id is written on every press, intercepted or not.
        TKLogReporter.behavior("classroom", param);
        if (bIntercept) {
            mOnBackPressedCallback.success(null);
        }
        return bIntercept;
    }

    public boolean isEnvEventRegistered() {
        // True once the web has called "onEnvEvent" and until unRegisterRtcHandlers clears it.
        return mCollectEvnCallback != null;
    }

    public void onCollectData(String key, JsonMap data) {
        // The data is wrapped under the caller's key, e.g. key "k" and data {"a":1} go out as
        // {"k": {"a":1}}; null data or no registered callback sends nothing. The overload at the
        // end of the class forwards a map unchanged instead.
        if (data != null && mCollectDataCallback != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set(key, data);
            mCollectDataCallback.success(jsonMap);
        }
    }

    public void onCollectEnvData(int type, long time) {
        if (mCollectEvnCallback != null) {
            JsonMap jsonMap = new JsonMap();
            // Sends {"type": type, "value": time} with both numbers passed through.
            jsonMap.set("type", type);
            jsonMap.set("value", time);
            mCollectEvnCallback.success(jsonMap);
        }
    }

    /**
     * 文字输入更新
     */
    public void onInputText(String text) {
        // The text is forwarded as given, and the behavior log afterwards records whether a
        // callback was present.
        if (mInputTextCallback != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("text", text);
            mInputTextCallback.success(jsonMap);
        }

        JsonMap param = new JsonMap();
        param.set("action", "onInputText");
        param.set("callbackValid", mInputTextCallback != null);
        TKLogReporter.behavior("classroom", param);

    }

    public void onSelectedImageError() {
        if (mSelectedImageCallback != null) {
            // The failure carries module "image", code -1 and an extra JSON repeating the message;
            // a JSONException while filling it is ignored so the failure is still sent.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("error", "Fail to upload image.");
            } catch (Throwable throwable) {
                //Do nothing.
            }
            IWebBridge.BridgeError bridgeError = new IWebBridge.BridgeError("image",
                    "Fail to upload image.",
                    jsonObject,
                    -1);
            mSelectedImageCallback.failure(bridgeError);
        }
    }

    public void setSelectedImageUrl(InnerPhoto image, int index, int type) {
        if (mSelectedImageCallback != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // "type" is always sent; "index" and "image" only when an image is given, so a
                // null image yields just {"type": type}.
                jsonObject.put("type", type);
                if (null != image) {
                    jsonObject.put("index", index);
                    jsonObject.put("image", image.toJson());
                }
                mSelectedImageCallback.success(JsonMap.fromJson(jsonObject));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void setSelectedLocalImageSuccess(JSONArray jsonArray) {
        if (mSelectLocalImageCallback != null) {
            try {
                JsonMap jsonMap = new JsonMap();
                // The array is sent under "images" as given.
                jsonMap.set("images", jsonArray);
                mSelectLocalImageCallback.success(jsonMap);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 播放器状态变化
     */
    public void onStateChanged(int playerId, int state) {
        // Forwards player state to the "onStateChange" subscriber and logs each change with
        // whether a subscriber existed.
        if (mStateChangedCallback != null) {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("playerId", playerId);
            jsonMap.set("state", state);
            mStateChangedCallback.success(jsonMap);
        }

        JsonMap param = new JsonMap();
        param.set("action", "onStateChanged");
        param.set("playerId", playerId);
        param.set("state", state);
        param.set("callbackValid", mStateChangedCallback != null);
        TKLogReporter.behavior("classroom", param);

    }

    /**
     * 注册 JS 接口
     */
    public void registerRtcHandlers(IWebBridge bridge) {
        // A null bridge returns without registering anything.
        if (bridge == null) {
            return;
        }

        // Handlers capture this object, so they read the current field values on each call: a
        // controller set after registration is still seen, and one cleared by
        // unRegisterRtcHandlers sends later calls down the null branch. Every handler returns
        // true.
        bridge.registerHandler(MODULE, "joinRoom", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mRoomCallback != null) {
                    try {
                        // These static values are stored in ClassroomHelper before the room is
                        // joined, so they remain set even if a later getter or joinRoom throws.
                        ClassroomHelper.sScriptVersion = param.getString("scriptVersion");
                        ClassroomHelper.sKId = param.getLong("kid");
                        ClassroomHelper.sReleaseVersion = param.getString("release");

                        String biz = param.getString("key");
                        long roomId = param.getLong("roomid");
                        // A missing "vendor" defaults to 2.
                        int sdkVersion = param.getInt("vendor", 2);
                        int streamType = param.getInt("bitrate");
                        boolean videoOn = param.getBool("preview");
                        boolean checkify = param.getBool("checkify");
                        long uid = param.getLong("uid");

                        // With "checkify" set, the longer joinRoom overload also receives the flag
                        // and uid; otherwise uid is read but not passed. In both cases cb goes to
                        // the room controller, which answers the web itself.
                        if (checkify) {
                            mRoomCallback.joinRoom(roomId, sdkVersion, streamType, biz, videoOn, checkify, uid, cb);
                        } else {
                            mRoomCallback.joinRoom(roomId, sdkVersion, streamType, biz, videoOn, cb);
                        }
                    } catch (Throwable e) {
                        // Any exception from reading parameters or from joinRoom becomes a failure
                        // with code -1 whose reason carries the exception message.
                        String reason = "join room fail: " + e.getLocalizedMessage();
                        if (cb != null) {
                            cb.failure(new IWebBridge.BridgeError(MODULE, reason, -1));
                        }
                    }
                } else if (cb != null) {
                    // A null param or missing room controller fails with "callback invalid" when
                    // cb exists.
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "exitRoom", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                JsonMap jsonParam = new JsonMap();
                // The exit is logged with the room id before delegating, recording whether a room
                // controller was present.
                jsonParam.set("action", "exit classroom");
                jsonParam.set("callbackValid", mRoomCallback != null);
                TKLogReporter.behavior("classroom", ClassroomHelper.appendRoomId(jsonParam));
                if (mRoomCallback != null) {
                    // The controller receives cb and answers the web itself.
                    mRoomCallback.exitRoom(cb);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "onOffCamera", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mCameraCallback != null && param != null) {
                    // Only the string "1" turns the camera on; "0", any other value or a missing
                    // key turns it off. Success is answered even when no camera controller or
                    // param is present.
                    mCameraCallback.onOffCamera(TextUtils.equals("1", param.getString("isOn")));
                }
                cb.success(null);
                return true;
            }
        });

        bridge.registerHandler(MODULE, "switchCamera", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mCameraCallback != null && param != null) {
                    // "isFront" equal to "1" selects the front camera. A return of 0 is success;
                    // any other code becomes an "rtc" failure whose extra JSON carries the engine
                    // type as "vendor" and the code as "errorCode", while the bridge code itself
                    // is -1.
                    int ret = mCameraCallback.switchCamera(TextUtils.equals("1", param.getString("isFront")));
                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("vendor", RtcEngineManager.instance().getEngineType());
                            jsonObject.put("errorCode", ret);
                        } catch (Throwable ex) {
                            // Do nothing.
                        }
                        cb.failure(new IWebBridge.BridgeError("rtc",
                                "Fail to switch camera.",
                                jsonObject,
                                -1));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "startAudioMixing", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mAudioMixCallback != null && param != null) {
                    // "mixing" defaults to true when absent, and "repeat" is passed as the fourth
                    // argument.
                    String path = param.getString("url");
                    int playerId = param.getInt("playerId");
                    boolean isMixing = param.getBool("mixing", true);
                    boolean replacePc = param.getBool("repeat");
                    // The ActionCallback adapter forwards the controller's result to the web when
                    // it arrives, turning module, reason and code into a BridgeError.
                    mAudioMixCallback.startAudioMixing(playerId,
                            path,
                            isMixing,
                            replacePc,
                            new ActionCallback() {
                                @Override
                                public void failure(String module, String reason, int code) {
                                    cb.failure(new IWebBridge.BridgeError(module, reason, code));
                                }

                                @Override
                                public void success(JsonMap jsonObject) {
                                    cb.success(jsonObject);
                                }
                            });
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "pauseAudioMixing", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // Pause, resume and stop each return a status code that notifyMixingFinished
                    // turns into success for 0 or an "rtc" failure otherwise.
                    int ret = mAudioMixCallback.pauseAudioMixing();
                    notifyMixingFinished(ret, "Fail to pause audio mixing.", cb);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "openInputPanel", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if(param != null && mPanelCallback != null){
                    // The hint text is passed to the input panel and success is answered right
                    // away; typed text reaches the web separately through onInputText.
                    String hintText = param.getString("hint");
                    mPanelCallback.openInputPanel(hintText);
                    cb.success(null);
                }else{
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "resumeAudioMixing", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    int ret = mAudioMixCallback.resumeAudioMixing();
                    notifyMixingFinished(ret, "Fail to resume audio mixing.", cb);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "stopAudioMixing", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    int ret = mAudioMixCallback.stopAudioMixing();
                    notifyMixingFinished(ret, "Fail to stop audio mixng.", cb);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "playEffect", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    String path = param.getString("url");
                    int id = param.getInt("playerId");
                    boolean isPublish = param.getBool("isPublish");
                    boolean repeat = param.getBool("repeat");
                    // The effect result comes back through the adapter, as with startAudioMixing.
                    mAudioMixCallback.playEffect(id, path, repeat, new ActionCallback() {
                        @Override
                        public void failure(String module, String reason, int code) {
                            cb.failure(new IWebBridge.BridgeError(module, reason, code));
                        }

                        @Override
                        public void success(JsonMap jsonObject) {
                            cb.success(jsonObject);
                        }
                    });
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });
        bridge.registerHandler(MODULE, "getAudioMixingDuration", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // Answers {"duration": value} directly from the controller, in whatever unit
                    // the controller reports.
                    long duration = mAudioMixCallback.getAudioMixingDuration();
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("duration", duration);
                    cb.success(jsonMap);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "getAudioMixingPosition", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // Answers {"position": value} directly from the controller.
                    long current = mAudioMixCallback.getAudioMixingPosition();
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("position", current);
                    cb.success(jsonMap);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "seekAudioMixing", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    int playerId = param.getInt("playerId");
                    // A missing position defaults to -1 and, like any negative value, fails before
                    // reaching the controller; e.g. 1500 is passed on and its status goes through
                    // notifyMixingFinished.
                    int timeline = param.getInt("position", -1);
                    if (timeline >= 0) {
                        int ret = mAudioMixCallback.seekAudioMixing(timeline);
                        notifyMixingFinished(ret, "fail to seek audio mixing", cb);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setEffectVolume", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // A missing or negative volume falls back to 100, and no upper bound is
                    // applied here. Success requires exactly 0, and any other code is passed as
                    // the failure code.
                    int volume = param.getInt("volume", 100);
                    if (volume < 0) {
                        volume = 100;
                    }
                    int ret = mAudioMixCallback.setEffectVolume(volume);
                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", ret));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setAudioMixingVolume", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // Same rule as setEffectVolume: missing or negative means 100, and only a 0
                    // result counts as success.
                    int volume = param.getInt("volume", 100);
                    if (volume < 0) {
                        volume = 100;
                    }
                    int ret = mAudioMixCallback.setAudioMixingVolume(volume);
                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", ret));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setCaptureVolume", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioSwitchCallback != null) {
                    // Unlike the mixing volumes, any non-negative result counts as success here,
                    // e.g. 1 succeeds while -1 fails with code -1.
                    int volume = param.getInt("volume", 100);
                    if (volume < 0) {
                        volume = 100;
                    }
                    int ret = mAudioSwitchCallback.setCaptureVolume(volume);
                    if (ret >= 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", ret));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setPlayVolume", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioSwitchCallback != null) {
                    // Same as setCaptureVolume: a negative or missing volume becomes 100, and
                    // results of 0 or more count as success.
                    int volume = param.getInt("volume", 100);
                    if (volume < 0) {
                        volume = 100;
                    }
                    int ret = mAudioSwitchCallback.setPlayVolume(volume);
                    if (ret >= 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", ret));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "stopEffect", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    // The result of stopping one effect comes back through the adapter.
                    int id = param.getInt("playerId");
                    mAudioMixCallback.stopEffect(id, new ActionCallback() {
                        @Override
                        public void failure(String module, String reason, int code) {
                            cb.failure(new IWebBridge.BridgeError(module, reason, code));
                        }

                        @Override
                        public void success(JsonMap jsonObject) {
                            cb.success(jsonObject);
                        }
                    });
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "stopAllEffects", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // No param check because nothing is read from it. A nonzero result is reported
                // like a camera switch failure, with vendor and errorCode in the extra JSON and
                // bridge code -1.
                if (mAudioMixCallback != null) {
                    int ret = mAudioMixCallback.stopAllEffects();
                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        JSONObject info = new JSONObject();
                        try {
                            info.put("vendor", RtcEngineManager.instance().getEngineType());
                            info.put("errorCode", ret);
                        } catch (Throwable t) {
                            //Do nothing.
                        }
                        cb.failure(new IWebBridge.BridgeError("rtc", "Fail to stop all effects.", info, -1));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });
        bridge.registerHandler(MODULE, "stopAllAudios", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mAudioMixCallback != null) {
                    // stopAllAudios returns no status, so success is answered once it returns.
                    mAudioMixCallback.stopAllAudios();
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "openARPanel", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mPanelCallback != null) {
                    // Needs only the panel controller; param is ignored.
                    mPanelCallback.openARPanel();
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //打开IMPanel
        bridge.registerHandler(MODULE, "openIMPanel", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mPanelCallback != null) {
                    // A returned dialog id of 0 is treated as failure; any other id counts as
                    // success but is not sent back.
                    long diaId = mPanelCallback.openIMPanel();
                    if (0L != diaId) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "DialogId is 0.", -1));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setInitViewInfo", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mUserVideoCallback != null) {
                    // The whole parameter object goes to the controller, and a nonzero return is
                    // passed on as the failure code. A missing param or controller is answered
                    // only when cb is non-null.
                    int ret = mUserVideoCallback.installVideoView(param.json());

                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "json array is null or empty", ret));
                    }
                } else if (cb != null) {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "param invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setUserView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mUserViewCallback != null) {
                    // Same contract as setInitViewInfo, applied to user views.
                    int ret = mUserViewCallback.installUserView(param.json());

                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "json array is null or empty", ret));
                    }
                } else if (cb != null) {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "param invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setDragView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mDragVideoCallback != null) {
                    // Same contract as setInitViewInfo, applied to the draggable view.
                    int ret = mDragVideoCallback.installDragView(param.json());
                    if (ret == 0) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "json array is null or empty", ret));
                    }
                } else if (cb != null) {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "param invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setVideoRatio", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mDragVideoCallback != null) {
                    // optDouble yields NaN for a missing or non-numeric "ratio". For example 0.5
                    // passes through unchanged while -1 becomes 0.2; a missing uid becomes -1.
                    float videoRatio = (float) param.json().optDouble("ratio");
                    long userId = param.getLong("uid", -1L);

                    // 非正数或缺省（NaN）时使用默认比例
                    if (!(videoRatio > 0)) {
                        videoRatio = 0.2f;
                    }

                    mDragVideoCallback.setVideoRatio(userId, videoRatio);

                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });
        bridge.registerHandler(MODULE, "sendStar", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mOptionalFunctionCallback != null) {
                    // optJSONArray gives null when "infos" is missing or not an array, and that
                    // null is passed on; the outcome comes back through the adapter.
                    mOptionalFunctionCallback.sendStar(param.json().optJSONArray("infos"), new ActionCallback() {
                        @Override
                        public void failure(String module, String reason, int code) {
                            cb.failure(new IWebBridge.BridgeError(module, reason, code));
                        }

                        @Override
                        public void success(JsonMap jsonObject) {
                            cb.success(jsonObject);
                        }
                    });
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "setStarCount", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mOptionalFunctionCallback != null) {
                    // Sets a user's star count from "uid" and "starcn" and answers success at
                    // once.
                    long userId = param.getLong("uid");
                    int count = param.getInt("starcn");
                    mOptionalFunctionCallback.setStarCount(userId, count);
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "selectImage", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mSelectImageCallback != null) {
                    // The callback is stored instead of answered, and the result arrives later
                    // through setSelectedImageUrl or onSelectedImageError. If param.json() is null
                    // the callback is still stored but the picker is not called.
                    mSelectedImageCallback = cb;
                    JSONObject jsObject = param.json();
                    if (jsObject != null) {
                        JSONArray jsonArray = jsObject.optJSONArray("images");
                        mSelectImageCallback.selectImage(jsonArray);
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "selectLocalImages", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mSelectImageCallback != null) {
                    mSelectLocalImageCallback = cb;
                    // "count" is handed to the picker as the limit; the answer comes later through
                    // setSelectedLocalImageSuccess.
                    int maxLimit = param.getInt("count");
                    mSelectImageCallback.selectLocalImage(maxLimit);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "browseSelectImage", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mSelectImageCallback != null) {
                    // Shares the stored callback with selectImage, so starting a browse replaces a
                    // pending selection callback and the other way round. "startIndex" is passed
                    // along with the array.
                    mSelectedImageCallback = cb;
                    JSONObject jsObject = param.json();
                    if (jsObject != null) {
                        int startIndex = param.getInt("startIndex");
                        JSONArray jsonArray = jsObject.optJSONArray("images");
                        mSelectImageCallback.browseImages(jsonArray, startIndex);
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "getDeviceSubType", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Answers {"deviceSubType": n} with 0 when no application context is available, 2
                // when DeviceUtils.isPad is true and 1 otherwise; no param or controller is
                // needed.
                if (cb != null) {
                    int deviceType = 0;
                    Context context = AppContextHolder.getContext();
                    if (context != null) {
                        deviceType = DeviceUtils.isPad(context) ? 2 : 1;
                    }

                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("deviceSubType", deviceType);
                    cb.success(jsonMap);
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "getSDKInfo", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (cb != null) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        // A stored "use_test_sdk" preference of 2, 3 or 4 limits the report to
                        // that vendor; any other value, including the default 0, reports each of
                        // 2, 3 and 4 that has an engine.
                        int sdkVersion = PreferenceUtils.getInt("use_test_sdk", 0);
                        if (2 == sdkVersion || 3 == sdkVersion || 4 == sdkVersion) {
                            RtcEngine2 rtcEngine = RtcEngineManager.instance().getRtcEngine(sdkVersion);
                            if (rtcEngine != null) {
                                // Each entry is {"vendor": n, "version": sdk version}; vendors
                                // without an engine instance are left out, so the array can be
                                // empty.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("vendor", sdkVersion);
                                jsonObject.put("version", rtcEngine.getSdkVersion());
                                jsonArray.put(jsonObject);
                            }
                        } else {
                            List<Integer> mediaTypes = Arrays.asList(2, 3, 4);
                            for (int vendor : mediaTypes) {
                                RtcEngine2 rtcEngine = RtcEngineManager.instance().getRtcEngine(vendor);
                                if (rtcEngine != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("vendor", vendor);
                                    jsonObject.put("version", rtcEngine.getSdkVersion());
                                    jsonArray.put(jsonObject);
                                }
                            }
                        }

                        Log.e("===test===", jsonArray.toString());

                        JSONObject jsonInfos = new JSONObject();
                        jsonInfos.put("sdkInfos", jsonArray);
                        // The answer has the shape {"sdkInfos": [...]}.
                        cb.success(JsonMap.fromJson(jsonInfos));
                    } catch (Throwable t) {
                    }
                }
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setVideoInfo", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mUserVideoCallback != null) {
                    // The controller's result is not checked; success is answered once it returns.
                    mUserVideoCallback.updateVideoView(param.json());
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowForbidOperate", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mOptionalFunctionCallback != null) {
                    // Reads "showForbidOperate" and "uid" and answers success right after the
                    // controller call.
                    boolean isShow = param.getBool("showForbidOperate");
                    long uid = param.getLong("uid");
                    mOptionalFunctionCallback.setShowForbidOperate(uid, isShow);
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "onAppEvent", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Only stores the callback without answering; the event methods at the top of the
                // class deliver through it, and a later call replaces the stored one.
                mAppEventCallback = cb;
                return true;
            }
        });
        //onBackPressed
        bridge.registerHandler(ClassroomWebBridge.MODULE, "onBackPressed", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Registration only; onBackPressed() invokes this callback on each hardware back
                // press.
                mOnBackPressedCallback = cb;
                return true;
            }
        });

        //setVideoStatus
        bridge.registerHandler(ClassroomWebBridge.MODULE, "setVideoStatus", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioSwitchCallback != null) {
                    // Only a videoStatus of 1 enables video; 0 or any other value disables it.
                    int type = param.getInt("videoStatus");
                    boolean bEnable = 1 == type;
                    long uid = param.getLong("uid");
                    int ret = mAudioSwitchCallback.setVideoEnable(uid, bEnable);

                    JsonMap jsonMap = ClassroomHelper.appendRoomId(null);
                    jsonMap.set("videoStatus", type);
                    // The log message combines the on/off state with whether uid is the local
                    // account's, so local and remote camera changes can be told apart.
                    jsonMap.set("statusMsg", (type == 1 ? "开启" : "关闭") + (uid == AppStatus.getAccount().getUserId() ? "本地摄像头" : "对端摄像头"));
                    if (ret == 0) {
                        jsonMap.set("result", "OK");
                        // On success the web gets null. On failure the reason depends on direction
                        // and target, e.g. disabling another user's video that returns 5 gives
                        // "Fail to close remote video." with errorCode 5 in the extra JSON and
                        // bridge code -1.
                        cb.success(null);
                    } else {
                        String reason;
                        boolean isLocalAccount = AppStatus.getAccount().getUserId() == uid;
                        if (bEnable) {
                            if (isLocalAccount) {
                                reason = "Fail to open local video.";
                            } else {
                                reason = "Fail to open remote video.";
                            }
                        } else {
                            if (isLocalAccount) {
                                reason = "Fail to close local video.";
                            } else {
                                reason = "Fail to close remote video.";
                            }
                        }

                        jsonMap.set("result", reason);
                        JSONObject info = new JSONObject();
                        try {
                            info.put("vendor", RtcEngineManager.instance().getEngineType());
                            info.put("errorCode", ret);
                        } catch (Throwable t) {
                        }
                        cb.failure(new IWebBridge.BridgeError("rtc", reason, info, -1));
                    }
                    // The behavior log is written for both outcomes, with result "OK" or the
                    // failure reason.
                    TKLogReporter.behavior("client_set_video_status", jsonMap);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //set close audio
        bridge.registerHandler(ClassroomWebBridge.MODULE, "setCloseAudio", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mAudioSwitchCallback != null) {
                    // "closeAudio" true means turn audio off, so the controller receives the
                    // negation: closeAudio true leads to setAudioEnable(uid, false).
                    boolean bEnable = param.getBool("closeAudio");
                    long uid = param.getLong("uid");
                    int ret = mAudioSwitchCallback.setAudioEnable(uid, !bEnable);

                    JsonMap jsonMap = ClassroomHelper.appendRoomId(null);
                    jsonMap.set("statusMsg", (bEnable ? "关闭" : "开启") + "-" + (uid == AppStatus.getAccount().getUserId() ? "本地音频" : "对端音频"));
                    if (ret == 0) {
                        jsonMap.set("result", "OK");
                        cb.success(null);
                    } else {
                        String reason;
                        boolean isLocalAccount = AppStatus.getAccount().getUserId() == uid;
                        // Because bEnable holds the close flag, true picks the "close" messages
                        // and false the "open" ones.
                        if (bEnable) {
                            if (isLocalAccount) {
                                reason = "Fail to close local audio.";
                            } else {
                                reason = "Fail to close remote audio.";
                            }
                        } else {
                            if (isLocalAccount) {
                                reason = "Fail to open local audio.";
                            } else {
                                reason = "Fail to open remote audio.";
                            }
                        }

                        jsonMap.set("result", reason);
                        JSONObject info = new JSONObject();
                        try {
                            info.put("vendor", RtcEngineManager.instance().getEngineType());
                            info.put("errorCode", ret);
                        } catch (Throwable t) {
                        }
                        cb.failure(new IWebBridge.BridgeError("rtc", reason, info, -1));
                    }
                    // Logged for both outcomes, as in setVideoStatus.
                    TKLogReporter.behavior("client_set_close_audio", jsonMap);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(MODULE, "downloadResource", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(final JsonMap param, final IWebBridge.ResultCallback cb) {
                // The type is mapped through getSubType only for the log entries; the download
                // itself does not use it.
                final String url = param.getString("url");
                int type = getSubType(param.getInt("type"));
                // A null or empty url fails at once with code -1 and is logged with status -1.
                if (url == null || url.length() == 0) {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "empty url", -1));
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.set("status", -1);
                    jsonMap.set("error", "url is empty");
                    jsonMap.set("url", url);
                    TKLogReporter.classroom(type, ClassroomHelper.appendRoomId(jsonMap));
                    return true;
                }

                // Captured before the request so "elapsed" in both log branches covers the whole
                // download, cache hits included.
                final long startTime = System.currentTimeMillis();
                final int realType = type;
                ResourceManager.instance().downloadResource(url, new ResourceManager.DownloadCallback() {
                    @Override
                    public void onSuccess(boolean cache, String url, String localUrl) {
                        // An empty local path goes through this callback's own onFail with code
                        // 200, so it is answered and logged like any other failure.
                        if (TextUtils.isEmpty(localUrl)) {
                            onFail(url, 200, "local url is empty");
                            return;
                        }

                        int start = "file://".length();
                        String localFile = localUrl;
                        if (localUrl.startsWith("file://")) {
                            localFile = localUrl.substring(start, localUrl.length());
                        }

                        final File file = new File(localFile);
                        // Success requires an existing, non-empty file; the web receives the
                        // original localUrl with its prefix, plus fromCache and the file size as
                        // responseSize.
                        if (file.exists() && file.length() > 0) {
                            JsonMap response = new JsonMap();
                            response.set("url", url);
                            response.set("localUrl", localUrl);
                            response.set("fromCache", cache);
                            response.set("responseSize", file.length());
                            cb.success(response);

                            JsonMap jsonMap = new JsonMap();
                            jsonMap.set("elapsed", System.currentTimeMillis() - startTime);
                            jsonMap.set("status", 200);
                            jsonMap.set("url", url);
                            jsonMap.set("fromCache", cache);
                            jsonMap.set("responseSize", file.length());
                            JsonMap extra = ClassroomHelper.appendRoomId(jsonMap);
                            TKLogReporter.classroom(realType, extra);
                        } else {
                            // A missing or zero-length file is sent to onFail with code 200 and a
                            // message giving both checks.
                            onFail(url, 200, "file exist : " + file.exists() + ", file size: " + file.length());
                        }
                    }

                    @Override
                    public void onFail(String url, int code, String reason) {
                        // The download's code becomes the bridge error code, and the failure is
                        // logged with elapsed time, status and reason.
                        IWebBridge.BridgeError bridgeError = new IWebBridge.BridgeError(MODULE, reason, code);
                        cb.failure(bridgeError);

                        JsonMap jsonMap = new JsonMap();
                        jsonMap.set("elapsed", System.currentTimeMillis() - startTime);
                        jsonMap.set("status", code);
                        jsonMap.set("error", reason);
                        jsonMap.set("url", url);
                        JsonMap errorInfo = ClassroomHelper.appendRoomId(jsonMap);
                        TKLogReporter.classroom(realType, errorInfo);
                    }
                });
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "alertReportDialog", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mOpenReportDialogCallback != null && param != null) {
                    // "secid" and "id" are read as longs for the report dialog; success is
                    // answered right after opening.
                    mOpenReportDialogCallback.openReportDialog(param.getLong("secid"), param.getLong("id"));
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "alertAttentionDialog", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (mPanelCallback != null && param != null) {
                    // Opens the attention dialog for "uid" through the panel controller.
                    mPanelCallback.openAttentionDialog(param.getLong("uid"));
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //set clicked help button
        bridge.registerHandler(ClassroomWebBridge.MODULE, "alertHelpDialog", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Needs no parameters, only the help dialog controller.
                if (mOpenHelpDialogCallback != null) {
                    mOpenHelpDialogCallback.openHelpDialog();
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //set remindClass
        bridge.registerHandler(ClassroomWebBridge.MODULE, "remindClass", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mRemindClassCallback != null) {
                    long userId = param.getLong("uid");
                    String info = param.getString("content");
                    String infoEn = param.getString("contentEn");
                    String imageUrl = param.getString("imageUrl");
                    // A false return from the controller becomes the "Can't find user." failure.
                    if (mRemindClassCallback.remindClass(userId, info, infoEn, imageUrl)) {
                        cb.success(null);
                    } else {
                        cb.failure(new IWebBridge.BridgeError(MODULE, "Can't find user.", -1));
                    }
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //setLessonInfo
        bridge.registerHandler(ClassroomWebBridge.MODULE, "setLessonInfo", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mLessonInfoCallback != null) {
                    // The full parameter JSON is handed over, and success is answered without
                    // waiting for any result.
                    mLessonInfoCallback.setLessonInfo(param.json());
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //playAudio
        bridge.registerHandler(ClassroomWebBridge.MODULE, "playAudio", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, final IWebBridge.ResultCallback cb) {
                if (param != null && mAudioMixCallback != null) {
                    String url = param.getString("url");
                    // The playback result comes back through the adapter, which forwards it only
                    // when cb is non-null.
                    mAudioMixCallback.playAudio(url, new ActionCallback() {
                        @Override
                        public void failure(String module, String reason, int code) {
                            if (cb != null) {
                                cb.failure(new IWebBridge.BridgeError(module, reason, code));
                            }
                        }

                        @Override
                        public void success(JsonMap jsonObject) {
                            if (cb != null) {
                                cb.success(jsonObject);
                            }
                        }
                    });
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        //onCollectData
        bridge.registerHandler(ClassroomWebBridge.MODULE, "onCollectData", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Registration only; both onCollectData overloads deliver through the stored
                // callback.
                mCollectDataCallback = cb;
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setWebInfo", (webParam, callback) -> {
            // The raw parameter map is stored in ClassroomHelper.sWebParam, replacing any earlier
            // value, and success is answered at once.
            ClassroomHelper.sWebParam = webParam;
            callback.success(null);
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setAfterClassInfo", (param, cb) -> {
            if (param != null && mAfterClassCallback != null) {
                // Exceptions from reading "starCount" and "lessonStartTime" or from afterClass are
                // printed, and success is still answered.
                try {
                    int star = param.getInt("starCount");
                    long timestamp = param.getLong("lessonStartTime");
                    mAfterClassCallback.afterClass(star, timestamp);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });


        bridge.registerHandler(ClassroomWebBridge.MODULE, "setAvatar", (param, cb) -> {
            if (param != null && mUserViewCallback != null) {
                try {
                    // Any exception here is swallowed and success is still answered.
                    long userId = param.getLong("uid");
                    String url = param.getString("avatar");
                    mUserViewCallback.setUserAvatar(userId, url);
                } catch (Throwable t) {
                }
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setOnline", (param, cb) -> {
            // This handler and the picture-book handlers after it check only their controller,
            // read "uid" plus one value, and answer success right after the call.
            if (mPictureBookCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("online");
                mPictureBookCallback.setOnline(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowCrown", (param, cb) -> {
            if (mPictureBookCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("showCrown");
                mPictureBookCallback.setShowCrown(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowMask", (param, cb) -> {
            if (mPictureBookCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("showMask");
                mPictureBookCallback.setShowMask(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setUserViewVisibility", (param, cb) -> {
            if (mPictureBookCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("show");
                mPictureBookCallback.setUserViewVisibility(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setTip", (param, cb) -> {
            if (mPictureBookCallback != null) {
                long userId = param.getLong("uid");
                String text = param.getString("tip");
                mPictureBookCallback.setTip(userId, text);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "openClassPoster", (param, cb) -> {
            if (mPictureBookCallback != null) {
                // Reads only "url" and passes it to the class poster call.
                String url = param.getString("url");
                mPictureBookCallback.openClassPoster(url);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowVideoIcon", (param, cb) -> {
            // The icon, error message and bottom bar handlers go to the optional function
            // controller with "uid" and one value each.
            if (mOptionalFunctionCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("showVideoIcon");
                mOptionalFunctionCallback.setShowVideoIcon(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowAudioIcon", (param, cb) -> {
            if (mOptionalFunctionCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("showAudioIcon");
                mOptionalFunctionCallback.setShowAudioIcon(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "onEnvEvent", (param, cb) -> {
            // Registration only; onCollectEnvData delivers through it, and isEnvEventRegistered
            // reports whether it has happened.
            mCollectEvnCallback = cb;
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setErrorMsg", (param, cb) -> {
            if (mOptionalFunctionCallback != null) {
                // "errorMsg" reaches the controller through setErrorMessage.
                long userId = param.getLong("uid");
                String errorMsg = param.getString("errorMsg");
                mOptionalFunctionCallback.setErrorMessage(userId, errorMsg);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }

            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setShowBottomBar", (param, cb) -> {
            if (mOptionalFunctionCallback != null) {
                long userId = param.getLong("uid");
                boolean isShow = param.getBool("showBottomBar");
                mOptionalFunctionCallback.setShowBottomBar(userId, isShow);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(MODULE, "onStateChange", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, final IWebBridge.ResultCallback cb) {
                // Registration only; onStateChanged delivers through it.
                mStateChangedCallback = cb;
                return true;
            }
        });


        bridge.registerHandler(ClassroomWebBridge.MODULE, "onInputText", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                // Registration only; onInputText(String) delivers through it.
                mInputTextCallback = cb;
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setBottomTip", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap param, IWebBridge.ResultCallback cb) {
                if (param != null && mRecordUserViewCallback != null) {
                    long userId = param.getLong("uid");
                    String message = param.getString("tip");
                    // Sets the bottom tip for "uid" with the text from "tip".
                    mRecordUserViewCallback.setBottomTips(userId, message);
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setAR", (param, cb) -> {
            if (param != null && mARSelectedCallback != null) {
                String message = param.getString("ar");
                // An empty or missing "ar" selects Effect.emptyEffect(); otherwise the string must
                // parse as a JSON object, and text such as "abc" fails with module "ar" and the
                // raw text in the reason.
                if (TextUtils.isEmpty(message)) {
                    mARSelectedCallback.onARSelected(Effect.emptyEffect());
                    cb.success(null);
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(message);
                    } catch (Throwable t) {
                    }

                    if (jsonObject == null) {
                        cb.failure(new IWebBridge.BridgeError("ar", "this ar invalid:" + message, -1));
                    } else {
                        // Effect.fromJson builds the effect from the parsed object before it is
                        // handed to the selection listener.
                        Effect ar = Effect.fromJson(jsonObject);
                        mARSelectedCallback.onARSelected(ar);
                        cb.success(null);
                    }
                }
            } else {
                cb.failure(new IWebBridge.BridgeError("ar", "callback invalid", -1));
            }

            return true;
        });
        bridge.registerHandler(ClassroomWebBridge.MODULE, "reenterClassRoom", (param, cb) -> {
            if (param != null && mRoomCallback != null) {
                // param is checked for null but not read. A null controller fails with module
                // "ar", as in the next handler.
                mRoomCallback.reenterClassRoom();
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError("ar", "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "enterClassRoom", (param, cb) -> {
            if (param != null && mRoomCallback != null) {
                // The whole parameter map goes to the room controller, and success is answered
                // right after.
                mRoomCallback.enterClassRoom(param);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError("ar", "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "getOfflinePackageUrl", (param, cb) -> {
            if (param != null && mRoomCallback != null) {
                // "classtype" is required: missing means -1 and fails with module
                // "offline_package"; otherwise cb is handed to the room controller, which answers.
                int classType = param.getInt("classtype", -1);
                if (classType == -1) {
                    cb.failure(new IWebBridge.BridgeError("offline_package", "callback invalid", -1));
                } else {
                    mRoomCallback.getOfflinePackageUrl(classType, cb);
                }
            } else {
                cb.failure(new IWebBridge.BridgeError("offline_package", "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setVideoRotation", (param, cb) -> {
            if (param != null && mRoomCallback != null) {
                boolean preview = param.getBool("preview");
                // A missing rotation defaults to -1 and is passed on only if
                // RtcVideoUtils.isRotationValid accepts it; a rejected value fails with the
                // rotation in the reason.
                int rotation = param.getInt("rotation", -1);
                int sdkType = param.getInt("vendor");
                if (RtcVideoUtils.isRotationValid(rotation)) {
                    mRoomCallback.setVideoRotation(sdkType, preview, rotation);
                    cb.success(null);
                } else {
                    cb.failure(new IWebBridge.BridgeError(ClassroomWebBridge.MODULE, "rotation invalid: " + rotation, -1));
                }
            } else {
                cb.failure(new IWebBridge.BridgeError(ClassroomWebBridge.MODULE, "callback invalid", -1));
            }
            return true;
        });

        bridge.registerHandler(ClassroomWebBridge.MODULE, "setAudioRoute", (param, cb) -> {
            if (param != null && mRoomCallback != null) {
                // A missing route defaults to 0 and goes to the controller without further checks.
                int route = param.getInt("route", 0);
                mRoomCallback.setAudioRoute(route);
                cb.success(null);
            } else {
                cb.failure(new IWebBridge.BridgeError(ClassroomWebBridge.MODULE, "callback invalid", -1));
            }
            return true;
        });
    }

    private void notifyMixingFinished(int errorCode, String callbackMessage, IWebBridge.ResultCallback cb) {
        // A null cb makes this a no-op. Otherwise 0 answers success and any other code, e.g. -3,
        // gives an "rtc" failure with {"vendor": engine type, "errorCode": -3} as extra data and
        // bridge code -1.
        if (null == cb) {
            return;
        }

        if (0 == errorCode) {
            cb.success(null);
        } else {
            JSONObject info = new JSONObject();
            try {
                info.put("vendor", RtcEngineManager.instance().getEngineType());
                info.put("errorCode", errorCode);
            } catch (Throwable ex) {
                //Do nothing.
            }

            cb.failure(new IWebBridge.BridgeError("rtc", callbackMessage, info, -1));
        }
    }

    private int getSubType(int type) {
        // Maps the web's resource type to the log type for TKLogReporter.classroom: 0 to 9002, 1
        // to 9003, 2 to 9004, 10 to 9008, and anything else passes through unchanged, e.g. 5 stays
        // 5.
        if (type == 0) {
            return 9002;
        }

        if (1 == type) {
            return 9003;
        }

        if (2 == type) {
            return 9004;
        }

        if (10 == type) {
            return 9008;
        }

        return type;
    }

    public void unRegisterRtcHandlers() {
        // With these fields null, the event methods send nothing and the handlers already on the
        // bridge take their null branches; this method does not touch the bridge, so
        // registration-only handlers such as "onAppEvent" can still store a new callback.
        mSelectedImageCallback = null;
        mAudioMixCallback = null;
        mCameraCallback = null;
        mLessonInfoCallback = null;
        mDragVideoCallback = null;
        mUserVideoCallback = null;
        mUserViewCallback = null;
        mOptionalFunctionCallback = null;
        mPanelCallback = null;
        mRoomCallback = null;
        mAppEventCallback = null;
        mOnBackPressedCallback = null;
        mAudioSwitchCallback = null;
        mCollectDataCallback = null;
        mAfterClassCallback = null;
        mPictureBookCallback = null;
        mCollectEvnCallback = null;
        mInputTextCallback = null;
        mARSelectedCallback = null;
        mRecordUserViewCallback = null;
        mStateChangedCallback = null;
        mRemindClassCallback = null;
        mSelectImageCallback = null;
        mOpenHelpDialogCallback = null;
        mOpenReportDialogCallback = null;
        // Balances the constructor's registration, so EventBus stops delivering first-frame events
        // and drops its reference.
        EventBus.getDefault().unregister(this);
    }

    public void setAudioMixCallback(AudioPlayer audioMixCallback) {
        // Setters only store the reference; handlers read the field on each web call, so a new
        // controller takes effect on the next call and null sends that handler to its null branch.
        this.mAudioMixCallback = audioMixCallback;
    }

    public void setCameraCallback(CameraControl cameraCallback) {
        // Used by "onOffCamera" and "switchCamera".
        this.mCameraCallback = cameraCallback;
    }

    public void setRoomCallback(MellaRen roomCallback) {
        // Used by "joinRoom", "exitRoom", "reenterClassRoom", "enterClassRoom",
        // "getOfflinePackageUrl", "setVideoRotation" and "setAudioRoute".
        this.mRoomCallback = roomCallback;
    }

    public void setUserViewCallback(UserViewController userViewCallback) {
        // Used by "setUserView" and "setAvatar".
        this.mUserViewCallback = userViewCallback;
    }

    public void setUserVideoCallback(VideoViewController videoCallback) {
        // Used by "setInitViewInfo" and "setVideoInfo".
        this.mUserVideoCallback = videoCallback;
    }

    public void setDragVideoCallback(VideoRenderer dragVideoCallback) {
        // Used by "setDragView" and "setVideoRatio".
        this.mDragVideoCallback = dragVideoCallback;
    }

    public void setOptionalFunctionCallback(StarBarController optionalFunctionCallback) {
        // Used by "sendStar", "setStarCount", "setShowForbidOperate", "setShowVideoIcon",
        // "setShowAudioIcon", "setErrorMsg" and "setShowBottomBar".
        this.mOptionalFunctionCallback = optionalFunctionCallback;
    }

    public void setPanelCallback(PanelOpener panelCallback) {
        // Used by "openInputPanel", "openARPanel", "openIMPanel" and "alertAttentionDialog".
        this.mPanelCallback = panelCallback;
    }

    public void setSelectImageCallback(ImageBrowser selectImageCallback) {
        // Used by "selectImage", "selectLocalImages" and "browseSelectImage".
        this.mSelectImageCallback = selectImageCallback;
    }

    public void setAudioSwitchCallback(MediaControl audioSwitchCallback) {
        // Used by "setCaptureVolume", "setPlayVolume", "setVideoStatus" and "setCloseAudio".
        this.mAudioSwitchCallback = audioSwitchCallback;
    }

    public void setRemindClassCallback(ClassRemindController remindClassCallback) {
        this.mRemindClassCallback = remindClassCallback;
    }

    public void setAfterClassCallback(AfterClassListener afterClassCallback) {
        this.mAfterClassCallback = afterClassCallback;
    }

    public void setPictureBookCallback(ClassroomUiController pictureBookCallback) {
        // Used by "setOnline", "setShowCrown", "setShowMask", "setUserViewVisibility", "setTip"
        // and "openClassPoster".
        this.mPictureBookCallback = pictureBookCallback;
    }

    public void setOpenReportDialogCallback(ReportDialogOpener openReportDialogCallback) {
        this.mOpenReportDialogCallback = openReportDialogCallback;
    }

    public void setLessonInfoCallback(LessonInfoListener lessonInfoCallback) {
        this.mLessonInfoCallback = lessonInfoCallback;
    }

    public void setOpenHelpDialogCallback(HelpDialogOpener openHelpDialogCallback) {
        this.mOpenHelpDialogCallback = openHelpDialogCallback;
    }

    public void setARSelectedCallback(ARSelectionListener ARSelectedCallback) {
        this.mARSelectedCallback = ARSelectedCallback;
    }

    public void setRecordUserViewCallback(BottomTipsController recordUserViewCallback) {
        this.mRecordUserViewCallback = recordUserViewCallback;
    }

    public void onCollectData(JsonMap jsonMap) {
        // Forwards the map unchanged, unlike onCollectData(String, JsonMap), which wraps it under
        // a key; null or no registered callback sends nothing.
        if (jsonMap != null && mCollectDataCallback != null) {
            mCollectDataCallback.success(jsonMap);
        }
    }
}
