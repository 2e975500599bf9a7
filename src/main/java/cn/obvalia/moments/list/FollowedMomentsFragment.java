/*
 * Shows the moments from followed accounts with an empty-state prompt and, for junior accounts, a
 * banner header. The FansPodcastListQuery is created in onCreate, so it outlives view rebuilds.
 * initViews wires the listeners, the adapter and the list view and starts a refresh, and
 * onDestroyView removes those listeners again. Every list change re-checks the empty prompt and
 * the junior banner, and a successful result from a create-moments or create-podcast screen
 * inserts the new podcast directly.
 */
package cn.obvalia.moments.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.QueryableList;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.adapter.GrowUpMomentsHeaderHolder;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.databinding.PodcastFragmentBinding;
import cn.obvalia.moments.main.MomentsFragment;
import cn.obvalia.moments.model.FansPodcastListQuery;
import cn.obvalia.moments.model.Podcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.log.JsonMap;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.data.EventReporter;

@Route(path = "/moments/followed/fragment")
public class FollowedMomentsFragment extends MomentsListFragment<PodcastFragmentBinding>
        implements ListDataSource.ListUpdateListener, QueryableList.OnQueryFinishListener {

    private GrowUpMomentsHeaderHolder growUpMomentsHeaderHolder;

    /**
     * Shows the prompt only when the list holds no items (itemCount 0) and hides it otherwise.
     */
    private void updatePromptView() {
        if (getMPodcastList().itemCount() < 1) {
            dataBindingView.llEmptyPrompt.setVisibility(View.VISIBLE);
        } else {
            dataBindingView.llEmptyPrompt.setVisibility(View.GONE);
        }
    }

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

        // EventBus throws when the same subscriber registers twice, so this check stops a repeated
        // initViews call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getMPodcastList().registerOnListUpdateListener(this);
        getMPodcastList().registerOnQueryFinishListener(this);

        // Junior accounts get their own empty-state text; other accounts keep the text the view
        // already has.
        if (BaseController.isJunior()) {
            dataBindingView.tvEmptyTips.setText(getString(StringIds.moments_no_fans_tip_junior));
        }
        // Passes setNeedFollow(false) in the adapter option for this feed.
        MomentsAdapter momentsAdapter = new MomentsAdapter.MomentsAdapterBuilder(this.getActivity(), getMPodcastList())
                .setMomentsAdapterOption(new MomentsAdapter.MomentsAdapterOption().setNeedFollow(false))
                .build();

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

        // The header holder exists only for junior accounts; onListUpdate relies on it staying
        // null for everyone else.
        if (BaseController.isJunior()) {
            growUpMomentsHeaderHolder = new GrowUpMomentsHeaderHolder(getActivity(), dataBindingView.qvPodcast);
            dataBindingView.qvPodcast.getRefreshableView().addHeaderView(growUpMomentsHeaderHolder.getLayoutView());
        }

        dataBindingView.qvPodcast.setLoadMoreOnLastItemVisible(true);
        dataBindingView.qvPodcast.init(getMPodcastList(), momentsAdapter);
        dataBindingView.qvPodcast.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == MomentsFragment.K_REQUEST_CODE_CREATE_MOMENTS || requestCode == MomentsFragment.K_REQUEST_CODE_CREATE_PODCAST) {
                if (getMPodcastList() != null) {
                    Podcast live = (Podcast) data.getSerializableExtra("live");
                    getMPodcastList().addItem(live);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the list here, before any view exists, means initViews and onDestroyView find
        // it already set.
        setMPodcastList(new FansPodcastListQuery());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // These listeners are registered in initViews and removed in onDestroyView.
        getMPodcastList().unregisterOnListUpdateListener(this);
        getMPodcastList().unregisterOnQueryFinishedListener(this);
    }

    @Override
    public void onListUpdate() {
        updatePromptView();
        if (growUpMomentsHeaderHolder != null) {
            growUpMomentsHeaderHolder.getJuniorBanner();
        }
    }

    @Override
    public void onQueryFinish(boolean rsCreated, boolean succeeded, String errorMessage) {
        if (rsCreated) {
            if (succeeded) {
                EventReporter.reportEvent(BaseController.instance(), "FriendCircle", "下拉刷新");
            }
        }
    }

    /**
     * Skips the reload once the fragment is destroyed or while the list view is not bound.
     */
    public void refresh() {
        if (!isDestroy()) {
            if (dataBindingView.qvPodcast != null) {
                dataBindingView.qvPodcast.refresh();
            }
        }
    }
}
