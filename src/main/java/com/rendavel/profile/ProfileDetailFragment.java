/*
 * Shows a header built from one UserInfo above a paged list queried by that user's id, with paging
 * driven by a refresh layout. newInstance stores the UserInfo in the arguments. initViews reads it
 * back, gets the query list and adapter from a service found through ARouter, attaches the header
 * and starts the first query. Adapter, query and follow callbacks then keep the header's moment
 * section, the load-more switch and the rows in step.
 */
package com.rendavel.profile;

import android.os.Bundle;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.PagedQueryList;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.ListDataAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.databinding.CustomerProfileDetailFragmentBinding;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.talk.baseservice.service.MomentService;
import com.obvalia.talk.profile.profile.UserInfo;

import app.follow.FollowManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 个人详情 moment 模块
 */
public class ProfileDetailFragment extends BaseDataBindingFragment<CustomerProfileDetailFragmentBinding> implements
        ListDataSource.ListUpdateListener, QueryableList.OnQueryFinishListener, FollowManager.FollowChangedListener {

    /**
     * Bundle key under which newInstance stores the UserInfo and initViews reads it back, so both
     * sides must use this same key.
     */
    private static final String K_OBJECT_PROFILE = "profile";

    private CustomerProfileHeader mHeaderHolder;
    private ListDataAdapter momentsAdapter;
    private PagedQueryList queryList;

    private UserInfo userInfo;

    /**
     * Use this rather than the bare constructor, because initViews reads the profile from the
     * arguments and throws if none were set.
     */
    public static ProfileDetailFragment newInstance(UserInfo userInfo) {
        ProfileDetailFragment profileDetailFragment = new ProfileDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(K_OBJECT_PROFILE, userInfo);
        profileDetailFragment.setArguments(bundle);
        return profileDetailFragment;
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.view_customer_profile_detail_fragment;
    }

    @Override
    protected void initViews() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        userInfo = (UserInfo) getArguments().getSerializable(K_OBJECT_PROFILE);
        MomentService momentService = (MomentService) ARouter.getInstance().build("/moments/service/moment")
                .navigation();

        // The null checks keep an existing list and adapter when the views are built again, so
        // only the first initViews creates them, for the id read at that time.
        if (queryList == null) {
            queryList = momentService.getQueryList(userInfo.id());
        }

        if (momentsAdapter == null) {
            momentsAdapter = momentService.getQueryListAdapter(getActivity(), false, queryList, true, true, true);
        }
        momentsAdapter.registerOnListUpdateListener(this);

        mHeaderHolder = new CustomerProfileHeader(getActivity(), userInfo);
        mHeaderHolder.setData(userInfo);
        dataBindingView.podcastListView.addHeaderView(mHeaderHolder.getLayoutView());

        dataBindingView.podcastListView.setAdapter(momentsAdapter);

        queryList.refresh();
        queryList.registerOnQueryFinishListener(this);

        // Pull-to-refresh is switched off, which is why onRefresh below is empty and only
        // load-more is used.
        dataBindingView.refreshLayout.setEnableRefresh(false);
        dataBindingView.refreshLayout.setRefreshFooter(new ClassicsFooter(getMActivity())
                .setDrawableSize(20));

        dataBindingView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed at once, without waiting for the query; whether load-more
                // stays enabled is decided afterwards in onQueryFinish.
                queryList.queryMore();
                dataBindingView.refreshLayout.finishLoadMore();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queryList != null) {
            queryList.unregisterOnQueryFinishedListener(this);
        }
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long memberId, boolean follow) {
        // Rows are redrawn only when the changed member is the profile shown here.
        if (memberId == userInfo.id()) {
            momentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListUpdate() {
        if (mHeaderHolder != null) {
            // A count of 0 passes false and hides the header's moment section; any other count
            // passes true.
            mHeaderHolder.setMomentVisibility(0 != momentsAdapter.getCount());
        }
    }

    @Override
    public void onQueryFinish(boolean success, boolean reQuery, String errorMsg) {
        if (queryList != null) {
            // success and errorMsg are not read; load-more is enabled exactly when the list
            // reports more pages.
            this.dataBindingView.refreshLayout.setEnableLoadMore(queryList.hasMore());
        }
    }

    /**
     * Refreshes the header, but the query list keeps its original id; later follow changes compare
     * against the new id.
     */
    public void setProfile(UserInfo info) {
        this.userInfo = info;
        if (mHeaderHolder != null) {
            mHeaderHolder.setData(info);
        }
    }

}
