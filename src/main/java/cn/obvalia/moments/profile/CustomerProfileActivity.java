/*
 * Opens a student profile screen for a member passed through the route. initData injects the
 * member through ARouter and reports whether one arrived. initViews then fetches the profile
 * fragment by route, passes it the same member and places it in the root view. Activity results
 * are forwarded to that fragment.
 */
package cn.obvalia.moments.profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.databinding.CustomerProfileActivityBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.MemberInfo;

import navbar.NavBarProvider;

@Route(name = "学生详情页", path = "/moments/junior/student/profile")
public class CustomerProfileActivity extends BaseBindingActivity<CustomerProfileViewModel,
        CustomerProfileActivityBinding> implements NavBarProvider {

    /**
     * Key shared by the incoming extra and by the argument handed to the fragment.
     */
    private final static String MEMBER_INFO = "memberInfo";

    @Autowired(desc = "用信息", name = MEMBER_INFO)
    MemberInfo memberInfo;
    private Fragment customerInfoFragment;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_activity_customer_profile;
    }

    @Override
    protected boolean initData() {
        ARouter.getInstance().inject(this);
        return memberInfo != null;
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        customerInfoFragment = (Fragment) ARouter.getInstance().
                build("/moments/junior/student/profile/fragment").
                withSerializable(MEMBER_INFO, memberInfo).navigation();
        transaction.replace(ViewIds.rootView, customerInfoFragment);
        // Commits without the saved-state check, so a late call does not throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the fragment exists the result goes only to it, and the activity's own handling is
        // skipped.
        if (customerInfoFragment != null) {
            customerInfoFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
