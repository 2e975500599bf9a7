/*
 * Base activity for the classroom screen: it hosts a web view that runs the lesson and answers
 * that page's bridge calls by passing them to an RTC engine, a camera video source, a face-effect
 * renderer and local audio helpers. onCreate sets immersion and the local user id, schedules a
 * screen monitor and a recurring log upload, and loads the layout. It then lets the subclass's
 * initData end the screen early; otherwise it finds the views, builds a loading overlay and points
 * every bridge at this activity. Subclasses assign mRTCEngine, join and exit the room and supply
 * the layout and class type, and many view callbacks here are empty hooks for them. Local video is
 * switched off five seconds after the app goes to the background and back on at resume or
 * foreground, through Runnables on the shared mHandler. destroyResource, run from onDestroy, stops
 * the camera, releases the renderer and pending tasks, unregisters the bridges and clears the
 * teacher's busy status.
 */
package com.jalroria.classroom.newroom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import rtc.RtcEngineConfig2;

import app.classroom.RoomInfoCache;
import app.toast.ToastActivityTracker;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.jalroria.classroom.builder.ClassroomRequestBuilder;
import com.jalroria.classroom.newroom.calback.ClassroomMediaPlayer;
import com.jalroria.classroom.newroom.helper.PhoneStateMonitor;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.classroom.base.bridge.ClassroomActionBridge;
import com.rendavel.classroom.base.bridge.ClassroomAiBridge;
import com.rendavel.classroom.base.bridge.ClassroomViewBridge;
import com.rendavel.classroom.base.bridge.ClassroomWebBridge;
import com.rendavel.classroom.base.bridge.MediaPlayerBridge;
import com.rendavel.classroom.base.bridge.UiBridge;
import com.rendavel.classroom.base.helper.AudioHelper;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.classroom.base.helper.OfflinePackageHelper;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.rendavel.classroom.base.widgets.SliderImageView;
import com.rendavel.onlineclass.helper.ActivityTracker;
import com.rendavel.onlineclass.helper.ClassroomDialogs;
import com.rendavel.onlineclass.helper.NetworkTimingInterceptor;
import com.rendavel.onlineclass.helper.KeyboardVisibilityObserver;
import com.rendavel.onlineclass.utils.HashMap;
import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.camerakit.capture.CaptureParams;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.rendavel.rtc.rtc.DataCollectedCallback;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEventHandler;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.rtc.videosource.AbstractCameraSource;
import com.rendavel.rtc.rtc.videosource.FrameStatsVideoSource;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.LoginRouter;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.BaseEventType;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.DisplayHelper;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.router.Router;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseui.utils.AppForegroundObserver;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;
import com.velraria.utils.RomUtils;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.web.RendaVelWebView;
import com.obvalia.web.WebViewShareParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lesson.LessonRoomBlueScreenTask;

import mellaren.ARSelectionListener;
import mellaren.AudioPlayer;
import mellaren.CameraControl;
import mellaren.MellaRen;
import mellaren.MediaControl;
import mellaren.PanelOpener;
import mellaren.StarBarController;

import kb.AudioRouteHelper;

import kotlin.jvm.functions.Function1;

import lb.AlertDialogInfo;
import lb.RoundBorderDrawable;
import lb.SliderInfo;

import cn.cydevex.web.IWebBridge.RecordProgressListener;

import me.jessyan.autosize.internal.CustomAdapt;

import app.push.notify.PushDispatcher;

import sticker.FaceUnityControlAware;

import ob.YuvConverter;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import playback.PlayerListener;

import app.effect.Effect;

import app.face.EffectSelectListener;
import app.face.FaceEffectRenderer;
import app.face.FaceLogListener;
import app.face.SystemErrorListener;

import app.share.SharePanel;

import course.CourseTypeHelper;

import u5.MediaPlayerCallback;

import v2.ResourceUtils;

import wd.ResultCallback;

import xd.FirstLocalVideoFrameCallback;
import xd.OpenCameraFailureCallback;

import app.router.PageRouter;
import app.router.RouteResult;

