/*
 * Makes a bordered member tile that the user can drag around its FrameLayout parent by changing
 * its left and top margins. A touch that moves past the paging touch slop is taken from the
 * children, and each move then shifts the margins by the raw pointer delta. That delta is clamped
 * to the shared DragArea when the drag began fully inside it, and release or cancel puts the tile
 * back where it was at touch-down. Origin and last locations are kept as separate snapshots for
 * restoring. Every layout-params change also resizes an optional cartoon overlay by a scale
 * factor.
 */
package com.rendavel.classroom.base.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import cn.cydevex.ui.ViewFinderUtils;

import com.obvalia.image.MemberInfo;

import model.DragArea;

/***
 * 支持拖拽的 MemberView
 */
public abstract class DraggableMemberView extends BorderedFrameLayout {

    /**
     * Subclass hook for attaching a video render view.
     */
    public abstract void setUpVideoView(View renderView);

    public ImageView avatarView;
    public FrameLayout mInfoView;
    public View videoView;
    protected ImageView mCartoonView;

    /**
     * Cartoon size as a fraction of the tile's layout size; it stays 0 until setCartoonStyle is
     * called.
     */
    protected double mCartoonScale;

    public interface DragPosCallback {
    }

    public DraggableMemberView(Context context) {
        super(context);
        init(context);
    }

    public DraggableMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraggableMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public DraggableMemberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Paging slop is used, so a finger must travel farther before the drag is intercepted than
        // with the standard touch slop.
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    /**
     * Records the same values as both origin and last location, so either restore gives this
     * layout until a touch-down snapshot replaces the last one.
     */
    public void setOriginLocation(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.leftMargin = left;
        this.topMargin = top;

        mLastWidth = width;
        mLastHeight = height;
        mLastleftMargin = left;
        mLastTopMargin = top;
    }

    /**
     * Builds fresh FrameLayout.LayoutParams, so gravity and the other margins of the old params
     * are not kept. The overridden setLayoutParams also resizes the cartoon overlay.
     */
    public void restoreOriginLocation() {
        LayoutParams lp = new LayoutParams(width, height);
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;

        this.setLayoutParams(lp);
    }

    public void restoreLastLocation() {
        LayoutParams lp = new LayoutParams(mLastWidth, mLastHeight);
        lp.leftMargin = mLastleftMargin;
        lp.topMargin = mLastTopMargin;

        this.setLayoutParams(lp);
    }

    //使用者信息部分
    private MemberInfo mUserInfo;
    private long roomId;
    public String mAvatarUrl;
    protected boolean isExtra;


    public void setRoomId(long id) {
        this.roomId = id;
    }

