/*
 * Inflates one rating row, wires its listeners once in the constructor and refills the same views
 * on every setData call, so a recycled row shows the new comment. setData stores the comment in
 * mData, which the click and playback listeners read later, then fills the poster, call info, time
 * and region, comment text, reply, optional recording and teacher name. The reply is held in two
 * text views, collapsed and full. setSign raises a flag that the pre-draw listener uses to compare
 * their heights and decide whether to offer "view all". Playback actions update the play count,
 * the small controller, the system voice notification and an EventBus message.
 */
package com.rendavel.rating.student;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.DrawableRes;
import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.student.model.RatingComment;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.controller.VoicePlayViewSmallController;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import org.greenrobot.eventbus.EventBus;
import app.image.ImageLoaderFactory;
import app.region.IpRegion;
import cn.cydevex.util.DateFormatter;

public class RatingStudentItemHolder {
    private final Context mContext;
    private final View layoutView;

    private RatingComment mData;

    private ImageView pvAvatar;
    private TextView tvNickname;
    private TextView tvCallInfo;
    private TextView tvCreateTime;
    private View vgTeacher;
    private TextView tvTeacher;
    private TextView tvComment;
    private VoicePlayView viewVoicePlay;
    private VoicePlayViewSmallController voiceVoicePlayViewController;

    private TextView tvSign;
    private TextView tvSignLong;
    private TextView tvMore;
    private RelativeLayout vgSign;
    /**
     * Set by setSign and cleared once the reader expands the reply; while set, each pre-draw pass
     * re-measures both reply views.
     */
    private boolean mMeasureTvSigns;
    /**
     * Records whether the last measurement found hidden text, so a tap on the collapsed reply only
     * expands when there is more to show.
     */
    private boolean mDescriptionHasMore;

    private String mUMAnalyticsKey = "";
    private String mUMAnalyticsTag = "";

    /**
     * The layout is inflated with no parent, and the holder puts itself in the root view's tag so
     * the adapter can reuse it.
     */
    @SuppressLint("InflateParams")
    public RatingStudentItemHolder(Context context) {
        mContext = context;
        layoutView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_rating, null);

        layoutView.setTag(this);

