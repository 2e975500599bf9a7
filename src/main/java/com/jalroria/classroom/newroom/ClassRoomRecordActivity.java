/*
 * Hosts a landscape, web-driven classroom record and playback page. initData reads the intent
 * extras and copies the ids into ClassroomHelper statics. registerListeners then loads the page
 * URL that getUrl builds from those extras. The page calls back through the bridge interfaces to
 * place user tiles, update tiles by uid, open a text input, and join or leave an RTC room. Tiles
 * live in mUserViews keyed by uid, and joinRoom attaches video views to them only after SDK init
 * succeeds. destroyResource leaves the room, stops both ping tasks and detaches the listeners.
 */
package com.jalroria.classroom.newroom;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.web.IWebBridge;

import app.classroom.NetworkPinger;

import mellaren.BottomTipsController;
import mellaren.UserViewController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.TKLogReporter;
import com.jalroria.classroom.ColorResources;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.newroom.calback.RoomEnterCallback;
import com.jalroria.classroom.newroom.widgets.InputPopupWindow;
import com.jalroria.classroom.newroom.widgets.RecordUserView;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.onlineclass.helper.NetworkTimingInterceptor;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.ping.PingTask;
import com.obvalia.talk.baseservice.service.ClassRoomService;

import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;

import v2.ResourceUtils;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 回放页面
 */
@Route(path = "/onlineclass/classroom/record")
public class ClassRoomRecordActivity extends ClassRoomBaseActivity implements UserViewController, BottomTipsController {
    /**
     * Room ids read from intent extras, each 0 when the extra is absent; they are formatted into
     * the page URL and reused by reenterClassRoom.
     */
    private long mKid;
    private long mCid;
    private long mTaskid;
    private long mRewid;
    /**
     * Local path or http/file URL of the web project; when it is empty, getUrl returns an empty
     * string.
     */
    private String mProjectPath;
    private int rType;
    /**
     * When non-empty, this URL is loaded as-is instead of getUrl(), and initData returns before
     * copying ids into ClassroomHelper.
     */
    private String mTestUrl;

    @Override
    protected boolean needMonitorKeyboard() {
        return true;
    }

    /**
     * Tiles keyed by user id. A later install for the same uid replaces the entry, so updates by
     * uid reach only the newest tile.
     */
    private final LongSparseArray<RecordUserView> mUserViews = new LongSparseArray<>();
    /**
     * Created lazily on the first openInput and reused afterwards.
     */
    private InputPopupWindow mInputPopup;
    /**
     * Ping tasks are started in onCreate, then destroyed and nulled in destroyResource.
     */
    private PingTask mBaiduPing;
    private PingTask mGooglePing;


