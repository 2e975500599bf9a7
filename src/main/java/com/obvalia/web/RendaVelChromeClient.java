/*
 * Connects web page events to the hosting WebView and its Activity. It reports page console
 * errors, forwards load progress and titles to the WebView's loading listener, and shows HTML5
 * fullscreen video by hiding the WebView's container, adding the video view beside it and
 * switching to landscape. onShowCustomView and onHideCustomView share mCustomView,
 * mCustomViewCallback and previewOrientation, so the hide call undoes what the show call set. File
 * chooser requests store the page's callback on the WebView, then either open its photo dialog or
 * start a content chooser from the Activity.
 */
package com.obvalia.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.webview.BaseWebChromeClient;
import app.webview.FileChooserParamsWrapper;
import app.webview.ValueCallbackWrapper;
import app.webview.WebConsoleMessage;

import cn.cydevex.web.IWebBridge;
import cn.cydevex.web.AppWebView;
import cn.cydevex.webkit.MessageLevel;

import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.data.EventReporter;
import com.velraria.utils.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import callback.VoidCallback;

/**
 * Every override works through the single WebView passed to the constructor, using its context,
 * parent chain and public fields.
 */
class RendaVelChromeClient extends BaseWebChromeClient {

    /**
     * Sentinel meaning no orientation was saved. It lies outside the values
     * getRequestedOrientation returns, so onHideCustomView can tell when there is nothing to
     * restore.
     */
    private static final int UNKNOWN_PREVIEW_ORIENTATION = -3;

    /**
     * Source of the context, URL, title, parent views, loading listener and upload callback fields
     * used below.
     */
    private final RendaVelWebView rendaVelWebView;

    RendaVelChromeClient(RendaVelWebView webView) {
        super();
        this.rendaVelWebView = webView;
    }

    // 用于显示全屏视频的视图
    private View mCustomView;
    // 视频播放相关的回调接口
    private VoidCallback mCustomViewCallback;
    // 全屏前的屏幕方向
    private int previewOrientation = UNKNOWN_PREVIEW_ORIENTATION;

