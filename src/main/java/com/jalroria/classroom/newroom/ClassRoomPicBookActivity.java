package com.jalroria.classroom.newroom;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.web.IWebBridge;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalroria.classroom.ColorResources;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.newroom.calback.RoomEnterCallback;
import com.jalroria.classroom.newroom.helper.StarAnimationHelper;
import com.rendavel.classroom.base.bridge.ClassroomWebBridge;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.classroom.base.widgets.BorderedFrameLayout;
import com.rendavel.classroom.base.widgets.DraggableMemberView;
import com.rendavel.onlineclass.widgets.PictureBookUserView;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.rendavel.onlineclass.helper.NetworkTimingInterceptor;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.classroom.INTENSIVETYPE;
import com.obvalia.baselogic.utils.ping.PingTask;
import com.obvalia.image.MemberInfo;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;
import app.classroom.NetworkPinger;
import app.classroom.RoomInfoCache;
import app.router.PageRouter;
import mellaren.ClassroomUiController;
import mellaren.UserViewController;
import mellaren.VideoViewController;
import lb.RoundBorderDrawable;
import wd.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/onlineclass/classroom/pic")
public class ClassRoomPicBookActivity extends ClassRoomBaseActivity implements ClassroomUiController, UserViewController, VideoViewController {
    private String mClassPostUrl;
    private final Map<Long, PictureBookUserView> mUserViews = new HashMap();
    private long mKid;
    private long mCid;
    private int intensiveType;
    private PingTask mBaiduPing;
    private PingTask mGooglePing;

    // Re-enters the classroom when the offline package reports an emergency
    private final OfflinePackageManager.EmergencyListener mOPEmergencyListener = name -> reenterClassRoom();

    private PictureBookUserView createUserViewByUser(MemberInfo memberInfo) {
        PictureBookUserView pictureBookUserView = PictureBookUserView.create(this, this.mRootView, null);
        this.mUserViews.put(Long.valueOf(memberInfo.id()), pictureBookUserView);
        pictureBookUserView.setUser(memberInfo);
        return pictureBookUserView;
    }

    private String getUrl() {
        String str;
        String stringExtra = getIntent().getStringExtra("project_name");
        String stringExtra2 = getIntent().getStringExtra("project_path");
        boolean z = this.intensiveType == INTENSIVETYPE.REVIEW.getVAULE();
        long longExtra = getIntent().getLongExtra("start_time", 0);
        boolean z2 = this.intensiveType == INTENSIVETYPE.PREVIEW.getVAULE() || longExtra > 0;
        if (!stringExtra2.startsWith("http") && !stringExtra2.startsWith("file")) {
            stringExtra2 = Uri.fromFile(new File(stringExtra2)).toString();
        }
        if (this.isPlayback) {
            str = "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s";
            stringExtra2 = String.format(Locale.US, str, stringExtra2, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(z2 ? longExtra : this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "replay");
        } else if (z) {
            str = "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s";
            stringExtra2 = String.format(Locale.US, str, stringExtra2, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(z2 ? longExtra : this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "review");
        } else if (z2) {
            str = "%s?cid=%d&ctype=2&kid=%d&starttime=%d&roomid=%d&width=%d&height=%d#/%s";
            stringExtra2 = String.format(Locale.US, str, stringExtra2, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(longExtra), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "preview");
        } else {
            stringExtra2 = String.format(Locale.US, "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s", stringExtra2, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "student");
        }
        this.mUrl = stringExtra2;
        if (!this.isPlayback) {
            OfflinePackageManager.addEmergencyListener(stringExtra, this.mOPEmergencyListener);
        }
        this.mProjectName = stringExtra;
        return this.mUrl;
    }

    private int installUserViews(JSONArray jSONArray) {
        int i = 0;
        if (jSONArray == null || jSONArray.length() < 1) {
            DebugLog.warn("json array is null or empty");
            return -1;
        }
        int length = jSONArray.length();
        while (i < length) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("user");
                JSONObject optJSONObject3 = optJSONObject.optJSONObject("location");
                if (!(optJSONObject2 == null || optJSONObject3 == null)) {
                    MemberInfo parse = new MemberInfo().parse(optJSONObject2);
                    if (parse.id() == this.mLocalUid) {
                        this.mStreamId = optJSONObject.optString("streamID");
                    }
                    String optString = optJSONObject.optString("nickName");
                    boolean optBoolean = optJSONObject.optBoolean("showName");
                    long optLong = optJSONObject.optLong("playerId", -1);
                    boolean optBoolean2 = optJSONObject.optBoolean("showUserView");
                    int optInt = optJSONObject3.optInt("width");
                    int optInt2 = optJSONObject3.optInt("height");
                    int optInt3 = optJSONObject3.optInt("left");
                    int optInt4 = optJSONObject3.optInt("top");
                    String format = String.format(Locale.getDefault(), "setInitViewInfo uid: %d, location: %s", Long.valueOf(parse.id()), optJSONObject3.toString());
                    TKLogReporter.debug("classroom", format);
                    if (optInt < 10 || optInt2 < 10 || (((double) optInt3) < 0.1d || ((double) optInt4) < 0.1d)) {
                        String format2 = String.format(Locale.getDefault(), "setInitViewInfo invalid view uid: %d, location: %s", Long.valueOf(parse.id()), optJSONObject3.toString());
                        TKLogReporter.error("classroom", format2);
                    }
                    PictureBookUserView createUserViewByUser = createUserViewByUser(parse);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(optInt, optInt2);
                    layoutParams.leftMargin = optInt3;
                    layoutParams.topMargin = optInt4;
                    createUserViewByUser.setLayoutParams(layoutParams);
                    createUserViewByUser.setUserNameVisibility(optBoolean);
                    createUserViewByUser.setUserNickName(optString);
                    ViewFinderUtils.setViewVisibility(optBoolean2, createUserViewByUser);
                    createUserViewByUser.setUpClickListener((j, z) -> {
                        ClassroomWebBridge classroomWebBridge = this.webBridgeRegister;
                        if (classroomWebBridge != null) {
                            classroomWebBridge.onAudioVideoClicked(j, z);
                        }
                    });
                    if (optLong > 0) {
                        this.mediaPlayerCallback.addVideoManager(Long.valueOf(optLong), createUserViewByUser);
                    }
                    this.mRootView.addView(createUserViewByUser);
                }
            }
            i++;
        }
        return 0;
    }

