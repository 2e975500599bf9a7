/*
 * Renders each Podcast from a ListDataSource as one row of a moments feed, reusing row views
 * through a MomentViewHolder kept in the view's tag. getItemView fills every widget of the row and
 * attaches click, touch and voice listeners that capture the current Podcast. The listeners call
 * the private helpers for photos, sharing, reporting and play counting. Server callbacks change
 * the Podcast in place and call notifyDataSetChanged, so the list redraws from the updated model.
 * mContext is cast to Activity in several of these paths, and the like guard and the listeners are
 * shared by every row of the adapter.
 */
package cn.obvalia.moments.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.region.IpRegion;
import app.router.PageRouter;
import app.follow.FollowManager;
import app.podcast.PodcastApi;
import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import cn.weldalor.im.chat.ChatMessageType;
import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.MomentsDrawableIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.dialog.MomentReportDialog;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.picture.utils.PhotoGridAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;
import com.velraria.utils.EventMessage;
import com.velraria.utils.TimeUtils;

import country.CountryManager;

import java.util.Locale;

import callback.ResultCallback2;
import callback.VoidCallback;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import v2.ResourceUtils;

/**
 * Row binding for the moments list; the data source and mContext come from the MomentsAdapter
 * constructor, and mList is read by position when a row is bound.
 */
public class MomentsAdapter2 extends MomentsAdapter {

    /**
     * Optional receiver of row and comment taps; while it is null, tapping the row does nothing
     * and tapping the comment counter only logs events.
     */
    private OnItemClickListener mOnItemClickEventHandler;
    /**
     * Display switches (follow button, IP region, review status) and the report listener; they are
     * read on every bind, so option must not be null.
     */
    private final MomentsAdapterOption option;
    /**
     * Called when any row's voice player starts, before the play is counted.
     */
    private VoiceStartListener mOnVoiceStart;
    /**
     * One flag for the whole adapter, not one per row: while a like request for any podcast is
     * pending, like taps on every row are ignored until that request succeeds or fails.
     */
    private boolean bLikeInProcess = false;

    /**
     * Format pattern that turns a count into plain digits in the default locale, used for the
     * share, reply and like counters.
     */
    private static final String INTEGER_SUFFIX = "%d";

    /**
     * Needs an Activity as context, because share, report, picture-book routing and follow toasts
     * cast or use it as one.
     */
    public MomentsAdapter2(
            Context context,
            ListDataSource podcasts,
            MomentsAdapterOption option) {
        super(context, podcasts);
        this.option = option;
    }

    @Override
    public void setOnItemClickEventHandler(OnItemClickListener onItemClickEventHandler) {
        this.mOnItemClickEventHandler = onItemClickEventHandler;
    }

    @Override
    public void setOnVoiceStart(VoiceStartListener onVoiceStart) {
        this.mOnVoiceStart = onVoiceStart;
    }

    /**
     * Reports a play to the server for both video and audio posts. The local play count is already
     * raised by the caller, and a successful report only triggers a redraw. A failed report is
     * ignored, so the local count stays raised anyway.
     */
    private void reportVoicePlay(long podcastId) {
        PodcastApi.reportPlay(mContext, podcastId, new PodcastApi.ReportCallback() {
            @Override
            public void onReportSuccess() {
                // Redraws every row, not only the one whose play was reported.
                notifyDataSetChanged();
            }

            @Override
            public void onReportFailed() {

            }
        });
    }

    /**
     * Opens the report dialog for one post and passes option.listener to it as the report
     * listener; mContext must be an Activity or the cast throws ClassCastException.
     */
    private void reportMoment(Podcast podcast) {
        MomentReportDialog dialog = new MomentReportDialog((Activity) mContext, podcast);
        dialog.setReportListener(option.listener);
        dialog.show();
    }

