/*
 * Exposes native classroom navigation and alert actions to H5 pages through an IWebBridge under
 * the "classroom" module. registerActionHandlers installs one handler per method name. Each
 * handler checks the incoming JsonMap and the matching callback field at call time, forwards to
 * ActionCallback or AbnormalTipCallback, and answers the page through its ResultCallback. Since
 * the fields are read only when a handler runs, callbacks may be set before or after registration,
 * and clearing them makes the handlers reply "callback invalid". getInstance returns one shared
 * instance, while newInstance returns separate instances whose callbacks are independent.
 */
package com.rendavel.classroom.base.bridge;

import android.text.TextUtils;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * 负责跳转的接口
 *
 */
public class ClassroomActionBridge {
    /**
     * Module name used for every handler registered here and reported in every BridgeError.
     */
    private static final String MODULE = "classroom";

    /**
     * Null until setActionCallback, and null again after unRegisterActionHandlers; while null, the
     * three navigation handlers reply with failure.
     */
    private ActionCallback mActionCallback;
    private AbnormalTipCallback mAbnormalTipCallback;

    /**
     * volatile so that a thread seeing a non-null reference in the unlocked first check also sees
     * a fully constructed object.
     */
    private static volatile ClassroomActionBridge instance;

    private ClassroomActionBridge() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two threads that both passed the outer one from each creating an instance.
     */
    public static ClassroomActionBridge getInstance() {
        if (instance == null) {
            synchronized (ClassroomActionBridge.class) {
                if (instance == null) {
                    instance = new ClassroomActionBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Not the singleton: callbacks set on this object are not seen by handlers registered through
     * getInstance, and the reverse also holds.
     */
    public static ClassroomActionBridge newInstance() {
        return new ClassroomActionBridge();
    }

    /**
     * 课中跳转注册
     */
    public void registerActionHandlers(IWebBridge iWebBridge) {
        // With a null bridge nothing is registered, so no H5 call can reach the callbacks even if
        // they are set.
        if (iWebBridge == null) {
            return;
        }
        iWebBridge.registerHandler(MODULE, "closeThenOpenUrl", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mActionCallback != null) {
                String url = jsonMap.getString("url");
                // A null or empty url fails with "Url is empty" and does not call the callback;
                // only a non-empty url navigates and then succeeds.
                if (!TextUtils.isEmpty(url)) {
                    mActionCallback.closeThenOpenUrl(url);
                    resultCallback.success(null);
                } else {
                    resultCallback.failure(new IWebBridge.BridgeError(MODULE, "Url is empty", -1));
                }
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "openGreatMomentsVideo", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mActionCallback != null) {
                long uid = jsonMap.getLong("uid");
                // Request keys are all lower case, and the lessonid value is passed as the
                // callback's bizId argument.
                long roomId = jsonMap.getLong("roomid");
                long lessonId = jsonMap.getLong("lessonid");
                long orderId = jsonMap.getLong("orderid");
                mActionCallback.openGreatMomentsVideo(uid, roomId, lessonId, orderId);
                resultCallback.success(null);
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "setLeaveClassInfo", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mActionCallback != null) {
                mActionCallback.setLeaveClassInfo(jsonMap);
                resultCallback.success(null);
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "appmonitor", (jsonMap, resultCallback) -> {
            // The map must be non-null, though its contents are not read. The reply is deferred
            // until the callback invokes the Function1, and the value passed to it must be a
            // JsonMap or the cast throws ClassCastException.
            if (jsonMap != null && mAbnormalTipCallback != null) {
                mAbnormalTipCallback.appMonitor(info -> {
                    resultCallback.success((JsonMap) info);
                    return null;
                });
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "warningalert", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mAbnormalTipCallback != null) {
                // Replies only when the callback reports its result, which must be a Boolean; for
                // example, true is sent back as {"isManualClose": true}.
                mAbnormalTipCallback.warningAlert(jsonMap, isManualClose -> {
                    JsonMap reply = new JsonMap();
                    reply.set("isManualClose", (Boolean) isManualClose);
                    resultCallback.success(reply);
                    return null;
                });
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "absentalert", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mAbnormalTipCallback != null) {
                mAbnormalTipCallback.absentAlert(jsonMap);
                resultCallback.success(null);
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "alertAbnormalDialog", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mAbnormalTipCallback != null) {
                // The reply is deferred, as in appmonitor: the dialog result given to the
                // Function1 is cast to JsonMap and returned to the page unchanged.
                mAbnormalTipCallback.teacherAbnormalDialog(jsonMap, dialogResult -> {
                    resultCallback.success((JsonMap) dialogResult);
                    return null;
                });
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        iWebBridge.registerHandler(MODULE, "closeAbnormalDialog", (jsonMap, resultCallback) -> {
            if (jsonMap != null && mAbnormalTipCallback != null) {
                mAbnormalTipCallback.closeTeacherAbnormalDialog();
                resultCallback.success(null);
            } else {
                //参数错误
                resultCallback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.mActionCallback = actionCallback;
    }

    public void setmAbnormalTipCallback(AbnormalTipCallback abnormalTipCallback) {
        this.mAbnormalTipCallback = abnormalTipCallback;
    }

    /**
     * Clears only the alert callback; the handlers stay registered on the bridge and now answer
     * "callback invalid".
     */
    public void unRegisterAbnormalTipHandlers() {
        mAbnormalTipCallback = null;
    }


    public void unRegisterActionHandlers() {
        mActionCallback = null;
    }

    public interface ActionCallback {
        void closeThenOpenUrl(String url);

        /**
         * 播放精彩瞬间视频
         */
        void openGreatMomentsVideo(long uid, long roomId, long bizId, long orderId);

        /**
         * 课中H5向原生传递离开教室信息
         */
        void setLeaveClassInfo(JsonMap jsonMap);
    }

    /**
     * warningAlert, teacherAbnormalDialog and appMonitor reply asynchronously: the page receives
     * its answer only when the implementation invokes the Function1 it was given.
     */
    public interface AbnormalTipCallback {
        /**
         * 用h5来展示dialog或alert
         */
        void absentAlert(JsonMap jsonMap);

        /**
         * 用h5来展示dialog或alert，回调中返回是否手动关闭
         */
        void warningAlert(JsonMap jsonMap, Function1 callBack);

        /**
         * 用h5来展示dialog或alert
         */
        void teacherAbnormalDialog(JsonMap jsonMap, Function1 callback);

        /**
         * 关闭课中教室弹框
         */
        void closeTeacherAbnormalDialog();

        /**
         * The value passed to the callback must be a JsonMap, because the appmonitor handler casts
         * it before replying.
         */
        void appMonitor(Function1 callback) throws JSONException;
    }
}
