/*
 * Exposes three classroom actions to page JavaScript through an IWebBridge and forwards them to
 * native callbacks. Callers set RecordCallback and MoveViewCallback, then register. The fields are
 * read when each call arrives, so a callback set after registering is still used. When a needed
 * callback is missing, the page gets a failure with code -1. unregisterAiHandlers only clears the
 * callbacks, so later calls from the page fail that way.
 */
package com.rendavel.classroom.base.bridge;

import wd.ResultCallback;
import cn.cydevex.web.IWebBridge;

import com.rendavel.classroom.base.helper.AudioUploader;
import com.app.log.JsonMap;

/**
 * @说明 ai接口js
 */
public class ClassroomAiBridge {


    private static final String MODULE = "classroom";

    private RecordCallback mRecordCallback;

    private MoveViewCallback mMoveViewCallback;

    private ClassroomAiBridge() {
    }


    public static ClassroomAiBridge newInstance() {
        return new ClassroomAiBridge();
    }

    /**
     * A null bridge registers nothing. Every handler returns true, including when it reports a
     * failure.
     */
    public void registerAiHandlers(IWebBridge webBridge) {
        if (webBridge == null) {
            return;
        }
        webBridge.registerHandler(MODULE, "startRecord", (params, callback) -> {
            if (mRecordCallback != null) {
                // The page gives the timeout in seconds and it is converted to milliseconds, so
                // the default 30 becomes 30000.
                long timeOut = params.getLong("timeout", 30) * 1000;
                mRecordCallback.startRecord(new ResultCallback() {
                    @Override
                    public void failure(String module, String message, int errorCode) {
                        IWebBridge.BridgeError error = new IWebBridge.BridgeError(MODULE, message, errorCode);
                        callback.failure(error);
                    }

                    @Override
                    public void success(JsonMap data) {
                        // Starting a recording sends no data back to the page.
                        callback.success(null);
                    }
                }, timeOut);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        webBridge.registerHandler(MODULE, "stopRecord", (params, callback) -> {
            if (mRecordCallback != null) {
                boolean isUpload = params.getBool("isUpload");
                mRecordCallback.stopRecord(new ResultCallback() {
                    @Override
                    public void success(JsonMap data) {
                        if (isUpload) {
                            // When uploading is on, the page receives the uploader's result
                            // instead of the recording data. A missing path is passed on as an
                            // empty string.
                            String path = data.getString("path", "");
                            //上传
                            AudioUploader.INSTANCE.upload(new ResultCallback() {
                                @Override
                                public void failure(String module, String message, int errorCode) {
                                    callback.failure(new IWebBridge.BridgeError(MODULE, message, errorCode));
                                }

                                @Override
                                public void success(JsonMap uploadResult) {
                                    callback.success(uploadResult);
                                }
                            }, path);
                        } else {
                            callback.success(data);
                        }
                    }

                    @Override
                    public void failure(String module, String message, int errorCode) {
                        // In every error, the module name from the native side is replaced by this
                        // bridge's module.
                        callback.failure(new IWebBridge.BridgeError(MODULE, message, errorCode));
                    }
                });
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        webBridge.registerHandler(MODULE, "moveWebView", (params, callback) -> {
            if (mMoveViewCallback != null) {
                boolean isFront = params.getBool("isFront");
                mMoveViewCallback.moveWebView(isFront);
                // Success is sent right after moveWebView returns, and no result from the view is
                // passed back.
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
    }

    public void setMoveViewCallback(MoveViewCallback callback) {
        mMoveViewCallback = callback;
    }

    public void setRecordCallback(RecordCallback callback) {
        mRecordCallback = callback;
    }

    public void unregisterAiHandlers() {
        mMoveViewCallback = null;
        mRecordCallback = null;
    }

    public interface MoveViewCallback {
        void moveWebView(boolean isFront);
    }

    /**
     * 录音得原生回调
     */
    public interface RecordCallback {
        /**
         * offset receives the timeout in milliseconds computed by the startRecord handler.
         */
        void startRecord(ResultCallback callback, long offset);

        void stopRecord(ResultCallback callback);
    }
}
