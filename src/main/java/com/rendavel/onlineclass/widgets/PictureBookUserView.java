/*
 * Builds and drives a classroom member tile that shows a video surface, name, star count, online
 * dot, audio/video toggle icons, tips, an error line and an optional crown badge. The JSON factory
 * inflates the tile, installs a hidden SurfaceView, applies position and border settings from the
 * JSON and adds the tile to its parent. updateVideoState then passes each field of a JSON state
 * object to its own setter. The audio and video toggles keep their state in the option icons'
 * tags: a null tag means open and a non-null tag means closed. Clicks flip that tag and report the
 * change through ClickListener. Child views are bound in onFinishInflate, so the tile must be
 * built by inflation before the other methods are used.
 */
package com.rendavel.onlineclass.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cydevex.ui.ViewFinderUtils;
import cn.obvalia.talk.module.classroom.classroom.AnimResources;
import cn.obvalia.talk.module.classroom.classroom.ClassroomDrawables;
import cn.obvalia.talk.module.classroom.classroom.ColorResources;
import cn.obvalia.talk.module.classroom.classroom.Dimens;
import cn.obvalia.talk.module.classroom.classroom.DrawableResources;
import cn.obvalia.talk.module.classroom.classroom.LayoutIds;
import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import com.velraria.utils.DeviceUtils;
import com.rendavel.classroom.base.utils.ViewHelper;
import com.rendavel.classroom.base.widgets.DraggableMemberView;
import com.obvalia.image.MemberInfo;

import classroom.video.VideoViewHost;

import lb.RoundBorderDrawable;

import animation.AnimationEndListener;

import v2.ResourceUtils;

import org.json.JSONObject;

/**
 * 用户视图
 */
public class PictureBookUserView extends DraggableMemberView implements VideoViewHost {
    /**
     * Inflates with attachToRoot false, so the caller must add the returned tile to a parent
     * itself; the cast requires the layout's root element to be this class. A null videoView is
     * ignored by setUpVideoView, leaving no video surface installed.
     */
    public static PictureBookUserView create(Context context, ViewGroup parent, View videoView) {
        PictureBookUserView view = (PictureBookUserView) LayoutInflater.from(context).inflate(
                LayoutIds.view_course_picture_book_user, parent, false);
        view.setUpVideoView(videoView);
        return view;
    }

    public static PictureBookUserView create(ViewGroup parent, final MemberInfo memberInfo, JSONObject paramsJson) {
        PictureBookUserView userView = create(parent.getContext(), parent, null);
        userView.setUser(memberInfo);
        userView.setShowAvatarView(false);
        userView.setShowInfoView(false);
        View videoView;
        // A fresh SurfaceView starts hidden; setVideoViewVisible is what reveals it later.
        videoView = new SurfaceView(parent.getContext());
        ViewFinderUtils.setViewVisibility(false, videoView);
        userView.setUpVideoView(videoView);
        // Calls the private JSON overload, which records the location so restoreOriginLocation can
        // return the tile to it.
        userView.setLayoutParams(paramsJson);
        // The default radius is 10dp converted to pixels for this device.
        int cornerRadius = paramsJson.optInt("cornerRadius", DeviceUtils.dpToPx(10, parent.getContext()));
        // ORing with 0xFF000000 forces full opacity, so a JSON value of 0x2C9EEC becomes
        // 0xFF2C9EEC; the key has to be present for this branch, and a non-numeric value yields 0,
        // which becomes opaque black.
        int borderColor = paramsJson.has("borderColor") ? paramsJson.optInt("borderColor") | 0xFF000000
                : Color.parseColor("#2C9EEC");
        int borderWidth = paramsJson.has("borderWidth") ? paramsJson.optInt("borderWidth") :
                DeviceUtils.dpToPx(2, parent.getContext());
        userView.setUserViewStyle(new RoundBorderDrawable(borderColor, borderWidth, cornerRadius));
        parent.addView(userView);
        return userView;
    }

