/*
 * Tabbed page of the user's courses, with a purchased tab and, depending on account type and
 * available modules, live-class and collected tabs. The titles and fragments arrays are rebuilt
 * together in initViews and must keep the same length, because the indicator takes its titles from
 * one array and the pager adapter takes its pages from the other. Page scroll events drive the
 * indicator and report tab entries, and indicator clicks move the pager. Activity results are
 * forwarded to the purchased-courses fragment.
 */
package com.obvalia.course.buy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.databinding.CourseConcernedBinding;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

import app.support.FragmentPagerSource;
import cn.cydevex.ui.widget.AlertDialogView;

/**
 * 购买和关注课程聚合页面
 *
 */
@Route(path = "/course/activity/buy/collection",name ="我课程聚合页面：包含购买和收藏")
public class MyConcernedCourseActivity extends BaseBindingActivity<LifecycleViewModel, CourseConcernedBinding> {
    /**
     * Intent extra key for an optional tip that is shown in a dialog and passed to the purchased
     * fragment.
     */
    private static final String K_OBJECT_TIP = "tip";
    /**
     * Public request code; this class only forwards results and never reads it.
     */
    public  static  final  int  K_REQUEST_CODE_SELECT_LEVEL = 1001;
    private String mTip;
    /**
     * Sized 3 by default; initViews replaces it except in the three-tab case.
     */
    private String[] titles = new String[3];
    private FragmentPagerAdapter mAdapter;
    /**
     * Sized from titles at construction, so it starts with 3 slots, and the three-tab branch fills
     * this existing array.
     */
    private Fragment[] fragments = new Fragment[titles.length];

    /**
     * Kept as a field so onActivityResult can forward results to it.
     */
    private Fragment myPurchasedFragment;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_concerned;
    }

    @Override
    protected boolean initData() {
        mTip = getIntent().getStringExtra(K_OBJECT_TIP);

        return true;
    }

    @Override
    protected void initViews() {
        // The purchased fragment is created through the router in every branch and always sits at
        // index 0.
        myPurchasedFragment = (Fragment) ARouter.getInstance().build("/course/fragment/purchased/lessons")
                .withString("tip", mTip)
                .navigation();
        // Junior accounts get a single purchased tab with the indicator hidden.
        if (BaseController.isJunior()) {
            ((NavigationBarNew) findViewById(CourseResourceIds.navBar)).setTitle(getString(StringIds.my_course));
            String[] tmpTitle = new String[1];
            tmpTitle[0] = getString(StringIds.lessons);
            titles = tmpTitle;
            mBindingView.indicator.setVisibility(View.GONE);
            Fragment[] tmpFragments = new Fragment[1];
            tmpFragments[0] = myPurchasedFragment;
            fragments = tmpFragments;
        } else {
            String[] tmpTitle;
            Fragment directBroadcastingFragment = (Fragment) ARouter.getInstance().build("/livecast/directbroadcasting/fragment/bought").navigation();
            Fragment courseCollectionFragment = (Fragment) ARouter.getInstance().build("/course/fragment/my/collected").navigation();
            // A null result means no fragment is registered at the live-class route, so a two-tab
            // layout is used.
            if (directBroadcastingFragment == null) {
                tmpTitle = new String[2];
                tmpTitle[0] = getString(StringIds.lessons);
                tmpTitle[1] = getString(StringIds.my_lesson_title_collect);
                titles = tmpTitle;
                // A fresh two-slot array is needed; the default three-slot one would leave a null
                // page that the adapter would still count.
                fragments = new Fragment[2];
                fragments[0] = myPurchasedFragment;
                fragments[1] = courseCollectionFragment;
            } else {
                tmpTitle = new String[3];
                tmpTitle[0] = getString(StringIds.lessons);
                tmpTitle[1] = getString(StringIds.direct_class2);
                tmpTitle[2] = getString(StringIds.my_lesson_title_collect);
                titles = tmpTitle;
                fragments[0] = myPurchasedFragment;
                fragments[1] = directBroadcastingFragment;
                fragments[2] = courseCollectionFragment;
            }
            // Non-junior layouts have at least two tabs, so the indicator is shown.
            mBindingView.indicator.setVisibility(View.VISIBLE);
        }

        mBindingView.indicator.setTitles(titles);
        mBindingView.indicator.setIndicatorColor(getResources().getColor(ColorRes.main_yellow));
        // The adapter reads the fragments field on every call, so it follows whichever array
        // initViews assigned.
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public long getItemId(int i) {
                // Using the position as item id ties each cached page to its slot.
                return i;
            }

            @Override
            public int getItemPosition(Object o) {
                // Existing pages keep their positions when the adapter is notified.
                return PagerAdapter.POSITION_UNCHANGED;
            }
        });
        mBindingView.viewPager.setAdapter(mAdapter);
        mBindingView.viewPager.setCurrentItem(0,true);

        // An empty or missing tip shows no dialog; the dialog has only an acknowledge button.
        if (!TextUtils.isEmpty(mTip)) {
            AlertDialogView.showDlg(mTip, this, null)
                    .setCancelButtonVisible(false).setConfirmTipTextColor(ColorRes.main_green).setConfirmTip(getString(StringIds.dialog_button_i_see));

        }
        mBindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // An offset of 0 means scrolling has settled on that page, so the report fires on
                // arriving at index 1 or 2.
                if (positionOffset == 0 && position == 1 && fragments.length == 3) {
                    EventReporter.reportEvent(MyConcernedCourseActivity.this,"my_course_buy","直播TAB进入");
                } else if (positionOffset == 0 && position > 0 && position == fragments.length - 1){
                    EventReporter.reportEvent(MyConcernedCourseActivity.this,"my_course_buy","收藏TAB进入");
                }

                // The indicator follows the drag offset so its marker moves with the pages.
                mBindingView.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBindingView.indicator.setOnItemClick(position -> {
            // Clicks past the adapter's page count are ignored, which guards against a stale or
            // longer title set.
            if (mAdapter.getCount() > position) {
                mBindingView.viewPager.setCurrentItem(position, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the purchased fragment exists, the result goes only to it and the activity's super
        // implementation is skipped.
        if (myPurchasedFragment != null) {
            myPurchasedFragment.onActivityResult(requestCode,resultCode,data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
