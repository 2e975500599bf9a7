/*
 * Shows the share screen after a podcast is created, using the Podcast passed as a serializable
 * extra. The prompt text depends on whether the current user is a servicer and whether the podcast
 * is an article. A tap on any of the seven share buttons maps the view id to a platform and the
 * podcast type to a media type. It then builds a title, in-app share content and a web link and
 * hands them to the ShareService obtained from ARouter. Analytics events are reported when the
 * screen is opened and on every share tap.
 */
package cn.obvalia.moments.create;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.weldalor.im.chat.ChatMessageType;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.StringIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.data.EventReporter;

public class PodcastShareActivity extends RendaVelBaseActivity implements View.OnClickListener {

    /**
     * Extra key for the Podcast, which must be Serializable to pass through putExtra and
     * getSerializableExtra.
     */
    private static final String K_OBJECT_LIVE = "live";

    private TextView tvSubTitle;
    private TextView tvPrompt;
    private TextView tvShareRendaVel;
    private Podcast mLive;
    private static final String K_SHARE_PODCAST = "share_podcast";

    /**
     * The page-entry event is reported on every call, before the activity starts.
     */
    public static void open(Context context, Podcast live) {
        EventReporter.reportEvent(context, K_SHARE_PODCAST, "页面进入");
        Intent intent = new Intent(context, PodcastShareActivity.class);
        intent.putExtra(K_OBJECT_LIVE, live);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_activity_share;
    }

    @Override
    protected void getViews() {
        tvSubTitle = findViewById(ViewIds.tvSubTitle);
        tvPrompt = findViewById(ViewIds.tvPrompt);
        tvShareRendaVel = findViewById(ViewIds.tvShareRendaVel);
    }

    @Override
    protected boolean initData() {
        mLive = (Podcast) getIntent().getSerializableExtra(K_OBJECT_LIVE);
        // Returns false when the extra is missing. initViews and onClick use mLive without a null
        // check, so a missing podcast must not reach them.
        return mLive != null;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(getString(StringIds.share_podcast_title));

        tvSubTitle.setText(getString(StringIds.create_podcast_successfully));

        // Picks one of four prompts: servicer or not, crossed with article or any other type.
        if (BaseController.isServicer()) {
            if (mLive.getType() == Podcast.Type.kArticle) {
                tvPrompt.setText(getString(StringIds.share_moment_to_attract_more));
            } else {
                tvPrompt.setText(getString(StringIds.share_podcast_to_attract_more));
            }
        } else {
            if (mLive.getType() == Podcast.Type.kArticle) {
                tvPrompt.setText(getString(StringIds.share_moment_to_attract_more2));
            } else {
                tvPrompt.setText(getString(StringIds.share_podcast_to_attract_more2));
            }
        }

        // Sets the app's round share logo as the top drawable; the zeros mean no drawable on the
        // other sides.
        tvShareRendaVel.setCompoundDrawablesWithIntrinsicBounds(0,BaseController.controller().appShareLogoRoundResId(), 0, 0);
    }

    @Override
    protected void registerListeners() {
        // All seven buttons share this listener, and onClick tells them apart by view id.
        findViewById(ViewIds.tvShareRendaVel).setOnClickListener(this);
        findViewById(ViewIds.tvShareWeChatCircle).setOnClickListener(this);
        findViewById(ViewIds.tvShareWeChatFriend).setOnClickListener(this);
        findViewById(ViewIds.tvShareSina).setOnClickListener(this);
        findViewById(ViewIds.tvShareQQZone).setOnClickListener(this);
        findViewById(ViewIds.tvShareQQFriend).setOnClickListener(this);
        findViewById(ViewIds.tvShareCopyLink).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        // This event is reported for every button tap, before the platform is resolved.
        EventReporter.reportEvent(this, K_SHARE_PODCAST, "分享开宝箱");

        // WECHAT is the fallback for an unmatched id; the WeChat friend button also maps to it
        // explicitly.
        SharePlatform platform = SharePlatform.WECHAT;

        if (ViewIds.tvShareRendaVel == resId) {
            platform = SharePlatform.RENDAVEL;
        } else if (ViewIds.tvShareWeChatCircle == resId) {
            platform = SharePlatform.WECHAT_CIRCLE;
        } else if (ViewIds.tvShareWeChatFriend == resId) {
            platform = SharePlatform.WECHAT;
        } else if (ViewIds.tvShareSina == resId) {
            platform = SharePlatform.SINA;
        } else if (ViewIds.tvShareQQZone == resId) {
            platform = SharePlatform.QZONE;
        } else if (ViewIds.tvShareQQFriend == resId) {
            platform = SharePlatform.QQ;
        } else if (ViewIds.tvShareCopyLink == resId) {
            platform = SharePlatform.CLIPBOARD;
        }

        // kVideo maps to kVideo and kAudio to kMusic; every other type, including article, is
        // shared as a web page.
        ViewModuleShare.WXMediaType wxMediaType;
        if (mLive.getType() == Podcast.Type.kVideo){
            wxMediaType = ViewModuleShare.WXMediaType.kVideo;
        } else if (mLive.getType() == Podcast.Type.kAudio){
            wxMediaType = ViewModuleShare.WXMediaType.kMusic;
        } else {
            wxMediaType = ViewModuleShare.WXMediaType.kWebPage;
        }
        // The title is the author's display name followed by a fixed Chinese invitation phrase.
        String title = mLive.memberInfo().showName() + "邀你观看TA的精彩作品";
        String content = mLive.content();
        // shareMusic is used for every podcast type, with the podcast audio as the media and the
        // author's avatar as the image; the last two arguments are passed as null.
        ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        // The in-app share content carries the kSharePodcast message type and the JSON built from
        // the podcast's link.
        RendaVelShareContent rendaVelShareContent = new RendaVelShareContent(ChatMessageType.kSharePodcast,
                mLive.getRendaVelLink().toJsonShare().toString());
        // The link is the podcast share suffix with podcastId appended directly. For example, id
        // 123 gives the suffix followed by "123". In-app sharing uses the JSON from getRendaVelLink
        // instead.
        shareService.shareMusic(getActivity(), platform, wxMediaType, title, content,
                mLive.audio(), mLive.memberInfo().avatarStr(),
                RendaVelShareUrlSuffix.kPodcastShareUrl.value() + mLive.podcastId(), rendaVelShareContent, null, null);

    }
}