    private void setUpVideoViews(RtcEngine2 rtcEngine2, RtcEngineConfig2 rtcEngineConfig2) {
        if (this.mVideoViews == null || rtcEngine2 == null || this.mUserViews == null) {
            TKLogReporter.debug("classroom", "rtcEngine or mUserViews invalid");
            return;
        }
        for (Map.Entry<Long, PictureBookUserView> entry : this.mUserViews.entrySet()) {
            long longValue = entry.getKey().longValue();
            PictureBookUserView value = entry.getValue();
            View createVideoView = rtcEngine2.createVideoView(rtcEngineConfig2.useRendaVelCameraEngine(), ClassroomHelper.useTextureView());
            ViewFinderUtils.setViewVisibility(false, createVideoView);
            value.setUpVideoView(createVideoView);
            createVideoView.setTag(value);
            this.mVideoViews.put(Long.valueOf(longValue), createVideoView);
        }
        this.mRTCEngine.setUpLocalVideoView(this.mVideoViews.get(Long.valueOf(this.mLocalUid)));
        for (Map.Entry<Long, View> entry2 : this.mVideoViews.entrySet()) {
            if (this.mLocalUid != entry2.getKey().longValue()) {
                this.mRTCEngine.setupRemoteVideo(entry2.getValue(), entry2.getKey().longValue());
            }
        }
    }

    @Override
    public void destroyResource() {
        super.destroyResource();
        exitRoom(null);
        if (!TextUtils.isEmpty(this.mClassPostUrl)) {
            ARouter.getInstance().build("/webview/web/webview").withString("url", this.mClassPostUrl).navigation();
            this.mClassPostUrl = null;
        }
        PingTask pinger = this.mBaiduPing;
        if (pinger != null) {
            pinger.destroy();
            this.mBaiduPing = null;
        }
        PingTask pinger2 = this.mGooglePing;
        if (pinger2 != null) {
            pinger2.destroy();
            this.mGooglePing = null;
        }
        TKLogReporter.reportAllLogs();
        OfflinePackageManager.removeEmergencyListener();
        NetworkTimingInterceptor.getInstance().setInterceptor(false);
    }