        getViews();
        setListeners();
    }

    private void getViews() {
        pvAvatar = layoutView.findViewById(ViewIds.pvAvatar);
        tvNickname = layoutView.findViewById(ViewIds.tvNickname);
        tvCallInfo = layoutView.findViewById(ViewIds.tvCallInfo);
        tvCreateTime = layoutView.findViewById(ViewIds.tvCreateTime);
        tvTeacher = layoutView.findViewById(ViewIds.tvTeacher);
        vgTeacher = layoutView.findViewById(ViewIds.vgTeacher);
        tvComment = layoutView.findViewById(ViewIds.tvComment);

        viewVoicePlay = layoutView.findViewById(ViewIds.viewVoicePlay);
        voiceVoicePlayViewController = layoutView.findViewById(ViewIds.voiceVoicePlayViewController);

        tvSign = layoutView.findViewById(ViewIds.tvSign);
        tvSignLong = layoutView.findViewById(ViewIds.tvSignLong);
        vgSign = layoutView.findViewById(ViewIds.vgSign);
        tvMore = layoutView.findViewById(ViewIds.tvMore);
    }

    /**
     * Builds a request to the audio-play path carrying the room id and a from value of 2; called
     * when playback starts.
     */
    private void reportVoicePlay(long roomId) {
        new HttpRequestBuilder("/rtcrecord/audioplay")
                .addParam("roomid", roomId)
                .addParam("from", 2)
                .build();
    }

    private void setListeners() {
        // mData is read when the click happens, so after a rebind the listener opens the profile
        // of the comment now shown.
        pvAvatar.setOnClickListener(view -> startProfile(mData.poster()));
        tvTeacher.setOnClickListener(view -> startProfile(mData.getReceiver()));

        // Shows "view all" when the full text is at least one line taller than the collapsed text
        vgSign.getViewTreeObserver().addOnPreDrawListener(() -> {
            // Both reply views are visible when setSign runs, so both have been measured here.
            // Example: text size 14, collapsed height 20 and full height 60 give a gap of 40, so
            // "view all" appears. A full height of 30 gives a gap of 10, under 14, so it stays
            // hidden.
            if (mMeasureTvSigns) {
                int heightLong = tvSignLong.getMeasuredHeight();
                int height = tvSign.getMeasuredHeight();
                tvSignLong.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);

                if (heightLong - height >= tvSign.getTextSize()) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setText(mContext.getString(StringResources.view_all));
                    mDescriptionHasMore = true;
                } else {
                    tvMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                }

            }
            // Returning true lets the current draw go ahead.
            return true;
        });

        tvMore.setOnClickListener(view -> {
            // Clearing the flag stops the next pre-draw pass from collapsing the reply again.
            mMeasureTvSigns = false;
            tvSignLong.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
        });

        tvSign.setOnClickListener(view -> {
            if (mDescriptionHasMore) {
                mMeasureTvSigns = false;
                tvSign.setVisibility(View.GONE);
                tvSignLong.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            }
        });
        // Collapses the reply and shows "view all" again without re-measuring, because the flag
        // stays cleared after expanding.
        tvSignLong.setOnClickListener(view -> {
            tvSign.setVisibility(View.VISIBLE);
            tvSignLong.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(mContext.getString(StringResources.view_all));
        });

        pvAvatar.setOnClickListener(view -> startProfile(mData.poster()));
    }

    /**
     * Both views must be visible with the same text so the pre-draw listener can measure the
     * collapsed and full heights.
     */
    private void setSign(String sign) {
        mMeasureTvSigns = true;
        tvSign.setVisibility(View.VISIBLE);
        tvSignLong.setVisibility(View.VISIBLE);

        tvSignLong.setText(sign);
        tvSign.setText(sign);
    }

    /**
     * The profile service is found through ARouter by path; if none is registered, the tap does
     * nothing.
     */
    private void startProfile(MemberInfo info) {
        ProfileService profile = (ProfileService) ARouter.getInstance().build("/app_common/service/profile")
                .navigation();
        if (null != profile) {
            profile.openProfile(mContext, info);
        }
    }

    public View getLayoutView() {
        return layoutView;
    }

    /**
     * Every view is set on both branches, so nothing from a recycled row's previous comment stays
     * on screen.
     */
    public void setData(RatingComment ratingComment, boolean isShowTeacher,
                        String UMAnalyticsKey,
                        String UMAnalyticsTag) {
        mData = ratingComment;
        mUMAnalyticsKey = UMAnalyticsKey;
        mUMAnalyticsTag = UMAnalyticsTag;

        final MemberInfo teacher = ratingComment.getReceiver();
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayCircleImage(ratingComment.poster().avatarStr(), pvAvatar, DrawableResources.default_avatar);
        tvNickname.setText(ratingComment.poster().showName());
        // The vip icon goes on the right of the nickname; the else branch removes it from a
        // recycled row.
        if (ratingComment.signGroup()) {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.vip, 0);
        } else {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        //显示课程名
        if (TextUtils.isEmpty(ratingComment.callCourseName())) {
            tvCallInfo.setText(FormatUtils.formatDuration(ratingComment.callDuration()));
        } else {
            tvCallInfo.setText(ratingComment.callCourseName());
        }

        tvCreateTime.setText(DateFormatter.generalTime(ratingComment.createTime()));

        // The region is looked up for the comment's creation time and appended after two spaces
        // only when it is not empty.
        String region = IpRegion.Companion.getRegionInfo(ratingComment.getIpRegionInfo()).getRegion(ratingComment.createTime());
        if (!TextUtils.isEmpty(region)) {
            tvCreateTime.append("  " + region);
        }

        if (!TextUtils.isEmpty(ratingComment.commentText())) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(ratingComment.commentText());
        } else {
            tvComment.setVisibility(View.GONE);
            tvComment.setText("");
        }

        if (!TextUtils.isEmpty(ratingComment.commentReply())) {
            vgSign.setVisibility(View.VISIBLE);

            // The reply format string depends on whether the receiver is the signed-in user.
            if (mData.getReceiver().id() == AccountImpl.instance().getUserId()) {
                setSign(mContext.getString(StringResources.orders_record_comment_content,
                        ratingComment.commentReply()));
            } else {
                setSign(mContext.getString(StringResources.orders_record_comment_content2,
                        ratingComment.commentReply()));
            }

        } else {
            vgSign.setVisibility(View.GONE);
            // An empty reply still goes through setSign, so stale text from a recycled row is
            // cleared.
            setSign("");
        }

        // Hidden first so a recycled row does not keep the controller of another recording; it
        // comes back below only for the recording now playing.
        voiceVoicePlayViewController.setVisibility(View.GONE);
        if (TextUtils.isEmpty(ratingComment.audioUrl())) {
            viewVoicePlay.setVisibility(View.GONE);
        } else {
            // The label is "上课录音" when the device language is Chinese, otherwise "Recording".
            viewVoicePlay.setData(ratingComment.audioUrl(), DeviceUtils.isLanguageChinese() ? "上课录音" : "Recording");
            viewVoicePlay.setVisibility(View.VISIBLE);
            viewVoicePlay.setPlayTimes(mData.playCount());
            // teacher was captured at bind time, while mData is read when the action fires. The
            // listener is replaced on each bind that has audio.
            viewVoicePlay.setOnVoicePlayerActionListener((uriTagProvider, action) -> {
                if (action == VoicePlayerAction.kStart) {
                    DebugLog.i("评价列表上报友盟事件 + start");
                    EventReporter.reportEvent(mContext, "teacher_profile", "点击_陪练录音节选");
                    // The count is raised on the comment object itself, so later binds that read
                    // playCount show the new value.
                    mData.increasePlayCount();
                    viewVoicePlay.setPlayTimes(mData.playCount());

                    voiceVoicePlayViewController.setVisibility(View.VISIBLE);
                    voiceVoicePlayViewController.setData(uriTagProvider.getUriTag());

                    reportVoicePlay(mData.roomId());

                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResources.voice_notify_teacher_record),
                            teacher.showName(), viewVoicePlay.getUriTag());
                    EventMessage message = new EventMessage(VoicePlayer.EventType.kStartPlay);
                    message.setData(new VoicePlayer.VoiceMessage(teacher.avatarStr(),
                            mContext.getString(StringResources.voice_close_title_teacher,
                                    teacher.showName()),
                            viewVoicePlay.getUriTag(), 0));
                    EventBus.getDefault().post(message);
                } else if (action == VoicePlayerAction.kPause) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResources.voice_notify_teacher_record),
                            teacher.showName(), viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kContinue) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResources.voice_notify_teacher_record),
                            teacher.showName(), viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kStop) {
                    // Stopping hides the controller and cancels the system notification shown on
                    // start, pause and continue.
                    voiceVoicePlayViewController.setVisibility(View.GONE);
                    VoiceSystemNotifier.instance().cancelNotify();
                }
            });

            // If this row's recording is already playing, the controller is shown again and
            // pointed at the audio url.
            if (viewVoicePlay.isCurrentVoice()) {
                voiceVoicePlayViewController.setVisibility(View.VISIBLE);
                voiceVoicePlayViewController.setData(mData.audioUrl());
            }
        }

        if (isShowTeacher) {
            vgTeacher.setVisibility(View.VISIBLE);
            tvTeacher.setText(mData.getReceiver().showName());
        } else {
            vgTeacher.setVisibility(View.GONE);
        }
    }
}
