/*
 * Builds and fills the header view of a podcast detail page: author row, body, like and reply
 * counters, and the grid of likers. The constructor inflates a fixed layout and wires click
 * handling, then each setData call copies a Podcast into mData and redraws every part from it. The
 * body comes from one of three ViewStubs (article, audio or video), chosen on the first setData
 * call by the podcast's type. Likes, follows and replies change the shown state through callbacks,
 * and changes to likes and follows are broadcast as kUpdatePodcastList events on the default
 * EventBus so other lists can update.
 */
package cn.obvalia.moments.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.toast.ToastActivityTracker;
import app.region.IpRegion;
import app.image.ImageLoaderFactory;
import app.follow.FollowManager;
import app.podcast.PodcastApi;
import app.router.PageRouter;

import cn.cydevex.ui.widget.list.GridViewInScrollView;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import cn.obvalia.moments.R;
import cn.obvalia.moments.detail.PodcastLikersActivity;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.model.PodcastEventType;
import cn.obvalia.moments.model.PodcastLikeListQuery;
import cn.obvalia.picture.utils.PhotoGridAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.baselogic.widgets.CopyableTextView;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.controller.VoiceControlView;

import country.CountryManager;
import v2.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

public class PodcastDetailHeader implements View.OnClickListener {
    private final View layoutView;
    private final Context mContext;
    private Podcast mData;
    private TextView tvOfficial;
    private ImageView pvAvatar;
    private ImageView imvFlag;
    private TextView tvNickname;
    private TextView tvCreateTime;
    private TextView tvReplyCount;
    private TextView tvLikeCount;
    private TextView tvFollow;
    private TextView tvCommentCount;
    private OnReplyButtonClickListener mOnReplyButtonClick;
    private PodcastLikeListQuery mLikerList;
    /**
     * Set while a like request is in flight and cleared by either callback, so repeated taps on
     * the like button don't send overlapping toggle requests.
     */
    private boolean bLikeInProcess = false;
    private TextView tvLikerCount;
    private TextView tvDetail;
    private TextView tvReport;
    private GridView gvLikers;
    private View vgLikers;
    private View commentDivider;
    /**
     * The liker grid shows at most rows × columns avatars; setData uses the product (2 × 9 = 18)
     * as the query's page limit.
     */
    private static final int K_LIKER_GRID_VIEW_ROWS = 2;
    private static final int K_LIKER_GRID_VIEW_COLUMNS = 9;
    /**
     * Starts empty and is overwritten only when the podcast has member info; setData always passes
     * it to the circle image loader.
     */
    private String mAvatarUrl = "";
    /**
     * Event id for every reportEvent call here, fixed at construction by whether the current user
     * is a servicer.
     */
    private final String mUmengEventId;

