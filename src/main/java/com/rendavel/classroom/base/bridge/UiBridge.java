/*
 * Connects page JavaScript to native UI: dialogs, a star dialog, toasts and a loading indicator,
 * each forwarded to one UiCallback. getInstance returns a shared instance, while newInstance
 * creates a separate one with its own callbacks. The alertDialog call is answered later: its JS
 * callback is kept until the user clicks, and onAlertDialogClicked sends back the chosen index.
 * The other calls answer at once. Every call fails with code -1 when no UiCallback is set.
 */
package com.rendavel.classroom.base.bridge;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;

import lb.AlertDialogInfo;

/**
 * @说明 通知js
 */
public class UiBridge {

    private static final String MODULE = "ui";

    private static UiBridge INSTANCE = new UiBridge();

    private UiCallback mAlertDialogCallback;
    /**
     * Holds only the latest alertDialog request, so a new request replaces any that is still
     * waiting.
     */
    private IWebBridge.ResultCallback mAlertDialogWebCallback;

    public static UiBridge getInstance() {
        return INSTANCE;
    }

    public static UiBridge newInstance() {
        return new UiBridge();
    }

    /**
     * 弹框时候点击或取消得回调
     */
    public void onAlertDialogClicked(int index) {
        // The stored callback is not cleared after sending, so a second click reports again to the
        // same page callback. Nothing is sent before any alertDialog call or after unregistering.
        if (mAlertDialogWebCallback != null) {
            JsonMap params = new JsonMap();
            params.set("index", index);
            mAlertDialogWebCallback.success(params);
        }
    }

    public void registerUiHandlers(IWebBridge webBridge) {
        if (webBridge == null) {
            return;
        }
        webBridge.registerHandler(MODULE, "alertDialog", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (data != null && mAlertDialogCallback != null) {
                    mAlertDialogWebCallback = callback;
                    mAlertDialogCallback.showDialog(AlertDialogInfo.parse(data.json()));
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });
        // Registered under the classroom module, while its failure error still names the ui
        // module.
        webBridge.registerHandler("classroom", "alertStarDialog", (params, callback) -> {
            if (mAlertDialogCallback != null && params != null) {
                // starCount is passed unchanged to showStartDialog.
                int starCount = params.getInt("starCount");
                mAlertDialogCallback.showStartDialog(starCount);
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        webBridge.registerHandler(MODULE, "toast", (params, callback) -> {
            if (mAlertDialogCallback != null && params != null) {
                String text = params.getString("text", "");
                mAlertDialogCallback.showToast(text);
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        webBridge.registerHandler(MODULE, "showLoading", (params, callback) -> {
            if (mAlertDialogCallback != null && params != null) {
                String text = params.getString("text", "");
                mAlertDialogCallback.showLoading(text);
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
        webBridge.registerHandler(MODULE, "hideLoading", (params, callback) -> {
            // Unlike the other handlers, this one does not require params.
            if (mAlertDialogCallback != null) {
                mAlertDialogCallback.hideLoading();
                callback.success(null);
            } else {
                callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
            }
            return true;
        });
    }

    public void setAlertDialogCallback(UiCallback callback) {
        mAlertDialogCallback = callback;
    }

    /**
     * The handlers stay registered on the bridge; later calls fail because the callback is gone.
     */
    public void unRegisterUiHandlers() {
        mAlertDialogCallback = null;
        mAlertDialogWebCallback = null;
    }

    public interface UiCallback {
        void showDialog(AlertDialogInfo info);

        void showStartDialog(int startCount);

        void showToast(String toast);

        void showLoading(String text);

        void hideLoading();
    }
}