    /**
     * Builds a tile against mRootView, registers it under uid and tags it with the id. The caller
     * still has to add it to mRootView.
     */
    private RecordUserView createUserViewByUser(long uid) {
        RecordUserView userView = RecordUserView.create(this, mRootView);
        mUserViews.put(uid, userView);
        userView.setUserId(uid);
        return userView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are set before ARouter injection and super.onCreate run.
        if (BaseController.isJunior()) {
            // 小学生全屏设置
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // Both pings run after super.onCreate, so they receive whatever webBridgeRegister holds
        // after base setup; each uses a count of 4.
        mBaiduPing = NetworkPinger.Companion.ping("www.baidu.com", 4, webBridgeRegister);
        mGooglePing = NetworkPinger.Companion.ping("www.google.com", 4, webBridgeRegister);
    }

    @Override
    protected boolean useExoPlayer() {
        return true;
    }

    @Override
    public int getClassType() {
        // This class type is also passed into every RoomEnterCallback built here.
        return 4;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_class_course_room_record;
    }

    @Override
    protected boolean isScreenLandscape() {
        return true;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Builds the page URL, stores it in mUrl and returns it. Extra query text wins over the
     * generated query, and the user role decides the generated query's shape.
     */
    private String getUrl() {
        if (TextUtils.isEmpty(mProjectPath)) {
            return "";
        }
        String url = mProjectPath;
        if (!mProjectPath.startsWith("http") && !mProjectPath.startsWith("file")) {
            url = Uri.fromFile(new File(mProjectPath)).toString();
        }

        // The first %s of this template receives the base URL.
        String replayUrl = "%s?";
        // A '?' is inserted only if extra lacks one: extra a=1 and extra ?a=1 both give url?a=1.
        if (!TextUtils.isEmpty(mExtra)) {
            if (!mExtra.startsWith("?")) {
                mUrl = url + "?" + mExtra;
            } else {
                mUrl = url + mExtra;
            }

            // In this branch, playback mode is re-derived from whether the final URL contains
            // replay, overriding the intent flag.
            isPlayback = !TextUtils.isEmpty(mUrl) && mUrl.contains("replay");
        } else {
            // Without extra, juniors get lesson, kid, cid, room and rewid ids. For example, ids 5,
            // 1, 2, 3, 4 in playback give base?lessonid=5&kid=1&cid=2&roomid=3&rewid=4#/replay.
            if (BaseController.isJunior()) {
                // 小学生
                replayUrl += "lessonid=%d&kid=%d&cid=%d&roomid=%d&rewid=%d";
                if (isPlayback) {
                    replayUrl += "#/replay";
                } else {
                    replayUrl += "#/student";
                }
                mUrl = String.format(Locale.US, replayUrl, url, mLessonId, mKid, mCid, mRoomId, mRewid);
            } else if (BaseController.isServicer()) {
                // 教师
                replayUrl += "rtype=%d&kid=%d&cid=%d&taskid=%d&rewid=%d#/teacher";
                // Servicers get rtype, kid, cid, taskid and rewid with the #/teacher route; for
                // any other role, mUrl is left as it was.
                mUrl = String.format(Locale.US, replayUrl, url, rType, mKid, mCid, mTaskid, mRewid);
            }
        }

        // The offline-package emergency listener is registered only outside playback; when it
        // fires, the room is re-entered.
        if (!isPlayback) {
            // 非回放模式才添加监听
            OfflinePackageManager.addEmergencyListener(mProjectName, mOPEmergencyListener);
        }

        return mUrl;
    }

    /**
     * Ignores the project name and restarts the page through reenterClassRoom.
     */
    private final OfflinePackageManager.EmergencyListener mOPEmergencyListener = projectName -> reenterClassRoom();

    /**
     * Reads uid, streamID and a location object from the page's info. Without location, no tile is
     * added but mStreamId is still overwritten. It returns 0 in every case.
     */
    private int installUserViews(JSONObject userViewInfo) {
        if (null != userViewInfo) {
            JSONObject userView = userViewInfo.optJSONObject("location");
            long uid = userViewInfo.optLong("uid");
            // The stream id from the last install is the one joinRoom later places into
            // RoomConfig.
            mStreamId = userViewInfo.optString("streamID");
            if (null != userView) {
                int width = userView.optInt("width");
                int height = userView.optInt("height");
                int left = userView.optInt("left");
                int top = userView.optInt("top");
                RecordUserView itemView = createUserViewByUser(uid);
                // Location values become pixel layout params directly, e.g. width 120, height 90,
                // left 10, top 20 gives a 120x90 tile 10 px from the left and 20 px from the top.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.leftMargin = left;
                params.topMargin = top;
                itemView.setLayoutParams(params);

                TKLogReporter.d(
                        "classroom",
                        String.format(
                                Locale.getDefault(),
                                "setUserView uid: %d, location: %s",
                                uid,
                                userView.toString()
                        )
                );

                // A size under 10 or a non-positive offset is only logged as an error; the tile is
                // still placed.
                if (width < 10 || height < 10 || left < 0.1 || top < 0.1) {
                    TKLogReporter.e(
                            "classroom",
                            String.format(
                                    Locale.getDefault(),
                                    "setUserView invalid view uid: %d, location: %s",
                                    uid,
                                    userView.toString()
                            )
                    );
                }

                // Only positive uids are registered with the media player callback.
                if (uid > 0) {
                    mediaPlayerCallback.addVideoManager(uid, itemView);
                }

                itemView.setCornerPixels(
                        3,
                        ResourceUtils.getDrawable(this, ColorResources.c_2c9eec)
                );
                mRootView.addView(itemView);
            }
        }
        return 0;
    }

    /**
     * Returns -1 for null info, otherwise the 0 from installUserViews.
     */
    @Override
    public int installUserView(JSONObject userViewInfo) {
        if (userViewInfo == null) {
            return -1;
        }

        return installUserViews(userViewInfo);
    }

    /**
     * The hint and listener are set only when the popup is first created, so later calls show the
     * same popup with the first hint.
     */
    private void openInput(String content) {
        if (mInputPopup == null) {
            mInputPopup = new InputPopupWindow(this);
            mInputPopup.setHint(content);
            mInputPopup.setOnActionListener(content1 -> {
                // Empty text is dropped; non-empty text goes back to the page through onInputText
                // when a bridge exists.
                if (!TextUtils.isEmpty(content1)) {
                    if (webBridgeRegister != null) {
                        webBridgeRegister.onInputText(content1);
                    }
                }
            });
        }

        mInputPopup.show();
    }


    /**
     * Closes the input popup only when the keyboard hides while the popup is showing; the base
     * implementation is not called.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onKeyboardStateChange(boolean isShow) {
        if (mInputPopup != null && mInputPopup.isShowing() && !isShow) {
            mInputPopup.dismiss();
        }
    }

    /**
     * For each tile, creates a video view, attaches it and records it in mVideoViews. It binds the
     * view as the local preview when the uid equals mLocalUid, otherwise as remote video for that
     * uid.
     */
    private void setUpVideoViews(RtcEngine2 rtcEngine, RtcEngineConfig2 rtcEngineConfig) {
        if (rtcEngine == null || mUserViews == null) {
            TKLogReporter.d("classroom", "rtcEngine or mUserViews invalid");
            return;
        }

        for (int i = 0; i < mUserViews.size(); i++) {
            long uid = mUserViews.keyAt(i);
            RecordUserView userView = mUserViews.valueAt(i);
            View videoView = rtcEngine.createVideoView(
                    rtcEngineConfig.useRendaVelCameraEngine(),
                    ClassroomHelper.useTextureView()
            );
            userView.setUpVideoView(videoView);

            mVideoViews.put(uid, videoView);
            if (mLocalUid == uid) {
                mRTCEngine.setUpLocalVideoView(videoView);
            } else {
                mRTCEngine.setupRemoteVideo(videoView, uid);
            }
        }
    }

    @Override
    protected boolean hideStatusBar() {
        return true;
    }

    @Override
    public void reenterClassRoom() {
        // Finishes this page first. After 2000 ms on the main looper, the classroom service opens
        // a new record page with the same ids on the current front activity.
        finish();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ClassRoomService service = (ClassRoomService) ARouter.getInstance().build("/classroom/service/classroom").navigation();
            if (service != null) {
                service.enterClassRoomRecord(RendaVelBaseActivity.Companion.getFrontActivity(), mCid, mKid, mRewid, mTaskid, mLessonId, mRoomId, false);
            }
        }, 2000);
    }

