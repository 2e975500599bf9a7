/*
 * Hosts the "following" screen: it reads the followed-teacher and followed-student counts from the
 * intent and puts the routed followings fragment into the root container with a fade. initData
 * stores both counts, and initViews passes them to the fragment under the same keys the fragment's
 * injected fields read.
 */
package com.rendavel.profile.follow;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

@Route(path = "/profile/activity/my/focus", name = "关注页面")
public class FollowingsActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_OBJECT_FOLLOWING_TEACHER = "followingtea";
    private static final String K_OBJECT_FOLLOWING_STUDENT = "followingstu";
    /**
     * Holds 0 when the intent has no such extra, which leaves the tab title without a count.
     */
    private int followingTeacher;
    private int followingStudent;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_followings;
    }

    @Override
    protected boolean initData() {
        followingTeacher = getIntent().getIntExtra(K_OBJECT_FOLLOWING_TEACHER, 0);
        followingStudent = getIntent().getIntExtra(K_OBJECT_FOLLOWING_STUDENT, 0);
        return true;
    }

    @Override
    protected void initViews() {
        FragmentTransaction favouriteTransaction = getSupportFragmentManager().beginTransaction();
        favouriteTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Both counts go into the router arguments, where the injector copies them back into the
        // fragment's fields.
        FollowingsFragment followingsFragment= (FollowingsFragment)ARouter.getInstance().build("/profile/fragment/my/focus")
                .withInt(K_OBJECT_FOLLOWING_TEACHER, followingTeacher)
                .withInt(K_OBJECT_FOLLOWING_STUDENT, followingStudent)
                .navigation();
        favouriteTransaction.replace(
                ProfileViewIds.rootView,
                followingsFragment);
        // Commits even after the activity state has been saved, so a restore may not contain this
        // fragment.
        favouriteTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
