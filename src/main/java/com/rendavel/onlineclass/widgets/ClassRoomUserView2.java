/*
 * A draggable classroom member tile: it inflates a data-bound layout that shows a member's avatar,
 * name, stars, audio and paint-brush indicators, tips and network quality, and it hosts a video
 * view that a separate ClassRoomDragView can move around. The static create() wires in the avatar
 * container and drag view. setLocationInfo records the base geometry that restoreOriginLocation
 * and the drag view reuse later. updateVideoState decodes a JSON state snapshot, toggles overlays,
 * may start a loading spinner and animates the drag view toward a normalized position. EventBus
 * registration follows window attach and detach, and a first-frame event stops the spinner.
 */
package com.rendavel.onlineclass.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.CornerFrameLayout;
import cn.obvalia.talk.module.classroom.classroom.AnimResources;
import cn.obvalia.talk.module.classroom.classroom.ColorResources;
import cn.obvalia.talk.module.classroom.classroom.DrawableResources;
import cn.obvalia.talk.module.classroom.classroom.LayoutIds;
import cn.obvalia.talk.module.classroom.classroom.databinding.ClassRoomUserViewBinding;

import com.rendavel.classroom.base.utils.StarAnimationHelper;
import com.rendavel.classroom.base.widgets.DraggableMemberView;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.rendavel.onlineclass.helper.ClassroomVideoLog;
import com.rendavel.rtc.rtc.utils.ClassRoomEvent;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import classroom.video.TouchInterceptor;
import classroom.video.UserInfoProvider;
import classroom.video.VideoViewHost;

import nornerio.UserLevelInfo;

import app.media2.BitmapUtil;

import java.util.Locale;

