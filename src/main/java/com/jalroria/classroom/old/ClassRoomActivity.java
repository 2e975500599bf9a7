/*
 * Runs one online classroom lesson screen. It reads a Lesson from the launching intent, picks a
 * portrait or landscape layout, and builds a ClassRoomManager for the room plus a
 * ClassRoomCoursewareManager for the whiteboard. It then creates one ClassRoomUserView per teacher
 * and student and binds their video views through the manager. The manager calls back into this
 * activity through the listeners registered in registerListeners, and those callbacks update
 * tiles, floating videos, stars, network banners and the whiteboard. A main-thread Handler drives
 * the repeating title refresh, the lesson-start check and the star prompt, and exitClassRoom
 * cancels them; teachers (BaseController.isServicer) and students get different controls
 * throughout.
 */
package com.jalroria.classroom.old;

import audio.DrawableBg;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.face.FaceEffectRenderer;
import app.media2.BitmapUtil;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalroria.classroom.ClassRoomDimenIds;
import com.jalroria.classroom.ColorResources;
import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.level.CourseLevelDialog;
import com.jalroria.classroom.old.classroomtasks.AppLifecycleReporter;
import com.jalroria.classroom.old.classroomtasks.ClassRoomEventListener;
import com.jalroria.classroom.old.classroomtasks.ClassRoomTaskHelper;
import com.jalroria.classroom.old.classroomtasks.ClassRoomUserViewLayout;
import com.jalroria.classroom.old.classroomtasks.ClassroomCountDownTask;
import com.jalroria.classroom.old.classroomtasks.ClassroomTaskDialogs;
import com.jalroria.classroom.old.classroomtasks.GloriaStarAnimator;
import com.jalroria.classroom.old.classroomtasks.PortraitModeLayout;
import com.jalroria.classroom.old.classroomtasks.RoomErrorHandler;
import com.jalroria.classroom.old.classroomtasks.StudentAvatarClickHandler;
import com.jalroria.classroom.old.classroomtasks.WhiteboardTouchListener;
import com.jalroria.classroom.old.manager.ClassRoomCoursewareManager;
import com.jalroria.classroom.old.manager.ClassRoomManager;
import com.jalroria.classroom.old.manager.WebCoursewareManager;
import com.jalroria.classroom.old.model.ClassroomAction;
import com.jalroria.classroom.old.model.ClassroomNetworkErr;
import com.jalroria.classroom.old.model.Lesson;
import com.jalroria.classroom.old.operation.ClassroomRequests;
import com.jalroria.classroom.old.whiteboard.WhiteBoardDrawStateControlLoop;
import com.jalroria.classroom.old.widgets.ClassRoomUserView;
import com.jalroria.classroom.old.widgets.ClassRoomWhiteBoardControllerView;
import com.jalroria.classroom.old.widgets.ClassroomColorButton;
import com.jalroria.classroom.old.widgets.ClassroomStarView;
import com.jalroria.classroom.old.widgets.FloatingVideoView;
import com.jalroria.classroom.statistics.RoomStatistics;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.classroom.base.utils.StarAnimationHelper;
import com.rendavel.classroom.faceunity.ar.ARControlView;
import com.rendavel.face.component.FaceRenderProvider;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.obvalia.account.AccountBase;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.BaseEventType;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.course.courseware.SelectCourseWareActivity;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.service.ClassRoomService;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.AppForegroundObserver;
import com.obvalia.talk.baseui.utils.ImmersionHelper;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.base.Group;
import cn.weldalor.im.chat.ChatEventType;
import cn.weldalor.im.chat.UniqueIdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

import app.effect.Effect;
import sticker.StickerConfigManager;
import talk.classcourse.ClassCourseLevelCache;
import usercolor.UserColorManager;
import v2.ResourceUtils;
import camera.OpenCameraFailureCallback;

/**
 * Acts as the single ClassRoomEventListener for its ClassRoomManager and as a CustomAdapt screen
 * sized against a 375 dp base. mLesson is loaded in getLayoutResId, initData returns false when it
 * is null, and most other methods dereference it.
 */
