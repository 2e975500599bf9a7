/*
 * Runs a picture-book lesson: a web page plays the lesson, and a video tile for each classroom
 * member is laid over it, placed by JSON the page sends through the classroom bridge. onCreate
 * starts network pings for live lessons. registerListeners hooks this activity into the bridge and
 * then loads the page URL, which is built from the intent extras read in initData. The page calls
 * installVideoView or installUserView to create tiles keyed by member uid in mUserViews. joinRoom
 * starts the RTC SDK asynchronously, and on success it binds a video view to each tile and joins
 * the room. The many per-uid setters look up a tile and do nothing for unknown uids, and
 * destroyResource leaves the room and releases listeners, pings and the deferred poster.
 */
package com.jalroria.classroom.newroom;

import android.content.pm.ActivityInfo;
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

/**
 * Serves as the UI, user-view and video-view controller for the bridge. Every tile lives in
 * mUserViews under its member uid, so all later per-member calls depend on the uid the page used
 * when it installed the tile.
 */
@Route(path = "/onlineclass/classroom/pic")
public class ClassRoomPicBookActivity extends ClassRoomBaseActivity implements ClassroomUiController, UserViewController, VideoViewController {
    /**
     * Set by openClassPoster and only acted on in destroyResource, which opens it once and then
     * clears it.
     */
    private String mClassPostUrl;
    /**
     * Keyed by member uid, so a second install for the same uid replaces the map entry. This code
     * does not detach the earlier tile from mRootView.
     */
    private final Map<Long, PictureBookUserView> mUserViews = new HashMap();
    private long mKid;
    private long mCid;
    /**
     * Lesson mode from the intent, defaulting to CLASS. It is compared with REPLAY to derive
     * isPlayback and with REVIEW and PREVIEW to choose the URL route.
     */
    private int intensiveType;
    /**
     * Created only for live lessons in onCreate and destroyed and nulled in destroyResource, so
     * playback leaves both null.
     */
    private PingTask mBaiduPing;
    private PingTask mGooglePing;

    // Re-enters the classroom when the offline package reports an emergency
    private final OfflinePackageManager.EmergencyListener mOPEmergencyListener = name -> reenterClassRoom();

    /**
     * Registers the tile under the member id but does not attach it to the layout;
     * installUserViews adds it to mRootView after setting its layout.
     */
    private PictureBookUserView createUserViewByUser(MemberInfo memberInfo) {
        PictureBookUserView pictureBookUserView = PictureBookUserView.create(this, this.mRootView, null);
        this.mUserViews.put(Long.valueOf(memberInfo.id()), pictureBookUserView);
        pictureBookUserView.setUser(memberInfo);
        return pictureBookUserView;
    }

