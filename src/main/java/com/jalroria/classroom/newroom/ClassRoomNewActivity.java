/*
 * Hosts a classroom screen whose content is a web page: it builds the page URL from intent extras,
 * loads it into the base class's web view, and then answers calls from the page through the bridge
 * registers. Those calls place, resize and restyle per-member video tiles, open picture, chat,
 * help, report and level panels, and join or leave the RTC room. Member tiles live in two maps
 * keyed by uid, mUserViews and mDragViews. installUserViews or installUserView fill them, most
 * later calls look them up, and destroyResource nulls them. joinRoom expects the tiles to exist
 * already, because setUpVideoViews attaches a video view only to tiles already in mUserViews. Ping
 * results, face-check timers and an upload quota feed monitoring state, and onDestroy tears these
 * down and leaves the room.
 */
package com.jalroria.classroom.newroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.CornerFrameLayout;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;
import cn.weldalor.im.chat.Chat;
import cn.weldalor.im.chat.ChatEventType;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;
import cn.obvalia.picture.local.SelectLocalCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalroria.classroom.R;
import com.jalroria.classroom.builder.ClassroomRequestBuilder;
import com.jalroria.classroom.level.CourseLevelDialog;
import com.jalroria.classroom.newroom.calback.RoomEnterCallback;
import com.jalroria.classroom.newroom.helper.StarAnimationHelper;
import com.jalroria.classroom.newroom.helper.SystemMemoryHelper;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.classroom.base.bridge.ClassroomActionBridge;
import com.rendavel.classroom.base.helper.AudioHelper;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.classroom.base.helper.LaneConfigHelper;
import com.rendavel.classroom.base.player.ClassroomMediaPlayer;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.rendavel.classroom.base.widgets.DraggableMemberView;
import com.rendavel.classroom.faceunity.ar.ARControlView;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.rendavel.onlineclass.classroom.presenter.ClassroomPresenterImpl;
import com.rendavel.onlineclass.classroom.presenter.ClassroomView;
import com.rendavel.onlineclass.dialog.ClassroomHelpDialog;
import com.rendavel.onlineclass.dialog.JsonDialog;
import com.rendavel.onlineclass.dialog.SetLevelDialog;
import com.rendavel.onlineclass.dialog.TeacherAbsentDialog;
import com.rendavel.onlineclass.dialog.NorneRioSelectDialog;
import com.rendavel.onlineclass.dialog.WarningListDialog;
import com.rendavel.onlineclass.helper.ClassroomDialogs;
import com.rendavel.onlineclass.helper.ClassroomVideoLog;
import com.rendavel.onlineclass.helper.NetworkTimingInterceptor;
import com.rendavel.onlineclass.helper.ScreenCaptureHelper;
import com.rendavel.onlineclass.utils.HashMap;
import com.rendavel.onlineclass.widgets.ClassRoomDragView;
import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.rendavel.rtc.rtc.JoinRoomState;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.rtc.rtc.utils.ClassRoomEvent;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.FragmentNavigator;
import com.obvalia.baselogic.fragment.FragmentTransactorOwner;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.ping.PingTask;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.service.ClassRoomService;
import com.obvalia.talk.baseservice.service.HighLightService;
import com.obvalia.talk.baseservice.service.PictureService;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import camera.CameraRotationHelper;
import mellaren.AfterClassListener;
import mellaren.ClassRemindController;
import mellaren.HelpDialogOpener;
import mellaren.ImageBrowser;
import mellaren.LessonInfoListener;
import mellaren.ReportDialogOpener;
import mellaren.UserViewController;
import mellaren.VideoRenderer;
import mellaren.VideoViewController;
import classroom.media.ClassroomPanelManager;
import classroom.media.VolumeChecker;
import talk.classcourse.ClassCourseLevelCache;
import course.CourseTypeHelper;
import app.classroom.NetworkPinger;
import app.classroom.RoomInfoCache;
import facecheck.FaceViewModel;
import app.feedback.FeedbackRepository;
import app.filter.TypeFilter;
import app.monitor2.AbnormalThreshold;
import cn.obvalia.picture.callback.OnPhotoSelectedListener;
import cn.obvalia.picture.callback.OnBigPictureSelectedListener;
import app.router.PageRouter;
import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import rtc.VideoProfile;
import app.share.SharePanel;
import sticker.FaceUnityControlAware;
import app.toast.ToastActivityTracker;
import classroom.video.DragTouchListener;
import classroom.video.UserInfoProvider;
import classroom.video.UserViewClickListener;
import v2.ResourceUtils;
import viewinfo.DialogParams;
import lb.DragAreaInfo;
import lb.RoundBorderDrawable;
import nornerio.LessonInfo;
import nornerio.NorneRio;
import callback.SelectLocalImageCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many small callback interfaces so that one activity instance can be handed to the web
 * bridge registers and picture panels as every listener at once; registerListeners is where most
 * of that wiring happens.
 */