import lb.DragAreaInfo;
import lb.RoundBorderDrawable;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ClassRoomUserView2 extends DraggableMemberView implements View.OnClickListener, VideoViewHost, UserInfoProvider {

    /**
     * Corner radius in dp. create() applies it to the avatar container and drag view, and
     * setStyleInfo converts it to px as its default.
     */
    private static final int DEFAULT_VIDEO_CORNER_DP = 10;
    /**
     * Online flag from the last state snapshot. isUserOnLine also counts the local user as online
     * whatever this holds.
     */
    private boolean userOnLine = false;
    /**
     * Base geometry stored only by setLocationInfo. restoreOriginLocation rebuilds layout params
     * from these, and they stay zero until setLocationInfo runs.
     */
    private int width, height, leftMargin, topMargin;
    /**
     * Set only through create(). Every use of it and of avatarContainer is null-checked, so a tile
     * built directly with a constructor just skips avatar and drag handling.
     */
    private ClassRoomDragView classRoomDragView;
    private CornerFrameLayout avatarContainer;
    private ClassRoomUserViewBinding binding;
    /**
     * The one margin animator. Each startValueAnimator call replaces it, and its listeners are
     * stripped on end, cancel and detach.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * True when the last snapshot had video on and the member online. setShowVideo can overwrite
     * it without touching view visibility.
     */
    private boolean mShowVideo;
    private TouchInterceptor mEventInterceptor;
    /**
     * Last value reported by recordVideoViewState, kept so that only changes get logged.
     */
    private boolean videoVisible;
    private boolean showLoadingView;
    /**
     * Set when the spinner first starts and never cleared here, so the spinner starts at most once
     * per tile.
     */
    private boolean isAnimationLoaded;
    private boolean isFirstFrameReceived;
    /**
     * Created once in setCountry so repeated calls do not stack extra draw listeners on the name
     * view.
     */
    private ViewTreeObserver.OnDrawListener nameDrawListener;

    @Override
    public void setUpVideoView(View videoView) {
        // A null view is ignored and the previous video view is kept. Otherwise it is stored in
        // the inherited field and forwarded to the drag view when one exists.
        if (videoView == null) {
            return;
        }
        this.videoView = videoView;
        if (classRoomDragView != null) {
            classRoomDragView.setVideoView(videoView);
        }
    }

    public ClassRoomUserView2(Context context) {
        this(context, null);
    }

    public ClassRoomUserView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassRoomUserView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, attrs);
    }

    @TargetApi(21)
    public ClassRoomUserView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, attrs);
    }

    private void inflate(Context context, AttributeSet attrs) {
        // Attaching to root makes the layout's views children of this tile. binding must exist
        // before any other method runs, since nearly all of them dereference it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.online_class_room_user_view, this, true);
        initViews();
    }

    /**
     * onFinishInflate runs only when this view comes from XML; mCartoonView is bound when the
     * layout is inflated, so create() binds it too.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        mCartoonView = binding.cartoon;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow so the bus stops delivering to a tile
        // that is off screen.
        EventBus.getDefault().register(this);
    }

    private void recordVideoViewState(boolean videoVisible) {
        // uid falls back to 0 with no member info, which will not match the account, so nothing is
        // logged.
        long uid = getUserInfo() == null ? 0 : getUserInfo().id();
        // Logs only for the local user and only on a change. The field starts false, so a first
        // call with false reports nothing.
        if (uid == AccountManager.INSTANCE.getAccount().getUserId() && this.videoVisible != videoVisible) {
            this.videoVisible = videoVisible;
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("userId", uid);
            jsonMap.set("videoVisible", videoVisible);
            jsonMap.set("videoValid", videoView != null);
            TKLogReporter.behavior("videoViewState", jsonMap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Strips animator listeners so a running margin animation stops touching the drag view
        // after detach.
        removeAnimatorListener();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        // No user check is made on the event, so a first frame from any stream marks this tile and
        // stops its spinner if it is visible.
        if (eventMessage != null && eventMessage.getEventType() == ClassRoomEvent.ReceiveFirstFrameEvent) {
            this.isFirstFrameReceived = true;
            if (binding.imvLoading.getVisibility() == View.VISIBLE) {
                stopLoadingAnimation();
            }
        }
    }

    @Override
    public void setUserInfo(final MemberInfo userInfo) {
        super.setUserInfo(userInfo);
        // userInfo must be non-null. The avatar is always set, while name text and the star group
        // are set only for members that are not isServicer(2).
        setUserAvatar(userInfo.avatarStr());
        if (!userInfo.isServicer(2)) {
            binding.tvUserName.setText(userInfo.showName());
            binding.vgStar.setVisibility(VISIBLE);
        }
    }

    private void removeAnimatorListener() {
        try {
            if (mObjectAnimator != null) {
                mObjectAnimator.removeAllListeners();
                mObjectAnimator.removeAllUpdateListeners();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void setUserViewStyle(RoundBorderDrawable roundBorderDrawable) {
        super.setUserViewStyle(roundBorderDrawable);
        if (avatarContainer != null && roundBorderDrawable != null) {
            // borderRadius is in px and setCornerSize takes dp: for example 30 px at density 3
            // gives 10.
            avatarContainer.setCornerSize((int) DeviceUtils.pxToDp(roundBorderDrawable.borderRadius, getContext()));
        }
        if (classRoomDragView != null) {
            // The drag view gets the same corner size, then re-applies its saved position so the
            // new corner takes effect.
            classRoomDragView.setOriginCornerSize((int) DeviceUtils.pxToDp(roundBorderDrawable.borderRadius, getContext()));
            classRoomDragView.restoreDragViewPosition();
        }
    }

    public void setShowForbidOperate(boolean isShow) {
        if (binding.imvOperateClose != null)
            binding.imvOperateClose.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setChangeLevelClick(ChangeLevelClickListener changeLevelClickListener) {
        binding.viewChangeLevelMagnify.setVisibility(VISIBLE);
        // getUserInfo() is read at click time, so the listener reports whichever member the tile
        // shows then.
        binding.viewChangeLevelMagnify.setOnClickListener(v -> {
            if (changeLevelClickListener != null)
                changeLevelClickListener.onChangeLevelClick(getUserInfo());
        });
    }

    public void setRotateCameraView(OnClickListener onClickListener) {
        if (binding.ivRotateCamera == null)
            return;
        binding.ivRotateCamera.setVisibility(VISIBLE);
        binding.ivRotateCamera.setOnClickListener(onClickListener);
    }


    /**
     * Applies one server state snapshot. bpostpone or a null userLevelInfo skips only the
     * change-level block at the end, and a null state does nothing.
     */
    public void updateVideoState(JSONObject state, DragAreaInfo dragAreaInfo, UserLevelInfo userLevelInfo, boolean bpostpone) {
        if (state == null) {
            return;
        }

        // optBoolean yields false for a missing key, so a snapshot without "online" is treated as
        // offline and shows the offline mask.
        boolean online = state.optBoolean("online");
        userOnLine = online;

        int paintColor = state.optInt("color");
        int starCount = state.optInt("starcn");

        // Video counts as present only when videoStatus is exactly 1. A missing key reads as 0.
        boolean hasVideo = state.optInt("videoStatus") == 1;
        boolean background = state.optBoolean("background");
        boolean closeAudio = state.optBoolean("closeAudio");
        boolean closePaintbrush = state.optBoolean("closePaintbrush");
        // hideStar is inverted, so a missing key leaves the star count shown.
        boolean showStarCount = !state.optBoolean("hideStar");
        String errorMsg = state.optString("errorMsg");
        String autoOpenMsg = state.optString("autoOpenMsg");
        String tips = state.optString("tip");
        String nextLessonTime = state.optString("nextLessonTip");
        JSONObject position = state.optJSONObject("position");

        // The mask covers the tile when the member is offline or whenever any center tip is
        // present, even while online.
        ViewFinderUtils.setViewVisibility(!online || !TextUtils.isEmpty(tips), binding.vOfflineMask);
        ViewFinderUtils.setViewVisibility(hasVideo && online, videoView);
        mShowVideo = hasVideo && online;

        // With no member info the tile is treated as the local user, so no spinner starts.
        boolean isOtherUser = getUserInfo() == null ? false : getUserInfo().id() != AccountManager.INSTANCE.getAccount().getUserId();
        // The spinner starts only for a remote member's visible video, once per tile, before any
        // first frame, and only if showLoadingView(true) was called.
        if (mShowVideo && isOtherUser && !isAnimationLoaded && !isFirstFrameReceived && showLoadingView) {
            isAnimationLoaded = true;
            startLoadingAnimation();
        }
        // Runs after mShowVideo is updated so the logged visibility matches what was just applied.
        recordVideoViewState(mShowVideo);

        // The mic-switch icon appears only on the tile that isServer() marks, when the app is the
        // servicer side and audio is closed.
        ViewFinderUtils.setViewVisibility(AppStatus.isServicer() && isServer() && closeAudio, binding.imvMicSwitch);
        //学生端麦克风静音
        ViewFinderUtils.setViewVisibility(AppStatus.isServicer() && !isServer() && closeAudio, binding.imvAudioClose);

        //学生端星星
        ViewFinderUtils.setViewVisibility(AppStatus.isServicer() && !isServer() && online, binding.vgStar);

        //学生端画笔开关禁用
        boolean showPaintBrush = AppStatus.isServicer() && !isServer() && online;
        if (showPaintBrush) {
            if (closePaintbrush) {
                binding.imvPaintClose.setImageResource(DrawableResources.online_class_icon_paint_closed);
            } else {
                binding.imvPaintClose.setImageResource(DrawableResources.online_class_icon_paint_open);
            }
            Drawable drawable = binding.imvPaintClose.getDrawable();
            // mutate() gives this view its own drawable state so the tint does not spread to other
            // users of the same resource. OR-ing in 0xFF000000 forces full opacity, for example
            // 0x3366FF becomes 0xFF3366FF.
            binding.imvPaintClose.setImageDrawable(BitmapUtil.tintDrawable(drawable.mutate(), 0xFF000000 | paintColor));
        }
        ViewFinderUtils.setViewVisibility(showPaintBrush, binding.imvPaintClose);

        //star count
        binding.tvStarCount.setText(String.valueOf(starCount));
        ViewFinderUtils.setViewVisibility(showStarCount, binding.tvStarCount);
        ViewFinderUtils.setViewVisibility(showStarCount, binding.imvStar);

        binding.tvAutoOpenMsg.setText(autoOpenMsg);
        ViewFinderUtils.setViewVisibility(!TextUtils.isEmpty(autoOpenMsg), binding.tvAutoOpenMsg);

        binding.tvNetworkStatus.setText(errorMsg);
        ViewFinderUtils.setViewVisibility(!TextUtils.isEmpty(errorMsg), binding.tvNetworkStatus);

        binding.tvCountDown.setText(nextLessonTime);

        // The countdown colors are re-applied on every snapshot, whether or not the text is shown.
        binding.tvCountDown.setBackgroundColor(getResources().getColor(ColorResources.c_ffefe5));
        binding.tvCountDown.setTextColor(getResources().getColor(ColorResources.main_yellow));
        ViewFinderUtils.setViewVisibility(!TextUtils.isEmpty(nextLessonTime), binding.tvCountDown);

        binding.tvCenterTip.setText(tips);
        ViewFinderUtils.setViewVisibility(!TextUtils.isEmpty(tips), binding.tvCenterTip);
        // Position is applied only when not on the servicer side. x and y are fractions of
        // dragAreaInfo, which must then be non-null.
        if (classRoomDragView != null && !BaseController.isServicer() && position != null) {
            double x = position.optDouble("x");
            double y = position.optDouble("y");
            // A position of exactly (0, 0) closes the drag view instead of moving it.
            if (0 == x && 0 == y) {
                classRoomDragView.closeDragView();
            } else if (classRoomDragView.isVideoViewInstalled()) {
                // Drag mode starts first so the drag view is detached from the tile before its
                // margins are animated.
                if (!classRoomDragView.isDragMode()) {
                    classRoomDragView.startDragVideoView();
                }
                // Half the drag view's width, which the next two lines use as an offset.
                int centerLeft = classRoomDragView.getWidth() >> 1;
                // Worked example: area left 100, width 800, x 0.5 and view width 200 give 100 +
                // 400 - 100 = 400.
                int left = (int) (dragAreaInfo.left + dragAreaInfo.width * x - centerLeft);
                // The top offset uses height minus half the width. Area top 50, height 600, y 0.5,
                // view height 260 and half-width 100 give 50 + 300 - 160 = 190.
                int top = (int) (dragAreaInfo.top + dragAreaInfo.height * y - (classRoomDragView.getHeight() - centerLeft));
                startValueAnimator(classRoomDragView, left, top);
            }
        }

        if (!bpostpone && userLevelInfo != null) {
            // The change-level entry is shown only to the servicer side, on non-server tiles, for
            // a userLevel above 0.
            boolean showChangeLevel = AppStatus.isServicer() && !isServer() && userLevelInfo.userLevel > 0;
            // Trial members get the red profile icon. The icon is set even when the entry stays
            // hidden.
            if (userLevelInfo.isTrial) {
                binding.imvChangeLevel.setImageDrawable(getResources().getDrawable(DrawableResources.online_class_customer_profile_red));
            } else {
                binding.imvChangeLevel.setImageDrawable(getResources().getDrawable(DrawableResources.online_class_customer_profile));
            }
            if (!showChangeLevel) {
                // Hiding also drops the click listener, so setChangeLevelClick must be called
                // again once the entry should return.
                binding.viewChangeLevelMagnify.setOnClickListener(null);
            }
            ViewFinderUtils.setViewVisibility(showChangeLevel, binding.viewChangeLevelMagnify);
            ViewFinderUtils.setViewVisibility(showChangeLevel, binding.imvChangeLevel);
        }
    }

    public boolean isUserOnLine() {
        // If userOnLine is false, getUserInfo() must be non-null.
        return userOnLine || getUserInfo().id() == AccountManager.INSTANCE.getAccount().getUserId();
    }

    public void setStarCount(int starCount) {
        binding.tvStarCount.setText(Integer.toString(starCount));
    }

    public void startAnimation() {
        StarAnimationHelper.scaleAnimationStar(getContext(), binding.imvStar);
    }

    public void setStyleInfo(Context context, JSONObject styleInfo) {
        if (styleInfo == null) {
            return;
        }

        // cornerRadius is read as px and defaults to 10 dp converted to px. borderColor gets
        // forced opacity the same way as the paint color.
        int cornerRadius = styleInfo.optInt("cornerRadius", DeviceUtils.dpToPx(DEFAULT_VIDEO_CORNER_DP, context));
        int borderColor = 0xFF2C9EEC; //默认边框颜色
        if (styleInfo.has("borderColor")) {
            borderColor = 0xFF000000 | styleInfo.optInt("borderColor");
        }
        int borderWidth = DeviceUtils.dpToPx(2, context); //默认边框宽度为2dp
        if (styleInfo.has("borderWidth")) {
            // A given borderWidth is used as-is with no dp conversion, while the default is 2 dp
            // converted to px.
            borderWidth = styleInfo.optInt("borderWidth");
        }

        RoundBorderDrawable drawable = new RoundBorderDrawable(
                borderColor,
                borderWidth,
                cornerRadius);

        // setUserViewStyle converts the radius back to dp for the avatar container and drag view.
        setUserViewStyle(drawable);
    }


    /**
     * Sets the tile and avatar container to the same size and margins, stores them as the base
     * geometry, and has the drag view take them as its origin before restoring its position. A
     * null argument is ignored.
     */
    public void setLocationInfo(JSONObject locationInfo) {
        if (locationInfo != null) {
            int toWidth = locationInfo.optInt("width");
            int toHeight = locationInfo.optInt("height");
            int toLeftMargin = locationInfo.optInt("left");
            int toTopMargin = locationInfo.optInt("top");

            // Each view gets its own LayoutParams object, so changing one view's margins in place,
            // as startValueAnimator does, cannot move the others.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(toWidth, toHeight);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = toLeftMargin;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = toTopMargin;
            setLayoutParams(layoutParams);

            if (avatarContainer != null) {
                ViewGroup.LayoutParams avatarLP = new FrameLayout.LayoutParams(toWidth, toHeight);
                ((FrameLayout.LayoutParams) avatarLP).leftMargin = toLeftMargin;
                ((FrameLayout.LayoutParams) avatarLP).topMargin = toTopMargin;
                avatarContainer.setLayoutParams(avatarLP);
            }

            width = toWidth;
            height = toHeight;
            leftMargin = toLeftMargin;
            topMargin = toTopMargin;
            if (classRoomDragView != null) {
                classRoomDragView.setOriginScale(width, height, leftMargin, topMargin);
                classRoomDragView.restoreDragViewPosition();
            }
            // getUserInfo() must be set before this runs, since both log lines read its id.
            TKLogReporter.d("classroom", String.format(Locale.getDefault(), "setInitViewInfo uid: %d, location: %s",
                    getUserInfo().id(),
                    locationInfo.toString()));
            // Integer margins under 0.1 means 0 or negative, so a tile placed at left 0 is logged
            // as invalid too. Width or height under 10 is flagged the same way.
            if (toWidth < 10 || toHeight < 10 || toLeftMargin < 0.1 || toTopMargin < 0.1) {
                TKLogReporter.e("classroom", String.format(Locale.getDefault(), "setInitViewInfo invalid view uid: %d, location: %s",
                        getUserInfo().id(),
                        locationInfo.toString()));
            }
        }
    }

    /**
     * Resizes the tile, avatar container and drag view and updates corner sizes, but does not
     * store the geometry. restoreOriginLocation still returns to the last setLocationInfo values.
     */
    public void updateLocationInfoScale(JSONObject locationInfo, RoundBorderDrawable drawable) {
        if (locationInfo == null || drawable == null)
            return;
        int toWidth = locationInfo.optInt("width");
        int toHeight = locationInfo.optInt("height");
        int toLeftMargin = locationInfo.optInt("left");
        int toTopMargin = locationInfo.optInt("top");
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(toWidth, toHeight);
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = toLeftMargin;
        ((FrameLayout.LayoutParams) layoutParams).topMargin = toTopMargin;
        setLayoutParams(layoutParams);

        if (avatarContainer != null) {
            avatarContainer.setCornerSize((int) DeviceUtils.pxToDp(drawable.borderRadius, getContext()));
            layoutParams = new FrameLayout.LayoutParams(toWidth, toHeight);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = toLeftMargin;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = toTopMargin;
            avatarContainer.setLayoutParams(layoutParams);
        }

        if (classRoomDragView != null) {
            layoutParams = new FrameLayout.LayoutParams(toWidth, toHeight);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = toLeftMargin;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = toTopMargin;
            classRoomDragView.setLayoutParams(layoutParams);
            classRoomDragView.updateCornerSize((int) DeviceUtils.pxToDp(drawable.borderRadius, getContext()));
        }
    }

    /**
     * Centre of the star icon in window coordinates: location (300, 40) with a 24×24 icon gives
     * (312, 52). Before layout it yields (0, 0) plus half of a zero size.
     */
    public Point getStarPoint() {
        Point p = new Point();
        int[] location = new int[2];
        binding.imvStar.getLocationInWindow(location);
        p.x = location[0] + (binding.imvStar.getWidth() >> 1);
        p.y = location[1] + (binding.imvStar.getHeight() >> 1);
        return p;
    }

    @Override
    public void restoreOriginLocation() {
        {
            // Rebuilds the tile and avatar container from the stored base geometry, which is all
            // zero if setLocationInfo never ran.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = leftMargin;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = topMargin;
            setLayoutParams(layoutParams);
        }
        if (avatarContainer != null) {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = leftMargin;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = topMargin;
            avatarContainer.setLayoutParams(layoutParams);
        }

    }

    /**
     * Builds a tile, adds a full-size ImageView to the given avatar container with the default
     * corner size, and assigns avatar view, container and drag view before setUserInfo runs last.
     * The tile is returned without being added to any parent.
     */
    public static ClassRoomUserView2 create(
            Context context, MemberInfo memberInfo,
            ViewGroup vgParent, CornerFrameLayout avatarContainer, ClassRoomDragView classRoomDragView) {
        ClassroomVideoLog.INSTANCE.log("create UserView: static create 126");
        LayoutInflater inflater = LayoutInflater.from(context);
        ClassRoomUserView2 progressRingView = new ClassRoomUserView2(context);

        ImageView avatarView = new ImageView(context);
        avatarView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        avatarContainer.setCornerSize(DEFAULT_VIDEO_CORNER_DP);
        avatarContainer.addView(avatarView);
        classRoomDragView.setOriginCornerSize(DEFAULT_VIDEO_CORNER_DP);
        progressRingView.avatarView = avatarView;
        progressRingView.avatarContainer = avatarContainer;
        progressRingView.classRoomDragView = classRoomDragView;
        progressRingView.setUserInfo(memberInfo);
        return progressRingView;
    }

    /**
     * True when the app is the servicer side and this tile is the logged-in user, or when the
     * member isServicer(2). It is false without member info.
     */
    public boolean isServer() {
        boolean server = false;
        if (getUserInfo() != null) {
            if (AppStatus.isServicer() && getUserInfo().id() == AccountImpl.instance().getUserId()) {
                server = true;
            } else if (getUserInfo().isServicer(2)) {
                server = true;
            }
        }
        return server;
    }

    @Override
    public void onClick(View v) {
        // Forwards to performClick so any click listener set on the tile itself handles the click.
        performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("===test===userview", MotionEvent.actionToString(event.getAction()));
        // When the interceptor claims an event it consumes it, and neither children nor the
        // default dispatch see it.
        if (mEventInterceptor != null) {
            if (mEventInterceptor.canInterceptTouchEvent(event)) {
                mEventInterceptor.interceptTouchEvent(event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void startValueAnimator(final ClassRoomDragView dragView, int left, int top) {
        if (dragView == null || dragView.getLayoutParams() == null) {
            return;
        }
        // Assumes the drag view's params are FrameLayout.LayoutParams and animates that same
        // object in place.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragView.getLayoutParams();
        if (params.leftMargin == left && params.topMargin == top) {
            return;
        }
        stopValueAnimatorIfNecessary();
        mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                params,
                PropertyValuesHolder.ofInt("leftMargin", params.leftMargin, left),
                PropertyValuesHolder.ofInt("topMargin", params.topMargin, top)
        );
        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame copies both animated values into params and reassigns them, which
                // makes the drag view lay out again at the new margins.
                int left = (int) valueAnimator.getAnimatedValue("leftMargin");
                int top = (int) valueAnimator.getAnimatedValue("topMargin");
                params.leftMargin = left;
                params.topMargin = top;
                dragView.setLayoutParams(params);
            }
        });
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel is routed to the end handler, so listeners are stripped however the
                // animation stops.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeAnimatorListener();
            }
        });
        mObjectAnimator.setDuration(150);
        mObjectAnimator.start();
    }

    private void stopValueAnimatorIfNecessary() {
        try {
            if (mObjectAnimator != null) {
                // Both checks are made because a started animator can still be in its start delay
                // and not yet running.
                if (mObjectAnimator.isStarted() || mObjectAnimator.isRunning()) {
                    mObjectAnimator.cancel();
                }
            }
            removeAnimatorListener();
        } catch (Throwable throwable) {

        }
    }

    public void startDragVideoView() {
        if (classRoomDragView != null) {
            classRoomDragView.startDragVideoView();
        }
    }

    @Override
    public boolean isDraggable() {
        return classRoomDragView != null && classRoomDragView.isDraggable();
    }

    public boolean isDragMode() {
        return classRoomDragView != null && classRoomDragView.isDragMode();
    }

    /**
     * Shows the icon for good, bad and lost. Any other value, null included, hides it.
     */
    public void showSdkNetworkStatus(NetWorkStatus downNetQuality) {


        if (binding.ivNetworkStatus == null)
            return;
        binding.ivNetworkStatus.setVisibility(VISIBLE);
        if (downNetQuality == NetWorkStatus.good) {
            binding.ivNetworkStatus.setImageResource(DrawableResources.online_class_network_good);
        } else if (downNetQuality == NetWorkStatus.bad) {
            binding.ivNetworkStatus.setImageResource(DrawableResources.online_class_network_bad);
        } else if (downNetQuality == NetWorkStatus.lost) {
            binding.ivNetworkStatus.setImageResource(DrawableResources.online_class_network_lost);
        } else {
            binding.ivNetworkStatus.setVisibility(GONE);
        }
    }

    public interface ChangeLevelClickListener {
        void onChangeLevelClick(MemberInfo memberInfo);
    }


    @Override
    public void setShowInfoView(boolean show) {
        ViewFinderUtils.setViewVisibility(show, binding.infoContainer);
    }

    public void setUserNickName(CharSequence nickName) {
        binding.tvUserName.setText(nickName);
    }

    public void setEventInterceptor(TouchInterceptor touchInterceptor) {
        this.mEventInterceptor = touchInterceptor;
    }

    public void showNorneRio(boolean isShow, Function0 callback) {
        binding.tvNorneRio.setVisibility(isShow ? VISIBLE : GONE);
        // The click listener is installed even when the label is hidden, and a null callback makes
        // clicks do nothing.
        binding.tvNorneRio.setOnClickListener(l -> {
            if (callback != null) {
                callback.invoke();
            }
        });
    }

    public void setUserNameVisibility(boolean visibility) {
        // Reloads showName() from the current member info, replacing text set by setCountry or
        // setUserNickName. Member info must be set.
        binding.tvUserName.setText(getUserInfo().showName());
        ViewFinderUtils.setViewVisibility(visibility, binding.tvUserName);
    }

    public void setShowStarCount(boolean showStarCount) {
        // Toggles the star group and both its children together, unlike updateVideoState, which
        // handles them separately.
        ViewFinderUtils.setViewVisibility(showStarCount, binding.vgStar, binding.imvStar, binding.tvStarCount);
    }

    public void setShowVideo(boolean showVideo) {
        // Only the flag changes. The video view's visibility stays as it is until the next
        // updateVideoState.
        mShowVideo = showVideo;
    }

    public boolean getShowVideo() {
        return mShowVideo;
    }

    public void startLoadingAnimation() {
        ViewFinderUtils.setViewVisibility(true, binding.imvLoading);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), AnimResources.anim_rotate_left_infinite);
        // A linear interpolator keeps the infinite rotation at a constant speed.
        operatingAnim.setInterpolator(new LinearInterpolator());
        binding.imvLoading.startAnimation(operatingAnim);
    }

    public void stopLoadingAnimation() {
        // Clearing the animation before hiding stops the rotation from running on an invisible
        // view.
        binding.imvLoading.clearAnimation();
        ViewFinderUtils.setViewVisibility(false, binding.imvLoading);
    }

    public void showLoadingView(boolean show) {
        // Must be set to true before updateVideoState for the spinner to ever start.
        this.showLoadingView = show;
    }

    public void setCountry(String country, String map) {
        if (nameDrawListener == null) {
            // On every draw it keeps the name view selected and focused.
            nameDrawListener = new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    binding.tvUserName.setSelected(true);
                    binding.tvUserName.requestFocus();
                }
            };
            binding.tvUserName.getViewTreeObserver().addOnDrawListener(nameDrawListener);
        }
        // The country argument fills the first slot and map the second.
        binding.tvUserName.setText(String.format(Locale.getDefault(), "Name:%s,from:%s", country, map));
    }
}
