/*
 * Shows, in a three-column grid, the servicers followed by the signed-in account, and shows an
 * empty-state label when that list has no items. onCreate builds the list model and its update
 * listener, onCreateView finds the two views, and onActivityCreated wires the model to the adapter
 * and grid view and then loads the first page. This order matters: the list must exist before
 * onActivityCreated uses it. The label the listener toggles is only found in onCreateView, which
 * runs before that first refresh. onDestroy clears the adapter only if onActivityCreated got far
 * enough to create it.
 */
package com.rendavel.profile.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.cydevex.ui.widget.queryview.QueryGridView2;

import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.adapter.ServicerListAdapter;
import com.rendavel.profile.follow.model.FollowServicerList;
import com.obvalia.account.AccountImpl;

import widget.refresh.GridRecyclerView;

public class FollowedServicerFragment extends Fragment {

    private QueryGridView2 qvServicer;
    private FollowServicerList myFavouriteServicerList;
    /**
     * Stays null until onActivityCreated runs, which is why onDestroy checks it before clearing.
     */
    private ServicerListAdapter mAdapter = null;
    private TextView tvNoFollowed;

    public static FollowedServicerFragment newInstance() {
        return new FollowedServicerFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((GridRecyclerView) qvServicer.getRefreshableView()).setNumColumns(3);
        mAdapter = new ServicerListAdapter(getActivity(), myFavouriteServicerList);
        mAdapter.setUMAnalytics("My_Follower", "学生点击");
        mAdapter.setRankMode(3);
        mAdapter.disableStatus();
        mAdapter.hideTopDecoration();
        // Pull-down refresh is turned off, and more pages load only when the last item becomes
        // visible.
        qvServicer.disablePullDownRefresh();
        qvServicer.init(myFavouriteServicerList, mAdapter);
        qvServicer.setLoadMoreOnLastItemVisible(true);
        // Triggers the first load; each list update then runs the empty-state listener set up in
        // onCreate.
        myFavouriteServicerList.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is keyed by the current account's user id, read once when the fragment is
        // created.
        myFavouriteServicerList = new FollowServicerList(AccountImpl.instance().getUserId(), 1);
        // An item count of 0 shows the no-followed label and any other count hides it, so the
        // label follows every reload.
        myFavouriteServicerList.registerOnListUpdateListener(() -> tvNoFollowed.setVisibility(myFavouriteServicerList.itemCount() == 0 ? View.VISIBLE : View.GONE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.follow_fragment_followed_student, container, false);
        qvServicer = view.findViewById(ProfileViewIds.qvServicer);
        tvNoFollowed = view.findViewById(ProfileViewIds.tvNoFollowed);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }
}