public abstract class ClassRoomBaseActivity extends FragmentActivity implements ARSelectionListener,
        HttpEngine.EngineInterceptor, IWebBridge.NavBarClickListener, IWebBridge.UrlInterceptor,
        AudioPlayer,
        CameraControl, PanelOpener, MellaRen, StarBarController, MediaControl,
        ClassroomActionBridge.ActionCallback, UiBridge.UiCallback, ClassroomAiBridge.RecordCallback,
        ClassroomAiBridge.MoveViewCallback, ClassroomViewBridge.UserViewCallback,
        EffectSelectListener, SystemErrorListener, FaceLogListener,
        RtcEventHandler, OpenCameraFailureCallback, FirstLocalVideoFrameCallback, PushDispatcher.MessageHandler,
        AppForegroundObserver.AppBackgroundListener, DataCollectedCallback, RendaVelWebView.JsShareListener,
        ClassroomViewBridge.SliderCallback, KeyboardVisibilityObserver.KeyboardStateListener, CustomAdapt,
        IWebBridge.JsInterceptor, RecordProgressListener, PlayerListener {

    /**
     * Preference keys for the last play and capture volumes. setPlayVolume and setCaptureVolume
     * write them when the value is zero or more, and validateRtcVolume reads them back.
     */
    private static final String CLASS_ROOM_PLAY_VOLUME = "classroom_play_volume";
    private static final String CLASS_ROOM_RECORD_VOLUME = "classroom_record_volume";
    /**
     * Delay in milliseconds between onAppTurnBackground and closeLocalVideo running. If
     * openLocalVideo runs inside this window, it removes the pending close, so the camera stays
     * on.
     */
    private static final int CLOSE_VIDEO_INTERVAL_BACKGROUND = 5 * 1000;

    /**
     * Read in onFirstLocalVideoFrame. For a servicer the local render view is shown only when this
     * is 1, while other users always get it shown.
     */
    public int openAudioVideo;
    protected long mLocalUid;
    /**
     * Set by getFaceRender, either taken from the video source or newly built.
     * openVideoSourceIfNecessary hands it to a new video source, and destroyResource clears,
     * destroys and nulls it.
     */
    protected FaceEffectRenderer mFURenderer;

    FrameLayout mRootView;
    RendaVelWebView mWebView;

    boolean localVideoCameraEngine;
    protected RtcEngine2 mRTCEngine;
    protected String mProjectName;
    protected String mUrl;

    protected String mProjectPath;
    /**
     * Created only by openVideoSourceIfNecessary when the engine config asks for the camera
     * engine. destroyVideoSource stops it and sets it back to null.
     */
    AbstractCameraSource mVideoSource;

    protected long mRoomId;
    protected String mStreamId;
    protected long mLessonId;
    protected String mExtra;
    /**
     * Stored by setLeaveClassInfo; startPageFromRoute reads its "route" key and passes the whole
     * map on as route parameters.
     */
    protected JsonMap mLeaveRoomInfo;
    View mLocalVideoView;
    protected List<ImageView> mImageList = new ArrayList<>();
    /**
     * Slider views keyed by user id. setSlider fills it and destroyViewResource detaches and
     * clears them.
     */
    protected Map<Long, SliderImageView> mSliderViews = new HashMap<>();
    /**
     * Video views keyed by user id; onFirstLocalVideoFrame looks up the local one. destroyResource
     * sets this map to null, so readers must check for null.
     */
    protected Map<Long, View> mVideoViews = new java.util.HashMap<>();
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. It carries the screen monitor, the log upload loop and the open/close video
     * tasks, and destroyResource removes all of them at once.
     */
    protected Handler mHandler = new Handler();
    protected boolean isPlayback;
    /**
     * Updated by onCollected from the CPU fields of scenes 8028, 8108 and 8211.
     */
    protected double cpuTotalUsage;
    /**
     * 当前是否为AI课堂：1 是AI课堂
     */
    protected int mClassroomVersion;
    /**
     * Built in initViews. It stays null if initData fails and onCreate returns early.
     */
    protected MediaPlayerCallback mediaPlayerCallback;
    /**
     * Play id of the latest startAudioMixing call. onAudioMixingFinished reports state 3 against
     * this id, so with two mixes started in a row only the later id is reported.
     */
    private int mAudioMixingPlayId;
    private FrameLayout frameLoading;
    private KeyboardVisibilityObserver mKeyboardObserver;
    private final MediaPlayerBridge mediaPlayerRegister = MediaPlayerBridge.newInstance();
    /**
     * Stays false until onFirstLocalVideoFrame. While false, onARSelected only remembers the
     * sticker instead of applying it.
     */
    private boolean isFirstLocalVideoFrame;
    /**
     * Before the first frame this holds the sticker waiting to be applied. After the first frame
     * it holds the last sticker applied, which lets onARSelected skip a sticker with the same
     * bundle name.
     */
    private Effect mLastEffect;
    /**
     * The bridge registers are created with the activity, wired in registerListeners, and
     * unregistered and set to null in destroyResource. Any later callback that uses them checks
     * for null first.
     */
    public ClassroomWebBridge webBridgeRegister = ClassroomWebBridge.newInstance();
    public ClassroomViewBridge userViewRegister = ClassroomViewBridge.newInstance();
    public ClassroomActionBridge classRoomActionRegister = ClassroomActionBridge.newInstance();
    public UiBridge alertDialogRegister = UiBridge.newInstance();
    public ClassroomAiBridge aiClassRoomRegister = ClassroomAiBridge.newInstance();
    /**
     * Captured once in onCreate by rememberTeacherStatus. setTeacherStatusBusy sends nothing
     * unless this is true.
     */
    private boolean isTeacherOnline = false;


    /**
     * Posted five seconds after onCreate. removeScreenCallbacks cancels it when the web view
     * intercepts a scheme, and destroyResource cancels it along with every other pending task.
     */
    private LessonRoomBlueScreenTask mScreenMonitor;

    /**
     * Uploads all pending logs and then reposts itself, so it runs every 60 seconds. The loop
     * stops only when destroyResource removes every handler callback.
     */
    private final Runnable reportAllLogTask = new Runnable() {
        @Override
        public void run() {
            TKLogReporter.reportAllLogs();
            if (mHandler != null) {
                mHandler.postDelayed(this, 60 * 1000);
            }
        }
    };

    /**
     * Moves the web view to its background state, logs the change and disables local video for
     * mLocalUid. Removing its own pending copies first drops duplicates queued by repeated
     * background events.
     */
    private final Runnable closeLocalVideo = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.removeCallbacks(closeLocalVideo);
            }
            if (mWebView != null) {
                mWebView.moveBackground(ClassRoomBaseActivity.this);
            }
            JsonMap map = new JsonMap();
            map.set("statusMsg", "关闭本地摄像头");
            map.set("position", "classroom");
            map.set("action", "client_set_video_status");
            TKLogReporter.behavior("classroom", map);
            ClassRoomBaseActivity.this.setVideoEnable(mLocalUid, false);
        }
    };

    /**
     * Logs, then cancels any pending close and any queued duplicate open before bringing the web
     * view forward and enabling local video. A background and foreground round trip shorter than
     * five seconds therefore never turns the camera off.
     */
    private final Runnable openLocalVideo = new Runnable() {
        @Override
        public void run() {
            JsonMap map = new JsonMap();
            map.set("statusMsg", "打开本地摄像头");
            map.set("position", "classroom");
            map.set("action", "client_set_video_status");
            TKLogReporter.behavior("classroom", map);
            if (mHandler != null) {
                mHandler.removeCallbacks(closeLocalVideo);
                mHandler.removeCallbacks(openLocalVideo);
            }

            if (mWebView != null) {
                mWebView.moveForeground(ClassRoomBaseActivity.this);
            }

            // setVideoEnable returns -1 and does nothing while mRTCEngine is still null, for
            // example on a resume before the subclass has created the engine.
            ClassRoomBaseActivity.this.setVideoEnable(mLocalUid, true);
        }
    };

    /**
     * Capture settings for the local camera: a camera version chosen for the local uid and a size
     * from ClassroomHelper. They are read only when openVideoSourceIfNecessary first creates the
     * video source.
     */
    private CaptureParams getCaptureParams() {
        return new CaptureParams.Builder()
                .setCameraVern(ClassroomHelper.getCameraVersion(mLocalUid))
                .setCameraSize(ClassroomHelper.getCameraSize())
                .build();
    }

    /**
     * Creates the media player callback and a loading overlay: a looping animation with a caption
     * at its bottom, in a fixed-size box centered in the root view. The overlay stays until
     * onProgressChanged reports 100.
     */
    protected void initViews() {
        // The supplier lambda reads mRTCEngine each time it is called, so the player sees the
        // engine even though the subclass assigns it after this point.
        mediaPlayerCallback = new ClassroomMediaPlayer(this, () -> mRTCEngine, this.useExoPlayer(), ClassRoomBaseActivity.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) getResources().getDimension(com.jalroria.classroom.ClassRoomDimenIds.space_124),
                (int) getResources().getDimension(com.jalroria.classroom.ClassRoomDimenIds.height_100));
        layoutParams.gravity = Gravity.CENTER;
        frameLoading = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        lottieAnimationView.setAnimation(com.jalroria.classroom.RawIds.classroom_loading_lottie);
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();
        frameLoading.addView(lottieAnimationView, params);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.bottomMargin = (int) getResources().getDimension(com.jalroria.classroom.ClassRoomDimenIds.space_8);
        TextView textView = new TextView(this);
        textView.setText(getResources().getString(com.jalroria.classroom.StringResources.classroom_loading));
        textView.setTextColor(ResourceUtils.getColor(this, com.jalroria.classroom.ColorResources.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(this, com.jalroria.classroom.ClassRoomDimenIds.text_size_14));
        textParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        frameLoading.addView(textView, textParams);
        // mRootView must already be set, which is why onCreate calls getViews before initViews.
        mRootView.addView(frameLoading, layoutParams);
    }

    /**
     * Depends on mWebView from getViews and on mediaPlayerCallback from initViews. It gives this
     * activity to the web view as listener for navigation close, scheme interception, sharing, JS
     * interception and page loading, then has each bridge register its handlers on the web bridge.
     */
    protected void registerListeners() {
        // Lets pages loaded from file URLs read other file URLs.
        this.mWebView.setAllowFileAccessFromFileURLs(true);
        this.mWebView.setOnNavCloseListener(this);
        this.mWebView.setWebInterceptor(this);
        this.mWebView.setOnJsShare(this);
        this.mWebView.getWebBridge().setJsInterceptor(this);
        this.mWebView.setWebPageLoadingListener(this);
        if (this.webBridgeRegister != null) {
            this.webBridgeRegister.setAudioMixCallback(this);
            this.webBridgeRegister.setCameraCallback(this);
            this.webBridgeRegister.setPanelCallback(this);
            this.webBridgeRegister.setOptionalFunctionCallback(this);
            this.webBridgeRegister.setRoomCallback(this);
            this.webBridgeRegister.setAudioSwitchCallback(this);
            this.webBridgeRegister.setARSelectedCallback(this);
            // Every callback is set on webBridgeRegister before its handlers are registered on the
            // web bridge.
            this.webBridgeRegister.registerRtcHandlers(this.mWebView.getWebBridge());
        }
        if (this.userViewRegister != null) {
            this.userViewRegister.setUserViewCallback(this);
            this.userViewRegister.setSliderCallback(this);
            this.userViewRegister.registerUserViewHandler(this.mWebView.getWebBridge());
        }
        if (this.classRoomActionRegister != null) {
            this.classRoomActionRegister.setActionCallback(this);
            this.classRoomActionRegister.registerActionHandlers(this.mWebView.getWebBridge());

        }
        if (this.alertDialogRegister != null) {
            this.alertDialogRegister.setAlertDialogCallback(this);
            this.alertDialogRegister.registerUiHandlers(this.mWebView.getWebBridge());
        }
        if (this.aiClassRoomRegister != null) {
            this.aiClassRoomRegister.setMoveViewCallback(this);
            this.aiClassRoomRegister.setRecordCallback(this);
            this.aiClassRoomRegister.registerAiHandlers(this.mWebView.getWebBridge());
        }

        if (this.mediaPlayerRegister != null) {
            this.mediaPlayerRegister.registerMediaPlayerHandler(this.mWebView.getWebBridge());
            // The media player bridge gets the callback built in initViews; the bridge field is
            // final, so the null check never fails.
            this.mediaPlayerRegister.setPlayerCallback(mediaPlayerCallback);
        }
        // Push messages are delivered to onMessage, which is empty here; destroyResource
        // unregisters the handler.
        PushDispatcher.registerMessageHandler(this, this);
        // Phone state monitoring starts only when the gray switch is on, with a default of off.
        // destroyResource calls stopMonitor in every case.
        if (GrayValues.getValue("listen_phone_state", false)) {
            PhoneStateMonitor.getInstance().startMonitor(this);
        }
    }

    /**
     * The layout must contain the webview and rootView ids that getViews looks up.
     */
    public abstract int getLayoutResId();

    protected void getViews() {
        this.mWebView = this.findViewById(com.jalroria.classroom.ViewIds.webview);
        this.mRootView = this.findViewById(com.jalroria.classroom.ViewIds.rootView);
    }

    /**
     * Returning false makes onCreate finish the activity before EventBus registration, view lookup
     * and bridge wiring.
     */
    public abstract boolean initData();

    @Override
    public abstract void joinRoom(long classroomId, int lessonEndType, int classtype, String extra, boolean isParent, IWebBridge.ResultCallback enterCallback);

    @Override
    public void joinRoom(long lessonId, int type, int classtype, String extra, boolean isParent, boolean canDrawBoard, long prepareId, IWebBridge.ResultCallback enterCallback) {
    }

    @Override
    public abstract void exitRoom(IWebBridge.ResultCallback exitCallback);

    public abstract int getClassType();

    /**
     * Opens the route with empty parameters and then finishes this screen.
     */
    @Override
    public void closeThenOpenUrl(String route) {
        PageRouter.INSTANCE.openUrl(ClassRoomBaseActivity.this, route, new JsonMap());
        finish();
    }

    /**
     * Closes this room (logging, clearing the room cache and finishing), then opens another
     * classroom one second later. Classtype 0 opens the single-class builder with the isparent
     * flag. Classtype 5 opens the open classroom, for example prepareid 42 becomes previewId 42
     * with classroomType 5. Any other classtype opens nothing.
     */
    @Override
    public void enterClassRoom(final JsonMap map) {
        if (map == null) {
            return;
        }
        onNavClose();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int classtype = map.getInt("classtype");
            JsonMap routeParams = new JsonMap();
            routeParams.set("lessonId", map.getLong("lessonid"));
            routeParams.set("extra", map.getString("extra", ""));
            if (classtype == 0) {
                routeParams.set("courseType", CourseType.kSingleClass.value());
                routeParams.set("isParent", map.getBool("isparent", false));
                PageRouter.INSTANCE.openUrl(this, "/classroom/service/classroom/builder", routeParams);
            } else if (classtype == 5) {
                routeParams.set("previewId", map.getLong("prepareid"));
                routeParams.set("classroomType", 5);
                // This branch opens from the activity the tracker reports as current, while the
                // classtype 0 branch uses this activity.
                PageRouter.INSTANCE.openUrl(getActivity(), "/classroom/service/open/classroom", routeParams);
            }
        }, 1000);
    }

    @Override
    public long openIMPanel() {
        // Returns 0 without opening anything; subclasses can override.
        return 0L;
    }

    /**
     * Plays the star sound. In a playback session it goes through the local AudioHelper, and in a
     * live room it plays as an RTC effect.
     */
    @Override
    public void sendStar(JSONArray targetJoinID, ResultCallback playResult) {
        if (isPlayback) {
            playAudio("/assets/star_music.mp3", playResult);
        } else {
            playEffect("/assets/star_music.mp3", playResult);
        }
    }

    @Override
    public void openInputPanel(String guideText) {
    }

    /**
     * Failures from the video source's camera start are passed to the web page through the RTC
     * bridge.
     */
    @Override
    public void openCameraFailure(Throwable e) {
        if (this.webBridgeRegister != null) {
            this.webBridgeRegister.openCameraFailure(e);
        }
    }

    @Override
    public void onKeyboardStateChange(boolean isShow) {
    }

    /**
     * Read in onCreate by setImmersion before super.onCreate; subclasses override it to change the
     * status bar.
     */
    protected boolean showBlackStatusBar() {
        return true;
    }

    protected boolean hideStatusBar() {
        return false;
    }

    @Override
    public void setUserViewPosition(long uid, double x, double y) {
    }

    @Override
    public void setEnableDragUserView(long uid, boolean enable) {
    }

    @Override
    public void setDragUserViewType(long uid, boolean isSquare) {
    }

    @Override
    public void setUserViewStyle(long uid, RoundBorderDrawable backgroundDrawable) {
    }

    @Override
    public void setUserViewDraggable(long uid, boolean isDraggable) {

    }

    @Override
    public void setShowUserView(long uid, boolean isShow) {
    }

    @Override
    public void setStarCount(long uid, int starCount) {
    }

    @Override
    public void destroyUserView(long uid) {
    }

    /**
     * Detaches every slider view from its parent and empties the slider map. Views in mVideoViews
     * are only dropped from the map, not detached.
     */
    public void destroyViewResource() {
        if (mSliderViews != null && mSliderViews.size() > 0) {
            for (Map.Entry<Long, SliderImageView> entry : mSliderViews.entrySet()) {
                ViewHelper.removeFromParent(entry.getValue());
            }
            mSliderViews.clear();
        }
        if (mVideoViews != null) {
            mVideoViews.clear();
        }
    }

    /**
     * Derives a video rotation from value and the display rotation, and applies it as a remote
     * rotation only when RtcVideoUtils reports it as valid.
     */
    void initialViewRotation(int value, int displayRotation) {
        int videoRotation = RtcVideoUtils.getVideoRotation(value, displayRotation);
        if (RtcVideoUtils.isRotationValid(videoRotation)) {
            setVideoRotation(value, false, videoRotation);
        }
    }

    /**
     * Applies the rotation only when a video source exists, but it is logged either way.
     */
    @Override
    public void setVideoRotation(int value, boolean isLocal, int angle) {
        if (mVideoSource != null) {
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            // Normalizes the angle into 0..359, for example -90 becomes 270 and 450 becomes 90.
            // Java's % keeps the sign, so an input below -360 such as -450 stays at -90.
            angle = (angle + 360) % 360;
            RtcVideoUtils.setVideoRotation(value, rotation, angle);
            mVideoSource.setVideoRotation(isLocal, angle);
        }
        JsonMap jsonMap = ClassroomHelper.appendRoomId(null);
        jsonMap.set("screenRotate", "screen rotation = " + angle);
        TKLogReporter.behavior("classroom", jsonMap);
    }

    /**
     * With a slider already stored for uid it reinstalls that view with the new info. Otherwise it
     * creates one that reports clicks for uid to the user view bridge. The click listener is
     * attached only when the view is created.
     */
    @Override
    public void setSlider(long uid, SliderInfo info) {
        SliderImageView sliderImageView = mSliderViews.get(uid);
        if (sliderImageView != null) {
            sliderImageView.install(mRootView, info);
        } else {
            View slider = SliderImageView.installSlider(mRootView, info);
            slider.setOnClickListener(v -> {
                if (userViewRegister != null) {
                    userViewRegister.onSliderClicked(uid);
                }
            });
            ((Map) mSliderViews).put(uid, slider);
        }
    }

    @Override
    public void setSliderVisible(long uid, boolean isShow) {
        // When uid has no slider the lookup yields null, and that null is passed on as it is.
        ViewFinderUtils.setViewVisibility(isShow, mSliderViews.get(uid));
    }

    @Override
    public void setShowBottomBar(long uid, boolean isShow) {

    }

    @Override
    public void setShowInfoView(long uid, boolean isShow) {

    }

    @Override
    public void setShowPostView(long uid, boolean isShow) {

    }

    @Override
    public void setShowVideoIcon(long uid, boolean isShow) {

    }

    @Override
    public void setShowAudioIcon(long uid, boolean isShow) {

    }

    @Override
    public void setShowForbidOperate(long uid, boolean isShow) {

    }

    @Override
    public void setShowVideoView(long uid, boolean isShow) {

    }

    @Override
    public void setErrorMessage(long uid, String errorMsg) {

    }

    @Override
    public void setUserViewFrame(long uid, JSONObject frame) {

    }

    @Override
    public void setCartoonStyle(long uid, String value, double rate) {

    }

    @Override
    public void setAudioRoute(int type) {
        AudioRouteHelper.setAudioRoute(this, type);
    }

    /**
     * Cancels the pending screen monitor run, if it has not fired yet.
     */
    private void removeScreenCallbacks() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mScreenMonitor);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Every HTTP request from the engine goes through the shared timing interceptor.
        return NetworkTimingInterceptor.getInstance().intercept(chain);
    }

    @Override
    public void intercept(String scheme) {
        // Both scheme interceptions do nothing but cancel the screen monitor.
        removeScreenCallbacks();
    }

    @Override
    public void intercept(String scheme, String backScheme, JsonMap map) {
        removeScreenCallbacks();
    }

    @Override
    public void moveWebView(boolean isMoveTop) {

    }

    /**
     * Only values of zero or more are saved, but any value reaches the engine. For example -1 is
     * passed on without being stored, and with no engine the result is -1.
     */
    @Override
    public int setPlayVolume(final int volume) {
        //record play volume only under valid play volume
        if (volume >= 0) {
            PreferenceUtils.putInt(CLASS_ROOM_PLAY_VOLUME, volume);
        }
        // The saved value is what validateRtcVolume applies again later.
        return setRtcPlayVolume(volume);
    }

    /**
     * Without an engine the callback gets failure code -7 "rtc invalid"; with a null callback
     * nothing is reported.
     */
    @Override
    public void startRecord(final ResultCallback recordResultCallback, long taskId) {
        if (mRTCEngine != null) {
            mRTCEngine.startAudioRecording(recordResultCallback, taskId);
        } else if (recordResultCallback != null) {
            recordResultCallback.failure("classroom", "rtc invalid", -7);
        }
    }

    @Override
    public void stopRecord(final ResultCallback recordResultCallback) {
        if (mRTCEngine != null) {
            mRTCEngine.stopAudioRecording(recordResultCallback);
        } else if (recordResultCallback != null) {
            recordResultCallback.failure("classroom", "rtc invalid", -7);
        }
    }

    @Override
    public void onAudioQuality(long uid, int quality, short delay, short lost) {

    }

    @Override
    public void onNetworkQuality(long uid, long rxQuality, int appDelay, int wanDelay) {

    }

    @Override
    public void onVideoSizeChanged(long uid, int width, int height) {
    }

    /**
     * The player events from the three methods below are forwarded unchanged to the media player
     * bridge, keyed by task id.
     */
    @Override
    public void onPlayerError(long taskId, String msg) {
        mediaPlayerRegister.onPlayerError(taskId, msg);
    }

    @Override
    public void onPositionChanged(long taskId, int position) {
        mediaPlayerRegister.onPositionChanged(taskId, position);
    }

    @Override
    public void onStateChanged(long taskId, int state) {
        mediaPlayerRegister.onStateChanged(taskId, state);
    }

    @Override
    public void onPeerEnter(long uuid) {
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onLeaveRoom() {
        // Stops this activity from getting further engine events after leaving the room.
        if (mRTCEngine != null) {
            mRTCEngine.unregisterEventHandler(this);
        }
    }

    @Override
    public void onJoinRoom() {
    }

    /**
     * Reports state 3 both as the overall mix state and for the play id stored by the latest
     * startAudioMixing.
     */
    @Override
    public void onAudioMixingFinished() {
        if (webBridgeRegister != null) {
            webBridgeRegister.onAudioMixStateChanged(3);
            webBridgeRegister.onStateChanged(mAudioMixingPlayId, 3);
        }
    }

    @Override
    public void onUserOffline(final long uuid, final long key) {
    }

    @Override
    public void onSystemError(int code, String description) {
        // Passes the bridge along, which may already be null after destroyResource.
        ClassroomHelper.onSystemError(code, description, webBridgeRegister);
    }

    public synchronized void checkFaceState(boolean isBabyFace, int state) {
    }

    @Override
    public void onRemoteVideoStarted(long uid, int width, int height) {
    }

    @Override
    public void faceUnityLog(String eventKey, String message) {
        // Each renderer log line goes both to the log reporter and to the system log at error
        // level.
        TKLogReporter.d(eventKey, message);
        Log.e(eventKey, message);
    }

    /**
     * Reapplies the saved capture and play volumes to the engine. The default of -1 and the check
     * for greater than zero mean a saved volume of 0 is not reapplied, for example a muted play
     * volume comes back at the engine's own level.
     */
    protected void validateRtcVolume() {
        int recordVolume = PreferenceUtils.getInt(CLASS_ROOM_RECORD_VOLUME, -1);
        if (recordVolume > 0) {
            setRtcCaptureVolume(recordVolume);
        }
        int playVolume = PreferenceUtils.getInt(CLASS_ROOM_PLAY_VOLUME, -1);
        if (playVolume > 0) {
            setRtcPlayVolume(playVolume);
        }
    }

    public boolean needFacePic() {
        return false;
    }

    public boolean isAiClass() {
        // Only version 1 counts as an AI classroom.
        return mClassroomVersion == 1;
    }

    /**
     * Skips full screen only for non-junior users in portrait. Junior users, and any user in
     * landscape, get full screen each time the window gains focus.
     */
    protected void setFullScreenIfNecessary() {
        if (!BaseController.isJunior() && DeviceUtils.isPortrait(this)) {
            return;
        }
        ImmersionHelper.INSTANCE.setFullScreen(this);
    }

    /**
     * With canEffect and a video source, it reuses the source's renderer. Otherwise it builds a
     * new one with smoothing 0.8 and sharpening 0.2 for a servicer on course type 2, and 0 for
     * both in all other cases. In every case the result gets this activity as log listener and is
     * handed to the face control manager.
     */
    public FaceEffectRenderer getFaceRender(boolean canEffect) {
        if (canEffect && mVideoSource != null) {
            mFURenderer = mVideoSource.getFURender();
        } else {
            float smoothValue = 0;
            float sharpValue = 0;
            if (CourseTypeHelper.INSTANCE.getCourseType(ClassroomHelper.sCheaperId) == 2 && AppStatus.isServicer()) {
                smoothValue = 0.8f;
                sharpValue = 0.2f;
            }
            mFURenderer = ClassroomHelper.getFaceRender(ClassRoomBaseActivity.this,
                    AppStatus.getAppHelper().deviceID(),
                    canEffect, this,
                    (state, data, width, height, isBaby) -> {
                        // The base checkFaceState is empty; the face-state callback always passes
                        // false for the baby flag here.
                        checkFaceState(false, state);
                        // Face pictures are saved only when a subclass returns true from
                        // needFacePic and the state is 1.
                        if (needFacePic() && state == 1) {
                            // The YUV conversion and file write run on a new thread, not on the
                            // callback's thread.
                            new Thread(() -> {
                                if (data != null && data.length != 0) {
                                    if (isBaby) {
                                        Bitmap bitmap = YuvConverter.yuv420pToBitmap(data, width, height);
                                        if (bitmap != null) {
                                            // The file name comes from the current time in
                                            // milliseconds, under the app picture directory.
                                            String filePath = AppDirManager.instance().pictureDir() + System.currentTimeMillis() + ".jpg";
                                            File file = new File(filePath);
                                            FileUtils.saveToFile(bitmap, file);
                                            // The temporary file is deleted once the upload
                                            // callback runs, whatever the result.
                                            uploadFacePic(filePath, result -> {
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                                return null;
                                            });
                                        }
                                    }
                                }
                            }).start();

                        }
                    }, this, smoothValue, sharpValue);
        }
        if (mFURenderer != null) {
            mFURenderer.setFaceLogListener(this);
        }
        FaceUnityControlAware faceUnityControlAware = getFaceUnityControlManager();
        if (faceUnityControlAware != null) {
            // The control manager is null in the base class, so this runs only when a subclass
            // supplies one; the renderer passed may be null.
            faceUnityControlAware.setOnFaceUnityControlListener(mFURenderer);
        }

        return mFURenderer;
    }

    public FaceUnityControlAware getFaceUnityControlManager() {
        return null;
    }

    public void uploadFacePic(String filename, Function1 result) {
        // The base version reports failure at once, on the calling thread.
        result.invoke(Boolean.FALSE);
    }

    @Override
    public float getSizeInDp() {
        // Screen adaptation uses a 375 dp design size, measured on width in portrait orientation
        // and on height otherwise.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onProgressChanged(int progress) {
        // The loading overlay is removed once the page reports 100 percent.
        if (progress >= 100) {
            mRootView.removeView(frameLoading);
        }
    }
    
    public Activity getActivity() {
        // Returns whatever activity the tracker reports as current, which need not be this one.
        return ActivityTracker.getInstance().getActivity();
    }

    /**
     * Only a servicer is queried. The teacher status route is asked with method getStatus, and the
     * result counts as offline unless the route succeeds and its status maps to online.
     */
    private boolean rememberTeacherStatus() {
        if (BaseController.isServicer()) {
            JsonMap inMap = new JsonMap();
            inMap.set("method", "getStatus");
            RouteResult result = PageRouter.INSTANCE.openUrl(BaseController.mainActivty, "/teacher_home/service/teacher/status", inMap);
            ServicerStatus servicerStatus = ServicerStatus.kOffline;
            if (result.getResult()) {
                servicerStatus = ServicerStatus.statusOf(result.getData().optInt("status"));
            }
            return servicerStatus == ServicerStatus.kOnline;

        }
        return false;
    }

    /**
     * Sends setBusy to the teacher status route only for a servicer who was online when the room
     * opened. onCreate sends true and destroyResource sends false.
     */
    private void setTeacherStatusBusy(boolean isBusy) {
        if (BaseController.isServicer()) {
            if (isTeacherOnline) {
                JsonMap inMap = new JsonMap();
                inMap.set("method", "setBusy");
                inMap.set("status", isBusy);
                PageRouter.INSTANCE.openUrl(BaseController.mainActivty, "/teacher_home/service/teacher/status", inMap);
            }
        }
    }

    protected boolean isScreenLandscape() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These steps run before super.onCreate, so the immersion hooks and the local user id are
        // in place before any fragment or layout work.
        ClassroomHelper.sBackground = false;
        ActivityTracker.getInstance().start(this.getApplication());
        ImmersionHelper.INSTANCE.setImmersion(this, showBlackStatusBar(), hideStatusBar());
        mLocalUid = AccountManager.INSTANCE.getAccount().getUserId();
        // General router pushes are off while the classroom is open; onDestroy turns them back on.
        PageRouter.INSTANCE.setEnableGeneralRouterPush(false);
        super.onCreate(savedInstanceState);

        // The monitor takes mLessonId and mRoomId as they stand at this point, which is before
        // initData runs.
        mScreenMonitor = new LessonRoomBlueScreenTask(mLessonId, mRoomId);
        if (mHandler != null) {
            mHandler.postDelayed(mScreenMonitor, 5000);
            mHandler.postDelayed(reportAllLogTask, 60 * 1000);
        }
        if (mProjectName != null) {
            TKLogReporter.d("classroom", mProjectName + " create");
        }
        // The layout is set before initData, so a subclass can already look up views there.
        setContentView(this.getLayoutResId());

        // An early return here also skips EventBus registration and setting the teacher busy
        // status.
        if (!this.initData()) {
            this.finish();
            return;
        }

        if (needMonitorKeyboard()) {
            mKeyboardObserver = new KeyboardVisibilityObserver(ClassRoomBaseActivity.this);
            mKeyboardObserver.observer(this, isScreenLandscape());
        }

        EventBus.getDefault().register(this);

        // The online status is read before marking the teacher busy, so destroyResource later
        // clears busy only for a teacher who was online.
        this.isTeacherOnline = rememberTeacherStatus();
        setTeacherStatusBusy(true);

        // The order matters: getViews supplies mRootView and mWebView, initViews builds the
        // overlay and mediaPlayerCallback, and registerListeners needs both.
        this.getViews();
        this.initViews();
        this.registerListeners();

        AppForegroundObserver.getObserver().registerBackgroundObserver(this);
        // Publishes the subclass's class type through a static field of ClassroomHelper.
        ClassroomHelper.sClassType = getClassType();
    }

    protected boolean needMonitorKeyboard() {
        return false;
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then resources are released and the web view is detached.
        super.onDestroy();
        destroyResource();
        EventBus.getDefault().unregister(this);
        PageRouter.INSTANCE.setEnableGeneralRouterPush(true);
        if (mProjectName != null) {
            TKLogReporter.d("classroom", mProjectName + " destroy");
        }
        if (this.mWebView != null) {
            this.mWebView.clear();
            this.mWebView.setOnNavCloseListener(null);
            this.mWebView.setWebInterceptor(null);
            this.mWebView.setOnJsShare(null);
            if (mWebView.getWebBridge() != null) {
                this.mWebView.getWebBridge().setJsInterceptor(null);
            }
            // Clearing the field makes later callbacks such as onPause skip the web view.
            this.mWebView = null;
        }
        ClassroomHelper.destroyResource();
    }

    /**
     * Releases in a fixed order: the camera, the teacher busy flag, the keyboard observer and the
     * renderer first, then views, handler tasks and audio, and finally each bridge, which is
     * unregistered and then set to null.
     */
    public void destroyResource() {
        destroyVideoSource();
        setTeacherStatusBusy(false);
        if (mKeyboardObserver != null) {
            mKeyboardObserver.release();
            mKeyboardObserver = null;
        }

        if (mFURenderer != null) {
            mFURenderer.clearEffect();
            mFURenderer.destroyRender();
            mFURenderer.setFaceLogListener(null);
            mFURenderer = null;
        }
        if (this.mVideoViews != null) {
            this.mVideoViews.clear();
            this.mVideoViews = null;
        }
        if (this.mHandler != null) {
            // Cancels the log loop, the screen monitor and any queued open or close of local
            // video.
            this.mHandler.removeCallbacksAndMessages(null);
        }

        if (this.mImageList != null) {
            this.mImageList.clear();
            this.mImageList = null;
        }

        this.mLastEffect = null;
        // Stops sounds started through the local AudioHelper.
        this.stopAllAudios();

        if (this.alertDialogRegister != null) {
            this.alertDialogRegister.unRegisterUiHandlers();
            this.alertDialogRegister = null;
        }

        if (this.webBridgeRegister != null) {
            this.webBridgeRegister.unRegisterRtcHandlers();
            this.webBridgeRegister = null;
        }
        if (this.userViewRegister != null) {
            this.userViewRegister.unRegisterUserViewHandlers();
            this.userViewRegister = null;
        }

        if (this.classRoomActionRegister != null) {
            this.classRoomActionRegister.unRegisterActionHandlers();
            this.classRoomActionRegister = null;
        }
        if (this.aiClassRoomRegister != null) {
            this.aiClassRoomRegister.unregisterAiHandlers();
            this.aiClassRoomRegister = null;
        }
        if (this.mediaPlayerRegister != null) {
            // The media player register is final, so it is unregistered here but never set to
            // null.
            this.mediaPlayerRegister.unRegisterMediaPlayerHandlers();
        }
        // not created yet when onCreate finished early
        if (mediaPlayerCallback != null) {
            mediaPlayerCallback.destroyResource();
        }
        // These three calls are made even when onCreate ended early.
        PushDispatcher.unRegisterMessageHandler(this);
        PhoneStateMonitor.getInstance().stopMonitor();
        AppForegroundObserver.getObserver().unregisterBackgroundObserver(this);
    }

    /**
     * Asks the camera engine to stop, logging the result when the callback runs, and drops the
     * field immediately.
     */
    void destroyVideoSource() {
        if (mVideoSource != null) {
            mVideoSource.stopCameraEngine(success -> CameraLog.i("classroom close, stop camera: " + success));
            mVideoSource = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // A global destroy-all event finishes this activity as well.
        if (BaseEventType.DESTROY_ALL_ACTIVITIES == event.getEventType()) {
            finish();
        }
    }

    @Override
    public void showDialog(final AlertDialogInfo dialogInfo) {
        // The dialog is shown with the UI bridge, which may be null after destroyResource.
        ClassroomDialogs.INSTANCE.showDialog(this, dialogInfo, null, alertDialogRegister);
    }

    /**
     * On success the page gets projectPath and projectName. On failure it gets an
     * "offline_package" bridge error with code -1.
     */
    @Override
    public void getOfflinePackageUrl(final int classType, final IWebBridge.ResultCallback callback) {
        OfflinePackageHelper.getOfflinePkgUrl(classType, new OfflinePackageHelper.OfflinePackageCallback() {
            @Override
            public void success(String url, String projectName) {
                JsonMap map = new JsonMap();
                map.set("projectPath", url);
                map.set("projectName", projectName);
                callback.success(map);
            }

            @Override
            public void failure(String error) {
                callback.failure(new IWebBridge.BridgeError("offline_package", error, -1));
            }
        });
    }

    @Override
    public void showToast(String msg) {
        // Shows a short toast through the shared toast tracker.
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
    }

    public void showProgressHUB(boolean isDrop) {
        // true shows the progress HUD and false dismisses it.
        if (isDrop) {
            ProgressHUD.showProgressHUB(this);
        } else {
            ProgressHUD.dismiss(this);
        }
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNavBack() {
    }

    @Override
    public void onNavClose() {
        // Logs the close, clears the cached room info and finishes.
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("action", "classroom close");
        TKLogReporter.behavior("classroom", jsonMap);
        RoomInfoCache.Companion.clearInfo();
        finish();
    }

    @Override
    public void onError(boolean fatal, int code, String reason) {
        JsonMap jsonMap = ClassroomHelper.appendRoomId(null);
        jsonMap.set("reason", reason);
        // Code 1500 shows a dialog that cannot be cancelled, and confirming restarts the app into
        // the splash route after 1500 ms. Codes 2000 and 2001 show a dialog whose confirm finishes
        // this screen. Other codes are only logged, and only code 1500 adds the exit_app action to
        // the log.
        if (code == 1500) {
            jsonMap.set("action", "exit_app");
            AlertDialogView.showDlg(getString(com.jalroria.classroom.StringResources.class_room_video_block_tip), this,
                    confirmed -> {
                        try {
                            // The splash class is looked up by name. If it is not found, the stack
                            // trace is printed and the app is not restarted.
                            DeviceUtils.restartApp(this, Class.forName(LoginRouter.INSTANCE.getSplashRoutePath()), 1500L);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }).setClickBlankCancel(false).setCancelButtonVisible(false)
                    .setConfirmTip(getString(com.jalroria.classroom.StringResources.class_room_video_block_button));
        } else if (code == 2000 || code == 2001) {
            AlertDialogView.showDlg(getString(com.jalroria.classroom.StringResources.call_when_audio_device_down), this,
                    confirmed -> finish()).setClickBlankCancel(false).setCancelButtonVisible(false)
                    .setConfirmTip(getString(com.jalroria.classroom.StringResources.dialog_button_i_see))
                    .setConfirmTipTextColor(com.jalroria.classroom.ColorResources.main_green);
        }
        TKLogReporter.behavior("classroom", jsonMap);
    }

    @Override
    public void showStartDialog(int type) {
    }

    @Override
    public boolean onOffCamera(boolean on) {
        // Turns the local video on when on is true and off otherwise. It returns true when
        // setVideoEnable returns 0.
        return setVideoEnable(mLocalUid, on) == 0;
    }

    @Override
    public void onShare(WebViewShareParams params, Bitmap bitmap, WXMiniProgramObject miniObj, String path, IWebBridge.ShareCallback shareCallback, ViewModuleShare.WXMediaType mediaType) {
        // Sharing is delegated to the shared share panel with this activity as host.
        SharePanel.getSharePanel().onShare(ClassRoomBaseActivity.this, params, miniObj, path, shareCallback, mediaType);
    }

    @Override
    public void onShareToWeChat(final String title, final String content, final String link,
                                final String imageUrl, final String path,
                                ViewModuleShare.WXMediaType mediaType, IWebBridge.ShareCallback shareCallback) {
        SharePanel.getSharePanel().onShareToWeChat(this, title, content, link, imageUrl, path, mediaType, shareCallback);
    }

    @Override
    public void onJsShareConfigured() {
    }

    @Override
    public void openARPanel() {
    }

    @Override
    public void reenterClassRoom() {
    }

    @Override
    public void onRemoteVideoStats(long uid, int width, int height, int framerate) {

    }

    @Override
    public void onRemoteVideoStats(long uid, long streamId, int width, int height, int framerate) {

    }

    @Override
    public void onLocalVideoStats(int width, int height) {

    }

    /**
     * FU对表情触发的回调
     */
    @Override
    public void onARSelected(Effect sticker) {
        // Before the first local frame the sticker, even a null one, is only remembered;
        // onFirstLocalVideoFrame applies it later.
        if (!isFirstLocalVideoFrame) {
            mLastEffect = sticker;
            return;
        }
        if (sticker == null || mFURenderer == null) {
            return;
        }
        // A sticker is applied only when its bundle name differs from the last one, so selecting
        // the same bundle twice does nothing. A servicer's selection is recorded without being
        // applied.
        if (mLastEffect == null || !TextUtils.equals(mLastEffect.bundleName(), sticker.bundleName())) {
            boolean isServicer = BaseController.isServicer();
            if (!isServicer) {
                ClassroomHelper.onARSelected(mFURenderer, sticker);
            }
            mLastEffect = sticker;
        }
    }

    @Override
    public void onSelectEffect(Effect effect) {
        // The effect chosen in the renderer is reported to the page for the local user.
        if (this.webBridgeRegister != null) {
            this.webBridgeRegister.setSelectedAR(mLocalUid, effect);
        }
    }

    @Override
    public void openGreatMomentsVideo(long memberId, long lessonId, long houseId, long duration) {
    }

    @Override
    public void openAttentionDialog(long attentionUid) {

    }

    @Override
    public void onCollected(String cat, int scene, JsonMap jsonMap) {
        // Every sample gets the room id, and scenes 8028 and 8211 also get web info before the CPU
        // fields are read.
        JsonMap dataMap = ClassroomHelper.appendRoomId(jsonMap);
        if (scene == 8028 || scene == 8211) {
            dataMap = ClassroomHelper.appWebInfo(dataMap);
        }
        if (scene == 8028) {
            // This expects rtcStats to be a nested JsonMap that holds cpuTotalUsage as a Double.
            double total = (Double) ((JsonMap) dataMap.get("rtcStats")).get("cpuTotalUsage");
            cpuTotalUsage = total;
        } else if (scene == 8108) {
            cpuTotalUsage = dataMap.getInt("cpuTotalUsage");
        } else if (scene == 8211) {
            // systemCpu is scaled down by 100, for example 4500 gives 45.0.
            cpuTotalUsage = dataMap.getInt("systemCpu") * 1.0 / 100;
        }
        // These six scenes are turned into a network status shown through the showSdkNetworkStatus
        // hook. All scenes are then passed to the page and reported.
        if (scene == 8010 || scene == 8210 || scene == 8110 || scene == 8026 ||
                scene == 8113 || scene == 8219) {
            ClassroomRequestBuilder.NetworkStatusInfo info = ClassroomRequestBuilder.getSdkNetworkStatus(mLocalUid, scene, dataMap);
            showSdkNetworkStatus(info);
        }
        if (webBridgeRegister != null) {
            webBridgeRegister.onCollectData(cat, dataMap);
        }
        TKLogReporter.rtc(scene, dataMap);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        // Setting this flag switches onARSelected from deferring to applying. Any sticker that
        // arrived before the first frame is applied now, except for servicers.
        isFirstLocalVideoFrame = true;
        if (mLastEffect != null && mFURenderer != null && !BaseController.isServicer()) {
            ClassroomHelper.onARSelected(mFURenderer, mLastEffect);
        }

        // Shows the local render view once frames arrive; for a servicer this happens only when
        // openAudioVideo is 1.
        if (mVideoViews != null) {
            View view = mVideoViews.get(mLocalUid);
            if (view instanceof RenderView) {
                if (BaseController.isServicer()) {
                    if (1 == openAudioVideo) {
                        ViewFinderUtils.setViewVisibility(true, view);
                    }
                } else {
                    ViewFinderUtils.setViewVisibility(true, view);
                }
            }
        }
    }

    @Override
    public void onUserJoined(long uid, long elapsed) {

    }

    @Override
    public void onMessage(int i, JSONObject messageMap) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Full screen is reapplied whenever the window regains focus, since dialogs and system
            // bars can take the focus away.
            setFullScreenIfNecessary();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on holds only while the activity is resumed; onResume sets it again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mWebView != null)
            mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null)
            mWebView.onResume();
        if (mHandler != null) {
            // The open runs as a posted task, after onResume returns, and turns local video on at
            // every resume.
            mHandler.post(openLocalVideo);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onAppTurnBackground() {
        if (mHandler != null) {
            // Schedules the camera to close after five seconds; coming back to the foreground
            // before then cancels it.
            mHandler.postDelayed(closeLocalVideo, CLOSE_VIDEO_INTERVAL_BACKGROUND);
        }
    }

    @Override
    public void onAppTurnForeground() {
        if (mHandler != null) {
            // openLocalVideo also removes any pending closeLocalVideo.
            mHandler.post(openLocalVideo);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each permission result goes to both permission helpers and, when it exists, to the
        // engine.
        PermissionHelper.instance().permissionRequestResult(permissions, grantResults);
        PermissionManager.INSTANCE.permissionRequestResult(permissions, grantResults);
        if (this.mRTCEngine != null) {
            this.mRTCEngine.permissionRequestResult(permissions, grantResults);
        }
    }

    protected void startPageFromRoute() {
        // Opens the stored "route" with the whole leave info as parameters. Nothing is opened when
        // there is no info, its JSON is null or the route is empty.
        if (mLeaveRoomInfo != null) {
            JSONObject object = mLeaveRoomInfo.json();
            if (object != null) {
                String route = object.optString("route");
                if (!TextUtils.isEmpty(route)) {
                    Router.instance().openUrl(this, route, mLeaveRoomInfo);
                }
            }
        }
    }

    @Override
    public void setLeaveClassInfo(final JsonMap map) {
        mLeaveRoomInfo = map;
    }

    protected void showSdkNetworkStatus(ClassroomRequestBuilder.NetworkStatusInfo info) {

    }

    public void openVideoSourceIfNecessary(RtcEngineConfig2 config2) {
        // When the config asks for the camera engine, a frame-stats source is created once, wired
        // to this activity's callbacks and started. Every call then points it at the current
        // mRTCEngine. Otherwise any existing source is stopped.
        if (config2.useRendaVelCameraEngine()) {
            if (mVideoSource == null) {
                mVideoSource = new FrameStatsVideoSource(this, config2.isComputerMode());
                mVideoSource.setOpenCameraFailureCallback(this);
                mVideoSource.setFirstLocalVideoFrameCallback(this);
                mVideoSource.setCaptureParams(getCaptureParams());
                // The renderer is handed over only when the source is created, so a renderer built
                // by getFaceRender after this is not passed in here.
                mVideoSource.setFURender(mFURenderer);
                mVideoSource.startCameraEngine(success -> CameraLog.i("first start camera, result : " + success));
            }
            mVideoSource.setVideoConsumer(mRTCEngine);
        } else {
            destroyVideoSource();
        }
    }

    @Override
    public int startAudioMixing(int playId, String path, boolean looping, boolean replace, ResultCallback playResult) {
        // Always returns 0; the real result arrives through playResult.
        mAudioMixingPlayId = playId;
        ClassroomHelper.startAudioMixing(playId, mRTCEngine, path, looping, replace, playResult, webBridgeRegister);
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        return ClassroomHelper.stopAudioMixing(mRTCEngine);
    }

    @Override
    public int pauseAudioMixing() {
        return ClassroomHelper.pauseAudioMixing(mRTCEngine);
    }

    @Override
    public int resumeAudioMixing() {
        return ClassroomHelper.resumeAudioMixing(mRTCEngine);
    }

    @Override
    public long getAudioMixingPosition() {
        // Position and duration are -1 without an engine.
        if (mRTCEngine == null) {
            return -1;
        }
        return ClassroomHelper.getAudioMixingPosition(mRTCEngine);
    }


    @Override
    public long getAudioMixingDuration() {
        if (mRTCEngine == null) {
            return -1;
        }
        return ClassroomHelper.getAudioMixingDuration(mRTCEngine);
    }

    @Override
    public int seekAudioMixing(int mills) {
        // A negative position or a missing engine returns -1 without seeking.
        if (mRTCEngine == null || mills < 0) {
            return -1;
        }
        return ClassroomHelper.seekAudioMixing(mRTCEngine, mills);
    }


    @Override
    public void playAudio(String path, ResultCallback playResult) {
        AudioHelper.playAudio(path, playResult);
    }

    @Override
    public void playEffect(int playId, String path, boolean loopback, ResultCallback playResult) {
        // In a playback session effects play through the local AudioHelper instead of the RTC
        // engine.
        if (isPlayback) {
            playAudio(path, playResult);
        } else {
            ClassroomHelper.playEffect(playId, mRTCEngine, path, loopback, playResult, webBridgeRegister);
        }
    }

    @Override
    public void playEffect(String path, ResultCallback playResult) {
        if (isPlayback) {
            playAudio(path, playResult);
        } else {
            ClassroomHelper.playEffect(mRTCEngine, path, playResult, webBridgeRegister);
        }
    }

    @Override
    public void stopAllAudios() {
        AudioHelper.stopAllAudios();
    }

    @Override
    public int setAudioMixingVolume(int volume) {
        return mRTCEngine != null ? mRTCEngine.setAudioMixingVolume(volume) : -1;
    }

    @Override
    public int setEffectVolume(int volume) {
        return mRTCEngine != null ? ClassroomHelper.setEffectVolume(mRTCEngine, volume) : -1;
    }

    @Override
    public void stopEffect(int deviceId, ResultCallback stopResult) {
        ClassroomHelper.stopEffect(deviceId, mRTCEngine, stopResult);
    }

    @Override
    public int stopAllEffects() {
        // In playback only the local AudioHelper sounds are stopped, and the result is always 0.
        if (isPlayback) {
            stopAllAudios();
            return 0;
        } else {
            return ClassroomHelper.stopAllEffects(mRTCEngine);
        }
    }

    @Override
    public int setAudioEnable(long uuid, boolean enable) {
        // The local uid toggles the local stream and any other uid toggles that remote stream.
        // Without an engine the result is -1.
        return mRTCEngine != null ? (mLocalUid == uuid ? mRTCEngine.setLocalAudioStatus(enable) : mRTCEngine.setRemoteAudioStatus(uuid, enable)) : -1;
    }

    @Override
    public int setVideoEnable(long uuid, boolean enable) {
        return mRTCEngine != null ? (mLocalUid == uuid ? mRTCEngine.setLocalVideoStatus(enable) : mRTCEngine.setRemoteVideoStatus(uuid, enable)) : -1;
    }

    @Override
    public int setCaptureVolume(int volume) {
        //record record volume only under valid record volume
        if (volume >= 0) {
            PreferenceUtils.putInt(CLASS_ROOM_RECORD_VOLUME, volume);
        }
        return setRtcCaptureVolume(volume);
    }

    private int setRtcCaptureVolume(int volume) {
        return mRTCEngine != null ? mRTCEngine.setCaptureVolume(volume) : -1;
    }

    private int setRtcPlayVolume(int volume) {
        return mRTCEngine != null ? mRTCEngine.setPlayVolume(volume) : -1;
    }

    @Override
    public int switchCamera(boolean isBack) {
        return mRTCEngine.switchCamera(isBack);
    }

    protected boolean useExoPlayer() {
        // A stored preference decides. When none is stored, the default is true unless the ROM is
        // EMUI or the DisplayHelper device check matches.
        return PreferenceUtils.getBoolean("play_media_use_exoplayer", !RomUtils.isEmui() && !DisplayHelper.INSTANCE.isBuBuGaoDevice());
    }
}