    /**
     * A new 1x1 bitmap is created on every call, and its pixels start as zero.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        // 默认视频封面图，这里是一个透明的占位符
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Only ERROR level messages are reported, and the suppress flag is returned unchanged, so
     * reporting never changes whether the message is suppressed.
     */
    @Override
    public boolean onConsoleMessage(WebConsoleMessage consoleMessage, boolean suppress) {
        if (consoleMessage.getLevel() == MessageLevel.ERROR) {
            // A failure while building or sending the report is caught and printed, so console
            // handling never throws back to the caller.
            try {
                Map info = new HashMap<>();
                info.put("message", consoleMessage.getMessage());
                info.put("sourceId", consoleMessage.getSourceId());
                info.put("lineNumber", consoleMessage.getLineNumber());
                String url = rendaVelWebView.getUrl();
                // URL and title are added only when non-empty, so the report carries just message,
                // sourceId and lineNumber for a blank page.
                if (!TextUtils.isEmpty(url)) {
                    info.put("url", url);
                }
                String title = rendaVelWebView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    info.put("title", title);
                }
                EventReporter.reportEvent(AppContextHolder.getContext(), "webConsole", "error",
                        info);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return suppress;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onHideCustomView() {
        // Invoking the page's callback and then clearing it ensures it is never called twice for
        // one fullscreen session.
        if (mCustomViewCallback != null) {
            mCustomViewCallback.invoke();
            mCustomViewCallback = null;
        }
        Context ctx = rendaVelWebView.getContext();
        // Undoes the FLAG_FULLSCREEN that onShowCustomView sets on the same Activity window.
        if (ctx instanceof Activity) {
            ((Activity) ctx).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //全屏播放退出全屏，将播放全屏的布局从当前布局移除
        if (mCustomView != null) {
            // The container is made visible again only when the custom view still had a parent to
            // be removed from.
            if (mCustomView.getParent() != null) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                if (rendaVelWebView.getParent().getParent() != null) {
                    ((ViewGroup) rendaVelWebView.getParent().getParent()).setVisibility(View.VISIBLE);
                }
            }
            mCustomView = null;
        }
        // The saved orientation is restored only if onShowCustomView recorded one. Resetting it to
        // the sentinel keeps a second hide from restoring it again.
        if (ctx instanceof Activity && previewOrientation != UNKNOWN_PREVIEW_ORIENTATION) {
            ((Activity) ctx).setRequestedOrientation(previewOrientation);
            previewOrientation = UNKNOWN_PREVIEW_ORIENTATION;
        }
    }

    /**
     * The view argument is type-checked, but the listener is always read from this client's own
     * WebView.
     */
    @Override
    public void onProgressChanged(AppWebView view, int newProgress) {
    // 当Web页面加载进度发生变化时调用此方法
    super.onProgressChanged(view, newProgress);
    // 检查当前视图是否为PalFishWebView的实例
    if (view instanceof RendaVelWebView) {
        // 获取PalFishWebView的进度监听器
        IWebBridge.RecordProgressListener listener = rendaVelWebView.mWebpageLoading;
        // 如果进度监听器不为null，则通知进度变化
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }
}

/**
 * Titles are forwarded with no type check on the view argument.
 */
@Override
public void onReceivedTitle(AppWebView view, String title) {
    // 当接收到Web页面标题时调用此方法
    super.onReceivedTitle(view, title);
    // 获取PalFishWebView的进度监听器
    IWebBridge.RecordProgressListener listener = rendaVelWebView.mWebpageLoading;
    // 如果进度监听器不为null，则通知接收到标题
    if (listener != null) {
        listener.onReceivedTitle(title);
    }
}

/**
 * Fullscreen order: window flag, hide the WebView's grandparent container, save and possibly
 * change orientation, then add the video view to the container's parent. The WebView must have
 * ViewGroups at least three levels up.
 */
@Override
public void onShowCustomView(View view, VoidCallback callback) { // 显示自定义视图
    // 如果已有回调，则调用并清空回调后直接返回
    if (mCustomViewCallback != null) {
        mCustomViewCallback.invoke();
        mCustomViewCallback = null;
        return;
    }
    // 获取当前WebView的上下文
    Context ctx = rendaVelWebView.getContext();
    
    if (ctx instanceof Activity) {
        // 设置全屏模式
        ((Activity) ctx).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
   
    // 获取父视图并设置为不可见
    ViewGroup parent = (ViewGroup) rendaVelWebView.getParent().getParent();
    // GONE rather than INVISIBLE lets the added video view take the space the container held.
    parent.setVisibility(View.GONE);
    
    // 如果当前上下文是Activity，记录原屏幕方向，若不是横屏则切换为横屏
    if (ctx instanceof Activity) {
        previewOrientation = ((Activity) ctx).getRequestedOrientation();
        // Example: a portrait Activity has portrait saved and is switched to SENSOR_LANDSCAPE,
        // then set back to portrait on hide. An Activity already in any of the three landscape
        // modes keeps its mode, and restoring it later changes nothing.
        if (previewOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE &&
                previewOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                previewOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            ((Activity) ctx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }
   
    // 将自定义视图添加到父视图中，并设置布局参数为全屏
    ((ViewGroup) parent.getParent()).addView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    
    // 保存自定义视图和回调的引用
    mCustomView = view;
    // Both references are kept so onHideCustomView can remove the view and notify the page.
    mCustomViewCallback = callback;
    }

    /**
     * Every path returns true, so the WebView treats the request as handled. The page callback is
     * settled later from the chooser or dialog result, or at once with null when storage
     * permission is missing.
     */
    @Override
            public boolean onShowFileChooser(
        // 当需要显示文件选择器时调用此方法
                    AppWebView webView, ValueCallbackWrapper filePathCallback,
                    FileChooserParamsWrapper fileChooserParams) {
                // 获取PermissionManager实例
                PermissionManager permissionManager = PermissionManager.INSTANCE;
                // 检查是否具有存储权限
                if (permissionManager.checkPermission(rendaVelWebView.getContext(),
                        permissionManager.getK_PERMISSION_STORAGES().invoke())) {
                    // 设置当前Web视图的Android 5.0+上传回调
                    rendaVelWebView.mUploadCallbackAboveFive = filePathCallback;
                    // A capture request goes to the WebView's photo dialog instead of the generic
                    // chooser.
                    if (fileChooserParams != null && fileChooserParams.isCaptureEnabled()) {
                        // 如果是捕获模式，则显示照片选择对话框
                        rendaVelWebView.showPhotoSelectDialog();
                        return true;
                    }
                    // 创建一个文件获取意图
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // 设置文件类型：优先使用第一个可接受类型，否则为所有类型
                    String type;
                    if (fileChooserParams != null
                            && fileChooserParams.getAcceptTypes() != null
                            && fileChooserParams.getAcceptTypes().length > 0
                            && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                        type = fileChooserParams.getAcceptTypes()[0];
                    } else {
                        type = IMAGE_TYPE_ALL;
                    }
                    intent.setType(type);
                    // 打开文件选择器
                    ((Activity) rendaVelWebView.getContext()).startActivityForResult(
                            Intent.createChooser(intent,
                                    rendaVelWebView
                                            .getContext()
                                            .getString(
                                                    StringResourceIds.webview_file_chooser)),
                            10000);
                } else {
                    // 请求存储权限
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put("keep_activity", "true");
                    // Permission is requested with the "keep_activity" extra. The page callback
                    // then receives null straight away, so the page's pending chooser ends with no
                    // file even if the user grants access.
                    permissionManager.requestPermission(
                            (Activity) rendaVelWebView.getContext(),
                            permissionManager.getK_PERMISSION_STORAGES().invoke(),
                            extras,
                            null);
                    // 回调上传操作为空
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            }

    /**
     * Unlike onShowFileChooser, this path checks no permission and stores the callback in
     * mUploadMessage. It uses the same request code 10000 and requires the WebView's context to be
     * an Activity.
     */
    @Override
            // 当需要打开文件选择器时调用此方法
            public void openFileChooser(
                    // 文件路径回调
                    ValueCallbackWrapper uploadMessage,
                    // 接受的文件类型
                    String acceptType,
                    // 捕获模式
                    String capture) {
                // 设置当前Web视图的上传回调
                rendaVelWebView.mUploadMessage = uploadMessage;
                // 如果捕获模式包含 "camera"，则显示照片选择对话框
                if (capture != null && capture.toLowerCase().contains("camera")) {
                    rendaVelWebView.showPhotoSelectDialog();
                    return;
                }
                // 创建一个文件获取意图
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // 设置文件类型
                if (TextUtils.isEmpty(acceptType)) {
                    i.setType(IMAGE_TYPE_ALL);
                } else {
                    i.setType(acceptType);
                }
                // 打开文件选择器
                ((Activity) rendaVelWebView.getContext())
                        .startActivityForResult(
                                Intent.createChooser(i,
                                        rendaVelWebView
                                                .getContext()
                                                .getString(
                                                        StringResourceIds.webview_file_chooser)),
                                10000);
            }

    // 文件类型常量：所有类型
    private static final String IMAGE_TYPE_ALL = "*/*";
}
