/*
 * Shows the recommended moments feed in a refreshable list with a header above the items.
 * onViewCreated makes the fragment's own RecommendMomentsList the shared podcast list, builds the
 * adapter around it, sets up the list view and starts the first refresh. Servicer accounts also
 * get report and shield actions; the shield actions call the server and then remove the matching
 * items from the local list. After each finished query the header receives the loaded item count,
 * and runFragmentMethod lets a host force a reload.
 */
package cn.obvalia.moments.list;

import android.os.Bundle;
import android.view.View;

import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.adapter.AllMomentsHeaderHolder;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.databinding.PodcastFragmentBinding;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.model.RecommendMomentsList;

import app.podcast.PodcastApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.data.EventReporter;
import v2.ResourceUtils;

@Route(path = "/moments/allmoments/fragment")
public class AllMomentsFragment extends MomentsListFragment<PodcastFragmentBinding> {

    /**
     * Created with the fragment instance, so this list and the items it has loaded persist when
     * the view is destroyed and rebuilt.
     */
    private RecommendMomentsList queryList = new RecommendMomentsList();
    private QueryListView qvPodcast;
    private AllMomentsHeaderHolder growUpMomentsHeaderHolder;
    /**
     * Guards the query-finish registration below. onViewCreated runs again on every view rebuild
     * while queryList and its listeners persist.
     */
    private boolean queryFinishListenerRegistered;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_view_podcast_fragment;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected void initViews() {
        super.initViews();

        qvPodcast = dataBindingView.qvPodcast;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before the getMPodcastList() calls below, which read this list back.
        setMPodcastList(queryList);

        MomentsAdapter.MomentsAdapterOption adapterOption = new MomentsAdapter.MomentsAdapterOption();
        adapterOption.setOnReportListener(new MomentsAdapter.PodcastReportListener() {
            @Override
            public void onReportIllegality(Podcast podcast) {
                ARouter.getInstance().build("/report/activity/illegality")
                        .withLong("lId", podcast.podcastId())
                        .navigation();
            }

            // Hides a single podcast; the server call and the local delete both use its podcastId.
            @Override
            public void onShieldPodcast(Podcast podcast) {
                PodcastApi.shieldPodcast(podcast.podcastId());
                queryList.deleteItem(podcast.podcastId());
            }

            // Marks the user as shielded in the list and also removes that user's podcasts that
            // are already loaded.
            @Override
            public void onShieldUser(Podcast podcast) {
                PodcastApi.shieldUser(podcast.uid());
                queryList.addShieldUser(podcast.uid());
                queryList.deleteUserPodcast(podcast.uid());
            }
        });
        MomentsAdapter.MomentsAdapterBuilder builder = new MomentsAdapter.MomentsAdapterBuilder(this.getActivity(), getMPodcastList());

        // Only servicer accounts get the option that carries these report and shield callbacks;
        // other accounts build the adapter without it.
        if (BaseController.isServicer()){
            builder.setMomentsAdapterOption(adapterOption);
        }
        MomentsAdapter momentsAdapter = builder.build();

        // Opening a moment needs the fragment transactor. With none attached, the click is still
        // reported but nothing opens.
        momentsAdapter.setOnItemClickEventHandler((podcastId, needShowSoft) -> {
            EventReporter.reportEvent(BaseController.instance(), "FriendCircle", "点击进入动态");
            if (getMFragmentTransactor() != null){
                JsonMap params = new JsonMap();
                params.set("showsoft", needShowSoft);
                params.set("podcastId", podcastId);
                getMFragmentTransactor().transactActivity("/moments/podcast/detail", params);
            }
        });

        momentsAdapter.setOnVoiceStart(() -> {
            EventReporter.reportEvent(BaseController.instance(), "FriendCircle", "语音播放");
        });

        qvPodcast.setLoadMoreOnLastItemVisible(true);
        qvPodcast.init(getMPodcastList(), momentsAdapter);

        growUpMomentsHeaderHolder = new AllMomentsHeaderHolder(getActivity(), qvPodcast);
        qvPodcast.getRefreshableView().addHeaderView(growUpMomentsHeaderHolder.getLayoutView());
        qvPodcast.refresh();
        qvPodcast.setNoContentText(getString(StringIds.moments_message_default_content), ResourceUtils.getColor(getContext(), MomentsColorRes.text_color_b4));

        if (!queryFinishListenerRegistered) {
            queryFinishListenerRegistered = true;
            // The lambda reads the growUpMomentsHeaderHolder field when it runs, so after a view
            // rebuild it reaches the newest header rather than the one that existed at
            // registration.
            getMPodcastList().registerOnQueryFinishListener((rsCreated, succeeded, errorMessage) -> {
                growUpMomentsHeaderHolder.getTeacherBanner(getMPodcastList().itemCount());
            });
        }
    }

    @Override
    public boolean runFragmentMethod(JsonMap jsonMap) {
        if (this.qvPodcast != null){
            qvPodcast.refresh();
        }
        return true;
    }
}