    public PictureBookUserView(Context context) {
        super(context);
    }

    public PictureBookUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureBookUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PictureBookUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setShowBottomBar(boolean visibility) {
        ViewFinderUtils.setViewVisibility(visibility, llBottomBarContainer);
    }

    /**
     * Does nothing when "location" is absent; any missing width, height, left or top inside it
     * reads as 0, so a location without "width" gives a zero-width tile.
     */
    private void setLayoutParams(JSONObject jsonObject) {
        JSONObject location = jsonObject.optJSONObject("location");
        if (location != null) {
            int w = location.optInt("width");
            int h = location.optInt("height");
            int l = location.optInt("left");
            int t = location.optInt("top");
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(w, h);
            param.leftMargin = l;
            param.topMargin = t;
            this.width = w;
            this.height = h;
            this.leftMargin = l;
            this.topMargin = t;
            // Because param is typed as a LayoutParams, this resolves to View.setLayoutParams
            // rather than recursing into the JSON overload.
            setLayoutParams(param);
        }
    }

    @Override
    public void restoreOriginLocation() {
        // Reapplies the size and margins last read from JSON; if no location was ever set, all
        // four fields are 0 and the tile collapses to 0x0 at the parent's corner.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, height);
        param.leftMargin = leftMargin;
        param.topMargin = topMargin;
        setLayoutParams(param);
    }

    private void logE(String msg) {
        Log.e("===test===", msg);
    }

    /**
     * Hold the last location read from JSON, for use by restoreOriginLocation.
     */
    private int width, height, leftMargin, topMargin;
    private int cornerSize;

    /**
     * Replaces whatever border the factory set from JSON with a fixed 2dp width and 10dp radius,
     * coloured c_ffde00 while the crown shows and c_2c9eec otherwise.
     */
    private void showCrownInternal(boolean visibility) {
        ViewFinderUtils.setViewVisibility(visibility, mCrownView);
        int borderWidth = DeviceUtils.dpToPx(2, getContext());
        int borderRadius = DeviceUtils.dpToPx(10, getContext());
        //设置边框样式
        if (visibility) {
            setUserViewStyle(new RoundBorderDrawable(
                    getResources().getColor(ColorResources.c_ffde00), borderWidth, borderRadius));
        } else {
            setUserViewStyle(new RoundBorderDrawable(
                    getResources().getColor(ColorResources.c_2c9eec), borderWidth, borderRadius));
        }
    }

    /**
     * Returns the centre of the star icon in window coordinates: an icon at (100, 40) sized 24x24
     * gives (112, 52). Before layout the size is 0, so the result is the icon's top-left corner.
     */
    public Point getStarPoint() {
        Point point = new Point();
        int[] position = new int[2];
        imvStar.getLocationInWindow(position);
        point.x = position[0] + (imvStar.getWidth() >> 1);
        point.y = position[1] + (imvStar.getHeight() >> 1);
        return point;
    }