    public void setUserInfo(MemberInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    public MemberInfo getUserInfo() {
        return mUserInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public View getVideoView() {
        return videoView;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * The URL is recorded only when an avatar view exists; otherwise getAvatarUrl keeps its old
     * value.
     */
    public void setUserAvatar(String avatarUrl) {
        if (avatarView != null) {
            mAvatarUrl = avatarUrl;
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(avatarUrl, avatarView);
        }
    }

    public void setShowAvatarView(boolean show) {
        ViewFinderUtils.setViewVisibility(show, avatarView);
    }

    public void setShowInfoView(boolean show) {
        ViewFinderUtils.setViewVisibility(show, mInfoView);
    }

    public void setVideoViewVisible(boolean visible) {
        ViewFinderUtils.setViewVisibility(visible, videoView);
    }

    public boolean isExtra() {
        return isExtra;
    }

    private DragPosCallback mDragPosCallback;

    public void setDragPosCallback(DragPosCallback callback) {
    }

    // 保存原始的宽度
    protected int width;
    protected int height;
    protected int leftMargin;
    protected int topMargin;
    //保存上个位置的宽高,在被移动后使用
    protected int mLastWidth;
    protected int mLastHeight;
    protected int mLastleftMargin;
    protected int mLastTopMargin;

    //记住最后的是否在方格区
    protected boolean mLastIsInDargArea;

    public void setExtra(boolean extra) {
        this.isExtra = extra;
    }

    /**
     * 中断当前拖动
     */
    public void interruptedDrag(boolean isInterrupted) {
        // Stops onTouchEvent from moving the tile. onInterceptTouchEvent resets the flag to false
        // on each call, so it holds only until the next intercepted event.
        this.isInterruptedDrag = isInterrupted;
    }
    private boolean isInterruptedDrag = false;

    public void setUserViewDraggable(boolean draggable) {
        this.mIsDraggable = draggable;
    }

    public boolean isDraggable() {
        return mIsDraggable;
    }
    /**
     * False by default; while false, both touch handlers fall back to FrameLayout behaviour.
     */
    private boolean mIsDraggable;

    private float startX = 0F, startY = 0F;
    private int mTouchSlop;

    /**
     * 当前位置是否完全位于方格区域内
     */
    private boolean isInDragArea() {
        // The tile counts as inside only if all four edges are, using the margins as left and top
        // plus the current width and height. With area left 100 and width 400, a tile at margin
        // 120 with width 200 ends at 320, which is within 500, so it passes horizontally.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams != null) {
            DragArea dragArea = DragArea.getInstance();
            int left = dragArea.left;
            int right = left + dragArea.width;
            int top = dragArea.top;
            int bottom = top + dragArea.height;
            if (layoutParams.leftMargin >= left && layoutParams.leftMargin + getWidth() <= right
                    && layoutParams.topMargin >= top && layoutParams.topMargin + getHeight() <= bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        isInterruptedDrag = false;
        if (this.mIsDraggable) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down event is not intercepted, so children still receive it. The
                    // snapshot taken here is what release later restores. getLeftMargin and
                    // getTopMargin throw unless the params are FrameLayout.LayoutParams.
                    startX = ev.getRawX();
                    startY = ev.getRawY();
                    mLastWidth = getWidth();
                    mLastHeight = getHeight();
                    mLastleftMargin = this.getLeftMargin();
                    mLastTopMargin = this.getTopMargin();
                    mLastIsInDargArea = this.isInDragArea();
                    return false;

                case MotionEvent.ACTION_MOVE:
                    final float dx = startX - ev.getRawX();
                    final float dy = startY - ev.getRawY();
                    // Once either axis passes the slop, returning true takes the gesture, and
                    // later events go to onTouchEvent.
                    if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        return true;
                    }
                    break;
            }
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsDraggable && !this.isInterruptedDrag) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getRawX();
                    startY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The delta is measured from the previous event, not from touch-down, because
                    // startX and startY are reset after each applied move.
                    float dX = event.getRawX() - startX;
                    float dY = event.getRawY() - startY;
                    {//方格区域限定
                        if (this.mLastIsInDargArea) {
                            DragArea dragArea = DragArea.getInstance();
                            int left = dragArea.left;
                            int right = left + dragArea.width;
                            // With area right 500, tile right 480 and dX 50, the edge would reach
                            // 530, so dX becomes 20 and the tile stops flush with the edge. Per
                            // axis, only one side can be clamped in a move.
                            if (this.getRight() + dX >= right) {
                                dX = right - this.getRight();
                            } else if (this.getLeft() + dX <= left) {
                                dX = left - this.getLeft();
                            }

                            int top = dragArea.top;
                            int bottom = top + dragArea.height;
                            if (this.getBottom() + dY >= bottom) {
                                dY = bottom - this.getBottom();
                            } else if (this.getTop() + dY <= top) {
                                dY = top - this.getTop();
                            }
                        }
                    }

                    ViewGroup.MarginLayoutParams parentParam = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    if (null != parentParam) {
                        // The int cast truncates fractional deltas. Since startX and startY are
                        // reset to the current position anyway, those fractions are dropped rather
                        // than carried.
                        parentParam.leftMargin = (int) (parentParam.leftMargin + dX);
                        parentParam.topMargin = (int) (parentParam.topMargin + dY);
                        this.setLayoutParams(parentParam);

                        startX = event.getRawX();
                        startY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    this.isInDragArea();
                    // Returns the tile to the size and margins snapshotted at touch-down and
                    // clears the in-area flag.
                    this.restoreLastLocation();
                    this.mLastIsInDargArea = false;
                    break;
            }
            // Returning true consumes every event while dragging is enabled, taps included.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }


    public void setCartoonStyle(String imageUrl, double scale) {
        if (mCartoonView == null) {
            return;
        }

        mCartoonScale = scale;

        // An empty or null URL hides the overlay; the loader is still called with it.
        ViewFinderUtils.setViewVisibility(!TextUtils.isEmpty(imageUrl), mCartoonView);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(imageUrl, mCartoonView);

        updateCartoonStyle(getLayoutParams());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        updateCartoonStyle(params);
    }

    private void updateCartoonStyle(ViewGroup.LayoutParams params) {
        if (params == null || mCartoonView == null) {
            return;
        }

        // The scale is applied to the raw params values, so it assumes exact pixel sizes; a width
        // of 200 at scale 1.2 gives a 240 px overlay, aligned to the bottom.
        int width = (int) (params.width * mCartoonScale);
        int height = (int) (params.height * mCartoonScale);

        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM;
        mCartoonView.setLayoutParams(layoutParams);
    }
}