    /**
     * Registers this activity as the record and user-view callbacks before loading, so the page
     * can call back as soon as it runs.
     */
    @Override
    protected void registerListeners() {
        super.registerListeners();
        if (webBridgeRegister != null) {
            webBridgeRegister.setRecordUserViewCallback(this);
            webBridgeRegister.setUserViewCallback(this);
        }

        mWebView.disableLongClick();
        // getUrl is called only here, so the mUrl and isPlayback updates and the emergency
        // listener registration all depend on this load when no test URL is set.
        mWebView.loadUrl(!TextUtils.isEmpty(mTestUrl) ? mTestUrl : getUrl());
        mWebView.setBackgroundColor(getResources().getColor(ColorResources.c_35A8F4));
    }

    @Override
    public boolean initData() {
        // Missing numeric extras become 0, and playback defaults to false.
        mLessonId = getIntent().getLongExtra("lessonId", 0);
        mKid = getIntent().getLongExtra("kid", 0);
        mRoomId = getIntent().getLongExtra("roomId", 0);
        mRewid = getIntent().getLongExtra("rewId", 0);
        mTaskid = getIntent().getLongExtra("taskId", 0);
        mCid = getIntent().getLongExtra("cid", 0);
        isPlayback = getIntent().getBooleanExtra("playback", false);
        mExtra = getIntent().getStringExtra("extra");
        mProjectName = getIntent().getStringExtra("project_name");
        mProjectPath = getIntent().getStringExtra("project_path");
        mTestUrl = getIntent().getStringExtra("test_url");
        rType = getIntent().getIntExtra("rtype", 0);

        // With a test URL, it returns before touching ClassroomHelper.
        if (!TextUtils.isEmpty(mTestUrl)) {
            return true;
        }

        // Juniors publish room, lesson, kid, rewid and cid. Everyone else publishes task, cid,
        // rewid and kid, leaving room and lesson untouched.
        if (BaseController.isJunior()) {
            ClassroomHelper.sCurrentRoomId = mRoomId;
            ClassroomHelper.sCurrentLessonId = mLessonId;
            ClassroomHelper.sKId = mKid;
            ClassroomHelper.sRewId = mRewid;
            ClassroomHelper.sCId = mCid;
        } else {
            ClassroomHelper.sTaskId = mTaskid;
            ClassroomHelper.sCId = mCid;
            ClassroomHelper.sRewId = mRewid;
            ClassroomHelper.sKId = mKid;
        }
        return true;
    }