public class ClassRoomActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
    implements ClassRoomEventListener, CustomAdapt {
  /**
   * Intent extra key under which the caller passes the serialized Lesson; getLayoutResId reads it.
   */
  public static final String K_EXTRA_KEY_LESSON = "ExtraKeyLesson";
  /**
   * Log tag handed to WebCoursewareManager, the courseware manager and the whiteboard view, so
   * their logs share one tag.
   */
  private static final String TK_LOG_TAG = "classroom photo";
  public static final int K_USER_VIDEO_VIEW_MARGIN_DIMENS_ID =
      ClassRoomDimenIds.space_3;

  /**
   * Request codes for the result flows handled in onActivityResult: the courseware picker, the
   * course-level dialog and the chat screen.
   */
  private static final int K_REQUEST_CODE_SELECT_COURSE_WARE = 1000;
  private static final int K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL = 1002;
  private static final int K_REQUEST_CODE_FOR_CHAT = 1003;

  /**
   * Used both as the first delay once the lesson has started and as the repeat interval of
   * mStarPromptTask.
   */
  private static final int K_STAR_PROMPT_DELAY = 1000 * 240;// 240 秒；
  /**
   * Polling interval of mCourseStartCheckTask while a teacher waits for the lesson's start time.
   */
  private static final int K_COURSE_START_CHECK_DELAY = 1000 * 60;// 60 秒；

  /**
   * The value is 1500. sendExitEvent compares it with elapsed seconds, and onBackPressed compares
   * it with the manager's teacher elapsed sum.
   */
  private static final int K_MIN_CLASS_TIME_SECONDS = 30 * 50;// 完成 25 分钟以上才认为成功上课；
  /**
   * mStarPromptTask stops prompting once getBiggestStarCount reaches this value.
   */
  private static final int K_BIGGEST_STAR_COUNT = 5;// 最多五颗星；
  /**
   * Milliseconds subtracted from the lesson start in onJoinRoomSuccess; a positive remaining gap
   * means the class is more than 30 s away.
   */
  public static final int OPEN_VIDEO_BEFORE_CLASS = 1000 * 30;// 默认上课前 30 秒打开摄像头；

  private ViewGroup  // 导航栏
      titleBar;
  private ImageView imvBack, imgBottomThings;
  private ImageView imgRemark;
  private TextView textRemark;
  private TextView tvHelp, tvTitle, tvTime;
  private ViewGroup vgUsers;
  private ViewGroup vgContent, vgChat;
  private RelativeLayout rlMaterialContent;
  private ImageView imvCameraHandle, ivMute;
  private ImageView ivStar, ivRedPoint;
  private ClassroomStarView baStars;
  private ViewGroup starContent;
  private View vgLevel;
  private ListView lvLevels;
  private ImageView imvSticker;
  private ARControlView faceUnityControl;
  private View vgNetworkStatus;
  private ClassRoomWhiteBoardControllerView vgWhiteBoard;// 课件 框布局
  private ViewGroup vgWhiteBoardContainer; // 白板视图的容器,用来定位浮动的视频位置

  private ImageView imgVoicePlay;
  private TextView tvNetworkStatus;

  private LinearLayout llWhiteBoardColors, llClassroomWhiteboardControlArrow;
  private ImageView imgWhiteBoardControlZoom;
  private ImageView imgWhiteBoardControlSelectPicture;
  private ClassroomColorButton ccbWhiteBoardControlPaint;
  private ImageView imgWhiteBoardControlRefresh;

  private final AccountBase mAccount = AccountImpl.instance();
  /**
   * Holds one tile per user id, filled by createUserViewByUser. Its key set drives setUpVideoViews
   * and onRoomInfoUpdate.
   */
  private final HashMap<Long, ClassRoomUserView> mUserViews = new HashMap<>();
  /**
   * Holds the floating copies of user video shown over the whiteboard, keyed by user id. Entries
   * are created in onVideoFloat and kept for reuse instead of being removed.
   */
  private final HashMap<Long, FloatingVideoView> mFloatingViews = new HashMap<>();
  private ClassRoomManager mClassRoom;

  /**
   * Holds the level strings fetched by getUserLevels and shared with StudentAvatarClickHandler.
   * Users whose request failed have no entry.
   */
  private final HashMap<Long, String> mUserLevelMap = new HashMap<>();

  /**
   * Set from WhiteboardTouchListener's callback and cleared when a floating view is started from
   * the room. When true, onVideoFloat reports a top-left default position for a teacher.
   */
  private boolean bNeedStartFloatingReport = false;
  /**
   * Millisecond value set in onRoomStopAlert. The camera countdown reads it through a supplier, so
   * it always sees the latest value.
   */
  private long mNextAppointmentTime;
  /**
   * True while the chat screen is open, so incoming chat messages do not light the red dot.
   */
  private boolean mIsChatActivityOpen = false;
  /**
   * Blocks repeated star taps until onSendNewStar reports that the send completed.
   */
  private boolean bMultiStarInProcess = false;

  private Lesson mLesson;
  /**
   * Student chosen in the change-level dialog; onActivityResult applies the selected level to this
   * user.
   */
  private MemberInfo mUserToChangeLevel = null;
  /**
   * Teacher-only remark fetched in onCreate and passed to CourseLevelDialog; it stays null until
   * that request succeeds.
   */
  private String mRemark;

  /**
   * Every delayed task in this class is posted to this main-looper handler, so each one runs on
   * the UI thread and can touch views.
   */
  private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

  /**
   * Local camera frame size, already swapped for portrait in onFirstLocalVideoFrame. A zero
   * product means no frame has arrived yet, and that blocks floating video.
   */
  private int mCameraWidth, mCameraHeight;
  private Effect latestEffect = null;
  /**
   * Shared with RoomErrorHandler through a getter lambda and a setter lambda; initData resets it.
   */
  private boolean mHasPromptAudioRecordPermissionDenied;

  /**
   * Created in initViews. onJoinRoomSuccess or a student avatar click starts it, and exitClassRoom
   * closes it.
   */
  private ClassroomCountDownTask mOpenCameraCountDown = null;

  /**
   * Student tiles get this click handler. Teacher tiles and floating views get the touch listener
   * below, which forwards plain taps to it.
   */
  private View.OnClickListener mStudentViewClickListener = null;

  private View.OnTouchListener mStudentViewTouchListener = null;

  private ClassRoomCoursewareManager mWhiteBoardManager;

  private AppLifecycleReporter backgroundObserver;

  private FaceEffectRenderer mFURenderer;

  /**
   * 启动 240 秒后，提示点击送星动作；
   */
  private final Runnable mStarPromptTask = new Runnable() {
    @Override
    public void run() {
      // Removing itself first keeps a single pending copy even when it was posted from several
      // places. For a teacher it repeats every 240 s until the largest star count reaches 5, then
      // stops rescheduling.
      mMainThreadHandler.removeCallbacks(this);
      if (BaseController.isServicer() && mClassRoom.getBiggestStarCount() < K_BIGGEST_STAR_COUNT) {
        StarAnimationHelper.startPromptAnimation(ClassRoomActivity.this, ivStar,
            3);

        mMainThreadHandler.postDelayed(this, K_STAR_PROMPT_DELAY);
      }
    }
  };

  /**
   * 启动 60 秒后，检测课程是否开始，若未开始，则继续检测；
   */
  private final Runnable mCourseStartCheckTask = new Runnable() {
    @Override
    public void run() {
      // Polls once a minute while a teacher waits. Once the start time has passed, or for a
      // non-teacher, it hands over to the star prompt with its 240 s delay.
      mMainThreadHandler.removeCallbacks(this);
      if (!BaseController.isServicer() || isLessonStarted()) {
        mMainThreadHandler.postDelayed(mStarPromptTask, K_STAR_PROMPT_DELAY);
      } else {
        mMainThreadHandler.postDelayed(this, K_COURSE_START_CHECK_DELAY);
      }
    }
  };

  /**
   * 打开摄像头失败时提示并退出课堂
   */
  private final OpenCameraFailureCallback mOpenCameraFailureCallback = throwable -> runOnUiThread(
      () -> {
        // 弹出打开摄像头失败的提示
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(
            getResources().getString(StringResources.open_camera_error));

        // A null throwable is logged with a fixed message, so the log call never dereferences
        // null.
        TKLogReporter.e("classroom", throwable == null ? "open camera error" :
            throwable.getLocalizedMessage());

        // Finishing the activity leads to onDestroy, which leaves the room and cancels the timers.
        finish();
      });

  private final Runnable mLessonTimeUpdateRunnable = new Runnable() {
    @Override
    public void run() {
      updateTitle();
      // Removing the runnable before re-posting keeps one 500 ms title refresh chain even if it is
      // posted again; exitClassRoom removes it.
      mMainThreadHandler.removeCallbacks(mLessonTimeUpdateRunnable);
      mMainThreadHandler.postDelayed(mLessonTimeUpdateRunnable, 500);
    }
  };

  // 只有一对一课可以送星；
  private boolean canSendStar() {
    // Star sending is limited to one-to-one lessons; initViews uses this to show the star bar for
    // students or the star button for teachers.
    return mLesson.isSingleClass();
  }

  /**
   * 关闭 AR 特效；
   */
  private void closeArIfExists() {
    // Acts only when needAr() is true and getFaceRender created a renderer.
    if (needAr()) {

      // 将所有的小动画都不用了
      if (mFURenderer != null) {
        mFURenderer.clearEffect();
      }
    }
  }

  /**
   * 通过 user 和 对应的 SurfaceView，创建和配置 ClassRoomUserView；
   */
  private ClassRoomUserView createUserViewByUser(MemberInfo user) {
    // Wraps a fresh video view from the default RTC engine in a tile. The view's tag points back
    // to its current holder, and onVideoFloat and onCloseFloatingVideoView later switch it.
    View videoView = RtcEngineManager.instance().getDefaultEngine().createVideoView();

    ClassRoomUserView userView = ClassRoomUserView.create(this, vgUsers, videoView);
    videoView.setTag(userView);
    vgUsers.addView(userView);
    // The registration here is what setUpVideoViews and onRoomInfoUpdate later iterate over.
    mUserViews.put(user.id(), userView);

    // 配置监听
    userView.setOnVideoFloatListener(ClassRoomActivity.this);

    // 老师修改学员级别功能
    userView.setChangeLevelClick(
        userToChangeLevel -> {
          // Looks the level up from the lesson's own course and level. When the cache has no entry
          // yet, no dialog appears, but the chosen user is still remembered.
          ClassCourseLevel level = ClassCourseLevelCache.INSTANCE.getLevel(
              mLesson.getCourseId(), mLesson.getLevel());
          mUserToChangeLevel = userToChangeLevel;
          if (level != null) {
            new CourseLevelDialog(
                userToChangeLevel,
                mRemark,
                ClassCourseLevelCache.INSTANCE.getLeveList(mLesson.getCourseId()), level,
                ClassRoomActivity.this,
                K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL, null, null).show();
          }
        });

    userView.setUser(user);

    // 老师修改蛋蛋位置功能
    if (BaseController.isServicer()) {
      // The touch listener goes on both the video view and the tile, so a drag that starts on
      // either surface is caught. Students get only a click handler on the tile.
      videoView.setOnTouchListener(mStudentViewTouchListener);
      userView.setOnTouchListener(mStudentViewTouchListener);
    } else {
      userView.setOnClickListener(mStudentViewClickListener);
    }

    return userView;
  }

  /**
   * Undoes what onCreate set up. A teacher is set back to not busy, the title refresh, camera
   * countdown and star timers are cancelled, the manager leaves the room, pen colors are cleared
   * and statistics stop. It runs from onDestroy and before switching teachers in onChangeTeacher.
   */
  private void exitClassRoom() {
    if (BaseController.isServicer()) {
      JsonMap jsonMap = new JsonMap();
      jsonMap.set("method", "setBusy");
      jsonMap.set("status", Boolean.FALSE);

      PageRouter.INSTANCE.openUrl(BaseController.mainActivty,
          "/teacher_home/service/teacher/status",
          jsonMap);
    }
    mMainThreadHandler.removeCallbacks(mLessonTimeUpdateRunnable);

    if (mOpenCameraCountDown != null) {
      mOpenCameraCountDown.close();
    }
    mMainThreadHandler.removeCallbacks(mStarPromptTask);
    mMainThreadHandler.removeCallbacks(mCourseStartCheckTask);
    if (mClassRoom != null) {
      mClassRoom.exit(null);
    }

    // 清楚课堂中学员的画笔颜色的设置
    UserColorManager.instance().setUserColors(null);

    RoomStatistics.stopStatistics();
  }

  /**
   * 控制浮动视图 animator；
   */
  private void floatingViewAnimator(final View view, float ratioX, float ratioY) {
    // A null view comes from onFloatingVideoView when no floating view was registered for the
    // user.
    if (view == null) {
      return;
    }
    int width = PortraitModeLayout.INSTANCE.getFloatingVideoViewWidth(
        vgWhiteBoard.getCurrentFloatingVideoRatio());
    int height = PortraitModeLayout.INSTANCE.getFloatingVideoViewHeight(this,
        vgWhiteBoard.getCurrentFloatingVideoRatio());

    // The ratios mark a reference point: horizontally the middle of the floating view, vertically
    // half its width above its bottom. Example: container 800x600, ratios 0.5 and 0.5, view
    // 100x130 gives targetX 400-50=350 and targetY 300-(130-50)=220, animated over 200 ms.
    float targetX = (float) vgWhiteBoardContainer.getWidth() * ratioX;
    float targetY = (float) vgWhiteBoardContainer.getHeight() * ratioY;

    targetX = targetX - width / 2;
    // width / 2 is integer division done before the float subtraction, so an odd width loses half
    // a pixel.
    targetY = targetY - (height - width / 2);

    view.animate().setDuration(200).x((int) targetX).y((int) targetY).start();
  }

  /**
   * When AR is wanted, looks up the face render provider through ARouter and, on Android M or
   * later, creates a renderer wired to the AR control panel and the log listener. The engine then
   * receives mFURenderer, which stays null when the provider is missing or the OS version is
   * older.
   */
  private void getFaceRender() {
    if (!needAr()) {
      return;
    }

    FaceRenderProvider provider = (FaceRenderProvider) ARouter.getInstance().build("/faceunity" +
        "/render" +
        "/provider").navigation();
    if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.M) && provider != null) {
      mFURenderer = provider.getFaceRender(this, true, true, true, 270, 0.0f,
          0.0f);
      mFURenderer.setOnSelectEffect(this);
      faceUnityControl.setOnFaceUnityControlListener(mFURenderer);

      if (mFURenderer != null) {
        mFURenderer.setFaceLogListener(this);
      }
    }
    mClassRoom.getRtcEngine().setFaceRender(mFURenderer);
  }

  /**
   * 通过 userid 获取对应 student view；
   */
  protected ClassRoomUserView getUserView(long userId) {
    return mUserViews.get(userId);
  }

  /**
   * Fetches levels one student at a time. Each callback drops the head of the list and recurses,
   * so requests run in sequence, and a failed lookup just leaves that student out of
   * mUserLevelMap. The list is consumed in place, which is why initData passes a copy.
   */
  private void getUserLevels(final List<Long> studentIds) {
    if (studentIds == null || studentIds.size() == 0) {
      return;
    }

    ClassroomRequests.getUserLevel(this, studentIds.get(0), new ClassroomRequests.UserLevelCallback() {
      @Override
      public void onGetUserLevelSuccess(String level) {
        mUserLevelMap.put(studentIds.get(0), level);

        studentIds.remove(0);
        getUserLevels(studentIds);
      }

      @Override
      public void onGetUserLevelFail(String errMsg) {
        studentIds.remove(0);
        getUserLevels(studentIds);
      }
    });
  }

  /**
   * Hides the remark text and switches the icon to its show image after reporting the click event.
   * Layouts without the remark views make this a no-op.
   */
  private void hideTag(String eventName) {
    if (textRemark == null) {
      return;
    }

    EventReporter.reportEvent(this, "Mini_Classroom", eventName);
    textRemark.setVisibility(View.INVISIBLE);
    imgRemark.setImageResource(DrawableIds.course_ware_remark_show);
  }

  private void initWhiteBoardView() {
    // Only lessons with at most one student size the whiteboard here; larger lessons keep the
    // layout's own size.
    if (mLesson.getStudentCount() > 1) {
      return;
    }
    // Portrait mode uses fixed dimensions from PortraitModeLayout and centers the container.
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {
      int whiteboardWidth = PortraitModeLayout.INSTANCE.getPortraitModeWhiteBoardWidth();
      int whiteboardHeight = PortraitModeLayout.INSTANCE.getPortraitModeWhiteBoardHeight();

      FrameLayout.LayoutParams layoutParams =
          new FrameLayout.LayoutParams(whiteboardWidth, whiteboardHeight);
      layoutParams.gravity = Gravity.CENTER;
      vgWhiteBoardContainer.setLayoutParams(layoutParams);
      return;
    }

    int materialContentHeight =
        PortraitModeLayout.INSTANCE.getMaterialContentHeight(this, mLesson.getStudentCount() > 1);
    int rightSpace = (int) ResourceUtils.getDimension(this,
        ClassRoomDimenIds.space_15);
    int materialWidth =
        PortraitModeLayout.INSTANCE.getMaterialContentWidth(this, mLesson.getStudentCount() > 1);
    int teacherviewWidth =
        ClassRoomUserViewLayout.INSTANCE.getTeacherUserViewWidth(this, mLesson,
            mLesson.getStudentCount());
    // In landscape, the width is what remains of the material area after the right spacing and the
    // teacher tile, then capped at 4:3 of the height. Example: height 600 and a leftover width of
    // 900 gives 2700 > 2400, so the width becomes 800.
    int whiteboardWidth = materialWidth - rightSpace - teacherviewWidth;
    if (whiteboardWidth * 3 > materialContentHeight * 4) {
      whiteboardWidth = materialContentHeight * 4 / 3;
    }

    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(whiteboardWidth, materialContentHeight);
    layoutParams.gravity = Gravity.CENTER;
    vgWhiteBoardContainer.setLayoutParams(layoutParams);
  }

  private boolean isLessonStarted() {
    if (mLesson == null) {
      return false;
    } else {
      // Counts as started only when the local start time is strictly in the past; a missing lesson
      // counts as not started.
      return System.currentTimeMillis() - mLesson.getStartTimeLocalMs() > 0;
    }
  }

  private boolean needAr() {
    // Renderer creation, effect messages, the sticker button and AR cleanup all check this value.
    return false;
  }

  private void setCameraStatus(boolean showVideo) {
    // The icon shows the available action: close camera while video is shown, open camera
    // otherwise.
    imvCameraHandle.setImageResource(
        showVideo ? DrawableIds.class_close_camera :
            DrawableIds.class_open_camera);
  }

  /**
   * Audio mute follows video. With needMute true, closing video also mutes the user and opening it
   * unmutes; with needMute false the userId is not used.
   */
  private void setMeVideoStatus(long userId, boolean showVideo, boolean needMute) {
    mClassRoom.openMeVideo(showVideo);
    if (needMute) {
      mClassRoom.muteAudio(userId, !showVideo);
    }
  }

  /**
   * 调整学生的视频 view 的显示比例；
   */
  private void setMeVideoViewScale() {
    // Wraps the work in runOnUiThread so it can be called from room callbacks. Only the current
    // account's tile is scaled, using the stored camera size.
    runOnUiThread(
        () -> {
          ClassRoomUserView userView =
              mUserViews.get(AccountImpl.instance().getUserId());
          if (userView != null) {
            ClassRoomUserViewLayout.INSTANCE.setMeVideoScale(
                this, userView, mLesson,
                mCameraWidth, mCameraHeight);
          }
        });
  }

  private void setUpVideoViews() {
    Set<Long> userIds = mUserViews.keySet();

    Map<Long, SurfaceView> map = new HashMap<>();
    for (Long uid : userIds) {
      // Each tile's video view is cast to SurfaceView, so the engine's createVideoView must
      // produce SurfaceViews. The map lets the manager bind each user's stream to the right view.
      map.put(uid, (SurfaceView) getUserView(uid).getVideoView());
    }
    mClassRoom.bindVideoViews(map);
  }

  private void showAskForHelpDialog(String title) {
    // Passes the current courseware section id and whiteboard sheet id along with the screenshot
    // dialog, so the report names what was on the board.
    ClassroomTaskDialogs.INSTANCE.showAskForHelperDialogWithScreenShot(this,
        getString(StringResources.report_issue_title),
        getString(StringResources.report_issue_hint),
        getString(StringResources.report_issue_tip), mClassRoom,
        mLesson, title,
        mWhiteBoardManager.getCurrentCourseWare().getSectionId(),
        vgWhiteBoard.getCurrentContent().getSheetId());
  }

  /**
   * Shows the remark text and switches the icon to its hide image, so the icon always offers the
   * opposite of the current state.
   */
  private void showTag(String eventName) {
    if (textRemark == null) {
      return;
    }

    EventReporter.reportEvent(this, "Mini_Classroom", eventName);
    textRemark.setVisibility(View.VISIBLE);
    imgRemark.setImageResource(DrawableIds.course_ware_remark_hide);
  }

  /**
   * 老师上传图片  直接调用课程调用的接口
   */
  private void uploadWhiteBoardImage(Picture picture) {
    if (picture != null) {
      ClassRoomTaskHelper.INSTANCE.updateWhiteBoardImage(this, picture, vgWhiteBoard,
          mWhiteBoardManager);
    }
  }

  /**
   * These two delegate to the CustomAdapt methods below: scale by width in portrait and by height
   * otherwise, against a 375 dp base.
   */
  @Override
  public boolean checkIsBaseOnWidth() {
    return isBaseOnWidth();
  }

  @Override
  public void faceUnityLog(String tag, String content) {
    TKLogReporter.d(tag, content);
  }

  @Override
  public float getBaseSizeInDP() {
    return getSizeInDp();
  }

  @Override
  protected int getLayoutResId() {
    // The first place the intent's lesson is read. When the extra is missing, initData later
    // returns false.
    mLesson = (Lesson) getIntent().getSerializableExtra(K_EXTRA_KEY_LESSON);
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {
      return LayoutIds.activity_class_course_room_portrait;
    } else {
      return LayoutIds.activity_class_course_room;
    }
  }

  @Override
  public float getSizeInDp() {
    return 375f;
  }

  @Override
  protected void getViews() {
    titleBar = findViewById(ViewIds.titleBar);

    imvBack = findViewById(ViewIds.imvBack);
    imgBottomThings = findViewById(ViewIds.img_bottom_things);
    tvHelp = findViewById(ViewIds.tvHelp);

    tvTitle = findViewById(ViewIds.tvTitle);
    tvTime = findViewById(ViewIds.tvTime);

    vgUsers = findViewById(ViewIds.vgUserViews);

    vgContent = findViewById(ViewIds.content);
    rlMaterialContent = findViewById(ViewIds.rlMaterialContent);

    imvCameraHandle = findViewById(ViewIds.imvCameraHandle);
    ivMute = findViewById(ViewIds.ivMute);
    ivStar = findViewById(ViewIds.ivStar);
    ivRedPoint = findViewById(ViewIds.ivRedPoint);
    vgChat = findViewById(ViewIds.vgChat);

    baStars = findViewById(ViewIds.baStars);
    starContent = findViewById(ViewIds.starContent);

    vgLevel = findViewById(ViewIds.vgLevel);
    lvLevels = findViewById(ViewIds.lvLevels);

    imvSticker = findViewById(ViewIds.imvSticker);

    faceUnityControl = findViewById(ViewIds.faceUnityControl);
    vgNetworkStatus = findViewById(ViewIds.vgNetworkStatus);
    tvNetworkStatus = findViewById(ViewIds.tvNetworkStatus);

    vgWhiteBoard = findViewById(ViewIds.vgWhiteBoard);
    vgWhiteBoard.setUmengEvent("Mini_Classroom");

    vgWhiteBoardContainer = findViewById(ViewIds.vgWhiteBoardContainer);

    ImageView imvBackGround = findViewById(ViewIds.imvBackGround);
    imvBackGround.setImageDrawable(BitmapUtil.getDrawableUnThrow(this,
        ColorResources.class_room_bg));

    textRemark = findViewById(ViewIds.text_remark);

    imgRemark = findViewById(ViewIds.img_remark);

    imgVoicePlay = findViewById(ViewIds.img_voice_play);

    imgWhiteBoardControlZoom = findViewById(ViewIds.img_white_board_control_zoom);
    ccbWhiteBoardControlPaint = findViewById(ViewIds.ccb_white_board_control_paint);
    imgWhiteBoardControlRefresh = findViewById(ViewIds.img_white_board_control_refresh);
    imgWhiteBoardControlSelectPicture =
        findViewById(ViewIds.img_white_board_control_select_picture);
    llWhiteBoardColors = findViewById(ViewIds.ll_white_board_colors_outer);
    llClassroomWhiteboardControlArrow =
        findViewById(ViewIds.ll_classroom_whiteboard_control_arrow);
  }

  @Override
  protected boolean initData() {
    // Returning false leaves mClassRoom null, which onCreate checks before entering the room.
    if (mLesson == null) {
      return false;
    }

    RoomStatistics.startStatistics(mLesson.getRoomId());

    mHasPromptAudioRecordPermissionDenied = false;
    // 课堂初始化；
    mClassRoom =
        new ClassRoomManager(this, mLesson.getRoomId(), mLesson.getTeacherId(),
            mLesson.getStudentCount());

    WebCoursewareManager webManager;
    webManager = WebCoursewareManager.instance(TK_LOG_TAG);
    webManager.setRoomId(mLesson.getRoomId());
    // The courseware manager shares the room id with the web courseware singleton and drives what
    // the whiteboard shows.
    mWhiteBoardManager = new ClassRoomCoursewareManager(this, mLesson, webManager);

    mWhiteBoardManager.updateClassPhotos(true, false, true);

    mWhiteBoardManager.setTKLogTag(TK_LOG_TAG);

    // Passes a copy because getUserLevels removes ids as it goes.
    getUserLevels(new ArrayList<>(mLesson.getStudentIds()));

    PortraitModeLayout.INSTANCE.calculatePortraitModeScales(this);
    // Prefetches the level list read by the change-level dialog and the portrait level picker
    // through ClassCourseLevelCache.
    ClassCourseLevelCache.INSTANCE.fetchLevelList(mLesson.getCourseId());
    return true;
  }

  @Override
  protected void initViews() {
    if (titleBar != null) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
      // Portrait uses the full status bar height as top margin and landscape uses half of it; for
      // example, a 48 px status bar gives 48 or 24 px.
      int titleBarMarginTopFactor =
          ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson) ? 1 : 2;
      if (ImmersionHelper.INSTANCE.supportImmersion()) {
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this) / titleBarMarginTopFactor;
      } else {
        layoutParams.topMargin = DeviceUtils.dpToPx(0.0f, this);
      }
      titleBar.setLayoutParams(layoutParams);
    }

    // The countdown reads mNextAppointmentTime through a supplier, so later values from
    // onRoomStopAlert are seen, and it switches video through setMeVideoStatus.
    mOpenCameraCountDown =
        new ClassroomCountDownTask(this, mUserViews, mLesson, mClassRoom,
            mMainThreadHandler,
            () -> mNextAppointmentTime, (userId, open, needMute) -> {
          setMeVideoStatus(userId, open, needMute);
          return null;
        });

    // The avatar handler can restart the camera countdown and toggle video; both go through
    // callbacks into this activity.
    mStudentViewClickListener =
        new StudentAvatarClickHandler(this, mClassRoom,
            mLesson, mUserLevelMap, () -> {
          if (mOpenCameraCountDown != null) {
            mOpenCameraCountDown.setCountDown();
          }
          return null;
        }, (userId, open, needMute) -> {
          setMeVideoStatus(userId, open, needMute);
          return null;
        });

    // Teacher drags report through a callback whether an image is involved, stored in
    // bNeedStartFloatingReport. Plain taps fall through to the avatar click handler, which is read
    // when the tap happens.
    mStudentViewTouchListener =
        new WhiteboardTouchListener(vgWhiteBoardContainer,
            mLesson, isImage -> {
          bNeedStartFloatingReport = isImage;
          return null;
        }, clickedView -> {
          mStudentViewClickListener.onClick(clickedView);
          return null;
        });

    vgWhiteBoard.setTKLogTag(TK_LOG_TAG);
    vgWhiteBoard.setRoomId(mLesson.getRoomId());
    vgWhiteBoard.setOnPhotoTagAction(this);
    vgWhiteBoard.setOnClickChangePhoto(this);
    vgWhiteBoard.setOnPhotoAudioAction(this);
    vgWhiteBoard.setOnCourseWareChangeListener(this);

    ClassRoomTaskHelper.INSTANCE.initBottomThings(this, mLesson, imgBottomThings);

    boolean isTeacher = BaseController.isServicer();
    // True only for a teacher in landscape. Portrait teachers use the separate control bar wired
    // in registerListeners, and students never get these buttons.
    vgWhiteBoard.setShowControlButtonsForTeacher(isTeacher ?
        !ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson) : isTeacher);

    if (ccbWhiteBoardControlPaint != null) {
      ccbWhiteBoardControlPaint.setPaintColor(
          UserColorManager.instance().getSpecifiedColor(AccountImpl.instance().getUserId(),
              BaseController.getCate()));
    }

    // 课堂界面初始化；
    ClassRoomUserViewLayout.INSTANCE.setUserViewContainer(this, mLesson, vgUsers,
        rlMaterialContent);

    initWhiteBoardView();

    // 老师视图；
    ClassRoomUserViewLayout.INSTANCE.initTeacherUserView(this,
        mLesson, memberInfo -> createUserViewByUser((MemberInfo) memberInfo));

    // 学生视图；
    ClassRoomUserViewLayout.INSTANCE.initStudentUserViews(this,
        mLesson, memberInfo -> createUserViewByUser((MemberInfo) memberInfo));

    // 通过 agora 提供的接口，指定不同的 user 对应的不同的 videoView;
    setUpVideoViews();

    // 设置标题与时间；
    updateTitle();

    // 设置是否显示求助按钮；
    if (mLesson.isSingleClass()) {
      // Help is offered only in one-to-one lessons, and only those request the courseware problem
      // types from the room.
      tvHelp.setVisibility(View.VISIBLE);
      // 询问求助类型；
      mClassRoom.requestCourseWareProblemType();
    } else {
      tvHelp.setVisibility(View.GONE);
    }

    if (needAr() && BaseController.isServicer()) {
      imvSticker.setVisibility(View.VISIBLE);
      imvSticker.setOnClickListener(
          v -> {
            EventReporter.reportEvent(this, "Mini_Classroom", "点击特效");
            faceUnityControl.showPanel();
          });
      faceUnityControl.hidePanel();
    } else {
      imvSticker.setVisibility(View.GONE);
    }

    // Students get the star bar in one-to-one lessons and a camera toggle only in group lessons;
    // they get no mute-all or star button.
    if (!BaseController.isServicer()) {
      if (canSendStar()) {
        baStars.setVisibility(View.VISIBLE);
      }

      if (mLesson.isSingleClass()) {
        imvCameraHandle.setVisibility(View.GONE);
      } else {
        imvCameraHandle.setVisibility(View.VISIBLE);
      }

      ivMute.setVisibility(View.GONE);
      ivStar.setVisibility(View.GONE);

      imvCameraHandle.setOnClickListener(view -> {
        if (getUserView(AccountImpl.instance().getUserId()) != null) {
          // Toggles this account's video without touching audio; the userId 0 is ignored because
          // needMute is false.
          setMeVideoStatus(0,
              !getUserView(AccountImpl.instance().getUserId()).getShowVideo(), false);
        }
      });
    } else {
      // Teachers get mute-all only in group lessons and the star button only where canSendStar
      // allows; they never get the camera toggle.
      if (mLesson.isSingleClass()) {
        ivMute.setVisibility(View.GONE);
      } else {
        ivMute.setVisibility(View.VISIBLE);
      }

      imvCameraHandle.setVisibility(View.GONE);

      if (canSendStar()) {
        ivStar.setVisibility(View.VISIBLE);
      } else {
        ivStar.setVisibility(View.GONE);
      }

      ivStar.setOnClickListener(
          view -> {
            // bMultiStarInProcess drops repeated taps until onSendNewStar. Each send also restarts
            // the 240 s prompt timer, so the prompt waits a full interval after every star.
            if (bMultiStarInProcess) {
              return;
            }
            bMultiStarInProcess = true;
            mClassRoom.addMultiStar();

            mMainThreadHandler.removeCallbacks(mStarPromptTask);
            mMainThreadHandler.postDelayed(mStarPromptTask, K_STAR_PROMPT_DELAY);
          });

      ivMute.setOnClickListener(
          view -> {
            // The reported event depends on the state before the toggle; muteAll then flips every
            // student's microphone.
            boolean allAudioClosed = mClassRoom.isAllAudioClosed();
            if (allAudioClosed) {
              EventReporter.reportEvent(this, "Mini_Classroom", "全部开麦按钮点击");
            } else {
              EventReporter.reportEvent(this, "Mini_Classroom", "全部关麦按钮点击");
            }
            // 切换所有学生麦克风状态；
            mClassRoom.muteAll();
          });
    }

    // 接口初始化；
    vgWhiteBoard.setWhiteBoardManager(mWhiteBoardManager);
    vgWhiteBoard.setNeedCorner(!ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson));
    // Starts the 500 ms title refresh loop, which exitClassRoom stops.
    mMainThreadHandler.postDelayed(mLessonTimeUpdateRunnable, 500);

    vgChat.setOnClickListener(v -> {
          // The flag is set before navigating, so messages that arrive while chat is open do not
          // light the red dot; onActivityResult clears it.
          mIsChatActivityOpen = true;
          EventReporter.reportEvent(this, "Mini_Classroom", "点击消息按钮");
          ARouter.getInstance().build("/message/activity/classroom/chat")
              .withSerializable("group", new Group(mLesson.getDialogId()))
              .withString("chat_title", mLesson.getTitle())
              .withBoolean("portrait", ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson))
              .navigation(ClassRoomActivity.this, K_REQUEST_CODE_FOR_CHAT);
          ivRedPoint.setVisibility(View.GONE);
        }
    );
  }

  @Override
  public boolean isBaseOnWidth() {
    // Follows the orientation requested in onResume, so portrait lessons scale by width.
    return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The chat-open flag is cleared for any chat result. Otherwise only RESULT_OK results are
    // handled.
    if (requestCode == K_REQUEST_CODE_FOR_CHAT) {
      mIsChatActivityOpen = false;
    }
    if (RESULT_OK == resultCode) {
      if (requestCode == K_REQUEST_CODE_SELECT_COURSE_WARE) {
        InnerPhoto photo = (InnerPhoto) data.getSerializableExtra("selected_course_ware_photo");
        CourseWare courseWare = (CourseWare) data.getSerializableExtra("selected_course_ware");
        int index = data.getIntExtra("selected_course_ware_position", -1);

        // Handles three outcomes. A non-negative position selects that courseware page; otherwise
        // a local photo is uploaded. Otherwise the remote URL goes on the whiteboard and a
        // URL-change draw state is queued for the room.
        if (index >= 0) {
          mWhiteBoardManager.setCourseWarePhoto(courseWare,
              courseWare.getCourseWares().get(index), index);
        } else if (photo.isLocal()) {
          uploadWhiteBoardImage(new Picture(photo.getOriginStr()));
        } else {
          if (vgWhiteBoard != null) {
            vgWhiteBoard.setWhiteBoardImageUrl(photo.getOriginStr(), photo.getAudio());
          }

          mWhiteBoardManager.addWhiteBoardDrawStateToSend(false, null, null, null,
              InnerContent.fromPhoto(photo),
              mWhiteBoardManager.getCurrentCourseWare().getChapterId(),
              WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl);
        }
      } else if (K_REQUEST_CODE_SELECT_OFFICIAL_COURSE_LEVEL == requestCode) {
        // 修改 level
        if (data != null) {
          ClassCourseLevel level =
              (ClassCourseLevel) data.getSerializableExtra("selected_course_level");
          // Needs both the remembered user and a chosen level. On success, the returned lesson
          // replaces mLesson and the courseware photos reload for it; on failure, the toast text
          // from the callback is shown.
          if (mUserToChangeLevel != null && level != null) {
            ClassroomRequests.updateClassCoursePurchaseTeacher(this,
                mLesson.getLessonId(),
                mUserToChangeLevel.id(),
                level.getLevel(),
                new ClassroomRequests.CourseLevelCallback() {
                  @Override
                  public void onChangeClassCourseLevel(Lesson lesson) {
                    mLesson = lesson;
                    mWhiteBoardManager.setLesson(mLesson);
                    mWhiteBoardManager.updateClassPhotos(true, true, false);
                  }

                  @Override
                  public void onChangeClassCourseLevelFailed(String toast) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(toast);
                  }
                });
          }
        }
      } else if (requestCode == K_REQUEST_CODE_FOR_CHAT) {
        mIsChatActivityOpen = false;
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Back presses are ignored while the portrait level picker is open.
    if (vgLevel.getVisibility() == View.VISIBLE) {
      return;
    }

    long teacherSumElapse = mClassRoom.getTeacherSumElapse();
    // A teacher past the minimum time in a one-to-one or official lesson gets the transfer-style
    // exit dialog.
    boolean needTeacherTransfer = BaseController.isServicer()
        && (mLesson.isSingleClass() || mLesson.isOfficialClass())
        && teacherSumElapse > K_MIN_CLASS_TIME_SECONDS;
    // When an alert is already showing, the default back handling runs instead of opening another
    // dialog.
    if (AlertDialogView.isShowing(this)) {
      super.onBackPressed();
    } else if (needTeacherTransfer) {
      ClassroomTaskDialogs.INSTANCE.exitAlertToOrdinaryTeacher(this, mLesson);
    } else {
      // A teacher leaving before the start time exits with no dialog; everyone else gets the
      // confirmation dialog.
      long start = System.currentTimeMillis() - mLesson.getStartTimeLocalMs();
      if (BaseController.isServicer() && start < 0) {
        super.onBackPressed();
        return;
      }

      ClassroomTaskDialogs.INSTANCE.exitAlertToOfficialTeacher(this, mLesson, mClassRoom);
    }
  }

  @Override
  public void onChangeTeacher(long newLessonId) {
    // Leaves the current room at once. After 500 ms it opens the classroom builder for the new
    // lesson id with finishParentActivity set; nothing opens when the lesson has no course.
    exitClassRoom();

    mMainThreadHandler.postDelayed(
        () -> {
          if (mLesson.getCourse() == null) {
            return;
          }

          JsonMap params = new JsonMap();
          params.set("lessonId", newLessonId);
          params.set("courseType", mLesson.getCourse().courseType().value());
          params.set("finishParentActivity", Boolean.TRUE);
          PageRouter.INSTANCE.openUrl(ClassRoomActivity.this, "/classroom/service/classroom/builder",
              params);
        },
        500);
  }

  @Override
  public void onClassArSet(String arJSONStr) {
    // Effects apply only after the first local frame, with a renderer, non-empty JSON and a junior
    // account. A bundle is downloaded and rendered only when its name differs from the last
    // effect, so repeats of the same effect are skipped; bad JSON is printed and dropped.
    if (isFirstLocalVideoFrame && needAr()
        && mFURenderer != null
        && !TextUtils.isEmpty(arJSONStr)
        && BaseController.isJunior()) {
      try {
        Effect effect = Effect.fromJson(new JSONObject(arJSONStr));
        if (this.latestEffect == null || !this.latestEffect.bundleName().equals(effect.bundleName())) {
          this.latestEffect = effect;
          // 下载 bundle，然后在 run 函数中渲染特效；
          StickerConfigManager.instance().downloadEffectBundle(
              effect,
              () -> mFURenderer.onReceivedEffect(effect));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onClassRoomAudio(boolean audioOn) {
    // Shows the room's overall audio state on the teacher's mute-all icon.
    if (audioOn) {
      ivMute.setImageDrawable(ResourceUtils.getDrawable(this, DrawableIds.icon_mike_on));
    } else {
      ivMute.setImageDrawable(ResourceUtils.getDrawable(this, DrawableIds.icon_mike_off));
    }
  }

  @Override
  public void onCloseFloatingVideoView(View floatingView, View videoView, long userId) {
    // Returns the video view to its tile and re-tags it. The own tile is then rescaled, and a
    // teacher tells the room the floating view closed.
    ClassRoomUserView userView = getUserView(userId);
    if (userView != null) {
      userView.setUpVideoView(videoView);
      videoView.setTag(userView);
    }

    if (AccountImpl.instance().getUserId() == userId) {
      setMeVideoViewScale();
    }

    if (BaseController.isServicer()) {
      mClassRoom.closeFloatingVideoView(userId);
    }
  }

  @Override
  public void onCourseWareChange() {
    if (BaseController.isServicer()) {
      // For a teacher, a courseware change closes every floating video and returns the controls to
      // pen mode.
      for (FloatingVideoView floatingVideoView : mFloatingViews.values()) {
        floatingVideoView.closeFloatingVideo();
      }
      switchZoomOrPaint(true, false);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initData 失败时 mClassRoom 为空；
    if (mClassRoom == null) {
      return;
    }

    // The observer reports foreground and background changes to the manager until onDestroy
    // unregisters it.
    backgroundObserver = new AppLifecycleReporter(mClassRoom);
    AppForegroundObserver.getObserver().registerBackgroundObserver(backgroundObserver);

    // The progress HUD stays up until onRoomEntered or onDestroy dismisses it.
    ProgressHUD.showProgressHUB(
        this, getString(StringResources.class_room_connecting));
    // 进入课堂
    mClassRoom.enter();

    // 将老师状态设为忙碌；
    if (BaseController.isServicer()) {
      JsonMap params = new JsonMap();
      params.set("method", "setBusy");
      params.set("status", Boolean.TRUE);
      PageRouter.INSTANCE.openUrl(BaseController.mainActivty,
          "/teacher_home/service/teacher/status",
          params);
    }

    // 星星提示流程；
    if (BaseController.isServicer()) {
      // Schedules the star prompt 240 s from now if the lesson has begun; otherwise it polls every
      // 60 s until the lesson starts.
      if (isLessonStarted()) {
        mMainThreadHandler.postDelayed(mStarPromptTask, K_STAR_PROMPT_DELAY);
      } else {
        mMainThreadHandler.postDelayed(mCourseStartCheckTask, K_COURSE_START_CHECK_DELAY);
      }
      // A failed remark fetch leaves mRemark null, and CourseLevelDialog then receives null.
      ClassroomRequests.getUserRemark(this, mLesson.getLessonId(),
          new ClassroomRequests.RemarkCallback() {
            @Override
            public void onGetUserRemarkSuccess(String remark) {
              mRemark = remark;
            }

            @Override
            public void onGetUseRemarkFail(String errMsg) {

            }
          });
    }
  }

  @Override
  protected void onDestroy() {
    // Tears down in this order: background observer, HUD, room exit and timers, AR effects,
    // whiteboard, then the renderer's log listener, all before the base class.
    AppForegroundObserver.getObserver().unregisterBackgroundObserver(backgroundObserver);
    ProgressHUD.dismiss(this);
    exitClassRoom();
    closeArIfExists();
    if (vgWhiteBoard != null) {
      vgWhiteBoard.clear();
    }

    if (mFURenderer != null) {
      mFURenderer.setFaceLogListener(null);
    }

    super.onDestroy();
  }

  @Override
  public void onEventMainThread(EventMessage message) {
    super.onEventMainThread(message);
    // Lights the red dot only while chat is closed; a destroy-all event finishes this screen too.
    if (message.getEventType() == ChatEventType.kReceiveClassRoomChatMessage) {
      if (!mIsChatActivityOpen) {
        ivRedPoint.setVisibility(View.VISIBLE);
      }
    } else if (BaseEventType.DESTROY_ALL_ACTIVITIES == message.getEventType()) {
      finish();
    }
  }

  /**
   * Latches on the first local frame; onClassArSet ignores AR messages until it is set.
   */
  private boolean isFirstLocalVideoFrame = false;

  @Override
  public void onFirstLocalVideoFrame(int width, int height) {
    if (isFirstLocalVideoFrame) {
      return;
    }

    isFirstLocalVideoFrame = true;
    // Portrait swaps the frame's width and height to match the displayed orientation; for example,
    // a 640x480 frame becomes 480 wide and 640 high.
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {
      mCameraHeight = width;
      mCameraWidth = height;
    } else {
      mCameraHeight = height;
      mCameraWidth = width;
    }

    // 更新浮动视频视图
    if (mClassRoom != null) {
      // The camera size is now known, which onVideoFloat and onFloatingVideoView require, so the
      // manager is asked to update the floating views.
      mClassRoom.updateFloatingVideoView();
    }
    setMeVideoViewScale();
  }

  @Override
  public void onFloatingVideoMove(long userId, Point pt) {
    // Converts the dragged point into container ratios, adding the close button's extra height to
    // y before dividing.
    float ratioX = 1.0f * pt.x / vgWhiteBoardContainer.getWidth();
    float ratioY =
        1.0f * (pt.y + PortraitModeLayout.INSTANCE.getFloatingViewCloseButtonExtraHeight(this))
            / vgWhiteBoardContainer.getHeight();
    // When both ratios are under 0.002, as on a drag into the top-left corner, ratioX is raised to
    // 0.002. onFloatingVideoView treats a zero ratio product as a request to close.
    if (ratioX < 0.002f && ratioY < 0.002f) {
      ratioX = 0.002f;
    }

    mClassRoom.setVideoViewPosition(userId, ratioX, ratioY);
  }

  /**
   * 浮动 user view 时，会回调到此处，在这里构建图层，并用参数规定新图层的位置与动画
   *
   * @param userId --> uid;
   * @param ratioX --> 新位置的 x 坐标与白板宽度的比值；
   * @param ratioY --> 新位置的 y 坐标与白板高度的比值；
   */
  @Override
  public void onFloatingVideoView(long userId, float ratioX, float ratioY) {
    ClassRoomUserView userView = getUserView(userId);
    FloatingVideoView floatingVideoView = mFloatingViews.get(userId);

    // With no usable floating view yet, one is started only if the tile has video, both ratios are
    // nonzero and the camera size is known.
    if (floatingVideoView == null || floatingVideoView.getVideoView() == null) {
      // 判断在摄像头视图存在，且 ratio！=0 时，开启浮动视图；非法情况直接返回；
      if (userView == null || userView.getVideoView() == null || ratioX * ratioY == 0.0f
          || mCameraWidth * mCameraHeight == 0) {
        return;
      }

      // Clearing the flag keeps a later onVideoFloat from reporting the top-left default position
      // for this float. floatingViewAnimator looks the view up again and returns if none was
      // registered.
      bNeedStartFloatingReport = false;
      // 开启浮动 view;
      userView.startFloatingVideoView();

      // 通过动画将新的浮动视图移动到正确位置；
      floatingViewAnimator(mFloatingViews.get(userId), ratioX, ratioY);
    } else if (ratioX * ratioY == 0.0f) { // 比值为 0 表示关闭浮动视图；
      floatingVideoView.closeFloatingVideo();
    } else {
      floatingViewAnimator(floatingVideoView, ratioX, ratioY);
    }
  }

  @Override
  public void onGetMonitorMessage(String message) {
    ClassroomTaskDialogs.INSTANCE.showMonitorMessage(this, message);
  }

  @Override
  public void onGetNewStar(long userId, int staredCount, boolean bLocalAudio) {
    View userView = getUserView(userId);
    // The star starts at the tile's star point, offset by the nested containers. Horizontally it
    // adds the content, material and users lefts; vertically it adds either the content top
    // (portrait) or the computed material top, plus the users container top.
    Point startPosition =
        ((ClassRoomUserView) userView).getStarPoint(
            vgContent.getLeft() + rlMaterialContent.getLeft() + vgUsers.getLeft(),
            (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)
                ? vgContent.getTop()
                : PortraitModeLayout.INSTANCE.getMaterialContentTop(this,
                    mLesson.getStudentCount() > 1))
                + vgUsers.getTop());

    GloriaStarAnimator.INSTANCE.onGetNewStar(this, (ClassRoomUserView) userView, baStars,
        starContent, getMRootView(), startPosition, staredCount, bLocalAudio);
  }

  @Override
  public void onJoinRoom() {
    try {
      // Any failure while setting up the face renderer is handled like a camera failure: toast,
      // log and finish.
      getFaceRender();
    } catch (Throwable e) {
      mOpenCameraFailureCallback.openCameraFailure(e);
    }
  }

  @Override
  public void onJoinRoomSuccess() {
    // 提前 30s 打开摄像头；
    long currentTimestamp = System.currentTimeMillis();
    // Example: a lesson starting in 5 minutes gives a gap of 300000 - 30000 = 270000 > 0. Only a
    // teacher in a one-to-one lesson, with the saved default-open preference off, joins with video
    // off and audio muted and starts the countdown. Everyone else opens video and unmutes.
    long gap = mLesson.getStartTimeLocalMs() - currentTimestamp - OPEN_VIDEO_BEFORE_CLASS;

    boolean defaultOpen =
        PreferenceUtils.getBoolean("class_room_video_default_open", true);

    if (BaseController.isServicer()
        && mLesson.isSingleClass()
        && gap > 0
        && !defaultOpen
        && mClassRoom != null) {
      setMeVideoStatus(AccountImpl.instance().getUserId(), false, true);

      if (mOpenCameraCountDown != null) {
        mOpenCameraCountDown.setCountDown();
      }
    } else {
      setMeVideoStatus(AccountImpl.instance().getUserId(), true, true);
    }
  }

  @Override
  public void onLateMinutes(int lateMinutes) {
    // Shows a single-button dialog, and only for a positive late count.
    if (lateMinutes > 0) {
      AlertDialogView.showDlg(
          getString(StringResources.class_room_late_minute, lateMinutes), this, null)
          .setCancelButtonVisible(false)
          .setConfirmTipTextColor(ColorResources.main_green)
          .setConfirmTip(getString(StringResources.dialog_button_i_see));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Lets the screen sleep while paused; onResume sets keep-screen-on again.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (vgWhiteBoard != null) {
      vgWhiteBoard.onPause();
    }
  }

  /**
   * 当白板改变时，回收语音等操作；
   */
  @Override
  public void onPhotoAudioChanged() {
    mClassRoom.stopPhotoAudio();
  }

  @Override
  public void onPhotoAudioClick(InnerPhoto photo) {
    mClassRoom.changePhotoAudioStatus(photo);
  }

  @Override
  public void onPhotoTagChanged(String phototag) {
    if (textRemark == null) {
      return;
    }
    textRemark.setVisibility(View.INVISIBLE);
    textRemark.setText(phototag);
    if (!TextUtils.isEmpty(phototag)) {
      imgRemark.setVisibility(View.VISIBLE);
      imgRemark.setImageResource(DrawableIds.course_ware_remark_show);
    } else {
      imgRemark.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onReserveCanceled(String toast) {
    ToastActivityTracker.INSTANCE.showLENGTH_LONG(toast);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reapplies the orientation on every resume; landscape follows the sensor between the two
    // landscape directions.
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (vgWhiteBoard != null) {
      vgWhiteBoard.onResume();
    }
  }

  @Override
  public void onRoomEntered() {
    ProgressHUD.dismiss(ClassRoomActivity.this);
  }

  @Override
  public void onRoomError(int err, String errDesc) {
    // Delegates error handling, passing whether the lesson has started plus read and write access
    // to the audio-permission prompt flag, so the prompt state carries across errors.
    RoomErrorHandler.INSTANCE.onRoomError(ClassRoomActivity.this, err, errDesc,
        mClassRoom,
        mMainThreadHandler, isLessonStarted(), () -> mHasPromptAudioRecordPermissionDenied
            , hasPrompt -> {
          mHasPromptAudioRecordPermissionDenied = hasPrompt;
          return null;
        });
  }

  @Override
  public void onRoomInfoUpdate(ClassRoomManager classRoomManager) {
    // Syncs every tile with the manager's state. A floating view is closed when its user has left;
    // otherwise its video flag is refreshed.
    for (long userId : mUserViews.keySet()) { // 用户信息更新
      boolean isUserStillInRoom = mClassRoom.isUserOnLine(userId);

      FloatingVideoView floatingVideoView = mFloatingViews.get(userId);

      if (floatingVideoView != null && floatingVideoView.getVideoView() != null) {
        if (!isUserStillInRoom) {
          floatingVideoView.closeFloatingVideo();
        } else { // 视图状态更新
          floatingVideoView.setVideoOn(mClassRoom.isUserOpenVideo(userId));
        }
      }

      ClassRoomUserView userView = getUserView(userId);
      // userView is never null here because the id comes from mUserViews' own keys. For the own
      // tile, the camera icon follows the video state.
      userView.setEntered(mClassRoom.isEntered());
      userView.setOnLine(isUserStillInRoom);
      userView.setBackground(mClassRoom.isBackground(userId));
      userView.setShowVideo(mClassRoom.shouldShowVideo(userId));
      if (userId == AccountImpl.instance().getUserId()) {
        setCameraStatus(userView.getShowVideo());
      }

      userView.setAudioClosed(mClassRoom.isAudioClosed(userId));
      userView.setPaintClosed(mClassRoom.isPenClosed(userId));
      userView.setPaintColor(mClassRoom.getPaintColor(userId));
    }

    if (vgWhiteBoard != null) {
      vgWhiteBoard.setColorList(mClassRoom.getColorList());
    }
  }

  @Override
  public void onRoomNetworkStatusChanged(NetWorkStatus networkStatus) {
    // The teacher sees network status on their own tile; everyone else gets the banner through
    // setNetworkStatus.
    if (mLesson.getTeacherId() == mAccount.getUserId()) {
      ClassRoomUserView userView = getUserView(mLesson.getTeacherId());

      if (userView != null) {
        userView.setNetworkStatus(networkStatus);
      }
    } else {
      setNetworkStatus(networkStatus);
    }
  }

  @Override
  public void onRoomStopAlert(String content, long classId) {
    EventReporter.reportEvent(ClassRoomActivity.this, "Mini_Classroom", "两分钟后有课弹框弹出");
    // classId is multiplied by 1000 into mNextAppointmentTime, which the camera countdown reads.
    // The room is notified of the dialog before it appears.
    mNextAppointmentTime = classId * 1000L;

    if (mClassRoom != null && mLesson != null) {
      mClassRoom.reportLessonNotifyDialog(mLesson.getLessonId(), 1);
    }

    ClassroomTaskDialogs.INSTANCE.showRoomStopAlertDialog(content,
        ClassRoomActivity.this, mClassRoom, mLesson);
  }

  @Override
  public void onRoomWhiteBoardUpdate(ClassRoomManager classRoomManager, int messageType,
                                     String messageData) {
    // Stores the room's user colors before handling the message, so the courseware manager and the
    // painter color below read this update's colors. A student's drawing permission follows their
    // pen state.
    UserColorManager.instance().setUserColors(mClassRoom.getUserColors());
    mWhiteBoardManager.handleWhiteBoardUpdateMessage(messageType, messageData);
    if (!BaseController.isServicer() && vgWhiteBoard != null && mClassRoom != null) {
      vgWhiteBoard.setCanDrawLines(!mClassRoom.isPenClosed(AccountImpl.instance().getUserId()));
    }

    if (vgWhiteBoard != null) {
      vgWhiteBoard.setPainterColor(
          UserColorManager.instance().getSpecifiedColor(AccountImpl.instance().getUserId(),
              BaseController.getCate()), false);
    }
  }

  @Override
  public void onSelectEffect(Effect effect) {
    // Sends the chosen effect to the room as a JSON string.
    mClassRoom.setAr(effect.toJson().toString());
  }

  @Override
  public void onSendNewStar() {
    // Clears the star tap guard and plays the star sound from assets.
    bMultiStarInProcess = false;
    if (mClassRoom != null) {
      mClassRoom.startAudioMixing("/assets/star_music.mp3", true);
    }
  }

  @Override
  public void onSendStarFailed(String toast) {
    ToastActivityTracker.INSTANCE.showLENGTH_LONG(toast);
  }

  @Override
  public void onStartLevelSet(long userId, ClassCourseLevel startLevel) {
    // Only portrait lessons show the level picker; its callback calls this method again with the
    // picked user and level.
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {
      ClassRoomUserView userView = mUserViews.get(userId);
      if (userView != null) {
        ClassroomTaskDialogs.INSTANCE.showSetLevelDialog(ClassRoomActivity.this,
            userView, vgLevel, lvLevels,
            ClassCourseLevelCache.INSTANCE.getLeveList(mLesson.getCourseId()),
            startLevel, (t, u) -> {
              onStartLevelSet(t, u);
              return null;
            });
      }
    }
  }

  @Override
  public void onVideoFloat(View videoView, MemberInfo user, double ratioX, double ratioY) {
    // Floating needs a known camera size; nothing is created before the first local frame.
    if (mCameraWidth * mCameraHeight == 0) {
      return;
    }

    FloatingVideoView floatingVideoView = mFloatingViews.get(user.id());

    int floatingVideoViewWidth =
        PortraitModeLayout.INSTANCE.getFloatingVideoViewWidth(
            vgWhiteBoard.getCurrentFloatingVideoRatio());
    int floatingVideoViewHeight =
        PortraitModeLayout.INSTANCE.getFloatingVideoViewHeight(this,
            vgWhiteBoard.getCurrentFloatingVideoRatio());

    int surfaceViewWidth = 0, surfaceViewHeight = 0;

    // Creates a floating view once per user and reuses it afterwards. It is inserted at the
    // network banner's index, so the banner draws above it, and an index of -1 appends instead.
    // Only teachers get the close button and the drag listener.
    if (floatingVideoView == null) {
      floatingVideoView = new FloatingVideoView(this);

      floatingVideoView.setOnCloseFloatingVideo(this);
      floatingVideoView.setOnFloatingVideoMove(this);
      floatingVideoView.setShowCloseButton(BaseController.isServicer());

      mFloatingViews.put(user.id(), floatingVideoView);
      vgWhiteBoardContainer.addView(floatingVideoView,
          vgWhiteBoardContainer.indexOfChild(
              vgNetworkStatus));

      if (BaseController.isServicer()) {
        floatingVideoView.setOnTouchListener(mStudentViewTouchListener);
      }
    }

    // The corner size is half the floating width, with the round_white drawable as its bitmap.
    Bitmap bmp = BitmapUtil.drawableToBitmap(getResources().getDrawable(
        DrawableIds.round_white));
    floatingVideoView.setCornerSize(floatingVideoViewWidth / 2, bmp);

    if (AccountImpl.instance().getUserId() == user.id()) {
      // Only the own video gets explicit surface dimensions, with the shorter camera side filling
      // the floating width. Example: camera 640x480 and width 100 gives 133x100; camera 480x640
      // gives 100x133. Other users pass 0x0.
      if (mCameraWidth > mCameraHeight) {
        // 长比高的摄像头视图
        surfaceViewWidth = mCameraWidth * floatingVideoViewWidth / mCameraHeight;
        surfaceViewHeight = floatingVideoViewWidth;
      } else {
        surfaceViewHeight = mCameraHeight * floatingVideoViewWidth / mCameraWidth;
        surfaceViewWidth = floatingVideoViewWidth;
      }
    }

    floatingVideoView.setLayoutParams(
        new FrameLayout.LayoutParams(floatingVideoViewWidth, floatingVideoViewHeight));

    floatingVideoView.setVideoView(videoView, user, surfaceViewWidth, surfaceViewHeight);
    if (videoView != null) {
      videoView.setTag(floatingVideoView);
    }

    // Reports the ratios for the view's top-left placement: x is width/2 over the container width,
    // and y is (height - width/2) over the container height. This matches the offset
    // floatingViewAnimator subtracts.
    if (BaseController.isServicer() && bNeedStartFloatingReport) {
      // 上报浮动视频位于白板左上角时对应的位置比例；
      float targetLeft =
          (float) floatingVideoViewWidth / 2 / vgWhiteBoardContainer.getWidth();
      float targetTop =
          (floatingVideoViewHeight - (float) floatingVideoViewWidth / 2) / vgWhiteBoardContainer.getHeight();

      mClassRoom.setVideoViewPosition(user.id(), targetLeft, targetTop);
    }
  }

  @Override
  protected void registerListeners() {
    tvHelp.setOnClickListener(v -> {
      EventReporter.reportEvent(ClassRoomActivity.this, "Mini_Classroom", "帮助弹框弹出");
      if (BaseController.isServicer()) {
        showAskForHelpDialog(null);
      } else {
        ClassroomTaskDialogs.INSTANCE.showAskForHelperDialog(ClassRoomActivity.this,
                getString(StringResources.ask_for_help_title),
                getString(StringResources.ask_for_help_hint),
                getString(StringResources.ask_for_help_toast),
                mClassRoom, mLesson);
      }
    });

    // Routes all manager events to this activity; the photo audio state is bridged to the
    // whiteboard's play and pause display.
    mClassRoom.setRoomWhiteBoardUpdateListener(ClassRoomActivity.this);
    mClassRoom.setOnLateMinutesListener(ClassRoomActivity.this);
    mClassRoom.setOnRoomErrorListener(ClassRoomActivity.this);
    mClassRoom.setRoomTimeAlert(ClassRoomActivity.this);
    mClassRoom.setOnRoomUserUpdateListener(ClassRoomActivity.this);
    mClassRoom.setOnNewStarListener(ClassRoomActivity.this);
    mClassRoom.setOnClassRoomAudioListener(ClassRoomActivity.this);
    mClassRoom.setOnFloatingVideoView(ClassRoomActivity.this);
    mClassRoom.setOnChangeTeacherListener(ClassRoomActivity.this);
    mClassRoom.setOnReserveCanceledListener(ClassRoomActivity.this);
    mClassRoom.setOnRoomStateChangedListener(ClassRoomActivity.this);
    mClassRoom.setOnClassArSetListener(ClassRoomActivity.this);
    mClassRoom.setOnNetworkStatusChangeListener(ClassRoomActivity.this);
    mClassRoom.setOnGetMonitorMessageListener(ClassRoomActivity.this);
    mClassRoom.setOnFirstLocalVideoFrame(ClassRoomActivity.this);
    mClassRoom.setOnStartLevelSet(ClassRoomActivity.this);
    mClassRoom.setOnJoinRoom(ClassRoomActivity.this);
    mClassRoom.setOnPhotoAudioStatusChanged(new DrawableBg() {
      @Override
      public void onPauseOrStopped() {
        if (vgWhiteBoard != null) {
          vgWhiteBoard.setAudioPausingOrFinished();
        }
      }

      @Override
      public void onStartPlaying() {
        if (vgWhiteBoard != null) {
          vgWhiteBoard.setAudioPlaying();
        }
      }
    });

    imvBack.setOnClickListener(v -> onBackPressed());

    if (imgRemark != null) {
      imgRemark.setOnClickListener(v -> {
            // Toggles the remark text from its current visibility.
            if (textRemark.getVisibility() == View.VISIBLE) {
              hideTag("TG 按钮点击");
            } else {
              showTag("TG 按钮点击");
            }
          }
      );
    }

    // 点击换 课件
    if (ClassRoomUserViewLayout.INSTANCE.isPortraitMode(mLesson)) {

      // Portrait layouts have a separate whiteboard control bar, and each of its buttons forwards
      // to the whiteboard view.
      imgWhiteBoardControlSelectPicture.setOnClickListener(
          v -> vgWhiteBoard.changePicture());

      // 删除或刷新课件
      imgWhiteBoardControlRefresh
          .setOnClickListener(v -> vgWhiteBoard.cleanOrRefresh());

      // 点击小喇叭播放课件音频
      imgVoicePlay.setOnClickListener(v -> vgWhiteBoard.clickVoicePlay());

      // A paint press keeps pen mode and toggles the color picker; a zoom press switches to zoom
      // mode.
      ccbWhiteBoardControlPaint.setOnClickListener(
          v -> switchZoomOrPaint(true, llWhiteBoardColors.getVisibility() != View.VISIBLE));

      imgWhiteBoardControlZoom.setOnClickListener(
          v -> {
            EventReporter.reportEvent(ClassRoomActivity.this, "Mini_Classroom", "放大按钮点击");
            switchZoomOrPaint(false, false);
          });
    }
  }

  /**
   * 离开课堂；上课时长足够且本地有星星时，把星星数作为结果返回；
   */
  public void sendExitEvent() {
    // Reports leaving with the largest star count and the lesson timing. A junior who stayed at
    // least 1500 s and earned local stars returns the count as RESULT_OK data. Example: 1800 s
    // with 2 stars returns starCount 2, while 1200 s sets no result.
    ClassRoomService service = (ClassRoomService) ARouter.getInstance().build(
            "/classroom/service/classroom")
            .navigation();
    service.leaveClassroom(mLesson.getLessonId(), mLesson.getRoomId(),
            mLesson.getTeacherId(), mClassRoom.getBiggestStarCount(),
            mLesson.getStartTime(),
            new CoursePurchase(mLesson.getCourseId(), mLesson.courseType()));

    long duration = (System.currentTimeMillis() - mLesson.getStartTimeLocalMs()) / 1000;
    int localStarCount = mClassRoom.getLocalStartCount();
    if (BaseController.isJunior() && duration >= K_MIN_CLASS_TIME_SECONDS &&
        localStarCount > 0) {
      Intent intent = new Intent();
      intent.putExtra("starCount", localStarCount);
      setResult(RESULT_OK, intent);
    }
  }

  @Override
  public void setCleanButton(boolean showClean) {
    if (imgWhiteBoardControlRefresh != null) {
      if (showClean) {
        imgWhiteBoardControlRefresh
            .setImageResource(DrawableIds.classroom_whiteboard_control_clean);
      } else {
        imgWhiteBoardControlRefresh
            .setImageResource(DrawableIds.classroom_whiteboard_control_refresh);
      }
    }
  }

  @Override
  public void setColor(int color, boolean sync) {
    // With sync true, the color is also pushed to the room. Either way, the picker closes and the
    // paint button shows the color.
    if (mClassRoom != null && sync) {
      mClassRoom.setPaintColor(color);
    }

    if (llWhiteBoardColors != null) {
      llWhiteBoardColors.setVisibility(View.GONE);
      llClassroomWhiteboardControlArrow.setVisibility(View.GONE);
    }

    if (ccbWhiteBoardControlPaint != null) {
      ccbWhiteBoardControlPaint.setPaintColor(color);
    }
  }

  @Override
  public void setColorList(ArrayList colorList) {
    // Builds the color row once, while it is empty and a non-empty list arrives; later lists are
    // ignored.
    if (llWhiteBoardColors != null && llWhiteBoardColors.getChildCount() <= 0 &&
        colorList != null && !colorList.isEmpty()) {
      llWhiteBoardColors.removeAllViews();

      for (int color : (ArrayList<Integer>) colorList) {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int rightPadding = (int) ResourceUtils.getDimension(ClassRoomActivity.this,
            ClassRoomDimenIds.space_5);
        imageView.setPadding(rightPadding, 0, rightPadding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        Drawable drawable = ResourceUtils.getDrawable(ClassRoomActivity.this,
            DrawableIds.classroom_color_selector);
        // mutate() gives this swatch its own drawable state, so tinting one swatch does not tint
        // the others.
        drawable = drawable.mutate();
        // Forces the alpha to 0xff, so colors sent without alpha render opaque.
        drawable = BitmapUtil.tintDrawable(drawable, 0xff000000 | color);
        imageView.setImageDrawable(drawable);

        imageView.setOnClickListener(new PaintColorClickListener(color));
        llWhiteBoardColors.addView(imageView);
      }
    }
  }

  public void setNetworkStatus(NetWorkStatus status) {
    // good hides the banner. bad and lost show a message and log a network-error operation into
    // the room, timestamped in 100 ms units.
    if (status == NetWorkStatus.good) {
      vgNetworkStatus.setVisibility(View.GONE);
    } else if (status == NetWorkStatus.bad) {
      vgNetworkStatus.setVisibility(View.VISIBLE);
      tvNetworkStatus.setText(StringResources.class_room_bad_network);
      if (mClassRoom != null) {
        mClassRoom.addClassroomOperation(
            new ClassroomAction(AccountImpl.instance().getUserId(),
                UniqueIdGenerator.instance().next(),
                ClassroomAction.ClassroomOperationType.NetworkEvent,
                System.currentTimeMillis() / 100,
                (new ClassroomNetworkErr(ClassroomNetworkErr.NetworkErrType.AgoraErr,
                    "声网：网络不稳定", "")).toJson()));
      }
    } else if (status == NetWorkStatus.lost) {
      vgNetworkStatus.setVisibility(View.VISIBLE);
      tvNetworkStatus.setText(StringResources.class_room_network_lost);
      if (mClassRoom != null) {
        mClassRoom.addClassroomOperation(
            new ClassroomAction(AccountImpl.instance().getUserId(),
                UniqueIdGenerator.instance().next(),
                ClassroomAction.ClassroomOperationType.NetworkEvent,
                System.currentTimeMillis() / 100,
                (new ClassroomNetworkErr(ClassroomNetworkErr.NetworkErrType.AgoraErr,
                    "声网：网络连接失败", "")).toJson()));
      }
    }
  }

  @Override
  public void setPhotoVideoButton(boolean showButton) {
    if (imgVoicePlay == null) {
      return;
    }

    if (showButton) {
      imgVoicePlay.setVisibility(View.VISIBLE);
    } else {
      imgVoicePlay.setVisibility(View.GONE);
    }
  }

  @Override
  public void setPhotoVideoStatus(boolean playing) {
    if (imgVoicePlay == null) {
      return;
    }

    if (playing) {
      imgVoicePlay.setImageResource(DrawableIds.classroom_whiteboard_control_pause);
    } else {
      imgVoicePlay.setImageResource(DrawableIds.classroom_whiteboard_control_play);
    }
  }

  @Override
  public void startChangePhoto() {
    // Opens the picker with the lesson's courseware and the current selection; results return to
    // onActivityResult. The last flag is true when the lesson has no course or is not an official
    // class.
    SelectCourseWareActivity.open(ClassRoomActivity.this,
            mLesson.getCourseWares(),
            mWhiteBoardManager.getCurrentCourseWare(),
            K_REQUEST_CODE_SELECT_COURSE_WARE, true,
            !ClassRoomUserViewLayout.INSTANCE
                .isPortraitMode(mLesson),
            mLesson.getCourse() == null || mLesson.getCourse().courseType() != CourseType.kOfficialClass);
  }

  @Override
  public boolean supportDataBinding() {
    return false;
  }

  /**
   * zoom true enables drawing and selects the paint button (pen mode); false disables drawing and
   * selects zoom. The color picker is hidden first and shown again only in pen mode with
   * showColorSelector.
   */
  public void switchZoomOrPaint(boolean zoom, boolean showColorSelector) {
    if (ccbWhiteBoardControlPaint == null || imgWhiteBoardControlZoom == null) {
      return;
    }

    vgWhiteBoard.setCanDrawLines(zoom);

    llWhiteBoardColors.setVisibility(View.GONE);
    llClassroomWhiteboardControlArrow.setVisibility(View.GONE);

    if (zoom) {
      imgWhiteBoardControlZoom
          .setImageResource(DrawableIds.classroom_whiteboard_control_zoom_unselected);
      ccbWhiteBoardControlPaint
          .setBackgroundResource(DrawableIds.classroom_whiteboard_control_paint_selected);
      ccbWhiteBoardControlPaint.setSelected(true);

      if (showColorSelector) {
        llWhiteBoardColors.setVisibility(View.VISIBLE);
        llClassroomWhiteboardControlArrow.setVisibility(View.VISIBLE);
      }
    } else {
      imgWhiteBoardControlZoom
          .setImageResource(DrawableIds.classroom_whiteboard_control_zoom_selected);
      ccbWhiteBoardControlPaint
          .setBackgroundResource(DrawableIds.classroom_whiteboard_control_paint_unselected);
      ccbWhiteBoardControlPaint.setSelected(false);
    }
  }

  void updateTitle() {
    // Called every 500 ms by mLessonTimeUpdateRunnable and once from initViews.
    ClassRoomTaskHelper.INSTANCE.updateTitle(this, mLesson, mClassRoom, tvTime, tvTitle);
  }

  /**
   * Binds one swatch to its color; a tap hands that color to the whiteboard's switchPaintColor.
   */
  private class PaintColorClickListener implements View.OnClickListener {
    private final int color;

    PaintColorClickListener(int color) {
      this.color = color;
    }

    @Override
    public void onClick(View v) {
      vgWhiteBoard.switchPaintColor(color);
    }
  }
}
