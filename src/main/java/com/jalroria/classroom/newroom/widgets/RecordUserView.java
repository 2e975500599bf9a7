/*
 * Hosts one user's tile: an avatar, an online-count label and an optional video view, stacked
 * inside a rounded container. The tile is built by inflating its layout through create(), and
 * onFinishInflate then looks up the child views. Setters fill in the avatar, the count and the
 * corner size. setUpVideoView inserts a video view that stays hidden until setVideoViewVisible
 * shows it. While attached to a window, the view is subscribed to EventBus and receives
 * first-frame events.
 */
package com.jalroria.classroom.newroom.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.ui.widget.CornerFrameLayout;

import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;
import com.velraria.utils.EventMessage;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.rendavel.rtc.rtc.utils.ClassRoomEvent;

import classroom.video.VideoViewHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordUserView extends FrameLayout implements VideoViewHost {

    private ImageView imvAvatar;
    private CornerFrameLayout mContainer;
    private TextView tvOnlineCount;
    private View mVideoView;
    private long mUserId;

    public RecordUserView(Context context) {
        super(context);
    }

    public RecordUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecordUserView create(Context context, ViewGroup parentView) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself; the cast needs the layout's root element to be this class.
        return (RecordUserView) LayoutInflater.from(context).inflate(LayoutIds.view_course_record_user, parentView, false);
    }

    /**
     * Runs from onFinishInflate, so a view built through a plain constructor without an inflated
     * layout keeps these fields null, which the setters guard against.
     */
    private void initViews(){
        mContainer = findViewById(ViewIds.container);
        imvAvatar = findViewById(ViewIds.img_avatar);
        tvOnlineCount = findViewById(ViewIds.tv_online_count);
    }

    @Override
    public View getVideoView() {
        return mVideoView;
    }




    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so events arrive only while the view is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver this on the main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        if (eventMessage.getEventType() == ClassRoomEvent.ReceiveFirstFrameEvent) {
            if (eventMessage.getData() != null) {
                eventMessage.getData().toString();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setCornerPixels(int pixels, Drawable drawable){
        if(mContainer != null) {
            mContainer.setCornerSize(pixels);
        }
    }

    public void setOnlineCount(String count){
        if (tvOnlineCount != null){
            tvOnlineCount.setText(count);
            // Setting a count also makes the label visible, undoing an earlier
            // showInfoView(false).
            ViewFinderUtils.setViewVisibility(true, tvOnlineCount);
        }
    }

    @Override
    public void setUpVideoView(View view) {
        if (view == null || mContainer == null) {
            return;
        }
        // A view can have only one parent, so the incoming view is detached from any old parent
        // and the current video view is taken out of the container.
        ViewHelper.removeFromParent(view);
        ViewHelper.removeFromParent(mVideoView);
        mVideoView = view;
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(params);

        // Inserting right after the avatar draws the video above it: with the avatar at index 0
        // the video goes to index 1, and if the avatar is absent, indexOfChild gives -1, so the
        // video goes to index 0.
        int avatarIndex = mContainer.indexOfChild(imvAvatar);
        mVideoView.setVisibility(GONE);
        mContainer.addView(mVideoView, avatarIndex + 1);

        // Tags the video view with this host, so the tile can be read back from the video view
        // alone.
        view.setTag(this);
    }

    public void setUserAvatar(String url){
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(url, imvAvatar);
    }

    public void setUserId(long userId){
        this.mUserId = userId;
    }

    @Override
    public void setVideoViewVisible(boolean visible) {
        ViewFinderUtils.setViewVisibility(visible, mVideoView);
    }

    public void showInfoView(boolean show){
        ViewFinderUtils.setViewVisibility(show, tvOnlineCount);
    }

    public void showPostView(boolean show){
        ViewFinderUtils.setViewVisibility(show, imvAvatar);
    }

}