    /**
     * Builds the page URL from intent extras and fields set in initData. Branches are tried in
     * order: playback, then review, then preview, then the default "student" route. Preview is
     * true for the PREVIEW type or any positive start_time. For example, a CLASS lesson with
     * start_time 900 takes the preview branch and sends starttime=900. As side effects it stores
     * mUrl and mProjectName and, for live lessons, registers the emergency listener.
     */
    private String getUrl() {
        String format;
        String projectName = getIntent().getStringExtra("project_name");
        String url = getIntent().getStringExtra("project_path");
        boolean isReview = this.intensiveType == INTENSIVETYPE.REVIEW.getVAULE();
        long startTime = getIntent().getLongExtra("start_time", 0);
        boolean isPreview = this.intensiveType == INTENSIVETYPE.PREVIEW.getVAULE() || startTime > 0;
        // A bare path such as /data/pkg/index.html is turned into a file URI so that the query and
        // fragment can be appended; http and file URLs pass through as they are.
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = Uri.fromFile(new File(url)).toString();
        }
        // In the playback and review branches, the lessonid slot carries startTime whenever
        // start_time is positive. For example, review with start_time 1500 sends lessonid=1500
        // rather than mLessonId.
        if (this.isPlayback) {
            format = "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s";
            url = String.format(Locale.US, format, url, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(isPreview ? startTime : this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "replay");
        } else if (isReview) {
            format = "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s";
            url = String.format(Locale.US, format, url, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(isPreview ? startTime : this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "review");
        } else if (isPreview) {
            format = "%s?cid=%d&ctype=2&kid=%d&starttime=%d&roomid=%d&width=%d&height=%d#/%s";
            url = String.format(Locale.US, format, url, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(startTime), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "preview");
        } else {
            url = String.format(Locale.US, "%s?cid=%d&ctype=2&kid=%d&lessonid=%d&roomid=%d&width=%d&height=%d#/%s", url, Long.valueOf(this.mCid), Long.valueOf(this.mKid), Long.valueOf(this.mLessonId), Long.valueOf(this.mRoomId), Integer.valueOf(getResources().getDisplayMetrics().widthPixels), Integer.valueOf(getResources().getDisplayMetrics().heightPixels), "student");
        }
        this.mUrl = url;
        // Playback pages never register the listener, so an emergency from the offline package
        // cannot trigger reenterClassRoom during playback.
        if (!this.isPlayback) {
            OfflinePackageManager.addEmergencyListener(projectName, this.mOPEmergencyListener);
        }
        this.mProjectName = projectName;
        return this.mUrl;
    }

    /**
     * Returns -1 only for a null or empty array, and 0 otherwise, even if every item was skipped.
     * Items that are not objects, or that lack either "user" or "location", are skipped silently.
     * Missing numeric keys default to 0.
     */
    private int installUserViews(JSONArray userViews) {
        int i = 0;
        if (userViews == null || userViews.length() < 1) {
            DebugLog.warn("json array is null or empty");
            return -1;
        }
        int length = userViews.length();
        while (i < length) {
            JSONObject item = userViews.optJSONObject(i);
            if (item != null) {
                JSONObject userJson = item.optJSONObject("user");
                JSONObject locationJson = item.optJSONObject("location");
                if (!(userJson == null || locationJson == null)) {
                    MemberInfo memberInfo = new MemberInfo().parse(userJson);
                    // The local member's streamID is kept for the RoomConfig built in
                    // onSdkInitResult, so tiles must be installed before the SDK init succeeds.
                    if (memberInfo.id() == this.mLocalUid) {
                        this.mStreamId = item.optString("streamID");
                    }
                    String nickName = item.optString("nickName");
                    boolean showName = item.optBoolean("showName");
                    // Defaults to -1, and only a positive id ties the tile to the media player
                    // callback.
                    long playerId = item.optLong("playerId", -1);
                    boolean showUserView = item.optBoolean("showUserView");
                    int width = locationJson.optInt("width");
                    int height = locationJson.optInt("height");
                    int left = locationJson.optInt("left");
                    int top = locationJson.optInt("top");
                    TKLogReporter.debug("classroom", String.format(Locale.getDefault(), "setInitViewInfo uid: %d, location: %s", Long.valueOf(memberInfo.id()), locationJson.toString()));
                    // Logs only and still installs the view. Because left and top are ints, the
                    // 0.1 test fails for any value of 0 or below. For example, width 200, height
                    // 150, left 0, top 40 logs an error but places the tile at x 0.
                    if (width < 10 || height < 10 || (((double) left) < 0.1d || ((double) top) < 0.1d)) {
                        TKLogReporter.error("classroom", String.format(Locale.getDefault(), "setInitViewInfo invalid view uid: %d, location: %s", Long.valueOf(memberInfo.id()), locationJson.toString()));
                    }
                    PictureBookUserView userView = createUserViewByUser(memberInfo);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    userView.setLayoutParams(layoutParams);
                    userView.setUserNameVisibility(showName);
                    userView.setUserNickName(nickName);
                    ViewFinderUtils.setViewVisibility(showUserView, userView);
                    // The bridge field is read at click time, so clicks before the bridge exists,
                    // or after it is cleared, are dropped.
                    userView.setUpClickListener((memberId, close) -> {
                        ClassroomWebBridge classroomWebBridge = this.webBridgeRegister;
                        if (classroomWebBridge != null) {
                            classroomWebBridge.onAudioVideoClicked(memberId, close);
                        }
                    });
                    if (playerId > 0) {
                        this.mediaPlayerCallback.addVideoManager(Long.valueOf(playerId), userView);
                    }
                    this.mRootView.addView(userView);
                }
            }
            i++;
        }
        return 0;
    }

    /**
     * Creates one hidden video view per installed tile, tags it with its tile, and stores it in
     * mVideoViews by uid. The local uid's view is bound as the local preview and all others as
     * remote views. Creation uses the rtcEngine argument while binding uses mRTCEngine;
     * onSdkInitResult passes the same engine. Tiles installed after this runs get no video view
     * here.
     */
    private void setUpVideoViews(RtcEngine2 rtcEngine, RtcEngineConfig2 engineConfig) {
        if (this.mVideoViews == null || rtcEngine == null || this.mUserViews == null) {
            TKLogReporter.debug("classroom", "rtcEngine or mUserViews invalid");
            return;
        }
        for (Map.Entry<Long, PictureBookUserView> entry : this.mUserViews.entrySet()) {
            long uid = entry.getKey().longValue();
            PictureBookUserView userView = entry.getValue();
            View videoView = rtcEngine.createVideoView(engineConfig.useRendaVelCameraEngine(), ClassroomHelper.useTextureView());
            ViewFinderUtils.setViewVisibility(false, videoView);
            userView.setUpVideoView(videoView);
            videoView.setTag(userView);
            this.mVideoViews.put(Long.valueOf(uid), videoView);
        }
        // If no tile exists for mLocalUid, the map lookup yields null, and that null is what
        // reaches setUpLocalVideoView.
        this.mRTCEngine.setUpLocalVideoView(this.mVideoViews.get(Long.valueOf(this.mLocalUid)));
        for (Map.Entry<Long, View> videoEntry : this.mVideoViews.entrySet()) {
            if (this.mLocalUid != videoEntry.getKey().longValue()) {
                this.mRTCEngine.setupRemoteVideo(videoEntry.getValue(), videoEntry.getKey().longValue());
            }
        }
    }

    /**
     * Teardown order: leave the room without a result callback, open any deferred poster, stop
     * both pings, flush logs, drop the emergency listener, then turn off network timing.
     */
    @Override
    public void destroyResource() {
        super.destroyResource();
        exitRoom(null);
        if (!TextUtils.isEmpty(this.mClassPostUrl)) {
            // The poster is opened only here, at teardown, and the field is cleared so that a
            // repeated call does not open it again.
            ARouter.getInstance().build("/webview/web/webview").withString("url", this.mClassPostUrl).navigation();
            this.mClassPostUrl = null;
        }
        PingTask baiduPing = this.mBaiduPing;
        if (baiduPing != null) {
            baiduPing.destroy();
            this.mBaiduPing = null;
        }
        PingTask googlePing = this.mGooglePing;
        if (googlePing != null) {
            googlePing.destroy();
            this.mGooglePing = null;
        }
        TKLogReporter.reportAllLogs();
        OfflinePackageManager.removeEmergencyListener();
        NetworkTimingInterceptor.getInstance().setInterceptor(false);
    }

    @Override
    public void exitRoom(IWebBridge.ResultCallback resultCallback) {
        RtcEngine2 rtcEngine = this.mRTCEngine;
        if (rtcEngine != null) {
            rtcEngine.leaveRoom(this.mRoomId, new RoomEnterCallback(this, this.mLocalUid, this.mRoomId, rtcEngine.getLogPath(), true, getClassType(), resultCallback));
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
    public int installUserView(JSONObject params) {
        if (params == null) {
            return -1;
        }
        long uid = params.optLong("uid");
        if (uid == this.mLocalUid) {
            this.mStreamId = params.optString("streamID");
        }
        PictureBookUserView userView = PictureBookUserView.create(this.mRootView, new MemberInfo(uid, 3), params);
        this.mUserViews.put(Long.valueOf(uid), userView);
        this.mediaPlayerCallback.addVideoManager(Long.valueOf(uid), userView);
        return 0;
    }

    @Override
    public int installVideoView(JSONObject params) {
        return installUserViews(params.optJSONArray("userView"));
    }

    @Override
    public void joinRoom(long roomId, int vendorId, int bitrate, String roomKey, boolean isPreview, IWebBridge.ResultCallback resultCallback) {
        RtcEngineManager.instance().setEngineType(vendorId);
        this.mRTCEngine = RtcEngineManager.instance().getCurrentEngine();
        this.mRTCEngine.setVendorKey(roomKey);
        RtcEngineConfig2 engineConfig = new RtcEngineConfig2.RtcEngineConfigBuilder(this, vendorId).setBitrate(bitrate).setDataCollectedCallback(this).setOrientation(1).setCameraRotated(OnlineConfig.getInstance().getCameraRotateDevice().contains(Build.MODEL)).setUseRendaVelCameraEngine(false).setUserId(AccountImpl.instance().getUserId()).setRoomId(this.mRoomId).setUserName(AccountImpl.instance().getNickName()).setVendorKey(roomKey).setCheckRunnable(BaseController.isServicer()).build();
        this.mRTCEngine.initSDK(engineConfig, initialized -> onSdkInitResult(vendorId, engineConfig, roomKey, isPreview, resultCallback, initialized));
    }

    /**
     * On success, the order matters. The event handler is registered and local audio and video
     * start off before the tiles get video views. setUpVideoViews runs before joinRoom so that
     * views are bound when streams arrive, and mStreamId must already be set by tile installation.
     * On failure, a BridgeError carrying the vendor id is reported; with a null callback nothing
     * is reported.
     */
    private void onSdkInitResult(int vendorId, RtcEngineConfig2 engineConfig, String roomKey, boolean isPreview, IWebBridge.ResultCallback resultCallback, boolean initialized) {
        if (initialized) {
            this.mRTCEngine.setSpeaker(true);
            this.mRTCEngine.registerEventHandler(this);
            this.mRTCEngine.setLocalAudioStatus(false);
            this.mRTCEngine.setLocalVideoStatus(false);
            this.mRTCEngine.setFaceRender(getFaceRender(engineConfig.useRendaVelCameraEngine()));
            setUpVideoViews(this.mRTCEngine, engineConfig);
            this.mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_240X240());
            validateRtcVolume();
            RoomConfig roomConfig = new RoomConfig.RoomConfigBuilder().setUserId(this.mLocalUid).setRoomId(this.mRoomId).setStreamId(this.mStreamId).setRoomKey(roomKey).setPreview(isPreview).setIgnoredFocus(GrayValues.getValue("ignore_audio_focus", false)).build();
            this.mRTCEngine.joinRoom(roomConfig, new RoomEnterCallback(this, this.mLocalUid, this.mRoomId, this.mRTCEngine.getLogPath(), false, getClassType(), resultCallback));
        } else if (resultCallback != null) {
            JSONObject errorData = new JSONObject();
            // JSONObject.put declares a checked JSONException; it is swallowed so that the failure
            // is still reported, with possibly empty data.
            try {
                errorData.put("vendor", vendorId);
            } catch (Throwable ignored) {
            }
            resultCallback.failure(new IWebBridge.BridgeError("rtc", "Fail to init sdk.", errorData, -1));
        }
    }

    /**
     * A "test_url" extra bypasses getUrl entirely. That means no emergency listener is registered
     * and mUrl and mProjectName are not set on that path.
     */
    protected void loadUrl() {
        this.mWebView.disableLongClick();
        this.mWebView.setAllowFileAccessFromFileURLs(true);
        String url;
        if (getIntent().hasExtra("test_url")) {
            url = getIntent().getStringExtra("test_url");
        } else {
            url = getUrl();
        }
        this.mWebView.loadUrl(url);
        this.mWebView.setBackgroundColor(getResources().getColor(ColorResources.c_35A8F4));
    }

    @Override
    public void moveWebView(boolean isMoveTop) {
        Iterator<Map.Entry<Long, PictureBookUserView>> it = this.mUserViews.entrySet().iterator();
        while (it.hasNext()) {
            ViewFinderUtils.setViewVisibility(!isMoveTop, it.next().getValue());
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
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        if (!this.isPlayback) {
            this.mBaiduPing = NetworkPinger.Companion.ping("www.baidu.com", 2, this.webBridgeRegister);
            this.mGooglePing = NetworkPinger.Companion.ping("www.google.com", 2, this.webBridgeRegister);
            NetworkTimingInterceptor.getInstance().setInterceptor(true);
        }
        RoomInfoCache.Companion.recordInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (AlertDialogView.isShowing(this)) {
            return true;
        }
        ClassroomWebBridge classroomWebBridge = this.webBridgeRegister;
        if (classroomWebBridge != null) {
            return classroomWebBridge.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Reapplied on every resume, so the screen returns to sensor landscape after the activity
        // comes back to the foreground.
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void openClassPoster(String url) {
        this.mClassPostUrl = url;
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
    public void sendStar(JSONArray stars, ResultCallback resultCallback) {
        if (this.isPlayback) {
            playAudio("/assets/interactive_send_star.mp3", resultCallback);
        } else {
            playEffect("/assets/interactive_send_star.mp3", resultCallback);
        }
        StarAnimationHelper.sendLottieStar(this.mHandler, this.mUserViews, this.mImageList, this.mRootView, stars, resultCallback);
    }

    @Override
    public int setAudioEnable(long uid, boolean enable) {
        int audioEnable = super.setAudioEnable(uid, enable);
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            pictureBookUserView.updateAudioIcon(enable);
        }
        return audioEnable;
    }

    @Override
    public void setCartoonStyle(long uid, String cartoon, double scale) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = map.get(Long.valueOf(uid));
            if (draggableMemberView != null) {
                draggableMemberView.setCartoonStyle(cartoon, scale);
            }
        }
    }

    @Override
    public void setDragUserViewType(long uid, boolean isSquare) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(uid));
            if (pictureBookUserView != null) {
                pictureBookUserView.setUserViewSquare(isSquare);
                // requestLayout is called because the square setting changes the tile's measured
                // shape.
                pictureBookUserView.requestLayout();
            }
        }
    }