    @SuppressLint("InflateParams")
    public PodcastDetailHeader(Context context) {
        mContext = context;
        mUmengEventId = BaseController.isServicer() ? "podcast_servicer" : "podcast_customer";
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.moments_view_header_podcast_detail,
                null);
        // Tagging the root view with this header lets code holding only the view get back to this
        // object.
        layoutView.setTag(this);
        // getViews must run before initViews, because initViews attaches listeners to the views
        // that getViews looks up.
        getViews();
        initViews();
    }

    public interface OnReplyButtonClickListener {
        void onReplyButtonClick();
    }

    /**
     * These views live inside the ViewStubs, so they stay null until the matching init*Views
     * method inflates its stub.
     */
    private TextView tvTitle;
    private TextView tvListenCount;
    private TextView tvVideoLength;
    private ImageView imvVideoPoster;

    private TextView tvLabel;
    private CopyableTextView tvContent;
    private GridViewInScrollView lvPhotos;
    private VoiceControlView voiceControlView;

    private void getViews() {
        pvAvatar = layoutView.findViewById(R.id.pvAvatar);
        tvLabel = layoutView.findViewById(R.id.tvLabel);
        tvOfficial = layoutView.findViewById(R.id.tvOfficial);
        tvNickname = layoutView.findViewById(R.id.tvNickname);
        tvCreateTime = layoutView.findViewById(R.id.tvCreateTime);
        tvLikeCount = layoutView.findViewById(R.id.tvLikeCount);
        tvFollow = layoutView.findViewById(R.id.tvFollow);
        tvCommentCount = layoutView.findViewById(R.id.tvCommentCount);
        tvReplyCount = layoutView.findViewById(R.id.tvReplyCount);
        tvLikerCount = layoutView.findViewById(R.id.tvLikerCount);
        tvDetail = layoutView.findViewById(R.id.tvDetail);
        gvLikers = layoutView.findViewById(R.id.gvLikers);
        commentDivider = layoutView.findViewById(R.id.commentDivider);
        vgLikers = layoutView.findViewById(R.id.vgLikers);
        tvReport = layoutView.findViewById(R.id.tvReport);
        imvFlag = layoutView.findViewById(R.id.imvFlag);
    }

    /**
     * tvContent doubles as the "stub already inflated" marker, so only the first call to any of
     * the three init*Views methods inflates a stub; later calls keep the views found then.
     */
    private void initArticleViews() {
        if (tvContent == null) {
            ViewStub viewStub = layoutView.findViewById(R.id.vs_header_podcast_detail_moment);
            viewStub.inflate();
            lvPhotos = layoutView.findViewById(R.id.lvPhotos);
            tvContent = layoutView.findViewById(R.id.tvContent);
            // The adapter starts with no photos; setData replaces it with one built from the
            // podcast's photo list.
            PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mContext, null);
            lvPhotos.setAdapter(photoGridAdapter);
        }
    }

    private void initAudioViews() {
        if (tvContent == null) {
            ViewStub viewStub = layoutView.findViewById(R.id.vs_header_podcast_detail_audio);
            viewStub.inflate();
            voiceControlView = layoutView.findViewById(R.id.voiceControlView);
            lvPhotos = layoutView.findViewById(R.id.lvPhotos);
            tvContent = layoutView.findViewById(R.id.tvContent);
            tvTitle = layoutView.findViewById(R.id.tvTitle);
            PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mContext, null);
            lvPhotos.setAdapter(photoGridAdapter);

            // Each player action keeps the system voice notification in step: start, pause and
            // continue (re)send it with the title and the author's name, or an empty name when
            // there is no member info, and stop cancels it. Only start counts a play and posts
            // kStartPlay, whose message carries the first photo's tiny image (empty when there are
            // no photos) as cover.
            voiceControlView.setOnVoicePlayerActionListener((uriTagProvider, action) -> {
                if (action == VoicePlayerAction.kStart) {
                    reportPlay();
                    EventReporter.reportEvent(mContext, mUmengEventId, "点击播放按钮");
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mData.title(),
                            mData.memberInfo() != null ? mData.memberInfo().showName() : "",
                            voiceControlView.getUriTag());
                    EventMessage msg = new EventMessage(VoicePlayer.EventType.kStartPlay);
                    msg.setData(new VoicePlayer.VoiceMessage(
                            mData.photos() != null && mData.photos().size() > 0 ? mData.photos().get(0).getTinyStr() : "",
                            mContext.getString(R.string.voice_close_title_podcast, mData.title()),
                            voiceControlView.getUriTag(),
                            R.mipmap.podcast_default_image_roune
                    ));
                    EventBus.getDefault().post(msg);
                } else if (action == VoicePlayerAction.kPause) {
                    VoiceSystemNotifier.instance()
                            .sendVoiceSystemNotify(mData.title(),
                                    mData.memberInfo() != null ? mData.memberInfo().showName() : "",
                                    voiceControlView.getUriTag());
                } else if (action == VoicePlayerAction.kContinue) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mData.title(),
                            mData.memberInfo() != null ? mData.memberInfo().showName() : "",
                            voiceControlView.getUriTag());
                } else if (action == VoicePlayerAction.kStop) {
                    VoiceSystemNotifier.instance().cancelNotify();
                }
            });
        }
    }

    /**
     * Reads mData, so it must run only after setData has stored a podcast. With zero likes the
     * button shows a generic label and the liker row is hidden; with N > 0 it shows N and the
     * liker count.
     */
    private void initLikeCount() {
        if (mData.getLikeCount() > 0) {
            tvLikeCount.setText(intToString(mData.getLikeCount()));
        } else {
            tvLikeCount.setText(mContext.getString(R.string.moment_item_like));
        }

        // Icon and text color reflect only whether the current user has liked, independent of the
        // count.
        if (mData.isLike()) {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.moment_like, 0, 0, 0);
            tvLikeCount.setTextColor(ResourceUtils.getColor(mContext, R.color.moments_base_color));
        } else {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.moment_unlike, 0, 0, 0);
            tvLikeCount.setTextColor(ResourceUtils.getColor(mContext, R.color.text_color_92));
        }

        if (mData.getLikeCount() > 0) {
            vgLikers.setVisibility(View.VISIBLE);
            tvLikerCount.setText(mContext.getString(R.string.moment_liker_count, mData.getLikeCount()));
        } else {
            vgLikers.setVisibility(View.GONE);
        }
        // The link to the full liker list appears only above two likes: a count of 3 shows it, 2
        // hides it.
        if (mData.getLikeCount() > 2) {
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Besides inflating the video stub, this sizes the poster and attaches the play handler once,
     * since later calls skip this block.
     */
    private void initVideoViews() {
        if (tvContent == null) {
            ViewStub viewStub = layoutView.findViewById(R.id.vs_header_podcast_detail_video);
            viewStub.inflate();
            tvContent = layoutView.findViewById(R.id.tvContent);
            tvTitle = layoutView.findViewById(R.id.tvTitle);
            tvListenCount = layoutView.findViewById(R.id.tvListenCount);
            tvVideoLength = layoutView.findViewById(R.id.tvVideoLength);
            imvVideoPoster = layoutView.findViewById(R.id.imvVideoPoster);
            // Poster fills the screen width minus margins, at a 640:480 aspect ratio
            int width = DeviceUtils.getDeviceScreenWidth(mContext) - DeviceUtils.dpToPx(30, mContext);
            // Integer arithmetic truncates: a 1080 px screen with 30 dp = 90 px gives width 990
            // and height 990 × 480 / 640 = 742.
            int height = width * 480 / 640;
            imvVideoPoster.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            layoutView.findViewById(R.id.imvPlay).setOnClickListener((View v) -> {
                // The play button can be tapped before data arrives; without this check
                // getVideoUrl would be called on null.
                if (mData == null) {
                    return;
                }

                reportPlay();

                // Counts the play locally before opening the player route with the video URL.
                ARouter.getInstance()
                        .build("/media/video/play")
                        .withString("video_path", mData.getVideoUrl())
                        .navigation();
            });
        }
    }

    private void initViews() {
        tvNickname.setOnClickListener(this);
        pvAvatar.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvLikeCount.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvReplyCount.setOnClickListener(this);
        tvReport.setOnClickListener(this);
    }

    /**
     * Formats with the device's default locale, so digits follow the user's locale rather than
     * always ASCII.
     */
    private String intToString(int number) {
        return String.format(Locale.getDefault(), "%d", number);
    }

    /**
     * Raises the local play count at once and sends the report with a null callback, so the label
     * updates without waiting for the server and the result of the call is not awaited.
     */
    private void reportPlay() {
        if (mData != null) {
            mData.increasePlayCount();
            PodcastApi.reportPlay(mContext, mData.podcastId(), null);
            // Only the play count label is redrawn, so the rest of the header keeps its state.
            if (voiceControlView != null) {
                voiceControlView.setPlayCount(mData.playCount());
            } else if (tvListenCount != null) {
                tvListenCount.setText(intToString(mData.playCount()));
            }
        }
    }

    public View getLayoutView() {
        return layoutView;
    }

    /**
     * Switches the follow button between its followed and unfollowed text, color and background;
     * called from setData and after each follow toggle.
     */
    public void initFollowed(boolean followed) {
        if (followed) {
            tvFollow.setText(mContext.getString(R.string.already_followed));
            tvFollow.setTextColor(ResourceUtils.getColor(mContext, R.color.moments_base_color));
            tvFollow.setBackgroundResource(R.drawable.moments_bg_unfollow_button);
        } else {
            tvFollow.setText(mContext.getString(R.string.favourite));
            tvFollow.setTextColor(ResourceUtils.getColor(mContext, R.color.white));
            tvFollow.setBackgroundResource(R.drawable.moments_bg_follow_button);
        }
    }

    /**
     * Dispatches by view id; every branch except the reply button checks mData (and member info
     * where it is used) before acting, since clicks can come before setData.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tvReplyCount == id) {
            if (mOnReplyButtonClick != null) {
                mOnReplyButtonClick.onReplyButtonClick();
            }
        } else if (R.id.tvNickname == id || R.id.pvAvatar == id) {
            if (mData != null && mData.memberInfo() != null) {
                ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                service.openProfile(mContext, mData.memberInfo());
            }
        } else if (R.id.tvDetail == id) {
            if (mData != null) {
                PodcastLikersActivity.open(mContext, mData.podcastId(), mData.getLikeCount());
            }
        } else if (R.id.tvLikeCount == id) {
            if (!bLikeInProcess) {
                // The event is reported on each tap that passes the in-flight guard, even if mData
                // is still null and no request is sent.
                EventReporter.reportEvent(mContext, mUmengEventId, "点赞");
                if (mData != null) {
                    bLikeInProcess = true;
                    // Requests the opposite of the current like state, so each tap toggles.
                    PodcastApi.setPodcastLike(mContext, mData.podcastId(), !mData.isLike(),
                            new PodcastApi.LikeCallback() {
                                @Override
                                public void onSetMomentLikeFailed(String reason) {
                                    bLikeInProcess = false;
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(reason);
                                }

                                @Override
                                public void onSetMomentLikeSuccess(boolean liked) {
                                    bLikeInProcess = false;
                                    // Uses the state the server returned, not the requested one,
                                    // then moves the count by one in the matching direction before
                                    // redrawing. mLikerList is non-null here because a request
                                    // needs mData, and setData creates the list before setting
                                    // mData.
                                    mData.setIsLike(liked);
                                    if (liked) {
                                        mData.likeCountIncrease();
                                    } else {
                                        mData.likeCountDecrease();
                                    }
                                    initLikeCount();
                                    // Reloads the liker grid so the current user's avatar is added
                                    // or removed.
                                    mLikerList.refresh();
                                    EventMessage message = new EventMessage(PodcastEventType.kUpdatePodcastList);
                                    message.setData(mData);
                                    EventBus.getDefault().post(message);
                                }
                            });
                }
            }
        } else if (R.id.tvFollow == id) {
            if (mData != null && mData.memberInfo() != null) {
                // changeFollowStatus toggles; the callback reports the resulting state, which
                // drives the button, the toast and the event.
                FollowManager.getFollowManager().changeFollowStatus(mContext, mData.memberInfo().id(), new FollowManager.FollowActionListener() {
                    @Override
                    public void onActionSuccess(long id, boolean followed) {
                        initFollowed(followed);
                        if (followed) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(mContext.getString(R.string.servicer_follow_success));
                            EventReporter.reportEvent(mContext, mUmengEventId, "关注老师");
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(mContext.getString(R.string.servicer_unfollow_success));
                            EventReporter.reportEvent(mContext, mUmengEventId, "取消关注老师");
                        }
                        // Other screens listening for kUpdatePodcastList receive the same Podcast
                        // object so they can redraw its follow state.
                        EventMessage message = new EventMessage(PodcastEventType.kUpdatePodcastList);
                        message.setData(mData);
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onActionFailure(long id, boolean followed, String message) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(message);
                    }
                });
            }
        } else if (R.id.tvReport == id) {
            if (mData == null) {
                return;
            }
            EventReporter.reportEvent(mContext, mUmengEventId, "举报按钮点击");
            // Opens the report screen keyed by the podcast id.
            ARouter.getInstance().build("/report/activity/illegality")
                    .withLong("lId", mData.podcastId())
                    .navigation();
        }
    }

    /**
     * A null podcast is ignored and leaves the header unchanged. The podcast type decides which
     * stub is inflated, and only the first call's type does, so the header assumes one podcast
     * type for its lifetime.
     */
    public void setData(Podcast data, String noteTitle) {
        if (data == null) {
            return;
        }

        // The query is created once with the first podcast's id and reused afterwards; its adapter
        // is set on the grid at the same time.
        if (mLikerList == null) {
            mLikerList = new PodcastLikeListQuery(data.podcastId());
            mLikerList.setmLimit(K_LIKER_GRID_VIEW_ROWS * K_LIKER_GRID_VIEW_COLUMNS);
            gvLikers.setAdapter(new PodcastLikeAdapter(mContext, mLikerList));
        }
        // The liker list is refreshed on every setData call.
        mLikerList.refresh();

        mData = data;

        tvCreateTime.setText(TimeUtils.getDateXCFormat(data.createTime()));

        // The region comes from the podcast's IP region info evaluated at its creation time and is
        // appended after two spaces only when non-empty.
        String region = IpRegion.Companion.getRegionInfo(data.getIpRegionInfo()).getRegion(data.createTime());
        if (!TextUtils.isEmpty(region)) {
            tvCreateTime.append("  " + region);
        }
        // The later checks inside this branch re-test memberInfo, although it is already known to
        // be non-null here.
        if (mData.memberInfo() != null) {
            boolean isOfficial = mData != null && mData.memberInfo() != null
                    && mData.memberInfo().isServicer(2);
            tvOfficial.setVisibility(isOfficial ? View.VISIBLE : View.GONE);
            tvNickname.setText(mData.memberInfo().showName());
            mAvatarUrl = mData.memberInfo().avatarStr();
            initFollowed(FollowManager.getFollowManager().isFollowed(mData.memberInfo().id()));
            // The flag is hidden first and shown only if every step below succeeds; each break
            // leaves it hidden.
            imvFlag.setVisibility(View.GONE);
            // do/while(false) runs once and lets each failed check (no member, empty country code,
            // unknown country, empty flag URL) exit with break instead of nested ifs.
            do {
                if (mData.memberInfo() == null) {
                    break;
                }
                if (TextUtils.isEmpty(mData.memberInfo().countryCode())) {
                    break;
                }
                Country country = CountryManager.getInstance().getCountry(mData.memberInfo().countryCode());
                if (country == null) {
                    break;
                }
                if (TextUtils.isEmpty(country.countryFlagUrl())) {
                    break;
                }
                imvFlag.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), imvFlag);
            } while (false);
            // On the current user's own podcast, following and reporting are hidden since they
            // would target themselves.
            if (mData.memberInfo().id() == AccountImpl.instance().getUserId()) {
                tvFollow.setVisibility(View.GONE);
                tvReport.setVisibility(View.GONE);
            } else {
                tvFollow.setVisibility(View.VISIBLE);
                tvReport.setVisibility(View.VISIBLE);
            }
        } else {
            // Without member info the author row is blanked; tvReport keeps whatever visibility it
            // had.
            tvFollow.setVisibility(View.GONE);
            tvOfficial.setVisibility(View.GONE);
            tvNickname.setText("");
            imvFlag.setVisibility(View.GONE);
        }

        // Runs for both branches, so a podcast without member info still gets the default avatar
        // placeholder when the URL is empty.
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(mAvatarUrl, pvAvatar, R.drawable.default_avatar);

        // The whole note title is colored and sized at 14 sp; an empty or null title hides the
        // label.
        if (!TextUtils.isEmpty(noteTitle)) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(SpanUtils.getColoredText(
                    0, noteTitle.length(), noteTitle,
                    ResourceUtils.getColor(mContext, R.color.text_color_92),
                    DeviceUtils.spToPx(14, mContext))
            );
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        if (mData.getType() == Podcast.Type.kAudio ||
                mData.getType() == Podcast.Type.kVideo) {
            if (mData.getType() == Podcast.Type.kAudio) {
                initAudioViews();
                // Audio podcasts get the voice player data and play count, and their photos
                // replace the empty adapter set in initAudioViews.
                voiceControlView.setData(mData.audio(), mData.audioDuration());
                voiceControlView.setPlayCount(mData.playCount());

                PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mContext, mData.photos());
                lvPhotos.setAdapter(photoGridAdapter);
            } else {
                initVideoViews();
                tvListenCount.setText(intToString(mData.playCount()));
                // A duration of zero or less shows no length text instead of a formatted zero.
                if (mData.getVideoDuration() > 0) {
                    tvVideoLength.setText(FormatUtils.formatLongDuration(mData.getVideoDuration()));
                } else {
                    tvVideoLength.setText("");
                }

                ImageLoaderFactory.INSTANCE.getInstance().displayImage(mData.getVideoCoverUrl(), imvVideoPoster);
            }

            // tvContent and tvTitle exist in both audio and video stubs, so this is shared by both
            // media types.
            tvContent.setText(mData.content());
            tvTitle.setText(mData.title());
        } else {
            initArticleViews();
            // Empty or null content hides the text view so it takes no space.
            if (TextUtils.isEmpty(data.content())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.content());
            }

            // Captured for the picture-book click handler, which casts it to Activity; that cast
            // requires the header to be built with an Activity context.
            Context context = mContext;
            ArrayList<InnerPhoto> mPhotoList = data.photos();
            // Only picture books get a flag drawable and an item click handler; for other types
            // both stay 0 and null.
            int flagResid = 0;
            if (mData.getType() == Podcast.Type.kPictureBook) {
                flagResid = R.drawable.play_picture_book;
            }

            PhotoGridAdapter.OnItemClickListener onItemClickListener = null;
            if (mData.getType() == Podcast.Type.kPictureBook) {
                onItemClickListener = () -> {
                    EventReporter.reportEvent(context, mUmengEventId, "点击绘本作品");
                    String uri = data.getRoute();
                    // A null or empty route makes the click do nothing beyond reporting the event.
                    if (uri != null && uri.length() > 0) {
                        PageRouter.INSTANCE.openUrl((Activity) context, uri, new JsonMap());
                    }
                };
            }

            PhotoGridAdapter adapter = new PhotoGridAdapter(
                    context, mPhotoList,
                    0, flagResid, onItemClickListener);
            lvPhotos.setAdapter(adapter);
        }


        // The divider is hidden only when there are neither replies nor likes; either count alone
        // shows it.
        if (mData.replyCount() < 1 && mData.getLikeCount() < 1) {
            commentDivider.setVisibility(View.GONE);
        } else {
            commentDivider.setVisibility(View.VISIBLE);
        }

        // With no replies the reply button shows a generic label and the count line is hidden;
        // otherwise both show the count.
        if (mData.replyCount() < 1) {
            tvCommentCount.setVisibility(View.GONE);
            tvReplyCount.setText(mContext.getString(R.string.moment_item_comment));
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(mContext.getString(
                    R.string.my_news_detail_comment_count,
                    data.replyCount()));
            tvReplyCount.setText(intToString(mData.replyCount()));
        }
        // Runs last so like visibility and counts reflect the newly stored mData.
        initLikeCount();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null disables the
     * reply button's action.
     */
    public void setOnReplyButtonClick(OnReplyButtonClickListener mOnReplyButtonClick) {
        this.mOnReplyButtonClick = mOnReplyButtonClick;
    }
}