    /**
     * Fills the photo grid of a row, or hides the whole content block when an article has a null
     * or empty photo list. Any other type shows the block, even with no photos.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setPhotoContent(MomentViewHolder momentViewHolder, Podcast podcast) {
        // This is the last visibility decision for rlPodcastInfo in a bind, because getItemView
        // sets it VISIBLE before calling here.
        if (podcast.getType() == Podcast.Type.kArticle && (podcast.photos() == null || podcast.photos().isEmpty())) {
            momentViewHolder.rlPodcastInfo.setVisibility(View.GONE);
        } else {
            momentViewHolder.rlPodcastInfo.setVisibility(View.VISIBLE);
            // Picture books get an overlay drawable and a tap action that opens the post's route.
            // Other types pass 0 and null, so their photos have no overlay and no tap action.
            PhotoGridAdapter adapter =
                    new PhotoGridAdapter(
                            mContext,
                            podcast.photos(),
                            0,
                            podcast.getType() == Podcast.Type.kPictureBook ?
                                    DrawableIds.play_picture_book : 0,
                            podcast.getType() == Podcast.Type.kPictureBook ?
                                    () -> {
                                        String route = podcast.getRoute();
                                        // A null or empty route makes the picture-book tap do
                                        // nothing.
                                        if (route != null && route.length() > 0) {
                                            PageRouter.INSTANCE.openUrl((Activity) mContext, route, new JsonMap());
                                        }
                                    } : null
                    );
            // 6 dp is turned into pixels for the current screen before the grid uses it as the
            // corner radius.
            adapter.setImageCorner(AutoSizeUtils.dp2px(mContext, 6));
            momentViewHolder.listPhotos.setAdapter(adapter);
            // Turns a drag on the photo grid into a tap on the row. A new listener object is made
            // on every bind, so its actionMoved flag starts fresh for each bound post.
            momentViewHolder.listPhotos.setOnTouchListener(new View.OnTouchListener() {
                boolean actionMoved = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN clears the flag and MOVE sets it, so only a gesture that moved between
                    // touch-down and lift counts as a drag. CANCEL also clears it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        actionMoved = false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        actionMoved = true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // After a drag the UP event is consumed and a click is forwarded to the
                        // row container. Its handler then opens the post with code 0, just like a
                        // plain tap on the row.
                        if (actionMoved) {
                            EventReporter.reportEvent(mContext, "into_moments", "click_look_pic");
                            momentViewHolder.rlItemContainer.performClick();
                            return true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        actionMoved = false;
                    }
                    // Returning false for every other event leaves taps and touch-downs to the
                    // GridView and its adapter.
                    return false;
                }
            });
        }
    }


    /**
     * Opens the shared share panel for a post, and counts the share locally and on the server when
     * the panel reports one. A null post returns before anything is logged.
     */
    private void shareMoment(Podcast podcast) {
        if (podcast == null) {
            return;
        }
        EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                "1.2_A512480_page.2_Default_area.2_A512487_ele");

        // The share media type follows the post type: video maps to kVideo, audio to kMusic, and
        // all other types to kWebPage.
        ViewModuleShare.WXMediaType mediaType;
        if (podcast.getType() == Podcast.Type.kVideo) {
            mediaType = ViewModuleShare.WXMediaType.kVideo;
        } else if (podcast.getType() == Podcast.Type.kAudio) {
            mediaType = ViewModuleShare.WXMediaType.kMusic;
        } else {
            mediaType = ViewModuleShare.WXMediaType.kWebPage;
        }

        // Without a member, the title is only the fixed invitation text and the avatar passed to
        // the panel is null.
        MemberInfo memberInfo = podcast.memberInfo();
        String title = (memberInfo == null ? "" : memberInfo.showName())
                + "邀你观看TA的精彩作品";

        String des = podcast.content();

        RendaVelShareContent source;
        // Chat-side payload of the share: the post's link serialized as JSON, tagged with the
        // podcast share message type.
        source = new RendaVelShareContent(
                ChatMessageType.kSharePodcast,
                podcast.getRendaVelLink().toJsonShare().toString());

        // The share service is looked up through ARouter on each share, by its route path, and
        // cast to ShareService.
        ShareService sharePoster = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        // The poster callback counts a share only when its first argument is Boolean true. The
        // cast throws if the service passes anything else, and it also throws on null when
        // unboxing.
        ResultCallback2 sharePosterCallback =
                (ext1, ext2) -> {
                    if ((Boolean) ext1) {
                        PodcastApi.reportShare(mContext, podcast.podcastId());
                        podcast.shareCountIncrease();
                        notifyDataSetChanged();
                    }
                    return null;
                };

