/*
 * Shows the moments under one topic label, given by labelId and labelText in the fragment
 * arguments, with the label as the bar title. Junior accounts also get a share button that opens a
 * panel for sharing the topic link to chat or timeline, or for copying it. initViews builds a
 * TopicPodcastListQuery for the label, binds it to the list view and refreshes it.
 */
package cn.obvalia.moments.list;

import android.view.View;

import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.databinding.TopicMomentsFragmentBinding;
import cn.obvalia.moments.dialog.SharePanelDialog;
import cn.obvalia.moments.model.TopicPodcastListQuery;

import com.app.log.JsonMap;
import com.lxj.xpopup.XPopup;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.ClipboardHelper;
import com.obvalia.data.EventReporter;

import com.alibaba.android.arouter.launcher.ARouter;

import v2.ResourceUtils;

public class TopicMomentsFragment extends MomentsListFragment<TopicMomentsFragmentBinding> {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_fragment_topic_monments;
    }

    @Override
    protected void initViews() {
        super.initViews();

        EventReporter.reportEvent("into_moments", "into_page");

        // The caller must set the arguments. labelId reads 0 when the key is absent, and labelName
        // is then null.
        long labelId = getArguments().getLong("labelId");
        String labelName = getArguments().getString("labelText");

        dataBindingView.navBar.setTitleTextColor(ResourceUtils.getColor(getMActivity(), MomentsColorRes.moments_base_text_color));
        dataBindingView.navBar.setTitle(labelName);

        if (BaseController.isJunior()) {
            dataBindingView.navBar.setRightImageResource(DrawableIds.moments_share_black);
            // The link is the topic-list suffix value with the label id appended; for id 42 it is
            // that value followed by 42.
            String linkUrl = RendaVelShareUrlSuffix.kMomentTopicList.value() + labelId;
            String content = labelName + "丨来自小帆学堂的热门话题";
            String description = "点击查看更多陪练优质内容分享，随时随地，在线轻松学英语~";
            dataBindingView.navBar.setOnRightImageClick(view -> {
                EventReporter.reportEvent(getMActivity(), "into_moments", "click_share_all");
                // The popup is anchored at viewBottom. SharePanelDialog receives the three
                // listeners in this order: timeline share with no title, chat share with the label
                // text as title and the description as body, then copying the link.
                new XPopup.Builder(getMActivity()).atView(dataBindingView.viewBottom)
                        .asCustom(new SharePanelDialog(
                                getMActivity(),
                                new View.OnClickListener[]{
                                        v -> shareTopic(null, linkUrl, SharePlatform.WECHAT_CIRCLE, content),
                                        v -> shareTopic(content, linkUrl, SharePlatform.WECHAT, description),
                                        v -> {
                                            ClipboardHelper.copyText(getActivity(), linkUrl);
                                        }
                                }
                        )).show();
            });
        }

        // The list must be set here, before the getMPodcastList() calls below read it back.
        setMPodcastList(new TopicPodcastListQuery(labelId));

        MomentsAdapter momentsAdapter = new MomentsAdapter.MomentsAdapterBuilder(this.getActivity(), getMPodcastList()).build();

        momentsAdapter.setOnItemClickEventHandler((podcastId, needShowSoft) -> {
            if (getMFragmentTransactor() != null) {
                JsonMap params = new JsonMap();
                params.set("showsoft", needShowSoft);
                params.set("podcastId", podcastId);
                getMFragmentTransactor().transactActivity("/moments/podcast/detail", params);
            }
        });

        dataBindingView.qvPodcast.setLoadMoreOnLastItemVisible(true);
        dataBindingView.qvPodcast.init(getMPodcastList(), momentsAdapter);
        dataBindingView.qvPodcast.refresh();
    }

    /**
     * Does nothing while the list view is not bound.
     */
    public void refresh() {
        if (dataBindingView.qvPodcast != null) {
            dataBindingView.qvPodcast.refresh();
        }
    }

    private void shareTopic(String title, String linkUrl, SharePlatform platform, String content) {
        // Looks up the share service on every call and shares a web page. Title and content come
        // from the caller, and the other optional arguments are passed as null.
        ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        shareService.share(getMActivity(), platform, ViewModuleShare.WXMediaType.kWebPage, title, content, null,
                linkUrl, null, null, null);
    }

}