    @Override
    public void exitRoom(IWebBridge.ResultCallback resultCallback) {
        RtcEngine2 rtcEngine2 = this.mRTCEngine;
        if (rtcEngine2 != null) {
            rtcEngine2.leaveRoom(this.mRoomId, new RoomEnterCallback(this, this.mLocalUid, this.mRoomId, rtcEngine2.getLogPath(), true, getClassType(), resultCallback));
            this.mRTCEngine.unregisterEventHandler(this);
        }
    }

    @Override
    public int getClassType() {
        return 2;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_class_course_room_picbook;
    }

    @Override
    protected boolean hideStatusBar() {
        return true;
    }

    @Override
    public boolean initData() {
        this.mRoomId = getIntent().getLongExtra("roomId", 0);
        this.mLessonId = getIntent().getLongExtra("lessonId", 0);
        this.mCid = getIntent().getLongExtra("cid", 0);
        this.mKid = getIntent().getLongExtra("kid", 0);
        this.intensiveType = getIntent().getIntExtra("intensiveType", INTENSIVETYPE.CLASS.getVAULE());
        this.isPlayback = this.intensiveType == INTENSIVETYPE.REPLAY.getVAULE();
        ClassroomHelper.sKId = this.mKid;
        ClassroomHelper.sCurrentLessonId = this.mLessonId;
        ClassroomHelper.sCurrentRoomId = this.mRoomId;
        return true;
    }

    @Override
    public int installUserView(JSONObject jSONObject) {
        if (jSONObject == null) {
            return -1;
        }
        long optLong = jSONObject.optLong("uid");
        if (optLong == this.mLocalUid) {
            this.mStreamId = jSONObject.optString("streamID");
        }
        PictureBookUserView create = PictureBookUserView.create(this.mRootView, new MemberInfo(optLong, 3), jSONObject);
        this.mUserViews.put(Long.valueOf(optLong), create);
        this.mediaPlayerCallback.addVideoManager(Long.valueOf(optLong), create);
        return 0;
    }

    @Override
    public int installVideoView(JSONObject jSONObject) {
        return installUserViews(jSONObject.optJSONArray("userView"));
    }

    @Override
    public void joinRoom(long j, int i, int i2, String str, boolean z, IWebBridge.ResultCallback resultCallback) {
        RtcEngineManager.instance().setEngineType(i);
        this.mRTCEngine = RtcEngineManager.instance().getCurrentEngine();
        this.mRTCEngine.setVendorKey(str);
        RtcEngineConfig2 build = new RtcEngineConfig2.RtcEngineConfigBuilder(this, i).setBitrate(i2).setDataCollectedCallback(this).setOrientation(1).setCameraRotated(OnlineConfig.getInstance().getCameraRotateDevice().contains(Build.MODEL)).setUseRendaVelCameraEngine(false).setUserId(AccountImpl.instance().getUserId()).setRoomId(this.mRoomId).setUserName(AccountImpl.instance().getNickName()).setVendorKey(str).setCheckRunnable(BaseController.isServicer()).build();
        this.mRTCEngine.initSDK(build, initialized -> onSdkInitResult(i, build, str, z, resultCallback, initialized));
    }