    /**
     * Does nothing when no tile is installed for uid; the per-uid setters below follow the same
     * lookup pattern.
     */
    @Override
    public void setUserAvatar(long uid, String userAvatar) {
        if (null != mUserViews) {
            RecordUserView userView = mUserViews.get(uid);
            if (null != userView) {
                userView.setUserAvatar(userAvatar);
            }
        }
    }


    @Override
    public void setShowPostView(long uid, boolean showPostView) {
        if (null != mUserViews) {
            RecordUserView userView = mUserViews.get(uid);
            if (null != userView) {
                userView.showPostView(showPostView);
            }
        }
    }

    @Override
    public void setBottomTips(long uid, String viewersCount) {
        if (null != mUserViews) {
            RecordUserView userView = mUserViews.get(uid);
            if (null != userView) {
                // The viewer count string is shown as the tile's online count.
                userView.setOnlineCount(viewersCount);
            }
        }
    }

    @Override
    public void setShowVideoView(long uid, boolean showVideoView) {
        if (null != mUserViews) {
            RecordUserView userView = mUserViews.get(uid);
            if (null != userView) {
                userView.setVideoViewVisible(showVideoView);
            }
        }
    }

    @Override
    public void setShowInfoView(long uid, boolean show) {
        if (null != mUserViews) {
            RecordUserView userView = mUserViews.get(uid);
            if (null != userView) {
                userView.showInfoView(show);
            }
        }
    }

    /**
     * When joinRoom never created an engine, this does nothing and the callback is never invoked.
     * It passes true where joinRoom passes false to RoomEnterCallback.
     */
    @Override
    public void exitRoom(IWebBridge.ResultCallback callback) {
        if (mRTCEngine != null) {
            mRTCEngine.leaveRoom(
                    mRoomId,
                    new RoomEnterCallback(
                            this,
                            mLocalUid,
                            mRoomId,
                            mRTCEngine.getLogPath(),
                            true,
                            getClassType(),
                            callback));
        }
    }

    @Override
    public void openInputPanel(String content) {
        openInput(content);
    }

