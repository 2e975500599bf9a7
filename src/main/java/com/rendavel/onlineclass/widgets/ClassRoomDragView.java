/*
 * Shows one member's video inside a rounded container and switches it between a stored tile layout
 * and a drag mode reported to a DragViewCallback. create binds the member. After that,
 * setVideoView installs the video, and setOriginScale and setOriginCornerSize store the tile
 * geometry. startDragVideoView enters drag mode and reports the tile's centre. setDragInSafeArea
 * then uploads positions or closes, and closeDragView restores the stored layout before notifying
 * the callback. Methods that touch the container or close button need onFinishInflate to have run
 * first.
 */
package com.rendavel.onlineclass.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cydevex.ui.widget.CornerFrameLayout;
import cn.obvalia.talk.module.classroom.classroom.LayoutIds;
import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.velraria.utils.AppStatus;

import classroom.video.TouchInterceptor;
import classroom.video.UserInfoProvider;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ClassRoomDragView extends FrameLayout implements UserInfoProvider, TouchInterceptor {
    private CornerFrameLayout mVideoContainer;
    private View mVideoView;
    private ImageView closeButton;
    private MemberInfo mUser;
    /**
     * Receives start, close and move notifications. Without it, startDragVideoView does nothing
     * and uploadPosition sends nothing.
     */
    private DragViewCallback mCallback;
    private boolean isDraggable = true;
    /**
     * Set only by changeToDragMode and cleared by restoreDragViewPosition. closeDragView acts only
     * while it is true.
     */
    private boolean isDragMode = false;
    /**
     * These are restored by restoreDragViewPosition and stored by setOriginCornerSize and
     * setOriginScale. All default to 0, so restoring before they are set gives a 0x0 layout at the
     * origin.
     */
    private int cornerSize;
    private int width;
    private int height;
    private int leftMargin;
    private int topMargin;
    /**
     * While true, setVideoSize returns at once and the container background colour is never
     * applied.
     */
    private boolean videoViewFillParent = true;
    private boolean dragInSafeArea;
    private int backgroundColor = 0xFF000000;

    public ClassRoomDragView(Context context) {
        super(context);
    }

    public ClassRoomDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRoomDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClassRoomDragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void changeToDragMode() {
        isDragMode = true;
        // The close button is shown only when BaseController.isServicer() is true, while its click
        // listener depends on AppStatus.isServicer() in onFinishInflate.
        if (BaseController.isServicer()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(GONE);
        }
        LayoutParams layoutParams = (LayoutParams) mVideoContainer.getLayoutParams();
        mVideoContainer.setBackgroundColor(Color.TRANSPARENT);
        if (layoutParams != null) {
            // The 15dp offset is converted for screen density. restoreDragViewPosition sets it
            // back to 0.
            layoutParams.topMargin = AutoSizeUtils.dp2px(getContext(), 15);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVideoContainer = findViewById(ViewIds.online_class_drag_view_container);
        closeButton = findViewById(ViewIds.online_class_drag_view_delete);
        if (AppStatus.isServicer()) {
            closeButton.setOnClickListener(v -> closeDragView());
        }
    }

    /**
     * 复原drag view 状态
     */
    public void restoreDragViewPosition() {
        // Undoes changeToDragMode. The colour is reapplied only when the video does not fill its
        // parent, so in fill mode the container stays transparent.
        isDragMode = false;
        closeButton.setVisibility(GONE);
        mVideoContainer.setCornerSize(cornerSize);
        updateVideoContainerBackground();
        LayoutParams layoutParams = (LayoutParams) mVideoContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
        }
        // Replaces this view's own layout params with the stored size and margins. These are
        // FrameLayout.LayoutParams, so the margins apply inside a FrameLayout parent.
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        setLayoutParams(params);
    }

    @Override
    public MemberInfo getUserInfo() {
        return mUser;
    }

    /**
     * 设置绑定成员
     */
    public void setUser(MemberInfo user) {
        mUser = user;
    }

    public void closeDragView() {
        // Returning early outside drag mode means a repeated close does not notify the callback
        // again.
        if (!isDragMode) {
            return;
        }

        restoreDragViewPosition();

        if (mCallback != null) {
            mCallback.closeDragView(mUser);
        }
        dragInSafeArea = false;
    }

    public View getVideoView() {
        return mVideoView;
    }

    public void setCallback(DragViewCallback callback) {
        mCallback = callback;
    }

    public boolean isDraggable() {
        return isDraggable;
    }

    public void setDraggable(boolean canDragging) {
        isDraggable = canDragging;
    }

    public void setOriginCornerSize(int size) {
        cornerSize = size;
    }

    public void updateCornerSize(int size) {
        mVideoContainer.setCornerSize(size);
    }

    public void setOriginScale(int width, int height, int leftMargin, int topMargin) {
        this.width = width;
        this.height = height;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    public void setVideoView(View videoView) {
        if (videoView == null) {
            return;
        }
        // A view that already has a parent is ignored rather than moved, and mVideoView keeps its
        // earlier value.
        if (videoView.getParent() != null) {
            return;
        }

        mVideoView = videoView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(params);
        // Index 0 places the video beneath any children already in the container.
        mVideoContainer.addView(mVideoView, 0);
        // The tag points back to this tile, so code holding only the video view can find it.
        mVideoView.setTag(this);
    }

    public boolean isVideoViewInstalled() {
        return mVideoView != null;
    }

    /**
     * 开启drag
     */
    public void startDragVideoView() {
        // Dragging starts only when the view is draggable, a member and a callback are set, and an
        // installed video view is VISIBLE.
        if (!isDraggable() || mUser == null ||
                mCallback == null) {
            return;
        }

        View videoView = getVideoView();
        if (videoView == null || videoView.getVisibility() != View.VISIBLE) {
            return;
        }

        changeToDragMode();
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // The centre is the view's own margins plus half its measured size. For example,
        // leftMargin 100 and width 200 give posX 200.
        int posX = layoutParams.leftMargin + getWidth() / 2;
        int posY = layoutParams.topMargin + getHeight() / 2;
        mCallback.startDragView(mUser, posX, posY);
    }

    public interface DragViewCallback {
        void startDragView(MemberInfo user, int posX, int posY);

        void closeDragView(MemberInfo user);

        void moveDragView(long fromUserId, Point point);
    }

    public boolean isDragMode() {
        return isDragMode;
    }

    public int getPositionX() {
        LayoutParams params = (LayoutParams) getLayoutParams();
        // Uses the layout params width, not the measured width. For example, leftMargin 40 and
        // width 120 give 100.
        return params.leftMargin + params.width / 2;
    }

    public int getPositionY() {
        LayoutParams params = (LayoutParams) getLayoutParams();
        // Gives the point half a width above the bottom edge. For example, height 300, width 200
        // and topMargin 50 give 300 - 100 + 50 = 250.
        return params.height - params.width / 2 + params.topMargin;
    }

    public void uploadPosition() {
        if (mCallback != null) {
            Point point = new Point(getPositionX(), getPositionY());
            // mUser.id() is called without a null check, so a member must be bound first.
            mCallback.moveDragView(mUser.id(), point);
        }
    }

    public static ClassRoomDragView create(ViewGroup parent, MemberInfo user) {
        // With attachToRoot false, the parent only supplies layout params and the caller must add
        // the view.
        ClassRoomDragView view = (ClassRoomDragView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.online_class_room_drag_view, parent, false);
        view.setUser(user);
        return view;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoViewFillParent) {
            return;
        }
        if (videoWidth > 0 && videoHeight > 0 && mVideoView != null) {
            // Fits the video inside the container while keeping its aspect ratio, and ratios
            // within 0.01 leave the size alone. For example, a 1600x900 video (1.78) in a 400x300
            // container (1.33) is wider, so it becomes 400 wide and 900*400/1600 = 225 high.
            float videoViewRatio = ((float) videoWidth) / videoHeight;
            float containerRatio = ((float) mVideoContainer.getWidth()) / mVideoContainer.getHeight();
            int width;
            int height;
            if (videoViewRatio - containerRatio > 0.01f) {
                width = mVideoContainer.getWidth();
                height = videoHeight * width / videoWidth;
            } else if (containerRatio - videoViewRatio > 0.01f) {
                height = mVideoContainer.getHeight();
                width = videoWidth * height / videoHeight;
            } else {
                return;
            }
            LayoutParams layoutParams = (LayoutParams) mVideoView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(width, height);
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            layoutParams.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(layoutParams);
        }
    }

    public void setVideoViewFilled(boolean fillVideoView, int backgroundColor) {
        this.videoViewFillParent = fillVideoView;
        // The fill flag is always stored. The colour is stored and reapplied only when it differs
        // from opaque black, so passing black keeps the earlier colour.
        if (backgroundColor != 0xFF000000) {
            this.backgroundColor = backgroundColor;
            updateVideoContainerBackground();
        }
    }

    private void updateVideoContainerBackground() {
        if (!videoViewFillParent) {
            mVideoContainer.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public boolean canInterceptTouchEvent(MotionEvent event) {
        // Returns true once a video view is installed. interceptTouchEvent relies on this, since
        // it forwards to mVideoView without a null check.
        return isVideoViewInstalled();
    }

    @Override
    public void interceptTouchEvent(MotionEvent event) {
        mVideoView.dispatchTouchEvent(event);
    }

    public boolean isDragInSafeArea() {
        return dragInSafeArea;
    }

    public void setDragInSafeArea(boolean inSafeArea, boolean needDrag) {
        // With needDrag, being inside the area uploads the position and being outside closes the
        // tile, which does nothing unless drag mode is on.
        dragInSafeArea = inSafeArea;
        if (!needDrag) {
            return;
        }
        if (dragInSafeArea) {
            uploadPosition();
        } else {
            closeDragView();
        }
    }
}