    private void onSdkInitResult(int i, RtcEngineConfig2 rtcEngineConfig2, String str, boolean z, IWebBridge.ResultCallback resultCallback, boolean z2) {
        if (z2) {
            this.mRTCEngine.setSpeaker(true);
            this.mRTCEngine.registerEventHandler(this);
            this.mRTCEngine.setLocalAudioStatus(false);
            this.mRTCEngine.setLocalVideoStatus(false);
            this.mRTCEngine.setFaceRender(getFaceRender(rtcEngineConfig2.useRendaVelCameraEngine()));
            setUpVideoViews(this.mRTCEngine, rtcEngineConfig2);
            this.mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_240X240());
            validateRtcVolume();
            RoomConfig build = new RoomConfig.RoomConfigBuilder().setUserId(this.mLocalUid).setRoomId(this.mRoomId).setStreamId(this.mStreamId).setRoomKey(str).setPreview(z).setIgnoredFocus(GrayValues.getValue("ignore_audio_focus", false)).build();
            this.mRTCEngine.joinRoom(build, new RoomEnterCallback(this, this.mLocalUid, this.mRoomId, this.mRTCEngine.getLogPath(), false, getClassType(), resultCallback));
        } else if (resultCallback != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("vendor", i);
            } catch (Throwable th) {
            }
            resultCallback.failure(new IWebBridge.BridgeError("rtc", "Fail to init sdk.", jSONObject, -1));
        }
    }

    protected void loadUrl() {
        this.mWebView.disableLongClick();
        this.mWebView.setAllowFileAccessFromFileURLs(true);
        String str;
        if (getIntent().hasExtra("test_url")) {
            str = getIntent().getStringExtra("test_url");
        } else {
            str = getUrl();
        }
        this.mWebView.loadUrl(str);
        this.mWebView.setBackgroundColor(getResources().getColor(ColorResources.c_35A8F4));
    }

    @Override
    public void moveWebView(boolean z) {
        Iterator<Map.Entry<Long, PictureBookUserView>> it = this.mUserViews.entrySet().iterator();
        while (it.hasNext()) {
            ViewFinderUtils.setViewVisibility(!z, it.next().getValue());
        }
    }

    @Override
    public void onAppTurnForeground() {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(this.mLocalUid));
            if (pictureBookUserView != null && pictureBookUserView.isVideoClosed()) {
                return;
            }
        }
        super.onAppTurnForeground();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ARouter.getInstance().inject(this);
        super.onCreate(bundle);
        if (!this.isPlayback) {
            this.mBaiduPing = NetworkPinger.Companion.ping("www.baidu.com", 2, this.webBridgeRegister);
            this.mGooglePing = NetworkPinger.Companion.ping("www.google.com", 2, this.webBridgeRegister);
            NetworkTimingInterceptor.getInstance().setInterceptor(true);
        }
        RoomInfoCache.Companion.recordInfo();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        if (AlertDialogView.isShowing(this)) {
            return true;
        }
        ClassroomWebBridge classroomWebBridge = this.webBridgeRegister;
        if (classroomWebBridge != null) {
            return classroomWebBridge.onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(6);
    }

    @Override
    public void openClassPoster(String str) {
        this.mClassPostUrl = str;
    }

    @Override
    public void reenterClassRoom() {
        finish();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("lessonid", ClassRoomPicBookActivity.this.mLessonId);
                jsonMap.set("roomid", ClassRoomPicBookActivity.this.mRoomId);
                jsonMap.set("cid", ClassRoomPicBookActivity.this.mCid);
                jsonMap.set("kid", ClassRoomPicBookActivity.this.mKid);
                PageRouter.INSTANCE.openUrl(RendaVelBaseActivity.Companion.getFrontActivity(), "/classroom/aiclass/direct/enter", jsonMap);
            }
        }, 2000);
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();
        ClassroomWebBridge classroomWebBridge = this.webBridgeRegister;
        if (classroomWebBridge != null) {
            classroomWebBridge.setPictureBookCallback(this);
            this.webBridgeRegister.setUserVideoCallback(this);
            this.webBridgeRegister.setUserViewCallback(this);
        }
        loadUrl();
    }

    @Override
    public void sendStar(JSONArray jSONArray, ResultCallback resultCallback) {
        if (this.isPlayback) {
            playAudio("/assets/interactive_send_star.mp3", resultCallback);
        } else {
            playEffect("/assets/interactive_send_star.mp3", resultCallback);
        }
        StarAnimationHelper.sendLottieStar(this.mHandler, this.mUserViews, this.mImageList, this.mRootView, jSONArray, resultCallback);
    }

    @Override
    public int setAudioEnable(long j, boolean z) {
        int audioEnable = super.setAudioEnable(j, z);
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            pictureBookUserView.updateAudioIcon(z);
        }
        return audioEnable;
    }

    @Override
    public void setCartoonStyle(long j, String str, double d) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = (PictureBookUserView) map.get(Long.valueOf(j));
            if (draggableMemberView != null) {
                draggableMemberView.setCartoonStyle(str, d);
            }
        }
    }

    @Override
    public void setDragUserViewType(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(j));
            if (pictureBookUserView != null) {
                pictureBookUserView.setUserViewSquare(z);
                pictureBookUserView.requestLayout();
            }
        }
    }

    @Override
    public void setErrorMessage(long j, String str) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(j));
            if (pictureBookUserView != null) {
                pictureBookUserView.setErrorMessage(str);
            }
        }
    }

    @Override
    public void setOnline(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(j));
            if (pictureBookUserView != null) {
                pictureBookUserView.online(z);
            }
        }
    }

    @Override
    public void setShowAudioIcon(long j, boolean z) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            pictureBookUserView.setAudioIconVisible(z);
        }
    }

    @Override
    public void setShowBottomBar(long j, boolean z) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            pictureBookUserView.setShowBottomBar(z);
        }
    }

    @Override
    public void setShowCrown(long j, boolean z) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(j))) != null) {
            pictureBookUserView.showCrown(z);
        }
    }

    @Override
    public void setShowInfoView(long j, boolean z) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(j))) != null) {
            pictureBookUserView.setShowInfoView(z);
        }
    }

    @Override
    public void setShowMask(long j, boolean z) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(j))) != null) {
            pictureBookUserView.showMask(z);
        }
    }

    @Override
    public void setShowPostView(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = (PictureBookUserView) map.get(Long.valueOf(j));
            if (draggableMemberView != null) {
                draggableMemberView.setShowAvatarView(z);
            }
        }
    }

    @Override
    public void setShowUserView(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            ViewFinderUtils.setViewVisibility(z, map.get(Long.valueOf(j)));
        }
    }

    @Override
    public void setShowVideoIcon(long j, boolean z) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            pictureBookUserView.setVideoIconVisible(z);
        }
    }

    @Override
    public void setShowVideoView(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(j));
            if (pictureBookUserView != null) {
                pictureBookUserView.setVideoViewVisible(z);
            }
        }
    }

    @Override
    public void setStarCount(long j, int i) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(j))) != null) {
            pictureBookUserView.setStarCount(i);
        }
    }

    @Override
    public void setTip(long j, String str) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(j));
            if (pictureBookUserView != null) {
                pictureBookUserView.setCenterTips(str);
            }
        }
    }

    @Override
    public void setUserAvatar(long j, String str) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = (PictureBookUserView) map.get(Long.valueOf(j));
            if (draggableMemberView != null) {
                draggableMemberView.setUserAvatar(str);
            }
        }
    }

    @Override
    public void setUserViewFrame(long j, JSONObject jSONObject) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null && jSONObject != null) {
            JSONObject optJSONObject2 = jSONObject.optJSONObject("location");
            if (optJSONObject2 != null) {
                JSONObject optJSONObject = jSONObject.optJSONObject("animation");
                int optInt = optJSONObject2.optInt("width");
                int optInt2 = optJSONObject2.optInt("height");
                int optInt3 = optJSONObject2.optInt("left");
                int optInt4 = optJSONObject2.optInt("top");
                if (optJSONObject != null) {
                    pictureBookUserView.startAnimator(optJSONObject2, optJSONObject);
                    return;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(optInt, optInt2);
                layoutParams.leftMargin = optInt3;
                layoutParams.topMargin = optInt4;
                pictureBookUserView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setUserViewPosition(long j, double d, double d2) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            if (d == 0.0d && d2 == 0.0d) {
                pictureBookUserView.restoreOriginLocation();
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pictureBookUserView.getLayoutParams();
            layoutParams.leftMargin = (int) d;
            layoutParams.topMargin = (int) d2;
            pictureBookUserView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserViewStyle(long j, RoundBorderDrawable roundBorderDrawable) {
        BorderedFrameLayout borderedFrameLayout = this.mUserViews.get(Long.valueOf(j));
        if (borderedFrameLayout != null) {
            borderedFrameLayout.setUserViewStyle(roundBorderDrawable);
        }
    }

    @Override
    public void setUserViewVisibility(long j, boolean z) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            ViewFinderUtils.setViewVisibility(z, map.get(Long.valueOf(j)));
        }
    }

    @Override
    public int setVideoEnable(long j, boolean z) {
        int videoEnable = super.setVideoEnable(j, z);
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(j));
        if (pictureBookUserView != null) {
            pictureBookUserView.setVideoViewVisible(z);
        }
        return videoEnable;
    }

    @Override
    protected boolean showBlackStatusBar() {
        return false;
    }

    @Override
    public void updateVideoView(JSONObject jSONObject) {
        PictureBookUserView pictureBookUserView;
        if (jSONObject != null) {
            long optLong = jSONObject.optLong("uid");
            if (this.mUserViews != null && (pictureBookUserView = this.mUserViews.get(Long.valueOf(optLong))) != null) {
                pictureBookUserView.updateVideoState(jSONObject);
            }
        }
    }
}
