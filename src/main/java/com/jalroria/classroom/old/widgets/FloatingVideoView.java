/*
 * A floating tile that hosts one member's video view inside rounded containers, with the member's
 * avatar and an optional close button. setVideoView must run first, because it attaches the view
 * and records the member whose id is passed to both listeners. Closing detaches the video, hides
 * the tile and hands the detached view to the close listener. reportPosition and uploadPosition
 * send the tile's location to the move listener.
 */
package com.jalroria.classroom.old.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cydevex.ui.widget.CornerFrameLayout;

import com.jalroria.classroom.MipmapIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.obvalia.image.MemberInfo;

import imageloader.ImageLoaderManager;

public class FloatingVideoView extends FrameLayout {

    private ImageView imvDelete;
    private ImageView imvAvatar;
    private View videoView;
    private FrameLayout videoContainer;

    private CornerFrameLayout container;
    private CornerFrameLayout outerContainer;

    /**
     * Set only by setVideoView. closeFloatingVideo, reportPosition and uploadPosition dereference
     * it, so none of them should fire before a video has been set.
     */
    private MemberInfo mUser;
    private OnCloseFloatingVideoListener mOnCloseFloatingVideo;

    /**
     * Defaults to on, so the video container is visible until setVideoOn(false) is called.
     */
    private boolean bIsVideoOn = true;
    private boolean bShowCloseButton = false;

    private OnFloatingVideoMoveListener mOnFloatingVideoMove;

    public FloatingVideoView(Context context) {
        this(context, null);
    }

    public FloatingVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The close button starts INVISIBLE, because bShowCloseButton is still false when
     * initCloseButton runs here.
     */
    public FloatingVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context);

        initCloseButton();

        setListeners();
    }

    @TargetApi(21)
    public FloatingVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context);

        initCloseButton();

        setListeners();
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.view_course_class_room_floating_view, this);

        container = findViewById(ViewIds.container);
        outerContainer = findViewById(ViewIds.outerContainer);

        videoContainer = findViewById(ViewIds.videoContainer);
        imvDelete = findViewById(ViewIds.imvDelete);
        imvAvatar = findViewById(ViewIds.imvAvatar);
    }

    private void setListeners() {
        imvDelete.setOnClickListener(v -> closeFloatingVideo());
    }

    /**
     * Acts only while a video view is attached, so a second close does nothing. The view is kept
     * in a local variable before the field is cleared, so the listener still receives the detached
     * view.
     */
    public void closeFloatingVideo() {
        View v = videoView;
        if (null != v) {
            setVisibility(GONE);
            ViewHelper.removeFromParent(videoView);
            videoView = null;

            if (null != mOnCloseFloatingVideo) {
                mOnCloseFloatingVideo.onCloseFloatingVideoView(FloatingVideoView.this, v, mUser.id());
            }
        }
    }

    public View getVideoView() {
        return videoView;
    }

    /**
     * Without a member, the tile is never treated as a server.
     */
    public boolean isServer() {
        if (null != mUser) {
            return mUser.isServicer(2);
        }

        return false;
    }

    /**
     * Runs when this view is inflated from XML and reapplies the current video flag to the
     * container.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        checkVideoVisibility();
    }

    /**
     * The null check covers calls made before inflation has found the container.
     */
    private void checkVideoVisibility() {
        if (null == videoContainer) {
            return;
        }

        if (bIsVideoOn) {
            videoContainer.setVisibility(VISIBLE);
        } else {
            videoContainer.setVisibility(GONE);
        }
    }

    /**
     * Sends the tile's centre in parent coordinates. For example, left 100, top 50 and size 200 by
     * 300 gives (200, 200).
     */
    public void reportPosition() {
        if (null != mOnFloatingVideoMove) {
            int x = getLeft() + getWidth() / 2;
            int y = getTop() + getHeight() / 2;
            mOnFloatingVideoMove.onFloatingVideoMove(mUser.id(), new Point(x, y));
        }
    }

    /**
     * Both containers get the same corner radius, but only the outer one gets the bitmap
     * background. The null check is made only on container.
     */
    public void setCornerSize(int cornerSize, Bitmap bmpBackGround) {
        if (null != container) {
            container.setCornerSize(cornerSize);
            outerContainer.setCornerSize(cornerSize);
            outerContainer.setBackground(new BitmapDrawable(bmpBackGround));
        }
    }

    public void setOnCloseFloatingVideo(OnCloseFloatingVideoListener listener) {
        mOnCloseFloatingVideo = listener;
    }

    public void setOnFloatingVideoMove(OnFloatingVideoMoveListener listener) {
        mOnFloatingVideoMove = listener;
    }

    /**
     * Hidden uses INVISIBLE, so the close button keeps its space in the layout.
     */
    public void setShowCloseButton(boolean show) {
        bShowCloseButton = show;

        initCloseButton();
    }

    private void initCloseButton() {
        if (null == imvDelete) {
            return;
        }

        if (bShowCloseButton) {
            imvDelete.setVisibility(VISIBLE);
        } else {
            imvDelete.setVisibility(INVISIBLE);
        }
    }

    public void setVideoOn(boolean on) {
        bIsVideoOn = on;

        checkVideoVisibility();
    }

    /**
     * A null view is ignored. Any previous video is removed from the container first. The new view
     * is also detached from its current parent, because an Android view can have only one parent
     * and addView would otherwise throw. A width or height of 0 becomes MATCH_PARENT: 320 by 0
     * gives a view 320 pixels wide that fills the height, centred.
     */
    public void setVideoView(View view, MemberInfo user, int videoWidth, int videoHeight) {
        if (null == view) {
            return;
        }

        setVisibility(VISIBLE);

        if (null != videoView) {
            videoContainer.removeView(videoView);
            videoView = null;
        }

        if (view.getParent() instanceof ViewGroup){
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoView = view;

        mUser = user;

        if (videoWidth == 0) {
            videoWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (videoHeight == 0) {
            videoHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        FrameLayout.LayoutParams layoutParams = new LayoutParams(videoWidth, videoHeight);
        layoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(layoutParams);

        // Loads the member's avatar into the avatar image, falling back to the default avatar.
        ImageLoaderManager.getInstance().getImageLoader()
                .displayImage(user.avatarStr(), imvAvatar, MipmapIds.default_avatar);

        videoContainer.addView(videoView);

        checkVideoVisibility();
    }

    /**
     * Sends a point centred horizontally and half the width above the bottom edge, which is the
     * centre of a width-sized square resting at the bottom. For left 0, top 0 and size 200 by 300,
     * offset is 100 and the point is (100, 200), whereas reportPosition would give (100, 150).
     */
    public void uploadPosition() {
        if (null != mOnFloatingVideoMove) {
            int offset = getWidth() >> 1;

            int x = getLeft() + offset;
            int y = getTop() + getHeight() - offset;

            Point center = new Point(x, y);

            mOnFloatingVideoMove.onFloatingVideoMove(mUser.id(), center);
        }
    }

    /**
     * Receives this tile, the video view it just detached and the member's id.
     */
    public interface OnCloseFloatingVideoListener {

        void onCloseFloatingVideoView(View floatingView, View videoView, long userId);

    }

    /**
     * The centre is in the coordinates of this tile's parent.
     */
    public interface OnFloatingVideoMoveListener {

        void onFloatingVideoMove(long userId, Point center);

    }

}
