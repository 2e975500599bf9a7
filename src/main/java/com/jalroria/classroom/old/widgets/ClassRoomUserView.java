/*
 * Custom FrameLayout that shows one classroom member: avatar, an optional video view stacked above
 * the avatar, name, offline or background masks and tips, mic and paint indicators, a star counter
 * and a loading spinner. Child views are bound in onFinishInflate, so the view must come from its
 * layout, which create() does before setting the user and the video. Most setters store a flag and
 * call updateViewState, which rebuilds every visibility from the member, the logged-in account,
 * AppStatus.isServicer() and those flags. While attached it listens on EventBus to stop the
 * spinner on the first video frame, and startFloatingVideoView hands the video view off to a
 * listener.
 */
package com.jalroria.classroom.old.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.media2.BitmapUtil;
import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.CornerFrameLayout;

import com.jalroria.classroom.AnimIds;
import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;
import com.rendavel.classroom.base.utils.StarAnimationHelper;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.rendavel.rtc.rtc.utils.ClassRoomEvent;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.AppStatus;
import com.velraria.utils.EventMessage;
import imageloader.ImageLoaderProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassRoomUserView extends FrameLayout implements View.OnClickListener {
    private MemberInfo mUser;
    /**
     * Last visibility logged by recordVideoViewState, used to skip repeat reports.
     */
    private boolean videoVisible;
    private boolean mShowVideo = false;
    private boolean mOnLine;
    /**
     * Only affects whether the offline center tip may appear.
     */
    private boolean mEntered = false;
    private boolean bBackground;
    private CornerFrameLayout container;
    private FrameLayout outerContainer;
    private ImageView imvAvatar;
    private TextView tvCountDown;
    private TextView tvUserName;
    private TextView tvCenterTip;
    private View vOfflineMask;
    private ImageView imvMicSwitch;
    private ImageView imvAudioClose;
    private ImageView imvPaintClose;
    private ImageView imvOperateClose;
    private ImageView imvColorCorner;
    private ImageView imvChangeLevel;
    private TextView tvNetworkStatus;
    private TextView tvAutoOpenMsg;
    private View videoView;
    private ImageView imvStar;
    private TextView tvStarCount;
    private View vgStar;
    private int mStarCount;
    private boolean mShowLevelButton;
    private ObjectAnimator mObjectAnimator;
    private boolean isFirstFrameReceived;
    private boolean isAnimationLoaded;

    private OnVideoFloatListener mOnVideoFloatListener;
    private ImageView mLoadingView;
    private boolean showLoadingView;

    /**
     * Read only inside updateViewState; setting it does not refresh the view.
     */
    private boolean showStarViewForStudentView = false;

    public ClassRoomUserView(Context context) {
        this(context, null);
    }

    public static ClassRoomUserView create(Context context, ViewGroup parent, View videoView) {
        return create(context, null, parent, videoView);
    }

    /**
     * Inflates without attaching, so the caller must add the result to parent; the layout root
     * must be this class for the cast. A null user is allowed, since setUser then returns early.
     */
    public static ClassRoomUserView create(Context context, MemberInfo user, ViewGroup parent, View videoView) {
        ClassRoomUserView userView = (ClassRoomUserView) LayoutInflater.from(context)
                .inflate(LayoutIds.view_course_class_room_user, parent, false);
        userView.setUser(user);
        userView.setUpVideoView(videoView);
        return userView;
    }

    public ClassRoomUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassRoomUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ClassRoomUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs from onFinishInflate; before that every view field is null.
     */
    private void initViews() {
        container = findViewById(ViewIds.container);
        outerContainer = findViewById(ViewIds.outerContainer);
        imvAvatar = findViewById(ViewIds.imvAvatar);
        tvCountDown = findViewById(ViewIds.tvCountDown);
        tvUserName = findViewById(ViewIds.tvUserName);
        tvCenterTip = findViewById(ViewIds.tvCenterTip);
        tvStarCount = findViewById(ViewIds.tvStarCount);
        vOfflineMask = findViewById(ViewIds.vOfflineMask);
        vgStar = findViewById(ViewIds.vgStar);
        imvMicSwitch = findViewById(ViewIds.imvMicSwitch);
        imvAudioClose = findViewById(ViewIds.imvAudioClose);
        imvPaintClose = findViewById(ViewIds.imvPaintClose);
        imvOperateClose = findViewById(ViewIds.imvOperateClose);
        imvColorCorner = findViewById(ViewIds.imvColorCorner);
        imvStar = findViewById(ViewIds.imvStar);
        imvChangeLevel = findViewById(ViewIds.imvChangeLevel);
        tvNetworkStatus = findViewById(ViewIds.tvNetworkStatus);
        tvAutoOpenMsg = ViewFinderUtils.findById(this, ViewIds.tvAutoOpenMsg);
        mLoadingView = findViewById(ViewIds.imvLoading);
    }

    /**
     * Logs only for the logged-in account's own view and only when the visibility changes; with no
     * user the id is 0.
     */
    private void recordVideoViewState(boolean visible) {
        long userId = getUser() == null ? 0 : getUser().id();
        if (userId != AccountManager.INSTANCE.getAccount().getUserId()
                || videoVisible == visible) {
            return;
        }

        videoVisible = visible;
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("userId", userId);
        jsonMap.set("videoVisible", visible);
        jsonMap.set("videoValid", (videoView != null));

        TKLogReporter.behavior("videoViewState", jsonMap);
    }

    /**
     * Swallows any Throwable so detaching the view never fails here.
     */
    private void removeAnimatorListener() {
        try {
            if (mObjectAnimator != null) {
                mObjectAnimator.removeAllListeners();
                mObjectAnimator.removeAllUpdateListeners();
            }
        } catch (Throwable throwable) {
        }
    }

    private void updateCenterTip(boolean isServer, boolean isMyself) {
        // The offline tip needs all four conditions; the background tip needs only the app role
        // and bBackground. When both hold, the offline text wins.
        boolean showOfflineCenterTip = isServer && !mOnLine && !isMyself && mEntered;
        boolean showBackgroundCenterTip = AppStatus.isServicer() && bBackground;
        if (!showOfflineCenterTip && !showBackgroundCenterTip) {
            tvCenterTip.setVisibility(View.GONE);
            return;
        }

        tvCenterTip.setVisibility(View.VISIBLE);
        if (showOfflineCenterTip) {
            tvCenterTip.setText(StringResources.class_room_teacher_not_on_line);
        } else {
            tvCenterTip.setText(StringResources.class_room_switch_background);
        }
    }

    private void updateOfflineMask(boolean isMyself) {
        // Masked when the member is offline and not the current account, or in the background
        // case; your own offline view stays unmasked unless backgrounded.
        boolean showOfflineMask = !(mOnLine || isMyself);
        boolean showBackgroundMask = AppStatus.isServicer() && bBackground;
        if (!showOfflineMask && !showBackgroundMask) {
            vOfflineMask.setVisibility(View.GONE);
            return;
        }

        vOfflineMask.setVisibility(View.VISIBLE);
    }

    private void updateViewState() {
        /*
            bBackground && isServicer,显示切换后台蒙版, 隐藏所有其他蒙板
            !online, 显示离线蒙版
            其他的通通显示正常画面
         */
        boolean isServer = mUser != null && mUser.isServicer(2);
        // With no user, both isServer and isMyself are false, so the name shows and colour corner
        // and level logic fall back to their defaults.
        boolean isMyself = mUser != null && (AccountManager.INSTANCE.getAccount().getUserId() == mUser.id());

        updateCenterTip(isServer, isMyself);

        updateOfflineMask(isMyself);

        tvUserName.setVisibility(isMyself || isServer ? View.GONE : View.VISIBLE);

        if (videoView != null) {
            videoView.setVisibility(mShowVideo ? View.VISIBLE : View.GONE);
        }

        // Level button is hidden for your own servicer view while video shows, or whenever
        // mShowLevelButton is false; e.g. mShowLevelButton true for another member shows it.
        boolean showLevel = (isMyself) && mShowVideo && isServer;
        showLevel = showLevel || !mShowLevelButton;
        imvChangeLevel.setVisibility(showLevel ? View.GONE : View.VISIBLE);

        boolean isServicer = mUser != null && mUser.isServicer(2);
        // Colour corner appears only for an online, non-servicer member when the app itself is a
        // servicer.
        boolean showColorCorner = mUser != null && !isServicer && mOnLine && AppStatus.isServicer();
        imvColorCorner.setVisibility(showColorCorner ? View.VISIBLE : View.GONE);
        if (AppStatus.isServicer()) {
            if (showStarViewForStudentView) {
                imvStar.setVisibility(View.VISIBLE);
                tvStarCount.setVisibility(View.VISIBLE);
            } else {
                imvStar.setVisibility(View.GONE);
                tvStarCount.setVisibility(View.GONE);
            }
        } else {
            if (showStarViewForStudentView) {
                findViewById(ViewIds.viewDivider).setVisibility(View.GONE);
                vgStar.setVisibility(View.VISIBLE);
                // Replaces the star group's params with plain wrap-content ones, dropping any
                // margins or gravity set in the layout.
                vgStar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                vgStar.setVisibility(View.GONE);
            }

        }
    }

    public void dismissCountDown() {
        tvCountDown.setVisibility(View.GONE);
    }

    public boolean getShowVideo() {
        return mShowVideo;
    }

    public int getStarCount() {
        return mStarCount;
    }

    /**
     * 计算小星星底边中点相对父布局的坐标
     *
     * @param left 若需要再往左或者右偏移,提供偏移左右偏移量,正数向右偏移,负数向左偏移
     * @param top  若需要再往上或者下偏移,提供偏移上下偏移量,正数向下偏移,负数向上偏移
     * @return 偏移后的坐标
     */
    public Point getStarPoint(int left, int top) {
        // Takes imvStar's bounds, measured in its own parent, and adds this view's offset in its
        // parent plus the caller's shift; e.g. star left 10, right 30, bottom 40, this view at
        // (100, 200), shift (0, -5) gives (120, 235).
        int bottom = imvStar.getBottom();
        int cLeft = imvStar.getLeft();
        int cRight = imvStar.getRight();
        int x = (cLeft + cRight) / 2;
        Point point = new Point(x + this.getLeft() + left, bottom + this.getTop() + top);
        return point;
    }

    public MemberInfo getUser() {
        return mUser;
    }

    public View getVideoView() {
        return videoView;
    }

    public boolean isServer() {
        if (mUser != null) {
            return mUser.isServicer(2);
        }

        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached and is undone in onDetachedFromWindow, keeping
        // the two calls paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the video view are forwarded as a click on this view, so its own click
        // listener fires.
        performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAnimatorListener();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Every attached instance receives this event, so each one showing its spinner stops
            // it, whichever user the frame belongs to.
            if (eventMessage.getEventType() == ClassRoomEvent.ReceiveFirstFrameEvent) {
                isFirstFrameReceived = true;
                if (mLoadingView.getVisibility() == View.VISIBLE) {
                    stopLoadingAnimation();
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setAudioClosed(boolean audioClosed) {
        // Requires a non-null member set beforehand, since it is dereferenced here. For a servicer
        // member in a servicer app, the mic switch shows only on your own view while audio is
        // closed.
        if (mUser.isServicer(2) && AppStatus.isServicer()) {
            /*
                老师, 显示麦克风 按钮
             */
            boolean showMicSwitch = !(mUser == null
                    || AccountManager.INSTANCE.getAccount().getUserId() != mUser.id()
                    || !audioClosed);
            imvMicSwitch.setVisibility(
                    showMicSwitch ? View.VISIBLE : View.GONE);
        } else {
            // Otherwise the audio-off icon shows only when audio is closed, the member is not a
            // servicer and the app is a servicer.
            boolean showAudioOff = !(!audioClosed
                    || mUser.isServicer(2)
                    || !AppStatus.isServicer());

            imvAudioClose.setVisibility(
                    showAudioOff ? View.VISIBLE : View.GONE);
        }

    }

    public void setBackground(boolean bBackground) {
        this.bBackground = bBackground;
        updateViewState();
    }

    public void setChangeLevelClick(final OnChangeLevelClickListener onChangeLevelClickListener) {
        imvChangeLevel.setOnClickListener(v -> {
            if (onChangeLevelClickListener != null) {
                onChangeLevelClickListener.onChangeLevelClick(mUser);
            }
        });
    }

    public void setCornerPixels(int cornerPixels, Drawable background) {
        if (null != container) {
            container.setCornerSize(cornerPixels);
            // Assumes outerContainer exists whenever container does.
            outerContainer.setBackgroundDrawable(background);
        }
    }

    public void setEntered(boolean entered) {
        mEntered = entered;
    }

    public void setNetworkStatus(NetWorkStatus netWorkStatus) {
        if (netWorkStatus == NetWorkStatus.good) {
            tvNetworkStatus.setVisibility(View.GONE);
        } else if (netWorkStatus == NetWorkStatus.bad) {
            tvNetworkStatus.setVisibility(View.VISIBLE);
            tvNetworkStatus.setText(StringResources.class_room_bad_network);
        } else if (netWorkStatus == NetWorkStatus.lost) {
            tvNetworkStatus.setVisibility(View.VISIBLE);
            tvNetworkStatus.setText(StringResources.class_room_network_lost);
        }
    }

    public void setOnLine(boolean mOnLine) {
        this.mOnLine = mOnLine;
        updateViewState();
    }

    public void setOnVideoFloatListener(OnVideoFloatListener listener) {
        mOnVideoFloatListener = listener;
    }

    public void setPaintClosed(boolean paintClosed) {
        // Visible only for an online non-servicer member in a servicer app; the open or closed
        // image is updated even while hidden.
        boolean showPaintClose = !(mUser.isServicer(2) || !AppStatus.isServicer() || !mOnLine);
        imvPaintClose.setVisibility(
                showPaintClose ? View.VISIBLE : View.GONE);
        if (paintClosed) {
            imvPaintClose.setImageResource(DrawableIds.icon_paint_closed);
        } else {
            imvPaintClose.setImageResource(DrawableIds.icon_paint_open);
        }
    }

    public void setPaintColor(int Color) {
        Resources res = getResources();
        Drawable colorCorner = res.getDrawable(DrawableIds.color_corner);
        imvColorCorner.setImageDrawable(
                BitmapUtil.tintDrawable(colorCorner.mutate(), Color | 0xff000000));
    }

    public void setPoster(String url) {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(url, imvAvatar);
    }

    public void setShowForbidOperate(boolean showForbid) {
        if (imvOperateClose != null) {
            imvOperateClose.setVisibility(showForbid ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowLevel(boolean showLevel, boolean showRedPoint) {
        mShowLevelButton = showLevel;
        // Visibility is recomputed first, then the icon is swapped for the red-dot variant when
        // requested.
        updateViewState();
        if (showRedPoint) {
            imvChangeLevel.setImageDrawable(getResources().getDrawable(DrawableIds.customer_profile_red));
        } else {
            imvChangeLevel.setImageDrawable(getResources().getDrawable(DrawableIds.customer_profile));
        }
    }

    public void setShowStarCount(boolean show) {
        ViewFinderUtils.setViewVisibility(show, vgStar, imvStar, tvStarCount);
    }

    public void setShowStarViewForStudentView(boolean showStarViewForStudentView) {
        // Takes effect only at the next updateViewState call.
        this.showStarViewForStudentView = showStarViewForStudentView;
    }

    public void setShowVideo(boolean showVideo) {
        mShowVideo = showVideo;
        updateViewState();
    }

    public void setStarCount(int count) {
        mStarCount = count;
        tvStarCount.setText(Integer.toString(count));
    }

    public void setUpVideoView(View videoViewInfo) {
        // A null argument is ignored and the current video is kept.
        if (videoViewInfo == null) {
            return;
        }
        // The new view leaves any previous parent and the old video leaves this one before the
        // field is replaced.
        ViewHelper.removeFromParent(videoViewInfo);
        ViewHelper.removeFromParent(videoView);
        videoView = videoViewInfo;
        int index = container.indexOfChild(imvAvatar);
        setVideoScale(0, 0);
        videoViewInfo.setOnClickListener(this);
        // Inserted right above the avatar so it draws over it; setVideoScale(0, 0) has already
        // made it fill the container, centred. If the avatar is missing, index is -1 and the video
        // goes first.
        container.addView(videoViewInfo, index + 1);
    }

    public void setUser(MemberInfo member) {
        mUser = member;
        if (mUser == null) {
            return;
        }
        setPoster(mUser.avatarStr());
        // Name and star group are set only for non-servicer members; a servicer keeps whatever
        // text was there.
        if (!mUser.isServicer(2)) {
            tvUserName.setText(mUser.showName());
            vgStar.setVisibility(View.VISIBLE);
        }
        updateViewState();
    }

    public void setUserAvatar(String avatar) {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(avatar, imvAvatar);
    }

    public void setUserNameVisibility(boolean isVisible) {
        tvUserName.setText(mUser.showName());
        ViewFinderUtils.setViewVisibility(isVisible, tvUserName);
    }

    public void setUserNickName(CharSequence name) {
        tvUserName.setText(name);
    }

    public void setVideoScale(int width, int height) {
        if (videoView == null) {
            return;
        }
        // Zero means match parent per dimension; e.g. (320, 0) gives 320 pixels wide, full height,
        // centred.
        if (width == 0) {
            width = LayoutParams.MATCH_PARENT;
        }

        if (height == 0) {
            height = LayoutParams.MATCH_PARENT;
        }

        LayoutParams videoLayoutParams = new LayoutParams(width, height);
        videoLayoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(videoLayoutParams);
    }

    public void setVideoViewVisible(boolean visible) {
        ViewFinderUtils.setViewVisibility(visible, videoView);
    }

    public void showCountDown(String text, int textColor, int bgColor) {
        tvCountDown.setBackgroundResource(bgColor);
        tvCountDown.setTextColor(getContext().getResources().getColor(textColor));
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(text);
    }

    public void showLoadingView(boolean isStudentTurn) {
        // Only stores the flag; it is not read anywhere else in this class.
        showLoadingView = isStudentTurn;
    }

    public void startAnimation() {
        StarAnimationHelper.scaleAnimationStar(getContext(), imvStar);
    }

    public void startFloatingVideoView() {
        if (mUser == null || mOnVideoFloatListener == null ||
                videoView == null || !getShowVideo()) {
            return;
        }

        // Zero ratios are passed to the listener when no size is requested.
        startFloatingVideoView(0, 0);
    }

    public void startLoadingAnimation() {
        ViewFinderUtils.setViewVisibility(true, mLoadingView);
        // Rotates without end at constant speed until stopLoadingAnimation runs, directly or on
        // the first-frame event.
        Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.anim_rotate_left_infinite);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        mLoadingView.startAnimation(loadingAnimation);
    }

    public void stopLoadingAnimation() {
        mLoadingView.clearAnimation();
        ViewFinderUtils.setViewVisibility(false, mLoadingView);
    }

    /**
     * 获取星星View中心点在窗口中的坐标
     *
     * @return 星星View中心点在窗口中的坐标
     */
    public Point getStarPoint() {
        Point point = new Point();
        int[] position = new int[2];
        imvStar.getLocationInWindow(position);
        // Halving by shift gives the centre in window coordinates, unlike the two-argument
        // overload, which works in parent coordinates.
        point.x = position[0] + (imvStar.getWidth() >> 1);
        point.y = position[1] + (imvStar.getHeight() >> 1);
        return point;
    }

    public interface OnChangeLevelClickListener {
        void onChangeLevelClick(MemberInfo user);
    }

    public void startFloatingVideoView(double ratioWidth, double ratioHeight) {
        if (mUser == null || mOnVideoFloatListener == null ||
                videoView == null || !getShowVideo()) {
            // Same guard as the no-argument form: needs a user, a listener, a video view and video
            // enabled.
            return;
        }
        View view = videoView;
        ViewHelper.removeFromParent(view);
        // The field is cleared so this view no longer owns the video; later setShowVideo or
        // setVideoScale calls leave it alone until setUpVideoView supplies one again.
        videoView = null;
        mOnVideoFloatListener.onVideoFloat(view, mUser, ratioWidth, ratioHeight);
    }

    public interface OnVideoFloatListener {
        void onVideoFloat(View videoView, MemberInfo user, double ratioWidth, double ratioHeight);
    }
}
