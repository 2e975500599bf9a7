/*
 * Shows a user's moments as a paged list with load-more. initViews reads the user from the
 * fragment arguments, gets the query list and adapter from the moment service by route, binds them
 * and starts a refresh. Each finished query updates whether more can be loaded and shows or hides
 * the empty view. A follow change for this user redraws the list. The listeners registered in
 * initViews are removed in onDestroy.
 */
package cn.obvalia.moments.profile;

import android.os.Bundle;
import android.view.View;

import app.follow.FollowManager;

import cn.cydevex.data.list.PagedQueryList;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.ListDataAdapter;
import cn.obvalia.moments.databinding.CustomerProfileDetailFragmentBinding;
import cn.obvalia.moments.LayoutIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.talk.baseservice.service.MomentService;
import com.obvalia.talk.profile.profile.UserInfo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CustomerProfileDetailFragment extends BaseDataBindingFragment<CustomerProfileDetailFragmentBinding> implements
                                                                        QueryableList.OnQueryFinishListener,
                                                                        FollowManager.FollowChangedListener {
    private PagedQueryList queryList;

    private ListDataAdapter momentsAdapter;

    private final static String K_OBJECT_PROFILE = "profile";

    private UserInfo userInfo;

    /**
     * The user is put in the arguments bundle so initViews can read it back, also after the
     * fragment is recreated.
     */
    public static CustomerProfileDetailFragment newInstance(UserInfo userInfo) {
        CustomerProfileDetailFragment fragment = new CustomerProfileDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(K_OBJECT_PROFILE, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_customer_profile_detail_fragment;
    }

    @Override
    protected void initViews() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        userInfo = (UserInfo) getArguments().getSerializable(K_OBJECT_PROFILE);
        MomentService momentService = (MomentService) ARouter.getInstance().build("/moments/service/moment").navigation();
        // The query list and adapter are created once and kept across repeated initViews calls.
        if (queryList == null) {
            queryList = momentService.getQueryList(userInfo.id());
        }
        if (momentsAdapter == null) {
            momentsAdapter = momentService.getQueryListAdapter(getActivity(), false, queryList, true, true, true);
        }
        dataBindingView.podcastListView.setAdapter(momentsAdapter);
        // The listener is registered before the refresh so the first result reaches onQueryFinish.
        queryList.registerOnQueryFinishListener(this);
        queryList.refresh();

        // Pull-to-refresh is off, so only the footer's load-more gesture triggers queries.
        dataBindingView.refreshLayout.setEnableRefresh(false);
        dataBindingView.refreshLayout.setRefreshFooter(new ClassicsFooter(getMActivity()).setDrawableSize(20));
        dataBindingView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryList.queryMore();
                // Ends the footer spinner at once instead of waiting for the query; onQueryFinish
                // later decides whether more can be loaded.
                dataBindingView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // queryList stays null if initViews never ran.
        if (queryList != null) {
            queryList.unregisterOnQueryFinishedListener(this);
        }
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long uerID, boolean isFollowed) {
        // Only changes for this profile's own user trigger a redraw, and the adapter then reloads
        // all rows.
        if (uerID == userInfo.id()) {
            //1. 根据 uerID 更新item 关注状态
            momentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQueryFinish(boolean isSuccess, boolean isRefresh, String hint) {
        if (queryList != null) {
            // Load-more is turned off once the list reports no more pages.
            dataBindingView.refreshLayout.setEnableLoadMore(queryList.hasMore());
            // The empty view follows the item count whatever isSuccess is.
            if (queryList.itemCount() == 0) {
                dataBindingView.emptyView.setVisibility(View.VISIBLE);
            } else {
                dataBindingView.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
