/*
 * Hosts the followers list screen: it reads a follower count and an optional member profile from
 * the launching intent and forwards them to the routed followers fragment. The fragment goes into
 * the root container with a fade animation. Callers put the extras under the two public keys
 * below, which match the names the fragment's injected fields read.
 */
package com.rendavel.profile.follow;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

/**
 * 关注粉丝列表
 */
@Route(
        group = "profile",
        path = "/profile/activity/followers"
)
public class FollowersActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    /**
     * Intent key for the follower count; when it is missing the count defaults to 0 and the
     * fragment title gets no count suffix.
     */
    public static final String K_OBJECT_FAVOURITE_COUNT = "fav_count";
    /**
     * Intent key for a serialized MemberInfo; when it is absent the fragment falls back to the
     * signed-in user's followers.
     */
    public static final String K_OBJECT_SERVICER_PROFILE = "servicer_profile";

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_follwers;
    }

    @Override
    protected boolean initData() {
        int count = getIntent().getIntExtra(K_OBJECT_FAVOURITE_COUNT, 0);
        // May be null; it is passed on unchanged, and the fragment handles the null case.
        MemberInfo serializableExtra = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_SERVICER_PROFILE);
        FragmentTransaction fansTransaction = getSupportFragmentManager().beginTransaction();
        fansTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The fragment is built through the router so its arguments carry these extras, and the
        // navigation-bar flag is set to true.
        FollowersFragment followersFragment = (FollowersFragment) ARouter.getInstance().build("/profile/fragment/followers")
                .withBoolean("fragmentShowNavBar", true)
                .withSerializable(K_OBJECT_SERVICER_PROFILE, serializableExtra)
                .withInt("fav_count", count)
                .navigation();
        fansTransaction.replace(
                ProfileViewIds.rootView,
                followersFragment);
        // Commits even if the activity state has already been saved; in that case the transaction
        // can be lost on restore.
        fansTransaction.commitAllowingStateLoss();
        return true;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
