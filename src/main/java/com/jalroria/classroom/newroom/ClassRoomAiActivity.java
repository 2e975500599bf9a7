/*
 * Hosts an AI conversation classroom, where a web page loaded from a project path drives a
 * real-time audio engine and engine events are reported back to the page. The page's requests come
 * in as AiWebRegister callbacks through AiConversationBridge, which registerListeners wires to the
 * web view. They enter or leave a room, mute audio, send text and place a camera preview over the
 * web view. Engine events come in through RtcEngineListener and are forwarded to the bridge.
 * Stopping a conversation arms a 3000 ms fallback, so the page gets a stop result even if the
 * engine never confirms the exit.
 */
package com.jalroria.classroom.newroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.libtencentai.interfaces.AiRoomEngine;
import com.rendavel.libtencentai.interfaces.RtcEngineListener;
import com.obvalia.compose.utils.video.VideoRecorderHelper;
import com.velraria.utils.DebugLog;
import com.obvalia.web.RendaVelWebView;

import app.classroom.ai.AiConversationBridge;
import message.CustomMessage;
import message.RtcEngineParams;
import aiweb.AiWebRegister;

import java.io.File;
import java.util.Locale;

@Route(path = "/onlineclass/classroom/ai")
public class ClassRoomAiActivity extends ClassRoomNewActivity implements AiWebRegister, RtcEngineListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the fallback once it has reported, so onExitRoom skips its own report and the page
     * hears one stop result. It is reset at each stop request.
     */
    private boolean mStopFallbackReported;
    /**
     * Runs 3000 ms after a stop request, hiding the progress dialog and reporting 0 as the stop
     * result.
     */
    private final Runnable mStopAiConversationTask = () -> {
        ProgressHUD.dismiss(this);
        mStopFallbackReported = true;
        AiConversationBridge.INSTANCE.setStopAiConversationResult(0);
    };

    private VideoRecorderHelper mVideoRecorderHelper;
    private FrameLayout videoContainer;

    private AiRoomEngine rtcEngine;

    private boolean getClassroomAiUrl() {
        if (TextUtils.isEmpty(mProjectPath)) {
            return false;
        }

        final String finalUrl;
        if (mProjectPath.startsWith("http") || mProjectPath.startsWith("file")) {
            finalUrl = this.mProjectPath;
        } else {
            finalUrl = Uri.fromFile(new File(this.mProjectPath)).toString();
        }
        mUrl = String.format(Locale.getDefault(), "%s?%s", finalUrl, mExtra);
        return true;
    }

    @Override
    public int getClassType() {
        return 10;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean initData() {
        this.mProjectPath = this.getIntent().getStringExtra("project_path");
        this.mExtra = this.getIntent().getStringExtra("extra");
        // The screen's data check is exactly whether a URL could be built from project_path.
        return  getClassroomAiUrl();
    }

    @Override
    protected void initViews() {
        // The camera helper here serves the preview view, and both its file and bitmap callbacks
        // do nothing.
        mVideoRecorderHelper = new VideoRecorderHelper(this, this, file -> {

            return null;
        }, bitmap -> {
            return null;
        }, false);


        // The engine is fetched and listened to before the base views are set up.
        rtcEngine = AiRoomEngine.Companion.getInstance(this);
        rtcEngine.setRtcEngineListener(this);

        super.initViews();
    }

    @Override
    protected boolean useRendaVelCameraEngine(int classType) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mWebView) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending fallback keeps it from running against this activity after it is
        // destroyed.
        mHandler.removeCallbacks(mStopAiConversationTask);
        if (rtcEngine != null) {
            // Detaches this activity before the engine is told to exit, then drops the reference.
            rtcEngine.setRtcEngineListener(null);
            rtcEngine.exitRoom();
            rtcEngine = null;
        }
    }

    @Override
    public void onEnterRoom(long result) {
        AiConversationBridge.INSTANCE.setStartAiConversationResult(result);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        DebugLog.e(String.format(Locale.getDefault(), "onError errCode: %d, errMsg: %s, extraInfo: %s", errCode, errMsg, extraInfo));
    }

    @Override
    public void onExitRoom(int reason) {
        // Exit confirmed: the 3000 ms fallback is cancelled, so the stop result is reported once,
        // with the engine's reason unless the fallback already reported it.
        ProgressHUD.dismiss(this);
        mHandler.removeCallbacks(mStopAiConversationTask);
        // A stop result of 0 has already gone out if the fallback fired, so only an early exit
        // reports the engine's reason.
        if (!mStopFallbackReported) {
            AiConversationBridge.INSTANCE.setStopAiConversationResult(reason);
        }
        // With the reference dropped, later mute, send, start and stop requests from the page
        // become no-ops.
        rtcEngine = null;
    }

    @Override
    public void onFirstLocalAudioFrame() {

    }

    @Override
    public void onFirstRemoteAudioFrame(String userId) {

    }

    @Override
    public void onInstallVideoView(int leftMargin, int topMargin, int width, int height) {
        // The preview is installed once: while the container is in the root view, later calls with
        // new bounds are ignored.
        if (videoContainer != null && mRootView.indexOfChild(videoContainer) >= 0) {
            return;
        }
        videoContainer = new FrameLayout(this);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        videoContainer.setLayoutParams(lp);
        videoContainer.setBackgroundColor(Color.BLACK);
        videoContainer.addView(mVideoRecorderHelper.getPreviewView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The preview goes just above the web view in z-order, so a web view at index 2 puts the
        // preview at 3. A missing web view gives index -1, and the preview then goes to index 0.
        final int index = mRootView.indexOfChild(mWebView);
        mRootView.addView(videoContainer, index + 1);
    }

    @Override
    public void onMuteLocalAudio(boolean isMuted) {
        if (rtcEngine != null) {
            if (isMuted) {
                rtcEngine.muteLocalAudio();
            } else {
                rtcEngine.startLocalAudio();
            }
        }
    }

    @Override
    public void onMuteRemoteAudio(String userId, boolean isMuted) {
        // Null or empty user ids are ignored.
        if (rtcEngine == null || TextUtils.isEmpty(userId)) {
            return;
        }
        if (isMuted) {
            rtcEngine.muteRemoteAudio(userId);
        } else {
            rtcEngine.startRemoteAudio(userId);
        }
    }

    @Override
    public void onNetWorkQuality(int localQuality, int remoteQuality) {

    }

    @Override
    public void onReceiveCustomerMsg(String userId, CustomMessage message) {

    }

    @Override
    public void onReceiveCustomerMsg(String userId, int cmdId, byte[] data) {
        // The bytes are decoded with the platform default charset before being handed to the page.
        AiConversationBridge.INSTANCE.setAiCommand(cmdId, new String(data));
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        // A null id is sent as an empty string so the page always receives a string.
        AiConversationBridge.INSTANCE.setAiRemoteUser(userId==null?"":userId, "enter");
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // The leave reason is not forwarded; the page only learns that the user left.
        AiConversationBridge.INSTANCE.setAiRemoteUser(userId==null?"":userId, "leave");
    }

    @Override
    public void onSendTextMessage(int channelType, String text) {
        if (rtcEngine != null) {
            rtcEngine.sendCustomerMsg(channelType, text);
        }
    }

    @Override
    public void onStartAiConversation(int roomId, String token, String userId, String businessId) {
        if (rtcEngine != null) {
            // Ignored once the engine has been released; the page then gets no enter result.
            rtcEngine.enterRoom(new RtcEngineParams(token, businessId, userId, roomId));
        }
    }

    @Override
    public void onStartVideoPreview() {
        mVideoRecorderHelper.startCamera();
        DebugLog.e("onStartVideoPreview");
    }

    @Override
    public void onStopAiConversation() {
        // Without an engine nothing is reported to the page, neither by the engine nor by the
        // fallback.
        if (rtcEngine != null) {
            rtcEngine.exitRoom();
            ProgressHUD.showProgressHUB(this);
            // Cleared so that a confirmation arriving within 3000 ms reports the engine's reason.
            // If the time passes first, the fallback reports 0 and this flag blocks a second
            // report.
            mStopFallbackReported = false;
            mHandler.postDelayed(mStopAiConversationTask, 3000);
        }
    }

    @Override
    public void onStopVideoPreview() {
        DebugLog.e("onStopVideoPreview");
    }

    @Override
    public void onTakePhoto() {
        DebugLog.e("onTakePhoto");
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Dereferences mWebView, so the web view must already exist when listeners are registered.
        AiConversationBridge.INSTANCE.registerRtcHandlers(mWebView.getWebBridge());
        AiConversationBridge.INSTANCE.setAiWebRegister(this);
    }
}
