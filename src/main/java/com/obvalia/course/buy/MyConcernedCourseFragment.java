/*
 * Fragment page of the user's courses that holds a single purchased-courses fragment as a child.
 * On setup it reports a page-entry event, then sets the title and swaps in the child with a fade
 * animation. If a tip was injected, it shows that tip in a dialog. Back navigation goes through
 * the fragment transactor when one exists, otherwise through the host activity, and activity
 * results are passed down to the child.
 */
package com.obvalia.course.buy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.databinding.ConcernedCourseBinding;
import com.obvalia.data.EventReporter;

import cn.cydevex.ui.widget.AlertDialogView;

/**
 * 我的课程
 *
 */
@Route(path = "/course/fragment/buy/collection",name = "我的课程")
public class MyConcernedCourseFragment extends BaseDataBindingFragment<ConcernedCourseBinding> {
    private static final String K_OBJECT_TIP = "tip";
    /**
     * Injected from the "tip" argument; stays null when the argument is absent.
     */
    @Autowired(name = K_OBJECT_TIP)
    String mTip;

    /**
     * Kept as a field so activity results can be forwarded to it.
     */
    private Fragment mFragment;

    private void registerListeners() {
        dataBindingView.navBar.setBackViewClickListener(v -> {
            // With no transactor, the host activity's back handling closes the page instead.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else {
                getMActivity().onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_course_concerned;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        EventReporter.reportEvent(getMActivity(),"my_course_buy","页面进入");
        return true;
    }

    @Override
    protected void initViews() {
        dataBindingView.navBar.setTitle(getString(StringIds.my_course));
        // commitAllowingStateLoss lets the child be attached even after state has been saved, at
        // the cost of losing this transaction if state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        mFragment = (Fragment) ARouter.getInstance().build("/course/fragment/purchased/lessons").navigation();
        transaction.replace(CourseResourceIds.frameLayout, mFragment);
        transaction.commitAllowingStateLoss();


        // The tip dialog is shown only for a non-empty tip and has a single acknowledge button.
        if (!TextUtils.isEmpty(mTip)) {
            AlertDialogView.showDlg(mTip, getMActivity(), null)
                    .setCancelButtonVisible(false).setConfirmTipTextColor(ColorRes.main_green).setConfirmTip(getString(StringIds.dialog_button_i_see));

        }

        registerListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the activity version, super runs first and the child is still notified
        // afterwards.
        super.onActivityResult(requestCode, resultCode, data);

        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