        // The default callback counts a share with no check. Either path reports to the server,
        // adds one to the local count and redraws the list.
        VoidCallback defaultShareCallback = () -> {
            PodcastApi.reportShare(mContext, podcast.podcastId());
            podcast.shareCountIncrease();
            notifyDataSetChanged();
        };

        // The link is the podcast share URL suffix followed by the numeric post id, and the final
        // argument is passed as true.
        sharePoster.openSharePanel(
                (Activity) mContext,
                mediaType,
                mContext.getString(StringIds.my_news_share),
                title, des,
                memberInfo == null ? null : memberInfo.avatarStr(),
                com.obvalia.baselogic.constants.RendaVelShareUrlSuffix.kPodcastShareUrl.value() + podcast.podcastId(),
                source,
                sharePosterCallback,
                defaultShareCallback,
                podcast.audio(),
                true);
    }

    /**
     * Binds one row. Rows are recycled, so every widget whose look depends on the post gets its
     * visibility, text and listener set again here. Otherwise a reused row would keep the previous
     * post's state.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    @Override
    protected View getItemView(int position, View itemView, ViewGroup viewGroup) {
        MomentViewHolder momentViewHolder;
        // A new row is inflated only when there is none to reuse, and its holder is stored in the
        // tag. A reused row gets its holder back from the tag, so the tag must always hold a
        // MomentViewHolder.
        if (null == itemView) {
            itemView = LayoutInflater.from(mContext).inflate(
                    LayoutIds.moments_view_item_moments, null);
            momentViewHolder = new MomentViewHolder(itemView);
            itemView.setTag(momentViewHolder);
        } else {
            momentViewHolder = (MomentViewHolder) itemView.getTag();
        }

        // Casts the item at this position to Podcast; a different item type throws
        // ClassCastException.
        final Podcast podcast = (Podcast) mList.itemAt(position);
        // This reset is overridden later by the type branch and by setPhotoContent.
        momentViewHolder.rlPodcastInfo.setVisibility(View.VISIBLE);
        //设置头像与用户名称显示
        MemberInfo memberInfo = podcast.memberInfo();

        // The avatar image falls back to the default avatar drawable when the member or its avatar
        // is missing.
        momentViewHolder.flAvatarContainer.setVisibility(View.VISIBLE);
        momentViewHolder.rlUserInfo.setVisibility(View.VISIBLE);
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayCircleImage(memberInfo == null ? null : memberInfo.avatarStr(),
                        momentViewHolder.imgAvatar,
                        DrawableIds.default_avatar);
        momentViewHolder.textUserName.setText(memberInfo == null ? null : memberInfo.showName());
        momentViewHolder.textUserName.setOnClickListener((v) -> momentViewHolder.imgAvatar.performClick());
        // Tapping the name forwards to this listener, so both log the same events. Only a non-null
        // member opens the profile page.
        momentViewHolder.imgAvatar.setOnClickListener((view) -> {
            EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                    "1.2_A512480_page.2_Default_area.2_A512482_ele");
            EventReporter.reportEvent(mContext, "into_moments", "click_photo");
            if (memberInfo != null) {
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                profileService.openProfile(mContext, memberInfo);
            }
        });

        // setText replaces any earlier text, so the region appended below never stacks up when a
        // row is reused.
        momentViewHolder.textCreateTime.setText(
                TimeUtils.getDateXCFormat(podcast.createTime()));

        // The region is looked up for the post's creation time from the post's IP region info. It
        // is shown after two spaces, and only when the option allows it and the region is not
        // empty.
        String ipRegion = IpRegion.Companion.getRegionInfo(podcast.getIpRegionInfo()).getRegion(podcast.createTime());
        if (option.showIpAddressRegion && !TextUtils.isEmpty(ipRegion)) {
            momentViewHolder.textCreateTime.append("  " + ipRegion);
        }

        // The follow button is hidden when the option turns it off or when the author's id equals
        // the signed-in user id. A post with no member still shows it, in the not-followed style.
        if (option.mNeedFollow) {
            //以下是关注按钮
            if (podcast.memberInfo() != null && podcast.memberInfo().id() == AccountImpl.instance()
                    .getUserId()) {
                // The author's own post never gets a follow button.
                momentViewHolder.textFollowStatus.setVisibility(View.GONE);
            } else {
                momentViewHolder.textFollowStatus.setVisibility(View.VISIBLE);
                // Followed or not is read from FollowManager on each bind, not from the Podcast,
                // and that choice sets the label, text color and background.
                if (null != podcast.memberInfo() && FollowManager.getFollowManager()
                        .isFollowed(podcast.memberInfo().id())) {
                    momentViewHolder.textFollowStatus.setText(mContext.getString(StringIds.already_followed));
                    momentViewHolder.textFollowStatus.setTextColor(
                            ResourceUtils.getColor(mContext, MomentsColorRes.moments_base_color));
                    momentViewHolder.textFollowStatus.setBackgroundResource(
                            DrawableIds.moments_bg_unfollow_button);
                } else {
                    momentViewHolder.textFollowStatus.setText(mContext.getString(StringIds.favourite));
                    momentViewHolder.textFollowStatus.setTextColor(
                            ResourceUtils.getColor(mContext, MomentsColorRes.c_ffffffff));
                    momentViewHolder.textFollowStatus.setBackgroundResource(
                            DrawableIds.moments_bg_follow_button);
                }
                // A post with no member ignores the tap. Only a follow, not an unfollow, is logged
                // as a follow event before the status is toggled.
                momentViewHolder.textFollowStatus.setOnClickListener((view -> {
                    if (null == podcast.memberInfo()) {
                        return;
                    }
                    if (!FollowManager.getFollowManager().isFollowed(podcast.memberInfo().id())) {
                        EventReporter.reportEvent(mContext, "into_moments", "click_follow");
                        EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                                "1.2_A512480_page.2_Default_area.2_A512483_ele");
                    }
                    // changeFollowStatus toggles the relation for the author id and reports the
                    // result through the listener.
                    FollowManager.getFollowManager()
                            .changeFollowStatus(
                                    mContext,
                                    podcast.memberInfo().id(),
                                    (new FollowManager.FollowActionListener() {
                                        @Override
                                        public void onActionSuccess(long uid, boolean bFollowed) {
                                            // The new state is stored on the post and the whole
                                            // list is redrawn, so every row by the same author
                                            // picks up the button state from FollowManager.
                                            podcast.setFollowed(bFollowed);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onActionFailure(long uid, boolean behavior, String msg) {
                                            // The failure message from FollowManager is shown as a
                                            // short toast, and the button is not changed.
                                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
                                        }
                                    }));
                }));
            }
        } else {
            momentViewHolder.textFollowStatus.setVisibility(View.GONE);
        }

        // Exactly one of the video box, audio box and photo grid layouts is chosen for each type.
        // Each branch sets all of them, so state from a recycled row is overwritten.
        if (podcast.getType() == Podcast.Type.kVideo) {
            momentViewHolder.rlPodcastInfo.setVisibility(View.VISIBLE);
            momentViewHolder.flVideoContainer.setVisibility(View.VISIBLE);
            momentViewHolder.llAudioContainer.setVisibility(View.GONE);
            momentViewHolder.listPhotos.setVisibility(View.GONE);

            // The video cover is loaded with 6 dp rounded corners; the photo grid stays hidden for
            // video.
            ImageLoaderFactory.INSTANCE.getInstance().displayRoundedBitmap(podcast.getVideoCoverUrl(),
                    momentViewHolder.imgVideoPhoto,
                    AutoSizeUtils.dp2px(mContext, 6));
            // A play tap raises the local play count, reports the play and opens the video player
            // route with the video URL as video_path.
            momentViewHolder.imgVideoPlay.setOnClickListener((v) -> {
                podcast.increasePlayCount();
                EventReporter.reportEvent(mContext, "into_moments", "click_play_vidio");
                reportVoicePlay(podcast.podcastId());
                ARouter.getInstance()
                        .build("/media/video/play").withString("video_path", podcast.getVideoUrl()).navigation();
            });
        } else if (podcast.getType() == Podcast.Type.kAudio) {
            // Audio posts show both the voice player and the photo grid.
            momentViewHolder.rlPodcastInfo.setVisibility(View.VISIBLE);
            momentViewHolder.llAudioContainer.setVisibility(View.VISIBLE);
            momentViewHolder.flVideoContainer.setVisibility(View.GONE);
            momentViewHolder.listPhotos.setVisibility(View.VISIBLE);

            // Audio is never the article type, so setPhotoContent always leaves the content block
            // visible here.
            setPhotoContent(momentViewHolder, podcast);

            // The voice player appears only when there is an audio URL. Its listener is attached
            // either way.
            if (!TextUtils.isEmpty(podcast.audio())) {
                momentViewHolder.viewVoicePlay.setVisibility(View.VISIBLE);
                momentViewHolder.viewVoicePlay.setData(podcast.audio(), podcast.audioDuration());
            } else {
                momentViewHolder.viewVoicePlay.setVisibility(View.GONE);
            }
            // The voice view reports its own state changes here. Start, pause and continue each
            // refresh the system voice notification with the post title, the author name (empty
            // without a member) and the player's URI tag.
            momentViewHolder.viewVoicePlay.setOnVoicePlayerActionListener((tagProvider, voicePlayerAction) -> {
                // Only a fresh start counts as a play: it calls the start listener, raises the
                // local play count and reports the play. It then posts a start-play event on the
                // default EventBus.
                if (voicePlayerAction == VoicePlayerAction.kStart) {
                    EventReporter.reportEvent(mContext, "into_moments", "click_play_voice");
                    if (mOnVoiceStart != null) {
                        mOnVoiceStart.onVoiceStart();
                    }
                    podcast.increasePlayCount();
                    reportVoicePlay(podcast.podcastId());

                    String voiceTitle = "";
                    if (podcast.memberInfo() != null) {
                        voiceTitle = podcast.memberInfo().showName();
                    }
                    VoiceSystemNotifier.instance()
                            .sendVoiceSystemNotify(
                                    podcast.title(),
                                    voiceTitle,
                                    momentViewHolder.viewVoicePlay.getUriTag()
                            );
                    EventMessage message = new EventMessage(VoicePlayer.EventType.kStartPlay);
                    // The event carries the first photo's tiny image string, or an empty string
                    // when there are no photos, a title built from the post title, the player's
                    // URI tag and a default image resource.
                    message.setData(new VoicePlayer.VoiceMessage(
                            podcast.photos() != null && podcast.photos().size() > 0 ?
                                    podcast.photos().get(0).getTinyStr() : "",
                            mContext.getString(StringIds.voice_close_title_podcast, podcast.title()),
                            momentViewHolder.viewVoicePlay.getUriTag(),
                            MomentsDrawableIds.podcast_default_image_roune));
                    // The event is posted on the default EventBus, so any subscriber to start-play
                    // events in the app receives it.
                    EventBus.getDefault().post(message);
                } else if (voicePlayerAction == VoicePlayerAction.kPause) {
                    // Pause re-sends the same notification fields as start but does not count a
                    // play.
                    String voiceTitle = "";
                    if (podcast.memberInfo() != null) {
                        voiceTitle = podcast.memberInfo().showName();
                    }
                    VoiceSystemNotifier.instance()
                            .sendVoiceSystemNotify(
                                    podcast.title(),
                                    voiceTitle,
                                    momentViewHolder.viewVoicePlay.getUriTag()
                            );

                } else if (voicePlayerAction == VoicePlayerAction.kContinue) {
                    String voiceTitle = "";
                    if (podcast.memberInfo() != null) {
                        voiceTitle = podcast.memberInfo().showName();
                    }
                    VoiceSystemNotifier.instance()
                            .sendVoiceSystemNotify(
                                    podcast.title(),
                                    voiceTitle,
                                    momentViewHolder.viewVoicePlay.getUriTag()
                            );
                } else if (voicePlayerAction == VoicePlayerAction.kStop) {
                    // Stop removes the system voice notification rather than updating it.
                    VoiceSystemNotifier.instance().cancelNotify();
                }
            });
        } else {
            // Every type other than video and audio uses the photo grid and hides both media
            // boxes; setPhotoContent may then hide the whole block for articles without photos.
            momentViewHolder.rlPodcastInfo.setVisibility(View.VISIBLE);
            momentViewHolder.listPhotos.setVisibility(View.VISIBLE);
            momentViewHolder.llAudioContainer.setVisibility(View.GONE);
            momentViewHolder.flVideoContainer.setVisibility(View.GONE);

            setPhotoContent(momentViewHolder, podcast);
        }

        // 视频 音频 内容可能为空
        if (TextUtils.isEmpty(podcast.content())) {
            // Empty or null text hides the text view instead of leaving an empty gap.
            momentViewHolder.textPodcastContent.setVisibility(View.GONE);
        } else {
            momentViewHolder.textPodcastContent.setVisibility(View.VISIBLE);
            momentViewHolder.textPodcastContent.setText(podcast.content());
        }

        // A row tap passes code 0 and the comment counter passes code 1, so the handler can tell
        // the two entry points apart.
        momentViewHolder.rlItemContainer.setOnClickListener((view -> {
            if (mOnItemClickEventHandler != null) {
                EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                        "1.2_A512480_page.2_Default_area.2_A512484_ele");
                mOnItemClickEventHandler.onItemClick(podcast.podcastId(), 0);
            }
        }));

        // Review status is shown only on the signed-in user's own posts, and only when the option
        // asks for it.
        if (podcast.uid() == AccountImpl.instance().getUserId() && option.showCheckStatus) {
            momentViewHolder.tvStatus.setVisibility(View.VISIBLE);
            String statusText = "";
            // Statuses 0, 1 and 2 each get their own color and badge background. Statuses 3 and 4
            // hide the badge, so their label is set but never seen, and any other value leaves the
            // label empty.
            switch (podcast.getStatus()) {
                case 0:
                    momentViewHolder.tvStatus.setTextColor(
                            ResourceUtils.getColor(mContext, MomentsColorRes.c_32d2ff)
                    );
                    momentViewHolder.tvStatus.setBackgroundResource(
                            DrawableIds.moments_bg_podcast_status_blue
                    );
                    statusText = "待审核";
                    break;
                case 1:
                    momentViewHolder.tvStatus.setTextColor(
                            ResourceUtils.getColor(mContext, MomentsColorRes.c_ff5532)
                    );
                    momentViewHolder.tvStatus.setBackgroundResource(
                            DrawableIds.moments_bg_podcast_status_red
                    );
                    statusText = "审核未通过";
                    break;
                case 2:
                    momentViewHolder.tvStatus.setTextColor(
                            ResourceUtils.getColor(mContext, MomentsColorRes.c_1ce1a8)
                    );
                    momentViewHolder.tvStatus.setBackgroundResource(
                            DrawableIds.moments_bg_podcast_status_green
                    );
                    statusText = "审核通过";
                    break;
                case 3:
                    momentViewHolder.tvStatus.setVisibility(View.GONE);
                    statusText = "屏蔽";
                    break;
                case 4:
                    momentViewHolder.tvStatus.setVisibility(View.GONE);
                    statusText = "举报超限";
                    break;
            }
            // Set after the switch so every case, including unmatched ones, overwrites the
            // recycled row's old label.
            momentViewHolder.tvStatus.setText(statusText);
        } else {
            momentViewHolder.tvStatus.setVisibility(View.GONE);
        }

        // The topic tag is hidden when the post has no activity name. When shown it reads as a
        // hash sign, a space and the name, such as "# Travel".
        if (TextUtils.isEmpty(podcast.getActivityName())) {
            momentViewHolder.tvTopicName.setVisibility(View.GONE);
        } else {
            momentViewHolder.tvTopicName.setVisibility(View.VISIBLE);
            momentViewHolder.tvTopicName.setText("# " + podcast.getActivityName());
        }

        // The click listener is attached even when the tag is hidden. The activity id is turned
        // into a string by concatenation before it is passed to the topic list route.
        momentViewHolder.tvTopicName.setOnClickListener(v -> {
            EventReporter.reportEvent(mContext, "into_moments", "click_tag");
            ARouter.getInstance().build("/moments/topicList")
                    .withString("labelId", podcast.getActivity() + "")
                    .withString("labelText", podcast.getActivityName())
                    .navigation();
        });

        //设置分享数
        momentViewHolder.tvShareCount.setVisibility(View.VISIBLE);
        // A share count of 0 shows the share label instead of a number; setText with a resource id
        // loads that string.
        if (podcast.getShareCount() == 0) {
            // The plain share label is shown in place of the digit 0.
            momentViewHolder.tvShareCount.setText(StringIds.my_news_share);
        } else {
            momentViewHolder.tvShareCount.setText(String.format(Locale.getDefault(), INTEGER_SUFFIX,
                    podcast.getShareCount()));
        }
        //设置评论数
        if (podcast.replyCount() > 0) {
            // A positive reply count is shown as digits, for example 12 becomes "12"; zero or less
            // shows the comment label instead.
            momentViewHolder.tvReplyCount.setText(String.format(Locale.getDefault(), INTEGER_SUFFIX,
                    podcast.replyCount()));
        } else {
            momentViewHolder.tvReplyCount.setText(mContext.getString(StringIds.moment_item_comment));
        }
        //设置点赞数目
        if (podcast.getLikeCount() > 0) {
            // Likes follow the same rule: 0 or less shows the like label and any positive count
            // shows digits.
            momentViewHolder.tvLikeCout.setText(String.format(Locale.getDefault(),
                    INTEGER_SUFFIX,
                    podcast.getLikeCount()));
        } else {
            momentViewHolder.tvLikeCout.setText(mContext.getString(StringIds.moment_item_like));
        }
        //设置点赞状态
        if (podcast.isLike()) {
            // The liked state picks the icon and the text color; only the like counter changes
            // style, not the row.
            momentViewHolder.tvLikeCout.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.moment_like, 0, 0, 0);
            momentViewHolder.tvLikeCout.setTextColor(ResourceUtils.getColor(mContext, MomentsColorRes.moments_base_color));
        } else {
            momentViewHolder.tvLikeCout.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.moment_unlike, 0, 0, 0);
            momentViewHolder.tvLikeCout.setTextColor(mContext.getResources()
                    .getColor(MomentsColorRes.moments_base_tip_text_color));
        }
        //点赞按钮
        momentViewHolder.tvLikeCout.setOnClickListener((v) -> {
            // Drops the tap while any like request in the adapter is still pending.
            if (bLikeInProcess) {
                //已经有数据在请求中了, 点击的时候不处理
                return;
            }
            // Set before the request so quick repeat taps are rejected.
            bLikeInProcess = true;
            EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                    "1.2_A512480_page.2_Default_area.2_A512485_ele");
            EventReporter.reportEvent(mContext, "into_moments", "click_like");
            // Asks for the opposite of the current like state. The local post changes only after
            // the server confirms.
            PodcastApi.setPodcastLike(mContext, podcast.podcastId(), !podcast.isLike(),
                    new PodcastApi.LikeCallback() {
                        @Override
                        public void onSetMomentLikeSuccess(boolean needLike) {
                            // The guard is cleared first so the next tap is accepted even if the
                            // redraw fails.
                            bLikeInProcess = false;
                            // The confirmed state is stored and the count moves by one in that
                            // direction. For example, 4 likes not yet liked becomes liked with 5.
                            podcast.setIsLike(needLike);
                            if (needLike) {
                                podcast.likeCountIncrease();
                            } else {
                                podcast.likeCountDecrease();
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onSetMomentLikeFailed(String msg) {
                            // On failure the guard is cleared, the state is left as it was and the
                            // server message is shown as a long toast.
                            bLikeInProcess = false;
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
                        }
                    });
        });
        //详情按钮
        momentViewHolder.tvReplyCount.setOnClickListener((v) -> {
            // The comment counter opens the post with code 1 when a handler is set, and it logs
            // its events even when no handler is set.
            if (mOnItemClickEventHandler != null) {
                mOnItemClickEventHandler.onItemClick(podcast.podcastId(), 1);
            }
            EventReporter.reportBuriedLog(mContext, false, 2, DataUtils.getJsonString(),
                    "1.2_A512480_page.2_Default_area.2_A512486_ele");
            EventReporter.reportEvent(mContext, "into_moments", "click_comment");
        });

        //分享按钮
        momentViewHolder.tvShareCount.setOnClickListener((v) -> shareMoment(podcast));
        //举报按钮
        momentViewHolder.tvReport.setVisibility(option.listener != null
                && podcast.uid() != AccountImpl.instance().getUserId() ? View.VISIBLE : View.GONE);
        // The report button is visible only when a report listener is set and the post is not the
        // signed-in user's own.
        momentViewHolder.tvReport.setOnClickListener((v) -> reportMoment(podcast));

        // 国旗
        momentViewHolder.imgFlag.setVisibility(View.GONE);
        // The flag is hidden first, then shown only when the member has a country code,
        // CountryManager knows that country and its flag URL is not empty.
        if (podcast.memberInfo() != null && !TextUtils.isEmpty(podcast.memberInfo().countryCode())) {
            Country country = CountryManager.getInstance().getCountry(podcast.memberInfo().countryCode());
            if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                momentViewHolder.imgFlag.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(),
                        momentViewHolder.imgFlag);
            }
        }

        // The same view that was passed in is returned when it was reused, now bound to this
        // position's post.
        return itemView;
    }

    /**
     * Caches the row's widgets so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private static class MomentViewHolder {
        ImageView imgAvatar;
        ImageView imgFlag;

        TextView textUserName;

        GridView listPhotos;

        TextView textPodcastContent;
        VoicePlayView viewVoicePlay;

        TextView textCreateTime;

        TextView tvLikeCout;
        TextView tvReplyCount;
        TextView tvShareCount;

        TextView tvStatus;
        TextView tvTopicName;
        TextView textFollowStatus;

        RelativeLayout rlItemContainer;
        RelativeLayout rlUserInfo;

        FrameLayout flAvatarContainer;
        RelativeLayout rlPodcastInfo;


        TextView tvReport;

        FrameLayout flVideoContainer;
        ImageView imgVideoPhoto;
        ImageView imgVideoPlay;

        LinearLayout llAudioContainer;

        /**
         * Every widget is looked up in the inflated row layout; any id missing from that layout
         * leaves its field null.
         */
        MomentViewHolder(View view) {
            rlItemContainer = view.findViewById(ViewIds.rlItemContainer);

            rlPodcastInfo = view.findViewById(ViewIds.rlPodcastInfo);

            flAvatarContainer = view.findViewById(ViewIds.flAvatarContainer);
            imgAvatar = view.findViewById(ViewIds.imgAvatar);
            imgFlag = view.findViewById(ViewIds.imgFlag);

            rlUserInfo = view.findViewById(ViewIds.rlUserInfo);
            textUserName = view.findViewById(ViewIds.textUserName);
            textFollowStatus = view.findViewById(ViewIds.textFollowStatus);

            textPodcastContent = view.findViewById(ViewIds.textPodcastContent);

            flVideoContainer = view.findViewById(ViewIds.fl_video_container);
            imgVideoPhoto = view.findViewById(ViewIds.img_video_photo);
            imgVideoPlay = view.findViewById(ViewIds.img_video_play);

            llAudioContainer = view.findViewById(ViewIds.ll_audio_container);
            viewVoicePlay = view.findViewById(ViewIds.viewVoicePlay);

            listPhotos = view.findViewById(ViewIds.gridViewPhotos);

            textCreateTime = view.findViewById(ViewIds.textCreateTime);

            tvLikeCout = view.findViewById(ViewIds.tvLikeCout);
            tvReplyCount = view.findViewById(ViewIds.tvReplyCount);
            tvShareCount = view.findViewById(ViewIds.tvShareCount);
            tvStatus = view.findViewById(ViewIds.tvStatus);
            tvTopicName = view.findViewById(ViewIds.tvTopicName);
            tvReport = view.findViewById(ViewIds.tvReport);
        }
    }
}
