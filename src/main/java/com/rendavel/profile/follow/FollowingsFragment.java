/*
 * Builds a tab pager of the people the user follows: a teacher tab always comes first, and a
 * student tab is added only when showFollowingStudent allows it. initData fills the parallel title
 * and fragment lists from the injected counts. initViews hands those lists to the title indicator
 * and the pager, then registers the listeners that keep the indicator, the pager and the event
 * reports in step. With a single tab the indicator is hidden and the nav bar shows a plain title
 * instead.
 */
package com.rendavel.profile.follow;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.profile.ColorRes;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.StringResourceIds;
import com.rendavel.profile.databinding.FollowingsBinding;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.velraria.utils.AppStatus;

import app.support.FragmentPagerSource;
import app.region.StudentRegionHelper;

import java.util.ArrayList;

@Route(
        name = "关注页fragment",
        path = "/profile/fragment/my/focus"
)
public class FollowingsFragment extends BaseDataBindingFragment<FollowingsBinding> {
    private static final String K_OBJECT_FOLLOWING_STUDENT = "followingstu";
    private static final String K_OBJECT_FOLLOWING_TEACHER = "followingtea";
    private static final String LEFT_BRACE = "(";
    private static final String RIGHT_BRACE = ")";
    /**
     * Title i names page i of mFragments; both lists are filled together in initData and never
     * change afterwards.
     */
    private final ArrayList<String> mTitles = new ArrayList<>(2);
    private final ArrayList<Fragment> mFragments = new ArrayList<>(2);

    @Autowired(name = K_OBJECT_FOLLOWING_TEACHER)
    int followingTeacher;
    @Autowired(name = K_OBJECT_FOLLOWING_STUDENT)
    int followingStudent;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_followings;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        EventReporter.reportEvent(getMActivity(), "My_Follower", "页面进入");
        // The count suffix appears only when it is positive: with 5 followed teachers the title is
        // the teacher label plus "(5)", and with 0 it is the bare label.
        mTitles.add(getString(StringResourceIds.my_favourite_title_teacher) + (followingTeacher > 0 ? LEFT_BRACE + followingTeacher + RIGHT_BRACE : ""));
        mFragments.add(FollowedTeacherFragment.Companion.instance());
        if (showFollowingStudent()) {
            mTitles.add(getString(StringResourceIds.my_favourite_title_student) + (followingStudent > 0 ? LEFT_BRACE + followingStudent + RIGHT_BRACE : ""));
            mFragments.add(FollowedServicerFragment.newInstance());
        }
        return true;
    }

    @Override
    protected void initViews() {
        // A single list entry means the student tab was left out, so the tab strip is dropped and
        // the nav bar carries the page title.
        if (mTitles.size() == 1) {
            dataBindingView.svpiTitle.setVisibility(View.GONE);
            dataBindingView.navBar.setLeftText(getString(StringResourceIds.my_favourite_title));
        }
        dataBindingView.svpiTitle.setTitles(mTitles.toArray(new String[0]));
        dataBindingView.svpiTitle.setIndicatorColor(getResources().getColor(ColorRes.main_yellow));
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Page ids are their positions, and getItemPosition always reports unchanged, so
                // pages are never moved or recreated after a data change.
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_UNCHANGED;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });
        dataBindingView.viewPager.setAdapter(mAdapter);
        dataBindingView.viewPager.setCurrentItem(0, true);
        registerListeners();
    }

    private void registerListeners() {
        dataBindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards the scroll offset so the indicator follows the swipe as it happens, not
                // only when a page settles.
                dataBindingView.svpiTitle.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is always the teacher tab and page 1 the student tab, when it exists;
                // each selection sends its own report.
                if (position == 0) {
                    EventReporter.reportEvent(getMActivity(), "My_Follower", "老师TAB进入");
                    return;
                }
                if (position == 1) {
                    EventReporter.reportEvent(getMActivity(), "My_Follower", "学生TAB进入");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dataBindingView.svpiTitle.setOnItemClick(position -> {
            // Clicks past the last page are ignored: with only the teacher tab, a click at
            // position 1 fails 1 > 1 and does nothing.
            if (mAdapter.getCount() > position) {
                if (position == 0) {
                    EventReporter.reportBuriedLog(getMActivity(), false, 1, DataUtils.getJsonString("refer_url", "unknown"), "1.2_A514431_page.2_Default_area.2_A608497_ele");
                }
                if (position == 1) {
                    EventReporter.reportBuriedLog(getMActivity(), false, 2, DataUtils.getJsonString("refer_url", "unknown"), "1.2_A514432_page.2_Default_area.2_A608498_ele");
                }
                // Moving the pager here also fires onPageSelected, so the tab-entry report is sent
                // as well as the click log above.
                dataBindingView.viewPager.setCurrentItem(position, true);
            }
        });

        dataBindingView.navBar.setBackViewClickListener(view -> {
            // Back goes to the fragment transactor when one hosts this fragment, and otherwise to
            // the activity.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else {
                if (getMActivity() != null) {
                    getMActivity().onBackPressed();
                }
            }
        });
    }

    private boolean showFollowingStudent() {
        // The student tab is hidden for the Singapore-math app on the Google Play channel, and for
        // Japan students; in every other case it is shown.
        return !(AppStatus.getAppHelper().isSingaporeMath() && BaseController.isGooglePlayChannel()) && !StudentRegionHelper.INSTANCE.isJapanStudent();
    }
}