    @Override
    public void setErrorMessage(long uid, String message) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(uid));
            if (pictureBookUserView != null) {
                pictureBookUserView.setErrorMessage(message);
            }
        }
    }

    @Override
    public void setOnline(long uid, boolean online) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(uid));
            if (pictureBookUserView != null) {
                pictureBookUserView.online(online);
            }
        }
    }

    @Override
    public void setShowAudioIcon(long uid, boolean show) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            pictureBookUserView.setAudioIconVisible(show);
        }
    }

    @Override
    public void setShowBottomBar(long uid, boolean show) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            pictureBookUserView.setShowBottomBar(show);
        }
    }

    @Override
    public void setShowCrown(long uid, boolean show) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(uid))) != null) {
            pictureBookUserView.showCrown(show);
        }
    }

    @Override
    public void setShowInfoView(long uid, boolean show) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(uid))) != null) {
            pictureBookUserView.setShowInfoView(show);
        }
    }

    @Override
    public void setShowMask(long uid, boolean show) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(uid))) != null) {
            pictureBookUserView.showMask(show);
        }
    }

    @Override
    public void setShowPostView(long uid, boolean show) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = map.get(Long.valueOf(uid));
            if (draggableMemberView != null) {
                draggableMemberView.setShowAvatarView(show);
            }
        }
    }

    @Override
    public void setShowUserView(long uid, boolean show) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            ViewFinderUtils.setViewVisibility(show, map.get(Long.valueOf(uid)));
        }
    }

    @Override
    public void setShowVideoIcon(long uid, boolean show) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            pictureBookUserView.setVideoIconVisible(show);
        }
    }

    @Override
    public void setShowVideoView(long uid, boolean show) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(uid));
            if (pictureBookUserView != null) {
                pictureBookUserView.setVideoViewVisible(show);
            }
        }
    }

    @Override
    public void setStarCount(long uid, int count) {
        PictureBookUserView pictureBookUserView;
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null && (pictureBookUserView = map.get(Long.valueOf(uid))) != null) {
            pictureBookUserView.setStarCount(count);
        }
    }

    @Override
    public void setTip(long uid, String tip) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            PictureBookUserView pictureBookUserView = map.get(Long.valueOf(uid));
            if (pictureBookUserView != null) {
                pictureBookUserView.setCenterTips(tip);
            }
        }
    }

    @Override
    public void setUserAvatar(long uid, String avatarUrl) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            DraggableMemberView draggableMemberView = map.get(Long.valueOf(uid));
            if (draggableMemberView != null) {
                draggableMemberView.setUserAvatar(avatarUrl);
            }
        }
    }

    @Override
    public void setUserViewFrame(long uid, JSONObject frame) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null && frame != null) {
            JSONObject location = frame.optJSONObject("location");
            if (location != null) {
                JSONObject animation = frame.optJSONObject("animation");
                int width = location.optInt("width");
                int height = location.optInt("height");
                int left = location.optInt("left");
                int top = location.optInt("top");
                if (animation != null) {
                    pictureBookUserView.startAnimator(location, animation);
                    return;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                pictureBookUserView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setUserViewPosition(long uid, double positionX, double positionY) {
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            if (positionX == 0.0d && positionY == 0.0d) {
                pictureBookUserView.restoreOriginLocation();
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pictureBookUserView.getLayoutParams();
            layoutParams.leftMargin = (int) positionX;
            layoutParams.topMargin = (int) positionY;
            pictureBookUserView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserViewStyle(long uid, RoundBorderDrawable roundBorderDrawable) {
        BorderedFrameLayout borderedFrameLayout = this.mUserViews.get(Long.valueOf(uid));
        if (borderedFrameLayout != null) {
            borderedFrameLayout.setUserViewStyle(roundBorderDrawable);
        }
    }

    @Override
    public void setUserViewVisibility(long uid, boolean visible) {
        Map<Long, PictureBookUserView> map = this.mUserViews;
        if (map != null) {
            ViewFinderUtils.setViewVisibility(visible, map.get(Long.valueOf(uid)));
        }
    }

    @Override
    public int setVideoEnable(long uid, boolean enable) {
        int videoEnable = super.setVideoEnable(uid, enable);
        PictureBookUserView pictureBookUserView = this.mUserViews.get(Long.valueOf(uid));
        if (pictureBookUserView != null) {
            pictureBookUserView.setVideoViewVisible(enable);
        }
        return videoEnable;
    }

    @Override
    protected boolean showBlackStatusBar() {
        return false;
    }

    @Override
    public void updateVideoView(JSONObject params) {
        PictureBookUserView pictureBookUserView;
        if (params != null) {
            long uid = params.optLong("uid");
            if (this.mUserViews != null && (pictureBookUserView = this.mUserViews.get(Long.valueOf(uid))) != null) {
                pictureBookUserView.updateVideoState(params);
            }
        }
    }
}