public class ClassRoomNewActivity extends ClassRoomBaseActivity
        implements ClassRemindController, ImageBrowser, HelpDialogOpener, ReportDialogOpener, AfterClassListener,
        ClassRoomDragView.DragViewCallback, ClassRoomUserView2.ChangeLevelClickListener, ClassroomView, TypeFilter,
        LessonInfoListener, VideoRenderer, VideoViewController, UserViewController, FragmentTransactorOwner,
        OnPhotoSelectedListener, SelectLocalImageCallback, SelectLocalCallback, OnBigPictureSelectedListener {

    private static final String TAG = "ClassRoomNewActivity";
    /**
     * Request codes matched in onActivityResult: 1001 sends the result to ScreenCaptureHelper, and
     * 1000 reads the course level picked in CourseLevelDialog.
     */
    private static final int K_REQUEST_CODE_SCREEN_CAPTURE = 1001;
    private static final int K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL = 1000;
    /**
     * generateUrlWithNewSys puts this before mExtra only when mExtra does not already contain it.
     */
    private static final String PARAM_START = "?";
    /**
     * Route names appended after "#/" in the classroom URL; generateUrlWithNewSys picks REPLAY for
     * playback, otherwise STUDENT for AI classes, then TEACHER for servicers, PARENT for parents,
     * and STUDENT as the fallback.
     */
    private static final String REPLAY = "replay";
    private static final String STUDENT = "student";
    private static final String TEACHER = "teacher";
    private static final String PARENT = "parent";
    /**
     * Keys read from page JSON: LOCATION and USER_VIEW by installUserViews and installVideoView,
     * IS_RECORD by installVideoView, SCREEN_CAPTURE as the log key for capture outcomes, and
     * VENDOR in the join-failure details.
     */
    private static final String LOCATION = "location";
    private static final String USER_VIEW = "userView";
    private static final String IS_RECORD = "isRecord";
    private static final String SCREEN_CAPTURE = "screenCapture";
    private static final String VENDOR = "vendor";

    /**
     * Positive only for a preparation preview. In that case initData builds the prepare URL,
     * initViews uses the other background colour, and the back key and onNavClose skip the
     * leave-classroom request.
     */
    private long mPreviewId;
    /**
     * Set by whichever joinRoom overload initialised the SDK. In supervise mode setUpVideoViews
     * registers every video view, including the local uid's, as remote video.
     */
    private boolean bIsSuperviseMode;
    /**
     * Default fraction of the drag area width used as the floating tile size for uids with no
     * entry in mScaleRatios; setVideoRatio with a uid of 0 or less changes it.
     */
    private float mScaleRatio = 0.2f;
    private final Map<Long, Float> mScaleRatios = new HashMap<>();
    /**
     * Fallback shape for dragged tiles (true means square), overridden per uid by mDragSquares;
     * startDragView writes the per-uid value back into this field.
     */
    private boolean mDragSquare;
    private final Map<Long, Boolean> mDragSquares = new HashMap<>();
    /**
     * Drag overlay per member uid, added alongside the matching mUserViews entry by the install
     * methods; destroyResource sets both maps to null, which is why several callers check for null
     * first.
     */
    protected Map<Long, ClassRoomDragView> mDragViews = new HashMap<>();
    protected Map<Long, ClassRoomUserView2> mUserViews = new HashMap<>();
    /**
     * Shared tap handler for non-servicer tiles; the drag touch listener built in initData also
     * wraps it, and initData gives it both registers.
     */
    protected UserViewClickListener mUserViewClickListener = new UserViewClickListener();
    protected DragTouchListener mDragVideoViewTouchListener;
    /**
     * Bounds of the region that tiles move in, set by installDragView or installVideoView;
     * setUserViewPosition, startDragView and moveDragView expect it to be set already.
     */
    private DragAreaInfo mDragAreaInfo;
    private ClassroomPresenterImpl mPresenter;
    private RtcEngineConfig2 mRtcEngineOptions;
    /**
     * Filled asynchronously by queryUserRemarkFinished after initData asks the presenter, so it
     * can still be null when the level dialog opens.
     */
    private String mRemark;
    /**
     * Last remote-side status seen in showSdkNetworkStatus; the ping listener marks abnormal type
     * 5 when it equals NetWorkStatus.lost.
     */
    private NetWorkStatus oppositeNetWorkStatus;
    private PingTask mBaiduPing;
    private PingTask mGooglePing;
    /**
     * Makes onNavClose send leaveClassroom at most once per activity, even if the close is
     * triggered again.
     */
    private boolean exitEventPosted;
    /**
     * Assigned inside the short-circuit condition in installUserViews, so it changes only when the
     * servicer and member checks before it pass; it keeps the last such value and is passed to
     * CourseLevelDialog.
     */
    private String countryEnglish;
    /**
     * Kept so closeTeacherAbnormalDialog can dismiss the dialog that the page opened earlier.
     */
    private TeacherAbsentDialog teacherAbsentDialog;
    /**
     * Created lazily by warningAlert and dropped when the user answers, which also removes any
     * pending auto-dismiss posted on it.
     */
    private Handler warningAlertHandler;
    /**
     * Created lazily, rebuilt on every ping result, and returned to the page by appMonitor.
     */
    private AbnormalThreshold mAbnormal;
    private long mTeacherUid;
    protected boolean isParent;
    /**
     * Together with mPreviewId, a positive value makes the back key and onNavClose skip the normal
     * leave-classroom path.
     */
    protected long mHomeworkId;

    /**
     * Level picker overlay. Tiles are inserted at its child index in mRootView, which pushes it up
     * the child order and keeps it drawn above every tile.
     */
    View vgLevel;
    ListView lvLevels;

    /**
     * Built on first use by the double-checked getter below; volatile so that a thread seeing a
     * non-null reference sees a fully constructed object. cleanClassroomHelpOperation resets it,
     * and the getter then builds a new one.
     */
    private volatile FeedbackRepository classRoomHelpOperation;
    private FeedbackRepository getClassRoomHelpOperation() {
        if (classRoomHelpOperation == null) {
            synchronized (this) {
                if (classRoomHelpOperation == null) {
                    classRoomHelpOperation = new FeedbackRepository();
                }
            }
        }
        return classRoomHelpOperation;
    }

    /**
     * Called from onDestroy; after clean() the field is nulled so no later caller reuses the
     * cleaned instance.
     */
    private void cleanClassroomHelpOperation() {
        if (classRoomHelpOperation != null) {
            classRoomHelpOperation.clean();
            classRoomHelpOperation = null;
        }
    }

    ARControlView faceUnityControl;

    /**
     * Registered for the current project in generateUrlWithNewSys, for live classes only; an
     * emergency for that project makes the classroom reopen itself.
     */
    private final OfflinePackageManager.EmergencyListener mOPEmergencyListener = project -> reenterClassRoom();

    /**
     * Finishes this screen first, then after 2000 ms on the main looper routes back into the same
     * lesson as a single class with the same parent flag. The Handler is bound to the looper, not
     * the activity, so the post still runs after finish.
     */
    @Override
    public void reenterClassRoom() {
        finish();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            TKLogReporter.behavior("webView_terminate_auto_reenter", ClassroomHelper.appendRoomId(null));
            enterAnotherClass(mLessonId, CourseType.kSingleClass, isParent);
        }, 2000);
    }

    /**
     * Opens the classroom builder route with lessonId, the course type's value and isParent in a
     * JsonMap; both reenterClassRoom and message type 11001 come through here.
     */
    private void enterAnotherClass(long lessonId, CourseType packageCourseType, boolean isParent) {
        JsonMap paramMap = new JsonMap();
        paramMap.set("lessonId", lessonId);
        paramMap.set("courseType", packageCourseType.value());
        paramMap.set("isParent", isParent);
        PageRouter.INSTANCE.openUrl(getActivity(), "/classroom/service/classroom/builder", paramMap);
    }

    FrameLayout frameChatContainer;

    private LessonInfo mLessonInfo;
    private long mSectionId;
    private long mSheetId;
    private int mStarCount;
    private long mReserveTime;
    private long mOrderID;
    /**
     * True only while a single image picked through selectLocalImage() is pending. The upload
     * callback then returns just that image with status 3 and resets the flag; otherwise the whole
     * uploaded array goes to setSelectedLocalImageSuccess.
     */
    private boolean localeImageDisplayImmediately = false;
    /**
     * Lets openIMPanel open the panel once and closeIMPanel close it only when it is open; while
     * it is open, incoming classroom chat events are not forwarded to the page.
     */
    private boolean isChatPanelOpened;

    @Override
    protected boolean needMonitorKeyboard() {
        return BaseController.isJunior();
    }

    /**
     * Accepts type 201 only; every other type is filtered out.
     */
    @Override
    public boolean allowType(int type) {
        return type == 201;
    }

    /**
     * Returns 0 in this class, and needFacePic, the face timer in onCreate and
     * ClassroomHelper.sClassType all check for that value.
     */
    @Override
    public int getClassType() {
        return 0;
    }

    /**
     * Stores what the page reports at the end of class; onNavClose passes both values on to
     * leaveClassroom.
     */
    @Override
    public void afterClass(int starCount, long reserveTime) {
        mStarCount = starCount;
        mReserveTime = reserveTime;
    }

    @Override
    public FaceUnityControlAware getFaceUnityControlManager() {
        return faceUnityControl;
    }

    /**
     * Returns true only if the panel was open and the manager closed it; onKeyDown and the
     * fragment navigator use the result to consume the back action.
     */
    private boolean closeIMPanel() {
        if (isChatPanelOpened && ClassroomPanelManager.INSTANCE.closeIMPanel(getSupportFragmentManager())) {
            isChatPanelOpened = false;
            return true;
        }
        return false;
    }


    /**
     * Synchronized so that concurrent success callbacks each remove exactly one from the quota;
     * once the quota reaches zero, uploadFacePic hands off to the base implementation.
     */
    private synchronized void decreaseFaceCount() {
        --uploadFaceCount;
    }

    /**
     * Clears the page's image selection with status 0 and closes the big-picture panel.
     */
    @Override
    public void finishActivity() {
        if (webBridgeRegister != null) {
            webBridgeRegister.setSelectedImageUrl(null, 0, 0);
        }
        ClassroomPanelManager.INSTANCE.closeBigPictureFragment(getSupportFragmentManager());
    }

    /**
     * Each call returns a new navigator. Only transactBack acts, by closing the IM panel;
     * transactActivity returns false, so activity routing is reported as not handled.
     */
    @Override
    public FragmentNavigator getFragmentTransactor() {
        return new FragmentNavigator() {
            @Override
            public void transactFragment(Fragment fragment, JsonMap map) {

            }

            @Override
            public void transactBack(int code, JsonMap params) {
                closeIMPanel();
            }

            @Override
            public boolean transactActivity(String path, JsonMap map) {
                return false;
            }
        };
    }

    /**
     * Face pictures are wanted only for a non-servicer in a live class of type 0; onCreate fetches
     * the upload quota only in that case.
     */
    @Override
    public boolean needFacePic() {
        return !BaseController.isServicer() && getClassType() == 0 && !isPlayback;
    }

    /**
     * Hands this activity to each web bridge callback slot, then hooks the ping results and the
     * abnormal-tip actions; both registers and the ping task may be null, and each part is skipped
     * when its object is missing.
     */
    @Override
    protected void registerListeners() {
        super.registerListeners();
        if (webBridgeRegister != null) {
            webBridgeRegister.setRemindClassCallback(this);
            webBridgeRegister.setSelectImageCallback(this);
            webBridgeRegister.setOpenHelpDialogCallback(this);
            webBridgeRegister.setLessonInfoCallback(this);
            webBridgeRegister.setDragVideoCallback(this);
            webBridgeRegister.setUserVideoCallback(this);
            webBridgeRegister.setOpenReportDialogCallback(this);
            webBridgeRegister.setAfterClassCallback(this);
            webBridgeRegister.setUserViewCallback(this);
        }

        if (mBaiduPing != null) {
            // Rebuilds the abnormal snapshot on every ping result. After clear(), setType is
            // called for each condition met, in this order: low memory, ping time or loss rate,
            // CPU usage, lost remote link.
            mBaiduPing.setPingListener((pingResult) -> {
                try {
                    if (mAbnormal == null) {
                        mAbnormal = new AbnormalThreshold();
                    }
                    mAbnormal.clear();
                    if (SystemMemoryHelper.Companion.isMemoryFew(this)) {
                        mAbnormal.setType(3);
                    }

                    // Either measure alone is enough: an average ping time at or above its
                    // threshold, or a loss rate at or above its threshold.
                    if (pingResult.avgTime >= mAbnormal.getPingTime() || pingResult.lostRate >= mAbnormal.getLostRate()) {
                        mAbnormal.setType(1);
                    }
                    if (cpuTotalUsage >= mAbnormal.getCpuRate()) {
                        mAbnormal.setType(4);
                    }
                    if (oppositeNetWorkStatus != null && oppositeNetWorkStatus == NetWorkStatus.lost) {
                        mAbnormal.setType(5);
                    }
                } catch (Exception e) {
                    // A failure part-way through leaves the snapshot with whatever was set after
                    // clear(), and appMonitor returns that state.
                    e.printStackTrace();
                }
            });
        }

        if (classRoomActionRegister != null) {
            classRoomActionRegister.setmAbnormalTipCallback(new ClassroomActionBridge.AbnormalTipCallback() {
                // Replaces the held dialog reference on each call; the index the user picks is
                // wrapped under "index" in a JsonMap and handed back to the page.
                @Override
                public void teacherAbnormalDialog(JsonMap jsonMap, kotlin.jvm.functions.Function1 resultCallback) {
                    teacherAbsentDialog = new TeacherAbsentDialog(ClassRoomNewActivity.this, jsonMap, index -> {
                        JsonMap result = new JsonMap();
                        result.set("index", index);
                        resultCallback.invoke(result);
                        return null;
                    });
                    teacherAbsentDialog.show();
                }

                // Confirming the dialog calls ClassroomPresenterImpl.argeeTranscribe for the
                // current lesson.
                @Override
                public void absentAlert(JsonMap jsonMap) {
                    new JsonDialog(ClassRoomNewActivity.this, jsonMap, () -> {
                        ClassroomPresenterImpl.argeeTranscribe(mLessonId);

                        return null;
                    }).show();
                }

                @Override
                public void closeTeacherAbnormalDialog() {
                    if (teacherAbsentDialog != null) {
                        teacherAbsentDialog.dismiss();
                        teacherAbsentDialog = null;
                    }
                }

                // Before the first ping result this returns the parameters of a freshly built
                // default snapshot.
                @Override
                public void appMonitor(kotlin.jvm.functions.Function1 resultCallback) throws JSONException {
                    if (mAbnormal == null) {
                        mAbnormal = new AbnormalThreshold();
                    }
                    resultCallback.invoke(mAbnormal.toParam());
                }

                // Shows a warning list, reports TRUE when the user answers and FALSE when the
                // auto-dismiss fires first. A positive "showtime" is read as seconds, so 5 gives a
                // 5000 ms delay; 0 or less means no auto-dismiss.
                @Override
                public void warningAlert(JsonMap map, kotlin.jvm.functions.Function1 resultCallback) {
                    if (warningAlertHandler == null) {
                        warningAlertHandler = new Handler();
                    }
                    // The register check skips the reply once the action bridge has been released.
                    // Answering removes every pending message on the shared handler, so a second
                    // alert's timer posted on it is removed too.
                    WarningListDialog dialog = new WarningListDialog(ClassRoomNewActivity.this, map, () -> {
                        if (classRoomActionRegister != null) {
                            resultCallback.invoke(Boolean.TRUE);
                        }
                        if (warningAlertHandler != null) {
                            warningAlertHandler.removeCallbacksAndMessages(null);
                            warningAlertHandler = null;
                        }
                        return null;
                    });
                    dialog.show();
                    final int times = (int) map.get("showtime");
                    if (times > 0) {
                        // Reuses the handler created above; two alerts shown in a row post their
                        // timers on the same instance.
                        warningAlertHandler.postDelayed(() -> {
                            if (classRoomActionRegister != null) {
                                resultCallback.invoke(Boolean.FALSE);
                            }
                            dialog.dismiss();
                        }, times * 1000L);
                    }
                }
            });
        }
    }

    /**
     * Multi-image path: clears the immediate flag so the upload result returns to the page as a
     * whole array, and opens the local picker with count and true, the negation of the flag.
     */
    @Override
    public void selectLocalImage(int count) {
        localeImageDisplayImmediately = false;
        ClassroomPanelManager.INSTANCE.openLocalPictureFragment(getSupportFragmentManager(), count, !localeImageDisplayImmediately, this);
    }

    /**
     * Maps the outcome to the page's status codes: a photo with a non-negative timestamp is sent
     * with status 2, a photo with a negative timestamp clears the selection with status 1, and no
     * photo clears it with status 0. The remote picker closes in every case.
     */
    @Override
    public void onSinglePhotoSelected(InnerPhoto photo, int timeStamp) {
        if (photo != null) {
            if (timeStamp >= 0) {
                if (webBridgeRegister != null) {
                    webBridgeRegister.setSelectedImageUrl(photo, timeStamp, 2);
                }
            } else {
                if (webBridgeRegister != null) {
                    webBridgeRegister.setSelectedImageUrl(null, 0, 1);
                }
            }
        } else {
            if (webBridgeRegister != null) {
                webBridgeRegister.setSelectedImageUrl(null, 0, 0);
            }
        }
        ClassroomPanelManager.INSTANCE.closeRemotePictureFragment(getSupportFragmentManager());
    }

    @Override
    public void onTakePhotoFailed() {
        ClassroomPanelManager.INSTANCE.closeLocalPictureFragment(getSupportFragmentManager());
    }

    /**
     * The back key is consumed by the first layer that handles it, in this order: share panel,
     * level overlay, level dialog, alert dialog, IM panel. Only after that does a live class defer
     * to the page's own back handling, while a preview or homework screen closes directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SharePanel.getSharePanel().onBackPressed(this)) {
                return true;
            }
            if (vgLevel.getVisibility() == View.VISIBLE) {
                ViewFinderUtils.setViewVisibility(false, vgLevel);
                return true;
            } else if (SetLevelDialog.onBackPressed(this)) {
                return true;
            } else if (AlertDialogView.isShowing(this)) {
                return true;
            }
            if (closeIMPanel()) {
                return true;
            }
            // With no web bridge register the key falls through to the default handling at the
            // end.
            if (mPreviewId <= 0 && mHomeworkId <= 0) {
                if (webBridgeRegister != null) {
                    return webBridgeRegister.onBackPressed();
                }
            } else {
                onNavClose();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume keys still reach super.onKeyDown after the check, so the system volume
            // changes as usual.
            VolumeChecker.INSTANCE.checkVolume(this, false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For a live class that is neither a preview nor homework, sends the leave request once, with
     * the star count and reserve time stored by afterClass; the base close always runs afterwards.
     */
    @Override
    public void onNavClose() {
        if (!isPlayback && !exitEventPosted && mPreviewId <= 0 && mHomeworkId <= 0) {
            exitEventPosted = true;
            // The service is looked up by route path and may be missing, in which case only the
            // base close happens.
            ClassRoomService classRoomService = (ClassRoomService) ARouter.getInstance().build("/classroom/service/classroom").navigation();
            if (classRoomService != null) {
                classRoomService.leaveClassroom(mLessonId, mRoomId, mTeacherUid, mStarCount, mReserveTime,
                        new CoursePurchase(0, CourseType.kSingleClass));
            }
        }
        super.onNavClose();
    }

    @Override
    public void onPermissionFailed() {
        ClassroomPanelManager.INSTANCE.closeLocalPictureFragment(getSupportFragmentManager());
    }

    /**
     * Only a single-image selection whose path the panel manager can map back to an index and
     * photo is returned, with status 2; every other outcome clears the page's selection with
     * status 0.
     */
    @Override
    public void onBigPictureSelected(ArrayList<Picture> selectedImgs, boolean isSingleImg) {
        ClassroomPanelManager.INSTANCE.closeBigPictureFragment(getSupportFragmentManager());
        if (webBridgeRegister != null) {
            if (selectedImgs != null && !selectedImgs.isEmpty() && isSingleImg) {
                kotlin.Pair<Integer, InnerPhoto> pair = ClassroomPanelManager.INSTANCE.getPhotoAndIndex(selectedImgs.get(0).getPath());
                if (pair != null) {
                    webBridgeRegister.setSelectedImageUrl(pair.getSecond(), pair.getFirst(), 2);
                    return;
                }
            }

            webBridgeRegister.setSelectedImageUrl(null, 0, 0);
        }
    }

    @Override
    public void browseImages(JSONArray imgs, int timeStamp) {
        ClassroomPanelManager.INSTANCE.openBigPictureFragment(getSupportFragmentManager(), imgs, timeStamp, this);
    }

    @Override
    public void selectImage(JSONArray pictures) {
        ClassroomPanelManager.INSTANCE.openRemotePictureFragment(getSupportFragmentManager(), pictures, true, this, this);
    }

    /**
     * Each file path is used as both the origin and tiny path before upload. The local picker
     * closes right away, even while the upload is running, and an empty list only closes it; the
     * progress HUD is shown only when the picture service exists.
     */
    @Override
    public void onSelectLocalPictures(ArrayList<Picture> selectedImgs) {
        if (!selectedImgs.isEmpty()) {
            ArrayList<InnerPhoto> pictures = new ArrayList<>();
            for (Picture pic : selectedImgs) {
                pictures.add(new InnerPhoto(pic.getPath(), pic.getPath()));
            }

            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            if (pictureService != null) {
                ProgressHUD.showProgressHUB(this);
                pictureService.uploadInnerPhotos(this, pictures, this, null, result -> {
                    // The result is treated as a JSONArray of uploaded photos with "origin" and
                    // "tiny" fields; in immediate mode only index 0 is used, and an empty array
                    // reports an error to the page.
                    JSONArray uploadedPhotos = (JSONArray) result;
                    if (webBridgeRegister != null) {
                        if (localeImageDisplayImmediately) {
                            if (uploadedPhotos.length() > 0) {
                                JSONObject model = uploadedPhotos.optJSONObject(0);
                                webBridgeRegister.setSelectedImageUrl(new InnerPhoto(model.optString("origin"),
                                        model.optString("tiny"), false), 0, 3);
                            } else {
                                webBridgeRegister.onSelectedImageError();
                            }
                            localeImageDisplayImmediately = false;
                        } else {
                            webBridgeRegister.setSelectedLocalImageSuccess(uploadedPhotos);

                        }
                    }
                });
            }
        }

        ClassroomPanelManager.INSTANCE.closeLocalPictureFragment(getSupportFragmentManager());
    }

    /**
     * On success, code 2 is passed to every attached fragment and handling stops, 1000 saves the
     * student level and 1001 parses the capture. A cancelled screen capture falls back to drawing
     * the web view and tiles directly, other cancelled codes are dropped, and any other result
     * code goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                getSupportFragmentManager().getFragments()
                        .forEach(fragment -> fragment.onActivityResult(requestCode, resultCode, data));
                return;
            }
            if (requestCode == K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL) {
                ClassCourseLevel selectedLevel = (ClassCourseLevel) data.getSerializableExtra("selected_course_level");
                // Saved only once lesson info has arrived; mLessonInfo.userId is the member chosen
                // in onChangeLevelClick.
                if (selectedLevel != null && mLessonInfo != null) {
                    mPresenter.updateStudentLessonLevel(mLessonInfo.userId, mLessonId, selectedLevel.getLevel());
                }
            } else if (requestCode == K_REQUEST_CODE_SCREEN_CAPTURE) {
                ScreenCaptureHelper.parseScreenCaptureData(this, data, mScreenCaptureCompletionCallback);
            }
        } else if (resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == K_REQUEST_CODE_SCREEN_CAPTURE) {
            ScreenCaptureHelper.screenCapture(mWebView, mUserViews, mScreenCaptureCompletionCallback);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_course_room_new;
    }

    @Override
    protected void getViews() {
        super.getViews();
        vgLevel = findViewById(R.id.vgLevel);
        lvLevels = findViewById(R.id.lvLevels);
        faceUnityControl = findViewById(R.id.faceUnityControl);
        frameChatContainer = findViewById(R.id.frameChatContainer);
    }

    /**
     * Reads the intent into the room fields, starts the presenter (servicer only) and both pings
     * (live only), then builds mUrl. Returns false on failure: for a preview when no URL can be
     * formed, for a live room when the project path or name is missing.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean initData() {
        // Audio and video default to open unless the stored preference turns them off; the value
        // is kept as 1 or 0 because it goes into the URL query.
        openAudioVideo = PreferenceUtils.getBoolean("class_room_video_default_open", true) ? 1 : 0;

        mProjectName = getIntent().getStringExtra("project_name");
        mProjectPath = getIntent().getStringExtra("project_path");
        mExtra = getIntent().getStringExtra("extra");

        mRoomId = getIntent().getLongExtra("roomId", -1L);
        mLessonId = getIntent().getLongExtra("lessonId", -1L);
        mPreviewId = getIntent().getLongExtra("previewId", 0L);
        isPlayback = getIntent().getBooleanExtra("playback", false);

        mPresenter = new ClassroomPresenterImpl(this);
        if (BaseController.isServicer()) {
            mPresenter.start();
        }
        mPresenter.queryUserRemark(mLessonId);

        if (!isPlayback) {

            mBaiduPing = NetworkPinger.Companion.ping("www.baidu.com", 0, webBridgeRegister);
            mGooglePing = NetworkPinger.Companion.ping("www.google.com", 0, webBridgeRegister);
        }
        // Built before the preview branch, so drag handling exists in every mode.
        mDragVideoViewTouchListener = new DragTouchListener(this, mUserViewClickListener);
        mUserViewClickListener.setUserViewRegister(userViewRegister);
        mUserViewClickListener.setWebBridgeRegister(webBridgeRegister);
        // A preview returns here, so the parent flag, classroom version, order id and the helper's
        // current room and lesson ids are not set, and no help records load.
        if (mPreviewId > 0) {
            ClassroomHelper.sPreviewId = mPreviewId;
            return generatePreviewUrl();
        }
        ClassroomHelper.sClassType = getClassType();

        isParent = getIntent().getBooleanExtra("parent", false);
        mClassroomVersion = getIntent().getIntExtra("classroomVersion", 0);
        mOrderID = getIntent().getLongExtra("orderid", 0);
        boolean isPopHightLight = getIntent().getBooleanExtra("popup_highlight", false);
        int popUpHighLight = isPopHightLight ? 1 : 0;

        ClassroomHelper.sCurrentRoomId = mRoomId;
        ClassroomHelper.sCurrentLessonId = mLessonId;
        ClassroomDialogs.INSTANCE.updateLastReportTime();

        // generateUrlWithNewSys returns true on failure, so this branch returns false; only on
        // success does a junior user get the help list and lesson records preloaded.
        if (generateUrlWithNewSys(openAudioVideo, popUpHighLight)) {
            return false;
        } else {
            if (BaseController.isJunior()) {
                getClassRoomHelpOperation().setHelpListData();
                getClassRoomHelpOperation().showRecord(mLessonId);
            }
        }

        return true;
    }

    private boolean generatePreviewUrl() {
        if (getIntent().hasExtra("test_url")) {
            mUrl = getIntent().getStringExtra("test_url");
            return true;
        }
        if (TextUtils.isEmpty(mProjectPath)) {
            return false;
        }
        String url = !mProjectPath.startsWith("http") && !mProjectPath.startsWith("file")
                ? Uri.fromFile(new File(mProjectPath)).toString() : mProjectPath;
        mUrl = String.format(Locale.US, "%s?type=prepare&lessonid=%d&prepareid=%d", url, mLessonId, mPreviewId);
        if (!TextUtils.isEmpty(mExtra)) {
            mUrl = mUrl + "&" + mExtra;
        }
        return true;
    }

    /**
     * Long-press is turned off on the page, and the background colour depends on whether this is a
     * preview.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mWebView.disableLongClick();
        int webViewBgColor;
        if (mPreviewId > 0) {
            webViewBgColor = ResourceUtils.getColor(this, R.color.c_32d2ff);
        } else {
            webViewBgColor = ResourceUtils.getColor(this, R.color.c_35A8F4);
        }
        mWebView.setBackgroundColor(webViewBgColor);
    }

    /**
     * Switches the loaded page without recreating the activity: classtype 0 switches to a new live
     * lesson, classtype 5 to a preparation preview. Project name and path are overwritten before
     * the url check, so an empty url or any other type changes only those two fields.
     */
    @Override
    public void enterClassRoom(JsonMap param) {
        if (param == null) {
            return;
        }
        int classType = param.getInt("classtype");
        mProjectName = param.getString("project_name");
        mProjectPath = param.getString("project_path");
        mUrl = param.getString("url");
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (classType == 0) {
            mediaPlayerCallback.destroyResource();
            mLessonId = param.getLong("lessonid");
            mRoomId = param.getLong("roomid");
            // Parent, playback and order state from the original intent are reset, and the
            // helper's current ids are moved to the new lesson.
            isParent = false;
            isPlayback = false;
            mOrderID = 0;
            ClassroomHelper.sCurrentRoomId = mRoomId;
            ClassroomHelper.sCurrentLessonId = mLessonId;
            ClassroomDialogs.INSTANCE.updateLastReportTime();
            if (!mUrl.startsWith("http") && !mUrl.startsWith("file")) {
                mUrl = "file://" + mUrl;
            }
            mWebView.loadUrl(mUrl);
        } else if (classType == 5) {
            mPreviewId = param.getLong("prepareid");
            mLessonId = param.getLong("lessonid");
            mediaPlayerCallback.destroyResource();
            if (!mUrl.startsWith("http") && !mUrl.startsWith("file")) {
                mUrl = "file://" + mUrl;
            }
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Returns -1 for null input and 0 otherwise; the parsed area also goes to the drag touch
     * listener so both use the same bounds.
     */
    @Override
    public int installDragView(JSONObject dragArea) {
        if (dragArea == null) {
            return -1;
        }
        mDragAreaInfo = DragAreaInfo.parse(dragArea);
        mDragVideoViewTouchListener.setDragAreaInfo(mDragAreaInfo);
        return 0;
    }

    /**
     * Reads the area from "dragArea" as installDragView does, then builds tiles from the
     * "userView" array; it returns what installUserViews returns, -1 when that array is missing or
     * empty.
     */
    @Override
    public int installVideoView(JSONObject videoInfo) {
        if (videoInfo == null) {
            return -1;
        }
        mDragAreaInfo = DragAreaInfo.parse(videoInfo.optJSONObject("dragArea"));
        mDragVideoViewTouchListener.setDragAreaInfo(mDragAreaInfo);
        boolean isRecord = videoInfo.optBoolean(IS_RECORD);
        return installUserViews(videoInfo.optJSONArray(USER_VIEW), isRecord);
    }

    /**
     * For each valid entry, adds three views at fixed offsets from vgLevel's index, which is read
     * once before the loop: an effect layout, the drag overlay above it and the user tile above
     * that. Each later member is inserted at the same index, so it ends up drawn beneath earlier
     * ones. Entries lacking "user" or "location" create no views.
     */
    private int installUserViews(JSONArray users, boolean isRecord) {
        if (users == null || users.length() < 1) {
            DebugLog.w("json array is null or empty");
            return -1;
        }

        int insertPos = mRootView.indexOfChild(vgLevel);
        int length = users.length();
        for (int i = 0; i < length; i++) {
            JSONObject userObject = users.optJSONObject(i);
            if (userObject == null) {
                continue;
            }
            JSONObject user = userObject.optJSONObject("user");
            JSONObject location = userObject.optJSONObject(LOCATION);
            // An "objectFit" of 0, or a missing one, makes the video fill the tile.
            boolean videoFilled = userObject.optInt("objectFit") == 0;
            int backgroundColor = userObject.optInt("backgroundColor", -16777216);
            if (user == null || location == null) {
                continue;
            }

            MemberInfo memberInfo = new MemberInfo().parse(user);
            // The local member's stream id is kept for the RoomConfig built in joinRoom.
            if (memberInfo.id() == mLocalUid) {
                mStreamId = userObject.optString("streamID");
            }
            // && binds tighter than ||, so this reads as (servicer device and this is the local
            // user) or memberInfo.isServicer(2); the last match in the array wins.
            if (BaseController.isServicer() && mLocalUid == memberInfo.id() || memberInfo.isServicer(2)) {
                mTeacherUid = memberInfo.id();
            }
            String nickName = userObject.optString("nickName");
            boolean showName = userObject.optBoolean("showName");
            long playerId = userObject.optLong("playerId", -1L);

            ClassroomVideoLog.INSTANCE.log("ClassroomNewActivity: create user view, installUserViews#array&isRecord");
            CornerFrameLayout effectLayout = new CornerFrameLayout(this);
            mRootView.addView(effectLayout, insertPos);

            ClassRoomDragView dragView = ClassRoomDragView.create(mRootView, memberInfo);
            dragView.setCallback(this);
            dragView.setVideoViewFilled(videoFilled, backgroundColor);
            dragView.setDragInSafeArea(true, false);
            mRootView.addView(dragView, insertPos + 1);
            mDragViews.put(memberInfo.id(), dragView);

            ClassRoomUserView2 userView = ClassRoomUserView2.create(this, memberInfo, mRootView, effectLayout, dragView);
            userView.setLocationInfo(location);
            userView.setChangeLevelClick(this);
            userView.setShowStarCount(!userView.isServer());
            userView.setUserNameVisibility(showName);
            userView.setUserNickName(nickName);
            // No loading placeholder is shown for AI classes or playback.
            userView.showLoadingView(!isAiClass() && !isPlayback);
            // A country label appears only on servicer devices, for members other than the
            // signed-in account who fail isServicer(2) and have a non-empty country other than
            // "China".
            if (AppStatus.isServicer() && memberInfo.id() != AccountImpl.instance().getUserId()
                    && !memberInfo.isServicer(2)
                    && !TextUtils.equals(countryEnglish = user.optString("countryEnglish"), "China")
                    && !TextUtils.isEmpty(countryEnglish)) {
                userView.setCountry(nickName, countryEnglish);
            }
            // A positive playerId also binds the tile to that media player's video manager.
            if (playerId > 0) {
                mediaPlayerCallback.addVideoManager(playerId, userView);
            }
            mRootView.addView(userView, insertPos + 2);
            mUserViews.put(memberInfo.id(), userView);
            // Recorded and AI classes attach the media player's surface right away instead of
            // waiting for RTC.
            installMediaViewIfNecessary(memberInfo.id(), playerId, isRecord || isAiClass());
        }
        return 0;
    }

    /**
     * Places a media player's surface into the member's tile and records it in mVideoViews under
     * the uid; returns silently if the flag is off or the player, its surface or the tile is
     * missing.
     */
    private void installMediaViewIfNecessary(long uid, long playerId, boolean install) {
        if (!install) {
            return;
        }
        ClassroomMediaPlayer mediaPlayer = mediaPlayerCallback.getMediaPlayer(playerId);
        if (mediaPlayer == null) {
            return;
        }
        View surfaceView = mediaPlayer.getSurfaceView();
        if (surfaceView == null) {
            return;
        }
        ClassroomVideoLog.INSTANCE.log("ClassroomNewActivity installMediaViewIfNecessary");
        ClassRoomUserView2 userView = mUserViews.get(uid);
        if (userView != null) {
            userView.setUpVideoView(surfaceView);
            mVideoViews.put(uid, surfaceView);
        }
    }

    /**
     * Adds one tile from JSON if its uid has none yet; returns 0 in both cases and -1 only for
     * null input. Unlike installUserViews, all three views start hidden, and the tile is given to
     * the media-player manager under the uid itself rather than a playerId.
     */
    @Override
    public int installUserView(JSONObject json) {
        if (json == null) {
            return -1;
        }

        long id = json.optLong("uid");
        ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            return 0;
        }

        int role;
        // Role 2 only for the local user on a servicer device; every other member gets 3.
        if (id == mLocalUid) {
            mStreamId = json.optString("streamID");
            if (BaseController.isServicer()) {
                role = 2;
            } else {
                role = 3;
            }
        } else {
            role = 3;
        }
        MemberInfo memberInfo = new MemberInfo(id, role);

        int insertPos = mRootView.indexOfChild(vgLevel);
        ClassroomVideoLog.INSTANCE.log("ClassroomNewActivity: create user view, installUserView#info");
        CornerFrameLayout effectLayout = new CornerFrameLayout(this);
        ViewFinderUtils.setViewVisibility(false, effectLayout);
        mRootView.addView(effectLayout, insertPos);

        ClassRoomDragView dragView = ClassRoomDragView.create(mRootView, memberInfo);
        dragView.setCallback(this);
        dragView.setDragInSafeArea(true, false);
        ViewFinderUtils.setViewVisibility(false, dragView);
        mRootView.addView(dragView, insertPos + 1);
        mDragViews.put(memberInfo.id(), dragView);

        final ClassRoomUserView2 classRoomUserView2 = ClassRoomUserView2.create(this, memberInfo, mRootView, effectLayout, dragView);
        classRoomUserView2.setStyleInfo(this, json);
        classRoomUserView2.setLocationInfo(json.optJSONObject("location"));
        classRoomUserView2.setShowVideo(true);
        classRoomUserView2.setOnClickListener(view -> {
            if (userViewRegister != null) {
                userViewRegister.onUserViewClicked(id);
            }
        });
        ViewFinderUtils.setViewVisibility(false, classRoomUserView2);
        // Same +2 offset as in installUserViews, so the tile sits above its overlay and effect
        // layout.
        insertPos += 2;
        mRootView.addView(classRoomUserView2, insertPos);
        mUserViews.put(id, classRoomUserView2);

        mediaPlayerCallback.addVideoManager(id, classRoomUserView2);
        return 0;
    }

    /**
     * For every tile, gets or creates its video view and wires touches: on servicer devices both
     * the tile and its video drag, elsewhere the tile only takes taps. Then, outside supervise
     * mode, the local uid's view becomes the local preview and every other view a remote stream;
     * in supervise mode every view is set up as remote.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setUpVideoViews(RtcEngine2 engine, RtcEngineConfig2 engineOptions) {
        // mUserViews is null after destroyResource, so a join that finishes afterwards only logs
        // and returns.
        if (engine == null || mUserViews == null) {
            TKLogReporter.d("classroom", "rtcEngine or mUserViews invalid");
            return;
        }

        for (Map.Entry<Long, ClassRoomUserView2> entry : mUserViews.entrySet()) {
            long uid = entry.getKey();
            ClassRoomUserView2 userView = entry.getValue();
            // useEngine only decides which log line is written; the view itself comes from
            // createVideoView.
            boolean useEngine = mLocalUid == uid && engineOptions.useRendaVelCameraEngine();
            View videoView = createVideoView(userView, engine, uid);
            if (useEngine) {
                if (mLocalVideoView == null) {
                    ClassroomVideoLog.INSTANCE.log("ClassroomNewActivity setUpVideoViews: useEngine");
                }
            } else {
                ClassroomVideoLog.INSTANCE.log("ClassroomNewActivity setUpVideoViews: !useEngine");
            }

            if (BaseController.isServicer()) {
                userView.setOnTouchListener(mDragVideoViewTouchListener);
                videoView.setOnTouchListener(mDragVideoViewTouchListener);
            } else {
                userView.setOnClickListener(mUserViewClickListener);
            }
        }

        // Includes views added earlier by installMediaViewIfNecessary, since mVideoViews is
        // iterated as a whole.
        if (!bIsSuperviseMode) {
            mRTCEngine.setUpLocalVideoView(mVideoViews.get(mLocalUid));
        }

        for (Map.Entry<Long, View> entry : mVideoViews.entrySet()) {
            if (bIsSuperviseMode || mLocalUid != entry.getKey()) {
                mRTCEngine.setupRemoteVideo(entry.getValue(), entry.getKey());
            }
        }
    }

    /**
     * Single-image immediate path: sets the flag before closing the remote picker and opening the
     * local picker for one image, so onSelectLocalPictures returns that image with status 3.
     */
    @Override
    public void selectLocalImage() {
        localeImageDisplayImmediately = true;
        ClassroomPanelManager.INSTANCE.closeRemotePictureFragment(getSupportFragmentManager());
        ClassroomPanelManager.INSTANCE.openLocalPictureFragment(getSupportFragmentManager(), 1, !localeImageDisplayImmediately, this);

    }

    /**
     * On a math-trial lesson a servicer device opens the level dialog for the first uid met in
     * mUserViews that is not the teacher's, and stops there even if that uid has no tile.
     */
    @Override
    public void setLessonInfo(JSONObject lessonInfo) {
        mLessonInfo = LessonInfo.parse(lessonInfo);
        if (mLessonInfo.ismathtrail && BaseController.isServicer()) {
            for (Long uid : mUserViews.keySet()) {
                if (uid.longValue() != mTeacherUid) {
                    DraggableMemberView memberView = mUserViews.get(uid);
                    if (memberView != null) {
                        onChangeLevelClick(memberView.getUserInfo());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stores the member as mLessonInfo.userId, which onActivityResult later sends along with the
     * picked level. The dialog gets the level list and the current level for ClassroomHelper.sKId
     * and reports back under request code 1000.
     */
    @Override
    public void onChangeLevelClick(MemberInfo memberInfo) {
        if (memberInfo == null || mLessonInfo == null) {
            return;
        }
        mLessonInfo.userId = memberInfo.id();
        ClassCourseLevel selectedLevel = ClassCourseLevelCache.INSTANCE.getLevel(ClassroomHelper.sKId, mLessonInfo.userLevel);
        CourseLevelDialog dialog = new CourseLevelDialog(memberInfo, mRemark,
                ClassCourseLevelCache.INSTANCE.getLeveList(ClassroomHelper.sKId), selectedLevel, this,
                K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL, mLessonInfo, countryEnglish);
        dialog.show();
    }

    @Override
    public void updateStudentLessonLevelFinished() {
        if (webBridgeRegister != null) {
            webBridgeRegister.updateStudentLevel();
        }
    }

    /**
     * A uid of 0 or less sets the default shape, any other uid its own override. Only an overlay
     * whose video is installed is restyled: square uses the tile's borderRadius run through
     * pxToDp, or 10 with no tile, while round uses half the overlay width, so 120 px wide gives
     * 60.
     */
    @Override
    public void setDragUserViewType(long uid, boolean isSquare) {
        if (uid > 0) {
            mDragSquares.put(uid, isSquare);
        } else {
            mDragSquare = isSquare;
        }

        ClassRoomDragView dragView = mDragViews.get(uid);
        if (dragView != null && dragView.isVideoViewInstalled()) {
            int cornerSize;
            final ClassRoomUserView2 userView = mUserViews.get(uid);
            if (isSquare) {
                cornerSize = userView == null ? 10 : (int) DeviceUtils.pxToDp(userView.getUserViewStyle().borderRadius, this);
            } else {
                cornerSize = dragView.getWidth() / 2;
            }
            dragView.updateCornerSize(cornerSize);
        }
    }

    @Override
    public void setCartoonStyle(long id, String name, double value) {
        final ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            userView.setCartoonStyle(name, value);
        }
    }

    @Override
    public void setShowForbidOperate(long uid, boolean show) {
        if (mUserViews != null) {
            ClassRoomUserView2 userView = mUserViews.get(uid);
            if (userView != null) {
                userView.setShowForbidOperate(show);
            }
        }
    }

    /**
     * uid 7777 is left unchanged here; for any other uid, the tile, avatar, info and video views
     * all follow show.
     */
    @Override
    public void setShowUserView(long id, boolean show) {
        if (isVideoUser(id)) {
            return;
        }
        final ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            ViewFinderUtils.setViewVisibility(show, userView);
            userView.setShowAvatarView(show);
        }

        setShowInfoView(id, show);
        setShowVideoView(id, show);
    }

    @Override
    public void setShowInfoView(long uid, boolean show) {
        final ClassRoomUserView2 userView = mUserViews.get(uid);
        if (userView != null) {
            userView.setShowInfoView(show);
        }
    }

    /**
     * Toggles the drag overlay and the tile's video view; for uid 7777 it also calls
     * updateOtherVideoView with the inverse flag.
     */
    @Override
    public void setShowVideoView(long id, boolean show) {
        ViewFinderUtils.setViewVisibility(show, mDragViews.get(id));
        final ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            View videoView = userView.getVideoView();
            if (videoView != null) {
                ViewFinderUtils.setViewVisibility(show, videoView);
            }
        }

        if (isVideoUser(id)) {
            updateOtherVideoView(id, !show);
        }
    }

    private boolean isVideoUser(long uid) {
        return uid == 7777L;
    }

    /**
     * Empty in this class; it is protected so that an override can react when uid 7777's video is
     * shown or hidden.
     */
    protected void updateOtherVideoView(long uid, boolean hide) {

    }

    @Override
    public void setEnableDragUserView(long id, boolean enable) {
        ClassRoomDragView dragView = mDragViews.get(id);
        if (dragView != null) {
            dragView.setDraggable(enable);
        }
    }

    /**
     * Applies an absolute frame from "location". With an "animation" object the tile animates
     * there, but the drag overlay always jumps straight to the target size and position.
     */
    @Override
    public void setUserViewFrame(long id, JSONObject abs) {
        final ClassRoomUserView2 userView = mUserViews.get(id);
        final ClassRoomDragView dragView = mDragViews.get(id);
        if (abs == null) {
            return;
        }
        JSONObject location = abs.optJSONObject("location");
        if (location == null) {
            return;
        }

        DebugLog.e("setUserViewFrame(" + id + ")(" + location + ")");

        JSONObject animation = abs.optJSONObject("animation");

        int width = location.optInt("width");
        int height = location.optInt("height");
        int left = location.optInt("left");
        int top = location.optInt("top");

        if (userView != null) {
            if (animation != null) {
                userView.startAnimator(location, animation);
            } else {
                FrameLayout.LayoutParams userViewLayoutParams = new FrameLayout.LayoutParams(width, height);
                userViewLayoutParams.leftMargin = left;
                userViewLayoutParams.topMargin = top;
                userView.setLayoutParams(userViewLayoutParams);
            }
            // Any "type" other than "circle", including a missing one, makes the tile square.
            String shape = abs.optString("type");
            userView.setUserViewSquare(TextUtils.isEmpty(shape) || !TextUtils.equals("circle", shape));
        }

        // Applied even when the tile is missing, so the overlay can move without it.
        if (dragView != null) {
            FrameLayout.LayoutParams dragViewLayoutParams = new FrameLayout.LayoutParams(width, height);
            dragViewLayoutParams.leftMargin = left;
            dragViewLayoutParams.topMargin = top;
            dragView.setLayoutParams(dragViewLayoutParams);
        }
    }

    @Override
    public void setUserViewStyle(long id, RoundBorderDrawable style) {
        final ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            userView.setUserViewStyle(style);
        }
    }

    @Override
    public void setUserAvatar(long id, String url) {
        if (mUserViews != null) {
            DraggableMemberView userView = mUserViews.get(id);
            if (userView != null) {
                userView.setUserAvatar(url);
            }
        }
    }

    /**
     * x and y are fractions of the drag area that mark the tile's centre, and (0, 0) restores the
     * original layout. Example: area left 100, top 50, width 1000, height 600, ratio 0.2, x 0.5
     * and y 0.5 give width 200, left 100+500-100 = 500, top 50+300-100 = 250, and height equal to
     * width.
     */
    @Override
    public void setUserViewPosition(long id, double x, double y) {
        final ClassRoomUserView2 userView = mUserViews.get(id);
        final ClassRoomDragView dragView = mDragViews.get(id);
        if (userView == null) {
            return;
        }
        if (x == 0 && y == 0) {
            userView.setUserViewSquare(true);
            userView.restoreOriginLocation();
            if (dragView != null) {
                dragView.restoreDragViewPosition();
            }
        } else {
            int width;

            try {
                Float ratio = mScaleRatios.get(id);
                float scaleRatio = ratio == null ? mScaleRatio : ratio;
                width = (int) (scaleRatio * mDragAreaInfo.width);
                int left = (int) (mDragAreaInfo.left + x * mDragAreaInfo.width - width / 2);
                int top = (int) (mDragAreaInfo.top + y * mDragAreaInfo.height - width / 2);
                JSONObject location = new JSONObject();
                location.put("width", width);
                location.put("height", width);
                location.put("left", left);
                location.put("top", top);
                // Passes a corner radius of half the width; the per-uid or default square flag set
                // next decides the shape shown.
                userView.updateLocationInfoScale(location, new RoundBorderDrawable(0, 0, width / 2));
                Boolean square = mDragSquares.get(id);
                userView.setUserViewSquare(square == null ? mDragSquare : square);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * The tile is found by "uid"; the drag area, lesson info and playback flag are handed over
     * with the status so the tile can lay out its video state.
     */
    @Override
    public void updateVideoView(JSONObject statusObject) {
        if (statusObject == null) {
            return;
        }

        long rtcUid = statusObject.optLong("uid");
        ClassRoomUserView2 userView = mUserViews.get(rtcUid);
        if (userView == null) {
            return;
        }

        userView.updateVideoState(statusObject, mDragAreaInfo, mLessonInfo, isPlayback);
    }

    /**
     * Same uid rule as setDragUserViewType: a uid of 0 or less sets the default ratio, any other
     * uid its own override.
     */
    @Override
    public void setVideoRatio(long id, float ratio) {
        if (id > 0) {
            mScaleRatios.put(id, ratio);
        } else {
            mScaleRatio = ratio;
        }
    }

    @Override
    protected boolean isScreenLandscape() {
        return BaseController.isJunior();
    }

    /**
     * Only a servicer broadcasts the close, as position (0, 0), which setUserViewPosition treats
     * as restoring the original location.
     */
    @Override
    public void closeDragView(MemberInfo info) {
        if (BaseController.isServicer()) {
            if (webBridgeRegister != null) {
                webBridgeRegister.onSetVideoInfo(info.id(), false, 0f, 0f);
            }

            if (userViewRegister != null) {
                userViewRegister.onUserViewEvent(info.id(), 0f, 0f);
            }
        }
    }

    /**
     * Sizes the overlay from the drag area and ratio, centres it horizontally on x, and places its
     * top at y minus (height minus half the width). For width 200, height 260 and a touch at (400,
     * 300): left 300, top 300-(260-100) = 140.
     */
    @Override
    public void startDragView(MemberInfo info, int x, int y) {
        if (info == null || mDragViews == null) {
            return;
        }

        final ClassRoomDragView dragView = mDragViews.get(info.id());
        final ClassRoomUserView2 userView = mUserViews.get(info.id());
        Float ratio = mScaleRatios.get(info.id());
        float scaleRatio = ratio == null ? mScaleRatio : ratio;
        int width = ClassroomHelper.getFloatingVideoViewWidth(mDragAreaInfo, scaleRatio);
        int height = ClassroomHelper.getFloatingVideoViewHeight(this, mDragAreaInfo, scaleRatio);
        if (dragView == null || userView == null) {
            return;
        }

        Boolean square = mDragSquares.get(info.id());
        // A per-uid shape, when present, is copied into the shared default and becomes the
        // fallback for later uids that have no entry.
        mDragSquare = square == null ? mDragSquare : square;
        int cornerSize;
        if (mDragSquare) {
            cornerSize = (int) DeviceUtils.pxToDp(userView.getUserViewStyle().borderRadius, this);
        } else {
            cornerSize = width >> 1;
        }
        dragView.updateCornerSize(cornerSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x - (width / 2);
        params.topMargin = y - (height - width / 2);
        dragView.setLayoutParams(params);
        // Only servicer devices route the tile's touches to the overlay during the drag;
        // moveDragView clears that routing on release.
        if (BaseController.isServicer()) {
            userView.setEventInterceptor(dragView);
        }
    }

    /**
     * Converts the drop point into fractions of the drag area and sends them to the page and to
     * the user-view register; area left 100 and width 1000 with point x 600 gives 0.5.
     */
    @Override
    public void moveDragView(long id, Point point) {
        float videoRatioX = (1.0f * (point.x - mDragAreaInfo.left)) / mDragAreaInfo.width;
        float videoRatioY = (1.0f * (point.y - mDragAreaInfo.top)) / mDragAreaInfo.height;
        // keep the position away from (0, 0), which means "restore the original location"
        if (videoRatioX < 0.002f && videoRatioY < 0.002f) {
            videoRatioX = 0.002f;
        }

        if (webBridgeRegister != null) {
            webBridgeRegister.onSetVideoInfo(id, false, videoRatioX, videoRatioY);
        }

        if (userViewRegister != null) {
            userViewRegister.onUserViewEvent(id, videoRatioX, videoRatioY);
        }

        final ClassRoomUserView2 userView = mUserViews.get(id);
        if (userView != null) {
            userView.setEventInterceptor(null);
        }
    }

    /**
     * Opens the highlight popup through the routed service using the ids passed in.
     */
    @Override
    public void openGreatMomentsVideo(long lessonID, long userID, long shiftID, long hightlightID) {
        HighLightService highLightService = (HighLightService) ARouter.getInstance().build("/junior_afterclass/service/hightlight").navigation();
        highLightService.popUpHighLight(ClassRoomNewActivity.this, userID, shiftID, hightlightID, lessonID);
    }

    /**
     * While quota remains and the picture service exists, the image is uploaded and its origin URL
     * submitted through the feedback repository; only a confirmed submission uses up one from the
     * quota, and an upload failure reports FALSE. Otherwise the base class handles the request.
     */
    @Override
    public void uploadFacePic(String activeFacePath, kotlin.jvm.functions.Function1 resultCallback) {
        PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
        if (uploadFaceCount <= 0 || pictureService == null) {
            super.uploadFacePic(activeFacePath, resultCallback);
        } else {
            pictureService.uploadOneInnerPhoto(ClassRoomNewActivity.this, new InnerPhoto(activeFacePath, activeFacePath), (index, cookie) -> {
                InnerPhoto faceData = (InnerPhoto) cookie;
                String url = faceData.getOriginStr();
                getClassRoomHelpOperation().uploadFacePic(ClassRoomNewActivity.this, url, result -> {
                    Boolean success = (Boolean) result;
                    if (success) {
                        decreaseFaceCount();
                    }
                    resultCallback.invoke(success);
                });
                return null;
            }, (index, message) -> {
                resultCallback.invoke(Boolean.FALSE);
                return null;
            });
        }
    }

    /**
     * Loads the help list and lesson records lazily when none has been fetched, then shows the
     * dialog straight away without waiting for them.
     */
    @Override
    public void openHelpDialog() {
        if (getClassRoomHelpOperation().getHelpProbleTypeList() == null) {
            getClassRoomHelpOperation().setHelpListData();
            getClassRoomHelpOperation().showRecord(mLessonId);
        }
        showHelpDialog();
    }

    private void showHelpDialog() {
        EventReporter.reportEvent(this, "ketang_help", "\u8bfe\u5802\u5e2e\u52a9\u6309\u94ae\u7684\u70b9\u51fb");
        // Each problem the user picks is sent through the presenter with the local uid, room,
        // lesson and teacher uid.
        new ClassroomHelpDialog(this, problem -> {
            mPresenter.feedbackProblem(mLocalUid, mRoomId, mLessonId, mTeacherUid, problem, null);
            return null;
        }).show();
    }

    /**
     * Remembers the section and sheet for the report, then after confirmation requests a system
     * screen capture. If that request cannot be made, it draws the web view and tiles directly;
     * both paths end in mScreenCaptureCompletionCallback.
     */
    @Override
    public void openReportDialog(long sectionId, long sheetId) {
        mSectionId = sectionId;
        mSheetId = sheetId;
        final DialogParams params = new DialogParams();
        params.buttons = new String[]{getResources().getString(R.string.confirm)};
        params.content = getResources().getString(R.string.classroom_screen_capture_tip);
        ClassroomDialogs.INSTANCE.showDialog(this, params, ok -> {
            if (!ScreenCaptureHelper.screenCapture(ClassRoomNewActivity.this, K_REQUEST_CODE_SCREEN_CAPTURE)) {
                ScreenCaptureHelper.screenCapture(mWebView, mUserViews, mScreenCaptureCompletionCallback);
            }
        }, alertDialogRegister);
    }

    /**
     * A successful capture is uploaded, and the report dialog opens with its URL; if the upload or
     * the capture fails, the dialog still opens without a picture. Both upload callbacks create
     * and start a presenter again if destroyResource has released it.
     */
    private final ScreenCaptureHelper.CaptureFinishListener mScreenCaptureCompletionCallback = (success, path) -> {
        if (success) {
            showProgressHUB(true);
            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            pictureService.uploadOneInnerPhoto(path, new InnerPhoto(path, path), (index, cookie) -> {
                showProgressHUB(false);
                InnerPhoto innerPhoto = (InnerPhoto) cookie;
                JsonMap stopReportMap = ClassroomHelper.appendRoomId(null);
                stopReportMap.set(SCREEN_CAPTURE, "upload screen capture success: " + innerPhoto.getOriginStr());
                TKLogReporter.behavior("classroom", stopReportMap);
                if (mPresenter == null) {
                    mPresenter = new ClassroomPresenterImpl(this);
                    mPresenter.start();
                }
                ClassroomDialogs.INSTANCE.openReportDialog(ClassRoomNewActivity.this, mPresenter, mLessonId, mLocalUid, mSectionId, mSheetId, innerPhoto.getOriginStr(), mRoomId);
                return null;
            }, (index, errorMessage) -> {
                showProgressHUB(false);
                JsonMap stopReportMap = ClassroomHelper.appendRoomId(null);
                stopReportMap.set(SCREEN_CAPTURE, "upload screen capture failure: " + errorMessage);
                TKLogReporter.behavior("classroom", stopReportMap);
                if (mPresenter == null) {
                    mPresenter = new ClassroomPresenterImpl(this);
                    mPresenter.start();
                }
                ClassroomDialogs.INSTANCE.openReportDialog(ClassRoomNewActivity.this, mPresenter, mLessonId, mLocalUid, mSectionId, mSheetId, mRoomId);
                return null;
            });
        } else {
            JsonMap errorJsonMap = ClassroomHelper.appendRoomId(null);
            errorJsonMap.set(SCREEN_CAPTURE, "screen capture error");
            TKLogReporter.behavior("classroom", errorJsonMap);
            ClassroomDialogs.INSTANCE.openReportDialog(ClassRoomNewActivity.this, mPresenter, mLessonId, mLocalUid, mSectionId, mSheetId, mRoomId);
        }
    };

    /**
     * Returns the dialog id, or 0 when lesson info is missing or has none; the panel opens only
     * for a non-zero id that is not already open, but the id is returned in every case.
     */
    @Override
    public long openIMPanel() {
        long dialogId = mLessonInfo == null ? 0 : mLessonInfo.dialogId;
        if (0 != dialogId && !isChatPanelOpened) {
            ClassroomPanelManager.INSTANCE.openIMChannel(getSupportFragmentManager(), dialogId, mLessonInfo.lessonTitle);
            isChatPanelOpened = true;
        }
        return dialogId;
    }

    @Override
    public void openAttentionDialog(long id) {
        if (mPresenter != null) {
            mPresenter.queryAttentionInfo(id, mLessonId);
        }
    }

    @Override
    public void queryAttentionFinished(long peerUid, int attentionType, boolean isAttention, long lessonId) {
    }

    /**
     * If the tips dialog is shown, the panel opens from its callback; if no tips are due, it opens
     * at once.
     */
    @Override
    public void openARPanel() {
        boolean show = ClassroomDialogs.INSTANCE.openARTips(this, pressOK -> {
            if (faceUnityControl != null) {
                faceUnityControl.showPanel();
            }
        });
        if (!show) {
            if (faceUnityControl != null) {
                faceUnityControl.showPanel();
            }
        }
    }

    /**
     * Sends a large-image share card linking to this lesson into the chat with that member.
     * Returns false at the first missing piece (tile, member info or chat); otherwise it shows a
     * toast, logs the RTC operation and returns true.
     */
    @Override
    public boolean remindClass(long uid, String teacherName, String courseName, String courseImg) {
        final ChatManager chatManager = ChatManager.instance();
        UserInfoProvider userView = mUserViews.get(uid);
        if (userView == null) {
            return false;
        }

        MemberInfo info = userView.getUserInfo();
        if (info == null) {
            return false;
        }

        Chat chat = chatManager.getChatWithMember(info);
        if (chat == null) {
            return false;
        }

        String url = ClassroomHelper.getChatMessage("/onlineclass/enter/" + mLessonId, teacherName, courseName, courseImg);
        chat.sendShareMessage(ChatMessageType.kLargeImageCard, true, url, 1);
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(R.string.class_room_class_prompt_success));
        ClassroomPresenterImpl.uploadRtcOperation(mLocalUid, mLessonId, mRoomId, "\u8001\u5e08", 51, null);
        return true;
    }

    /**
     * The base receives a null callback, so only the star animation reports completion to the
     * caller.
     */
    @Override
    public void sendStar(JSONArray poses, final wd.ResultCallback callback) {
        super.sendStar(poses, null);
        StarAnimationHelper.sendStar(mUserViews, mRootView, poses, callback, R.id.star_mask);
    }

    /**
     * Nothing is shown here; for a junior user with stars it sets an OK result carrying
     * "starCount" for the screen that launched this one.
     */
    @Override
    public void showStartDialog(int starCount) {
        if (BaseController.isJunior() && starCount > 0) {
            Intent intent = new Intent();
            intent.putExtra("starCount", starCount);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void queryUserRemarkFinished(String remark) {
        mRemark = remark;
    }

    /**
     * Returns true on failure, when the project path or name is missing, and false otherwise, the
     * reverse of initData. A "test_url" extra skips everything, including the emergency listener.
     * When mExtra is set it replaces the generated query; otherwise the query carries room,
     * lesson, audio/video flag, screen size and status bar height, plus order and highlight for
     * playback, with the route after "#/".
     */
    @SuppressLint("DefaultLocale")
    protected boolean generateUrlWithNewSys(int openAO, int isPopHightLight) {
        if (getIntent().hasExtra("test_url")) {
            mUrl = getIntent().getStringExtra("test_url");
            return false;
        } else if (mProjectPath == null || mProjectName == null) {
            TKLogReporter.e(TAG, "params invalid ---> path = " + mProjectPath + ", project = " + mProjectName);
            return true;
        }

        String url;
        if (mProjectPath.startsWith("http")) {
            url = mProjectPath;
        } else if (mProjectPath.startsWith("file")) {
            url = mProjectPath;
        } else {
            File file = new File(mProjectPath);
            url = Uri.fromFile(file).toString();
            TKLogReporter.d(TAG, "project file " + mProjectPath + " exists = " + file.exists());
        }

        if (!TextUtils.isEmpty(mExtra)) {
            // For example, mExtra "?a=1" is appended as it is, while "a=1" becomes "?a=1".
            if (mExtra.contains(PARAM_START)) {
                mUrl = url + mExtra;
            } else {
                mUrl = url + PARAM_START + mExtra;
            }
        } else {
            int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
            if (isPlayback) {
                mUrl = String.format("%s?roomid=%d&lessonid=%d&openaudiovideo=%d&orderid=%d&popuphighlight=%d&width=%d&height=%d&statusBarHeight=%d#/%s",
                        url, mRoomId, mLessonId, openAO, mOrderID, isPopHightLight,
                        getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels, statusBarHeight, REPLAY);
            } else {

                String type;
                if (isAiClass()) {
                    type = STUDENT;
                } else if (BaseController.isServicer()) {
                    type = TEACHER;
                } else if (isParent) {
                    type = PARENT;
                } else {
                    type = STUDENT;
                }
                mUrl = String.format("%s?roomid=%d&lessonid=%d&openaudiovideo=%d&width=%d&height=%d&statusBarHeight=%d#/%s", url, mRoomId, mLessonId, openAO,
                        getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels, statusBarHeight, type);
            }
        }

        TKLogReporter.d(TAG, "classroom url = " + mUrl);
        // Only live classes watch for offline-package emergencies, and reenterClassRoom always
        // reopens as a single class.
        if (!isPlayback) {
            OfflinePackageManager.addEmergencyListener(mProjectName, mOPEmergencyListener);
        }

        return false;
    }

    /**
     * Delays the size update by 500 ms on the overlay's own message queue; the null map check
     * covers calls that arrive after destroyResource.
     */
    @Override
    public void onVideoSizeChanged(long uid, int width, int height) {
        final ClassRoomDragView dragView = mDragViews != null ? mDragViews.get(uid) : null;
        if (dragView != null) {
            dragView.postDelayed(() -> dragView.setVideoSize(width, height), 500);
        }
    }

    /**
     * Updates the local tile only when the report concerns this user, and the remote tile for any
     * opposite uid other than -1.
     */
    @Override
    protected void showSdkNetworkStatus(final ClassroomRequestBuilder.NetworkStatusInfo networkInfo) {
        long oppositeUid = networkInfo.getOppositeUid();
        long localUid = networkInfo.getLocalUid();
        if (mUserViews == null) {
            return;
        }

        if (localUid == mLocalUid) {
            final ClassRoomUserView2 userView = mUserViews.get(localUid);
            if (userView != null) {
                userView.showSdkNetworkStatus(networkInfo.getLocalStatus());
            }
        }

        if (oppositeUid != -1) {
            if (oppositeUid < 0) {
                // A negative uid is taken as a signed 32-bit value and read back as unsigned: -2
                // becomes hex fffffffe, which parses to 4294967294.
                oppositeUid = Long.parseLong(Integer.toHexString((int) oppositeUid), 16);
            }
            final ClassRoomUserView2 userView = mUserViews.get(oppositeUid);
            if (userView != null) {
                // Stored only when a tile exists for that uid; the ping listener uses it for its
                // type 5 check.
                oppositeNetWorkStatus = networkInfo.getOppositeStatus();
                userView.showSdkNetworkStatus(networkInfo.getOppositeStatus());
            }
        }
    }

    /**
     * Type 30002 for this room opens the level picker for the given uid; type 11001 finishes this
     * screen and after 1500 ms enters the lesson in "lessonid"; every other type is ignored.
     */
    @Override
    public void onMessage(int type, final JSONObject msgObject) {
        if (type == 30002) {
            if (msgObject.optLong("roomid") != mRoomId) {
                return;
            }
            long uid = msgObject.optLong("uid");
            StarAnimationHelper.onStartLevelSet(this, mUserViews, vgLevel, lvLevels, uid, null, ClassCourseLevelCache.INSTANCE.getLeveList(ClassroomHelper.sKId));

        } else if (type == 11001) {
            finish();
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                enterAnotherClass(msgObject.optLong("lessonid"), CourseType.kSingleClass, isParent);
            }, 1500);
        }
    }

    protected boolean useRendaVelCameraEngine(int vendor) {
        return ClassroomHelper.useRendaVelCameraEngine(vendor, DeviceUtils.getDeviceID(this));
    }

    /**
     * Reuses the local uid's existing view only while the engine choice has not changed since it
     * was made, pointing mVideoSource at mLocalVideoView again when the engine is used. In every
     * other case a new view replaces the map entry and goes into the tile, and the first
     * engine-backed one becomes mLocalVideoView.
     */
    private View createVideoView(ClassRoomUserView2 effectLayout, RtcEngine2 engine, long uid) {
        boolean textureView = ClassroomHelper.useTextureView();
        boolean isLocal = mLocalUid == uid;
        boolean useEngine = isLocal && mRtcEngineOptions.useRendaVelCameraEngine();
        View videoView = mVideoViews.get(uid);
        if (mLocalUid == uid && videoView != null && localVideoCameraEngine == useEngine) {
            if (useEngine && mVideoSource != null) {
                mVideoSource.setRenderVideoView((RenderView) mLocalVideoView);
            }
            return videoView;
        }

        videoView = engine.createVideoView(useEngine, textureView);
        if (isLocal) {
            localVideoCameraEngine = useEngine;
        }
        if (useEngine && mLocalVideoView == null) {
            mLocalVideoView = videoView;
            mVideoSource.setRenderVideoView((RenderView) videoView);
        }
        mVideoViews.put(uid, videoView);
        effectLayout.setUpVideoView(videoView);
        return videoView;
    }

    /**
     * Every tile receives the call, but the option is enabled only on the local tile of a servicer
     * in a non-trial course whose renderer supports it. Choosing an entry sets the renderer's
     * image, passing a null bitmap as 0x0 and logging it as a clear, with the name logged when
     * present.
     */
    private void setUpNorneRio() {
        if (mUserViews == null) {
            return;
        }
        for (Map.Entry<Long, ClassRoomUserView2> entry : mUserViews.entrySet()) {
            long uid = entry.getKey();
            ClassRoomUserView2 userView = entry.getValue();
            boolean showNorneRio = BaseController.isServicer() && uid == mLocalUid
                    && !CourseTypeHelper.INSTANCE.isTrialCourse(ClassroomHelper.sKId)
                    && mFURenderer != null && mFURenderer.supportNorneRio();
            userView.showNorneRio(showNorneRio, () -> {
                new NorneRioSelectDialog(this, NorneRio.Companion.getNorneRioList(this),
                        (name, bitmap, cancelled) -> {
                            if (!cancelled && mFURenderer != null) {
                                int width = bitmap == null ? 0 : bitmap.getWidth();
                                int height = bitmap != null ? bitmap.getHeight() : 0;
                                mFURenderer.setNorneRio(bitmap, width, height);
                                JsonMap logMap = ClassroomHelper.appendRoomId(null);
                                logMap.set("action", bitmap != null ? "set_background" : "clear_background");
                                if (!TextUtils.isEmpty(name)) {
                                    logMap.set("name", name);
                                }
                                TKLogReporter.behavior("virtual_background", logMap);
                            }
                            return null;
                        }).show();
                return null;
            });
        }
    }

    /**
     * Shown for non-servicers on models listed in online config or on tablets, or for servicers
     * whose device gray flag is on. A tap converts the display rotation with the vendor rule: a
     * negative result becomes 0, anything else is shifted by 90, so 0 becomes 90 and 90 becomes
     * 180.
     */
    private void showRotateButton(int vendor) {
        boolean showRotation = BaseController.isServicer()
                && GrayValues.getValue(AppStatus.getAppHelper().deviceID() + "_show_rotation", false);
        if (!BaseController.isServicer() && (OnlineConfig.getInstance().getString("junior_classroom_needrotate_device")
                .contains(Build.MODEL) || DeviceUtils.isPad(this)) || showRotation) {
            ClassRoomUserView2 userView = mUserViews.get(mLocalUid);
            if (userView != null) {
                userView.setRotateCameraView(view -> {
                    int videoRotation = RtcVideoUtils.getVideoRotation(vendor, getWindowManager().getDefaultDisplay().getRotation());
                    if (videoRotation < 0) {
                        videoRotation = 0;
                    } else {
                        videoRotation += 90;
                    }
                    setVideoRotation(vendor, false, videoRotation);
                });
            }
        }
    }

    /**
     * On the first local frame the volume is checked, and a servicer in a non-trial course gets
     * the saved image applied to the renderer again.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        super.onFirstLocalVideoFrame(width, height);
        VolumeChecker.INSTANCE.checkVolume(this, true);
        if (BaseController.isServicer() && mFURenderer != null && !CourseTypeHelper.INSTANCE.isTrialCourse(ClassroomHelper.sKId)) {
            final Bitmap bmp = NorneRio.Companion.getSaveNorneRio(this);
            if (bmp != null) {
                mFURenderer.setNorneRio(bmp, bmp.getWidth(), bmp.getHeight());
            }
        }
    }

    /**
     * Posts the first-frame event with the uid on the event bus, checks the volume, then resizes
     * that member's overlay through onVideoSizeChanged.
     */
    @Override
    public void onRemoteVideoStarted(final long uid, int width, int height) {
        super.onRemoteVideoStarted(uid, width, height);
        DebugLog.e("on first remote video frame2, uid: " + uid + ", width: " + width + ", height: " + height);
        EventMessage netMessage = new EventMessage(ClassRoomEvent.ReceiveFirstFrameEvent);
        netMessage.setData(uid);
        EventBus.getDefault().post(netMessage);
        VolumeChecker.INSTANCE.checkVolume(this, true);

        onVideoSizeChanged(uid, width, height);
    }

    /**
     * After the base teardown, destroys both pings, the help repository and helper statics,
     * removes the emergency listener, stops audio and releases panels, then leaves the room and
     * stops the face timer; exitRoom does nothing unless the engine is still joined.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaiduPing != null) {
            mBaiduPing.destroy();
        }
        if (mGooglePing != null) {
            mGooglePing.destroy();
        }
        mBaiduPing = null;
        mGooglePing = null;
        cleanClassroomHelpOperation();
        ClassroomHelper.destroyResource();
        OfflinePackageManager.removeEmergencyListener();
        AudioHelper.stopAllAudios();
        ClassroomPanelManager.INSTANCE.releaseResource();
        exitRoom(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Detaches every tile and overlay from its parent and empties both maps but keeps the map
     * objects, unlike destroyResource, which nulls them.
     */
    @Override
    public void destroyViewResource() {
        super.destroyViewResource();

        if (mUserViews != null && mUserViews.size() > 0) {
            for (Map.Entry<Long, ClassRoomUserView2> entry : mUserViews.entrySet()) {
                ViewHelper.removeFromParent(entry.getValue());
            }
            mUserViews.clear();
        }

        if (mDragViews != null && mDragViews.size() > 0) {
            for (Map.Entry<Long, ClassRoomDragView> entry : mDragViews.entrySet()) {
                ViewHelper.removeFromParent(entry.getValue());
            }
            mDragViews.clear();
        }
    }

    /**
     * Unregisters the abnormal-tip handlers before the base teardown, then reports logs, releases
     * the offline project under the lane name (empty when lanes are off), leaves the room and
     * drops the presenter and maps. The pings are only cancelled here; onDestroy destroys them.
     */
    @Override
    public void destroyResource() {
        if (classRoomActionRegister != null) {
            classRoomActionRegister.unRegisterAbnormalTipHandlers();
        }
        super.destroyResource();
        if (!isPlayback) {
            NetworkTimingInterceptor.getInstance().setInterceptor(false);
        }

        TKLogReporter.reportAllLogs();
        OfflinePackageManager.requestPackagesList(true);
        String laneName = LaneConfigHelper.isUseLaneConfig(AppContextHolder.getContext()) ? LaneConfigHelper.getLaneName(AppContextHolder.getContext()) : "";
        OfflinePackageManager.doneUseProject(mProjectName, laneName);
        exitRoom(null);

        if (mPresenter != null) {
            mPresenter.stop();
            mPresenter = null;
        }

        if (mDragViews != null) {
            mDragViews.clear();
            mDragViews = null;
        }

        if (mUserViews != null) {
            mUserViews.clear();
            mUserViews = null;
        }

        if (mBaiduPing != null) {
            mBaiduPing.cancel();
        }

        if (mGooglePing != null) {
            mGooglePing.cancel();
        }

        ClassroomHelper.destroyResource();
    }

    /**
     * While the page is moved every tile, avatar and overlay is hidden, and moving it back shows
     * them all, whatever per-user visibility they had before.
     */
    @Override
    public void moveWebView(boolean moved) {
        if (mUserViews != null) {
            for (Map.Entry<Long, ClassRoomUserView2> uv : mUserViews.entrySet()) {
                ViewFinderUtils.setViewVisibility(!moved, uv.getValue());
                uv.getValue().setShowAvatarView(!moved);
            }
        }

        if (mDragViews != null) {
            for (Map.Entry<Long, ClassRoomDragView> uv : mDragViews.entrySet()) {
                ViewFinderUtils.setViewVisibility(!moved, uv.getValue());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreenIfNecessary();
        super.onCreate(savedInstanceState);
        // The base finishes the screen, before any view is looked up, when initData fails.
        if (isFinishing()) {
            return;
        }
        if (!isPlayback) {
            NetworkTimingInterceptor.getInstance().setInterceptor(true);
        }

        RoomInfoCache.Companion.recordInfo();
        TKLogReporter.d("device_config", String.valueOf(getResources().getConfiguration()));

        // Face-check timer for non-servicers in a live class of type 0, computed in seconds from
        // the config start time. Before the start the first run waits until the start plus one
        // interval (20 s early with interval 60 gives 80 s); after it, the first run waits for the
        // next interval boundary (130 s in gives 60-10 = 50 s). No timer is set past 1500 s, and
        // the task cancels itself once that point is passed.
        if (!BaseController.isServicer() && getClassType() == 0 && !isPlayback) {
            getViewModel().fetchFaceTestConfig().observe(this, faceTestConfig -> {
                if (faceTestConfig.getReport()) {
                    int time = faceTestConfig.getTimeInterValSeconds();
                    long delay = (System.currentTimeMillis() / 1000) - faceTestConfig.getStartTime();
                    if (delay <= 1500) {
                        if (delay < 0) {
                            delay = -1 * delay + time;
                        } else {
                            delay = time - (delay % time);
                        }

                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if ((System.currentTimeMillis() / 1000) - faceTestConfig.getStartTime() > 1500) {
                                    mTimer.cancel();
                                    mTimer = null;
                                    return;
                                }
                                checkFaceState(true, 0);
                            }
                        }, delay * 1000, time * 1000L);
                    }
                }
            });
        }

        // Fetches the face-upload quota that uploadFacePic spends; until it arrives the quota is
        // 0, so uploads go through the base implementation.
        if (needFacePic()) {
            getClassRoomHelpOperation().getFacePicNumber(this, count -> {
                uploadFaceCount = (int) count;
            });
        }

        // Models listed under this config key get a 90/270 camera rotation registered before the
        // page loads.
        String device = OnlineConfig.getInstance().config().optString("camera_device_rotation_90_degree");
        if (device.contains(Build.MODEL)) {
            CameraRotationHelper.INSTANCE.setDevice(Build.MODEL, 90, 270);
        }

        // The page loads last, after the listeners, monitors and camera settings above are in
        // place.
        mWebView.loadUrl(mUrl);
    }

    /**
     * Remaining face uploads; volatile because callbacks write it, and it is decremented only
     * through the synchronized decreaseFaceCount.
     */
    private volatile int uploadFaceCount = 0;
    private Timer mTimer = null;
    private FaceViewModel mViewModel;
    /**
     * currentFaceCount holds the latest count passed to checkFaceState; reportFaceCount is the
     * running total since the last report, seeded with the latest count after each report.
     */
    private volatile int currentFaceCount = 0;
    private volatile int reportFaceCount = 0;

    /**
     * Synchronized because the timer thread reports while other callers record counts. With
     * needReport it sends 1 if the total is positive, else 0, then seeds the next window with the
     * latest count. Otherwise it records limit and adds it to the total. For example, counts 0
     * then 2 followed by a report send 1 and leave a total of 2.
     */
    @Override
    public synchronized void checkFaceState(boolean needReport, int limit) {
        super.checkFaceState(needReport, limit);
        if (needReport) {
            getViewModel().reportFaceState(reportFaceCount > 0 ? 1 : 0);
            reportFaceCount = currentFaceCount;
        } else {
            currentFaceCount = limit;
            reportFaceCount += limit;
        }
    }

    /**
     * Created on first use and then reused for both the face-test config and face-state reports.
     */
    private FaceViewModel getViewModel() {
        if (mViewModel == null) {
            mViewModel = LifecycleViewModel.Companion.instance(getApplication(), this, FaceViewModel.class, this);
        }

        return mViewModel;
    }

    /**
     * The flag is set and room info recorded before the base handles the transition.
     */
    @Override
    public void onAppTurnBackground() {
        ClassroomHelper.sBackground = true;
        RoomInfoCache.Companion.recordInfo();
        super.onAppTurnBackground();
    }

    @Override
    public void onAppTurnForeground() {
        ClassroomHelper.sBackground = false;
        RoomInfoCache.Companion.recordInfo();
        super.onAppTurnForeground();
    }

    /**
     * Classroom chat events reach the page only while the IM panel is closed and the event data
     * matches this lesson's dialog id, compared as strings.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage netMessage) {
        super.onEventMainThread(netMessage);
        if (netMessage.getEventType() == ChatEventType.kReceiveClassRoomChatMessage && !isChatPanelOpened) {
            if (mLessonInfo == null
                    || !TextUtils.equals(String.valueOf(mLessonInfo.dialogId), String.valueOf(netMessage.getData()))) {
                return;
            }

            if (webBridgeRegister != null) {
                webBridgeRegister.onReceivedMessage();
            }
        }
    }

    /**
     * Supervise variant: the engine uses the given uid, with supervise mode on and the camera
     * engine off. Local audio and video are muted, every view is set up as remote, and the profile
     * is 240x240. If the SDK fails to start, the callback, when present, gets an "rtc" error
     * carrying the vendor.
     */
    @Override
    public void joinRoom(long roomId, final int vendor, int bitrate, String key, final boolean preview, boolean isSupervise, long uid, final IWebBridge.ResultCallback callback) {
        if (roomId > 0) {
            mRoomId = roomId;
        }
        // The level list is fetched ahead of time so the level dialog and picker have data.
        ClassCourseLevelCache.INSTANCE.fetchLevelList(ClassroomHelper.sKId);
        RtcEngineManager.instance().setEngineType(vendor);

        // Orientation 1 when isScreenLandscape is true (junior users), 2 otherwise.
        int screenOrientation = isScreenLandscape() ? 1 : 2;
        mRTCEngine = RtcEngineManager.instance().getCurrentEngine();
        mRTCEngine.setVendorKey(key);
        mRtcEngineOptions = new RtcEngineConfig2.RtcEngineConfigBuilder(this, vendor)
                .setBitrate(bitrate)
                .setOrientation(screenOrientation)
                .setUserId(uid)
                .setRoomId(mRoomId)
                .setUserName(String.valueOf(uid))
                .setCameraRotated(OnlineConfig.getInstance().getCameraRotateDevice().contains(Build.MODEL))
                .setSuperviseMode(true)
                .setUseRendaVelCameraEngine(false)
                .setDataCollectedCallback(this)
                .setVendorKey(key)
                .build();
        mRTCEngine.initSDK(mRtcEngineOptions, isSuccess -> {
            if (isSuccess) {
                mRTCEngine.setSpeaker(true);
                mRTCEngine.registerEventHandler(this);
                mRTCEngine.setLocalAudioStatus(false);
                mRTCEngine.setLocalVideoStatus(false);

                bIsSuperviseMode = true;
                setUpVideoViews(mRTCEngine, mRtcEngineOptions);
                if (isAiClass()) {
                    mRTCEngine.setGameStreamingModule();
                }
                mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_240X240());

                validateRtcVolume();

                RoomConfig roomConfig = new RoomConfig.RoomConfigBuilder()
                        .setRoomId(mRoomId).setUserId(uid).setStreamId(mStreamId).setRoomKey(key).setPreview(preview)
                        .build();
                mRTCEngine.joinRoom(roomConfig, new RoomEnterCallback(this, uid, mRoomId, mRTCEngine.getLogPath(),
                        false, getClassType(), callback));
            } else {
                if (callback == null) {
                    return;
                }

                JSONObject extend = new JSONObject();
                try {
                    extend.put(VENDOR, vendor);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                callback.failure(new IWebBridge.BridgeError("rtc", "Fail to init sdk.", extend, -1));
            }
        });
    }

    /**
     * Normal variant: uses mLocalUid, picks the camera engine by vendor and device, and turns on
     * computer mode for servicers when RtcVideoUtils.isInHwPcMode is true. It sets up face
     * rendering, video source, rotation and the background option before the video views;
     * servicers send 480x480 and everyone else 240x240.
     */
    @Override
    public void joinRoom(long roomId, final int vendor, final int bitrate, String key, final boolean preview, final IWebBridge.ResultCallback callback) {
        if (roomId > 0) {
            mRoomId = roomId;
        }
        ClassCourseLevelCache.INSTANCE.fetchLevelList(ClassroomHelper.sKId);
        RtcEngineManager.instance().setEngineType(vendor);
        int screenOrientation = isScreenLandscape() ? 1 : 2;
        mRTCEngine = RtcEngineManager.instance().getCurrentEngine();
        mRTCEngine.setVendorKey(key);
        mRtcEngineOptions = new RtcEngineConfig2.RtcEngineConfigBuilder(this, vendor)
                .setBitrate(bitrate)
                .setOrientation(screenOrientation)
                .setUserId(mLocalUid)
                .setRoomId(mRoomId)
                .setUserName(String.valueOf(mLocalUid))
                .setCameraRotated(OnlineConfig.getInstance().getCameraRotateDevice().contains(Build.MODEL))
                .setUseRendaVelCameraEngine(useRendaVelCameraEngine(vendor))
                .setComputerMode(RtcVideoUtils.isInHwPcMode(this) && BaseController.isServicer())
                .setDataCollectedCallback(this)
                .setSuperviseMode(false)
                .resetLocalSurface(GrayValues.getValue("classroom_reset_local_surface", false))
                .resetRemoteSurface(GrayValues.getValue("classroom_reset_remote_surface", false))
                .setVendorKey(key)
                .build();
        mRTCEngine.initSDK(mRtcEngineOptions, isSuccess -> {
            if (isSuccess) {
                mRTCEngine.setSpeaker(true);
                mRTCEngine.registerEventHandler(this);
                mRTCEngine.setLocalAudioStatus(false);
                mRTCEngine.setLocalVideoStatus(false);
                mRTCEngine.setFaceRender(getFaceRender(mRtcEngineOptions.useRendaVelCameraEngine()));
                // Runs before setUpVideoViews, because createVideoView hands the engine-backed
                // local view to mVideoSource.
                openVideoSourceIfNecessary(mRtcEngineOptions);

                initialViewRotation(vendor, getWindowManager().getDefaultDisplay().getRotation());
                bIsSuperviseMode = false;
                setUpNorneRio();
                setUpVideoViews(mRTCEngine, mRtcEngineOptions);
                showRotateButton(vendor);

                if (isAiClass()) {
                    mRTCEngine.setGameStreamingModule();
                }
                if (BaseController.isServicer()) {
                    mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_480X480());
                } else {
                    mRTCEngine.setVideoProfile(VideoProfile.Companion.getVIDEO_PROFILE_240X240());
                }
                validateRtcVolume();

                RoomConfig roomConfig = new RoomConfig.RoomConfigBuilder()
                        .setRoomId(mRoomId).setUserId(mLocalUid).setStreamId(mStreamId).setRoomKey(key).setPreview(preview)
                        .setIgnoredFocus(GrayValues.getValue("ignore_audio_focus", false))
                        .build();
                mRTCEngine.joinRoom(roomConfig, new RoomEnterCallback(this, mLocalUid, mRoomId, mRTCEngine.getLogPath(),
                        false, getClassType(), callback));
            } else {
                if (callback == null) {
                    return;
                }
                JSONObject extend = new JSONObject();
                try {
                    extend.put(VENDOR, vendor);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                callback.failure(new IWebBridge.BridgeError("rtc", "Fail to init sdk.", extend, -1));
            }
        });
    }

    /**
     * Acts only while the engine reports JOINED, so the calls from destroyResource and onDestroy
     * leave the room once. It also clears the helper's room and lesson ids, stops the face timer
     * and releases the video source.
     */
    @Override
    public void exitRoom(final IWebBridge.ResultCallback callback) {
        if (mRTCEngine != null && (mRTCEngine.getJoinRoomState() == JoinRoomState.JOINED)) {
            mRTCEngine.leaveRoom(mRoomId, new RoomEnterCallback(this, mLocalUid, mRoomId, mRTCEngine.getLogPath(),
                    true, getClassType(), callback));
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            ClassroomHelper.sCurrentRoomId = 0;
            ClassroomHelper.sCurrentLessonId = 0;
            destroyVideoSource();
        }
    }

}