    /**
     * 显示动画
     *
     * @param count 赠送的星星数
     */
    public void showSendStarAnimation(int count) {
        // Maps 1 to the one-star image and 2 to the two-star image; every other count, including 0
        // or negative values, shows the three-star image.
        int res;
        if (count == 1) {
            res = DrawableResources.picbook_send_star_one;
        } else if (count == 2) {
            res = DrawableResources.picbook_send_star_two;
        } else {
            res = DrawableResources.picbook_send_star_three;
        }
        imvStarAnim.setImageResource(res);
        ViewFinderUtils.setViewVisibility(true, imvStarAnim);
        // The animation is loaded once and reused; its end listener hides the overlay image again
        // after each run.
        if (mSendStarAnim == null) {
            mSendStarAnim = AnimationUtils.loadAnimation(getContext(),
                    AnimResources.picbook_send_star_translate);
            mSendStarAnim.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewFinderUtils.setViewVisibility(false, imvStarAnim);
                }
            });
        }
        imvStarAnim.startAnimation(mSendStarAnim);
    }

    /**
     * 设置提示
     *
     * @param tip 提示文字，为空时隐藏
     */

    public void setCenterTips(String tip) {
        // A null or empty tip hides the label; the text is still set, which clears it.
        boolean visibility = !(TextUtils.isEmpty(tip));
        //底部栏显示时，提示的位置要偏高一点
       if (!TextUtils.isEmpty(tip)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCenterTips.getLayoutParams();
                // The margin follows the bottom bar's visibility at the moment of this call, so
                // changing the bar later does not move a tip that is already shown.
                if(llBottomBarContainer.getVisibility() == View.VISIBLE){
                    layoutParams.bottomMargin = (int) ResourceUtils.getDimension(getContext(), Dimens.space_25);
                }else {
                    layoutParams.bottomMargin = (int) ResourceUtils.getDimension(getContext(), Dimens.space_5);
                }
                mCenterTips.setLayoutParams(layoutParams);
        }
        mCenterTips.setText(tip);
        ViewFinderUtils.setViewVisibility(visibility, mCenterTips);
    }

    public void showMask(boolean visibility) {
        ViewFinderUtils.setViewVisibility(visibility, mOfflineMask);
    }

    /**
     * 显示皇冠
     */
    public void showCrown(boolean visibility) {
        // Works only when this tile sits in a FrameLayout; otherwise it just logs the error.
        ViewGroup.LayoutParams param = getLayoutParams();
        if (param instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) param;
            // The crown is created once and added to the parent as a sibling, offset up and left
            // of the tile's current margins by space_6 and space_7. Later moves of the tile do not
            // reposition it.
            if (mCrownView == null) {
                mCrownView = new ImageView(getContext());
                FrameLayout.LayoutParams crownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mCrownView.setImageResource(ClassroomDrawables.icon_picbook_new_crown);
                int crownWidth = (int) ResourceUtils.getDimension(getContext(), Dimens.space_6);
                int crownTop = (int) ResourceUtils.getDimension(getContext(), Dimens.space_7);

                crownParams.leftMargin = layoutParams.leftMargin - crownWidth;
                crownParams.topMargin = layoutParams.topMargin - crownTop;
                mCrownView.setLayoutParams(crownParams);
                ((ViewGroup) getParent()).addView(mCrownView);
            }

            showCrownInternal(visibility);

        } else {
            logE("parent params invalid");
        }
    }

    /**
     * The tip is visible only while offline, but its text is replaced in both states.
     */
    public void updateOnlineState(boolean online, String tip) {
        int color;
        if (online) {
            color = ColorResources.c_6CEB61;
        } else {
            color = ColorResources.c_FF3332;
        }
        mOnlineDot.setBackgroundColor(getResources().getColor(color));
        ViewFinderUtils.setViewVisibility(!online, mCenterTips);
        mCenterTips.setText(tip);
    }

    /**
     * Changes only the dot colour and leaves the tip untouched, unlike updateOnlineState.
     */
    public void online(boolean online) {
        int color;
        if (online) {
            color = ColorResources.c_6CEB61;
        } else {
            color = ColorResources.c_FF3332;
        }
        mOnlineDot.setBackgroundColor(getResources().getColor(color));
    }

    public void setStarCount(int count) {
        mStarCount.setText(String.valueOf(count));
    }

    public void setUserNameVisibility(boolean show) {
        ViewFinderUtils.setViewVisibility(show, mUserName);
    }

    public void setUserNickName(String userNickName) {
        mUserName.setText(userNickName);
    }

    public void setVideoIconVisible(boolean visible) {
        ViewFinderUtils.setViewVisibility(visible, mVideoOptionView);
    }

    public void setAudioIconVisible(boolean visible) {
        ViewFinderUtils.setViewVisibility(visible, mAudioOptionView);
    }

    @Override
    public void setShowInfoView(boolean show) {
        ViewFinderUtils.setViewVisibility(show, mInfoView);
    }

    @Override
    public void setVideoViewVisible(boolean visibility) {
        // Keeps the tag in step with the open/closed convention so that isVideoClosed and
        // onVideoClicked agree with what is shown.
        mVideoOptionView.setTag(visibility ? null : Boolean.TRUE);
        int res = visibility ? DrawableResources.icon_picbook_video_open : DrawableResources.icon_picbook_video_close;
        mVideoOptionView.setImageResource(res);
        ViewFinderUtils.setViewVisibility(visibility, mVideoView);
    }

    public void closeAudio(boolean close) {
    }

    @Override
    public void setUpVideoView(View videoView) {
        // A null argument keeps the current video view.
        if (videoView == null) {
            return;
        }
        // The new view is detached from any previous parent, and the old video view is removed
        // from this tile, so only one video surface is attached at a time.
        ViewHelper.removeFromParent(videoView);
        ViewHelper.removeFromParent(mVideoView);

        mVideoView = videoView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mVideoView.setLayoutParams(layoutParams);
        // Inserts the video just after the avatar so it draws over the avatar but under later
        // children; if the avatar is not a child, indexOfChild gives -1 and the video goes in at
        // index 0.
        int index = this.indexOfChild(avatarView) + 1;
        addView(mVideoView, index);
        // The tag on the video view records which tile hosts it.
        videoView.setTag(this);
    }

    public void updateAudioIcon(boolean audioOpen) {
        int res = audioOpen ? DrawableResources.icon_picbook_audio_open :
                DrawableResources.icon_picbook_audio_close;
        if (mAudioOptionView != null) {
            // Uses the same tag convention as the video icon: null means open and TRUE means
            // closed.
            mAudioOptionView.setTag(audioOpen ? null : Boolean.TRUE);
            mAudioOptionView.setImageResource(res);
        }
    }


    public void setErrorMessage(String errorMessage) {
        // A null or empty message hides the whole error container.
        boolean visibility = !TextUtils.isEmpty(errorMessage);
        tvErrorMsgView.setText(errorMessage);
        ViewFinderUtils.setViewVisibility(visibility, llErrorMsgContainer);
    }

    public void setUser(MemberInfo user) {
        this.mUser = user;
        // The user must be non-null because it is dereferenced at once; the name shown here can
        // later be overwritten by setUserNickName.
        this.setUserAvatar(user.avatarStr());
        mUserName.setText(user.showName());
    }

    public void setUpClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public void onVideoClicked() {
        // Clicks are ignored until both a listener and a user are set. The icon flips locally
        // before the listener is told, and close is true when the toggle has just switched to
        // closed.
        if (mClickListener != null && getUser() != null) {
            if (mVideoOptionView.getTag() == null) {
                mVideoOptionView.setTag(true);
                mVideoOptionView.setImageResource(DrawableResources.icon_picbook_video_close);
                if (mClickListener != null) {
                    mClickListener.onClick(mUser.id(), true);
                }
            } else {
                mVideoOptionView.setTag(null);
                mVideoOptionView.setImageResource(DrawableResources.icon_picbook_video_open);
                if (mClickListener != null) {
                    mClickListener.onClick(mUser.id(), false);
                }
            }
        }
    }

    public void onAudioClicked() {
        // This reports through the same callback as the video toggle, and the callback carries no
        // flag saying which toggle fired.
        if (mClickListener != null && getUser() != null) {
            if (mAudioOptionView.getTag() == null) {
                mAudioOptionView.setTag(true);
                mAudioOptionView.setImageResource(DrawableResources.icon_picbook_audio_close);
                if (mClickListener != null) {
                    mClickListener.onClick(mUser.id(), true);
                }
            } else {
                mAudioOptionView.setImageResource(DrawableResources.icon_picbook_audio_open);
                mAudioOptionView.setTag(null);
                if (mClickListener != null) {
                    mClickListener.onClick(mUser.id(), false);
                }
            }
        }
    }

    /**
     * Receives the member id and the new state, where close true means the toggle has just been
     * switched off.
     */
    public interface ClickListener {
        void onClick(long memberId, boolean close);
    }

    /**
     * These stay null until onFinishInflate binds them from the inflated layout.
     */
    FrameLayout mInfoView;
    TextView mCenterTips;
    PictureBookCircleView mOnlineDot;
    TextView mUserName;
    ImageView mVideoOptionView;
    ImageView mAudioOptionView;
    TextView mStarCount;
    View mOfflineMask;
    ImageView imvStar;
    ImageView imvStarAnim;
    TextView tvErrorMsgView;
    LinearLayout llErrorMsgContainer;
    LinearLayout llBottomBarContainer;
    private View mVideoView;
    private ClickListener mClickListener;
    private ImageView mCrownView;
    private Animation mSendStarAnim;
    private MemberInfo mUser;

    /**
     * Binds every child view, including the inherited avatarView and mCartoonView, and routes taps
     * on the option icons to the toggle handlers.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mInfoView = findViewById(ViewIds.info_container);
        avatarView = findViewById(ViewIds.imvAvatar);
        mCenterTips = findViewById(ViewIds.tvCenterTip);
        mOnlineDot = findViewById(ViewIds.online_dot);
        mUserName = findViewById(ViewIds.tvUserName);
        mVideoOptionView = findViewById(ViewIds.video_options);
        mAudioOptionView = findViewById(ViewIds.audio_options);
        mStarCount = findViewById(ViewIds.tvStarCount);
        mOfflineMask = findViewById(ViewIds.vOfflineMask);
        imvStar = findViewById(ViewIds.imvStar);
        imvStarAnim = findViewById(ViewIds.send_star_count_anim);
        tvErrorMsgView = findViewById(ViewIds.tvErrorTip);
        llErrorMsgContainer = findViewById(ViewIds.llErrorTipContainer);
        llBottomBarContainer = findViewById(ViewIds.ll_bottom_bar_container);
        mCartoonView = findViewById(ViewIds.cartoon);
        findViewById(ViewIds.audio_options).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClicked();
            }
        });

        findViewById(ViewIds.video_options).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClicked();
            }
        });
    }

    /**
     * Returns false before binding and while the video tag is null, the open state.
     */
    public boolean isVideoClosed() {
        return mVideoOptionView != null && mVideoOptionView.getTag() != null;

    }

    public MemberInfo getUser() {
        return mUser;
    }

    /**
     * Missing keys fall back to false, "" or 0: an absent "online" turns the dot to the offline
     * colour, an absent "tip" hides the tip, and an absent "starcn" shows 0. The tip margin is
     * computed before the bottom bar is updated, so it uses the bar's visibility from before this
     * call.
     */
    public void updateVideoState(JSONObject jsonObject) {
        logE(jsonObject.toString());
        boolean showMask = jsonObject.optBoolean("showMask");
        boolean closeAudio = jsonObject.optBoolean("closeAudio");
        boolean showCrown = jsonObject.optBoolean("showCrown");
        boolean online = jsonObject.optBoolean("online");
        boolean showVideoIcon = jsonObject.optBoolean("showVideoIcon");
        boolean showAudioIcon = jsonObject.optBoolean("showAudioIcon");
        String tip = jsonObject.optString("tip");
        int starcn = jsonObject.optInt("starcn");
        setVideoIconVisible(showVideoIcon);
        setAudioIconVisible(showAudioIcon);
        showMask(showMask);
        closeAudio(closeAudio);
        showCrown(showCrown);
        online(online);
        setCenterTips(tip);
        setStarCount(starcn);
        updateBottomBarVisibility(jsonObject);
    }

    /**
     * The bottom bar is shown unless the state explicitly carries "showBottomBar" as false.
     */
    private void updateBottomBarVisibility(JSONObject jsonObject){
        if(jsonObject.has("showBottomBar")){
            setShowBottomBar(jsonObject.optBoolean("showBottomBar"));
        }else {
            setShowBottomBar(true);
        }
    }
}