    @Override
    public void joinRoom(long roomId, int vendorId, int bitrate, String roomKey,
                         boolean isPreview, IWebBridge.ResultCallback callback) {
        // Only servicers adopt a non-zero roomId from the page; juniors keep the room id from the
        // intent.
        if (BaseController.isServicer() && roomId != 0) {
            mRoomId = roomId;
        }

        // The vendor id selects the engine before the key and config are applied to it.
        RtcEngineManager.instance().setEngineType(vendorId);
        mRTCEngine = RtcEngineManager.instance().getCurrentEngine();
        mRTCEngine.setVendorKey(roomKey);

        // Uses portrait orientation and keeps its own camera engine off. Camera rotation is on
        // when the device model appears in the online config's list, and the check runnable is
        // enabled only for servicers.
        RtcEngineConfig2 rtcEngineConfig = new RtcEngineConfig2.RtcEngineConfigBuilder(this, vendorId)
                .setBitrate(bitrate)
                .setDataCollectedCallback(this)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setCameraRotated(OnlineConfig.getInstance().getCameraRotateDevice().contains(Build.MODEL))
                .setUserId(AccountImpl.instance().getUserId())
                .setRoomId(mRoomId)
                .setUserName(AccountImpl.instance().getNickName())
                .setUseRendaVelCameraEngine(false)
                .setVendorKey(roomKey)
                .setCheckRunnable(BaseController.isServicer())
                .build();
        // Init reports back through a callback. On success, it registers events, turns local audio
        // and video off, attaches video views, sets the profile and then joins.
        mRTCEngine.initSDK(rtcEngineConfig,
                success -> {
                    if (success) {
                        mRTCEngine.setSpeaker(true);

                        // 注册rtc sdk事件回调监听
                        mRTCEngine.registerEventHandler(ClassRoomRecordActivity.this);

                        // 默认关闭本地音视频
                        mRTCEngine.setLocalAudioStatus(false);
                        mRTCEngine.setLocalVideoStatus(false);

                        mRTCEngine.setFaceRender(getFaceRender(rtcEngineConfig.useRendaVelCameraEngine()));
                        setUpVideoViews(mRTCEngine, rtcEngineConfig);
                        // Video profile is fixed at 240x240.
                        mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_240X240());

                        validateRtcVolume();

                        // mStreamId comes from the last installUserView call; audio-focus ignoring
                        // comes from a gray switch that defaults to false.
                        RoomConfig roomConfig = new RoomConfig.RoomConfigBuilder()
                                .setUserId(mLocalUid)
                                .setRoomId(mRoomId)
                                .setStreamId(mStreamId)
                                .setRoomKey(roomKey)
                                .setPreview(isPreview)
                                .setIgnoredFocus(GrayValues.getValue("ignore_audio_focus", false))
                                .build();
                        mRTCEngine.joinRoom(roomConfig,
                                new RoomEnterCallback(
                                        this,
                                        mLocalUid,
                                        mRoomId,
                                        mRTCEngine.getLogPath(),
                                        false,
                                        getClassType(),
                                        callback));
                    } else {
                        // A failure with no callback is silent; otherwise the page gets an rtc
                        // error with code -1 and the vendor id in extra.
                        if (callback == null) {
                            return;
                        }

                        JSONObject extra = new JSONObject();
                        try {
                            // A failing put is ignored, so the error is still delivered, possibly
                            // without the vendor id.
                            extra.put("vendor", vendorId);
                        } catch (Throwable ignore) {
                        }
                        IWebBridge.BridgeError error = new IWebBridge.BridgeError(
                                "rtc",
                                "Fail to init sdk.",
                                extra,
                                -1);
                        callback.failure(error);
                    }

                });
    }

    /**
     * Calls super first, then leaves the room with no callback. It stops and clears both pings,
     * flushes logs, drops the emergency listener and turns the timing interceptor off.
     */
    @Override
    public void destroyResource() {
        super.destroyResource();
        exitRoom(null);
        if (mBaiduPing != null) {
            mBaiduPing.destroy();
            mBaiduPing = null;
        }

        if (mGooglePing != null) {
            mGooglePing.destroy();
            mGooglePing = null;
        }

        TKLogReporter.reportAllLogs();
        OfflinePackageManager.removeEmergencyListener();
        NetworkTimingInterceptor.getInstance().setInterceptor(false);
    }

    @Override
    public void onNavClose() {
        // The route page is started before the base close handling runs.
        startPageFromRoute();
        super.onNavClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is delegated to the page whenever a bridge exists, and its result decides whether
        // the key is consumed; the activity default applies only without a bridge or for other
        // keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webBridgeRegister != null) {
                return webBridgeRegister.onBackPressed();
            }

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }
}
