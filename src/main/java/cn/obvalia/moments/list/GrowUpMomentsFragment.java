/*
 * Shows a topic feed from a TopicPodcastListQuery built without a label id, with a banner header
 * always placed above the items. initViews creates the list, builds a plain adapter that opens
 * details through the fragment transactor, attaches the header and starts a refresh. Each list
 * update asks the header to reload its junior banner.
 */
package cn.obvalia.moments.list;

import android.view.View;

import cn.cydevex.data.list.ListDataSource;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.adapter.GrowUpMomentsHeaderHolder;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.databinding.PodcastFragmentBinding;
import cn.obvalia.moments.model.TopicPodcastListQuery;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.log.JsonMap;

@Route(path = "/moments/growup/fragment")
public class GrowUpMomentsFragment extends MomentsListFragment<PodcastFragmentBinding> implements ListDataSource.ListUpdateListener {

    private GrowUpMomentsHeaderHolder growUpMomentsHeaderHolder;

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

        // Each initViews call makes a new list, so a rebuilt view starts from an empty query
        // instead of reusing items already loaded.
        setMPodcastList(new TopicPodcastListQuery());

        getMPodcastList().registerOnListUpdateListener(this);

        MomentsAdapter momentsAdapter = new MomentsAdapter.MomentsAdapterBuilder(this.getActivity(), getMPodcastList()).build();

        momentsAdapter.setOnItemClickEventHandler((podcastId, needShowSoft) -> {
            if (getMFragmentTransactor() != null){
                JsonMap params = new JsonMap();
                params.set("showsoft", needShowSoft);
                params.set("podcastId", podcastId);
                getMFragmentTransactor().transactActivity("/moments/podcast/detail", params);
            }
        });

        getMPodcastList().registerOnListUpdateListener(this);
        growUpMomentsHeaderHolder = new GrowUpMomentsHeaderHolder(getActivity(), dataBindingView.qvPodcast);
        dataBindingView.qvPodcast.getRefreshableView().addHeaderView(growUpMomentsHeaderHolder.getLayoutView());

        dataBindingView.qvPodcast.setLoadMoreOnLastItemVisible(true);
        dataBindingView.qvPodcast.init(getMPodcastList(), momentsAdapter);
        dataBindingView.qvPodcast.refresh();
    }

    @Override
    public void onListUpdate() {
        if (growUpMomentsHeaderHolder != null){
            growUpMomentsHeaderHolder.getJuniorBanner();
        }
    }

    /**
     * Relies on dataBindingView bound by initViews, so call it only while the view exists.
     */
    public void refresh() {
        dataBindingView.qvPodcast.refresh();
    }
}
