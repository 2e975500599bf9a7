/*
 * Lists the followers of a given member, or of the signed-in user when no profile was passed. The
 * router injects the count and profile before initData runs. initData builds the list model and
 * its empty-prompt listener, and initViews binds it to the list view, titles the nav bar and
 * handles item and back clicks. While the fragment exists it also listens for follow changes and
 * redraws the list on each one.
 */
package com.rendavel.profile.follow;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.StringResourceIds;
import com.rendavel.profile.databinding.FollowersBinding;
import com.rendavel.profile.follow.adapter.FollowListAdapter;
import com.rendavel.profile.follow.model.FollowUserList;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.image.MemberInfo;

import app.follow.FollowManager;

@Route(
        group = "profile",
        path = "/profile/fragment/followers"
)
public class FollowersFragment extends BaseDataBindingFragment<FollowersBinding> implements FollowManager.FollowChangedListener {

    private static final String K_OBJECT_FAVOURITE_COUNT = "fav_count";
    private static final String K_OBJECT_SERVICER_PROFILE = "servicer_profile";

    /**
     * Package-visible rather than private so the injector can assign it directly.
     */
    @Autowired(name = K_OBJECT_SERVICER_PROFILE)
    MemberInfo profile;
    private FollowUserList myFollowerList;
    @Autowired(name = K_OBJECT_FAVOURITE_COUNT)
    int mFavouriteCount;
    private FollowListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_follwers;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        // The list's owner is the profile's id when a profile was passed, otherwise the current
        // account id; the second argument is the server path the list loads from.
        myFollowerList = new FollowUserList(profile == null ? AccountImpl.instance().getUserId() : profile.id(), "/ugc/live/follower/list");
        myFollowerList.registerOnListUpdateListener(() -> {
            // An empty result shows the prompt text and any other result hides it, so the prompt
            // stays correct after each refresh.
            if (myFollowerList.itemCount() == 0) {
                dataBindingView.tvEmptyPrompt.setVisibility(View.VISIBLE);
            } else {
                dataBindingView.tvEmptyPrompt.setVisibility(View.GONE);
            }
        });
        return true;
    }

    @Override
    protected void initViews() {
        if (dataBindingView.navBar != null) {
            // The count is appended only when it is positive: a count of 12 gives the follower
            // title followed by "(12)", and 0 gives the bare title.
            dataBindingView.navBar.setLeftText(getString(StringResourceIds.servicer_profile_followers) + (mFavouriteCount > 0 ? "(" + mFavouriteCount + ")" : ""));
        }
        adapter = new FollowListAdapter(getMActivity(), myFollowerList);
        dataBindingView.qvMemberInfo.init(myFollowerList, adapter);
        dataBindingView.qvMemberInfo.refresh();

        dataBindingView.qvMemberInfo.setOnItemClickListener((parent, view, position, id) -> {
            // The click position runs one ahead of the list index, so position 1 reads item 0;
            // only a non-null item opens a profile.
            int i = position - 1;
            MemberInfo memberInfo = (MemberInfo) myFollowerList.itemAt(i);
            if (memberInfo != null) {
                // The profile screen is opened through a routed service; if the router returns
                // nothing, the click does nothing.
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (profileService != null) {
                    profileService.openProfile(getMActivity(), memberInfo);
                }
            }
        });

        dataBindingView.navBar.setBackViewClickListener(v -> {
            // When a fragment transactor hosts this fragment, back is handed to it; otherwise the
            // activity's own back handling runs.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else {
                if (getMActivity() != null) {
                    getMActivity().onBackPressed();
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy, so the manager does
        // not keep calling a destroyed fragment.
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long userId, boolean isFollow) {
        // The whole adapter is redrawn whatever the user id or direction; before initViews the
        // adapter is null and the change is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
