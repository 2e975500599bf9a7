/*
 * Hosts three coupon list pages (available, overdue, used) in a ViewPager under a tabbed title
 * indicator, and logs page views and stay time. initData fills the title and child-fragment arrays
 * and wires the listeners. initViews then hands those arrays to the indicator and to a pager
 * adapter, so both arrays must be filled before it runs. Swiping moves the indicator and tapping
 * the indicator moves the pager. The nav bar's right and back views go through the fragment
 * transactor when one is attached. stayTime is shared by onStart and onStop to measure how long
 * the screen stayed visible.
 */
package com.obvalia.pay.coupon;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.support.FragmentPagerSource;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.databinding.FragmentMyCouponBinding;

/**
 * 我的优惠券
 **/
@Route(path = "/pay/coupon/fragment/mycoupon")
public class MyCouponsFragment extends BaseDataBindingFragment<FragmentMyCouponBinding> {
    /**
     * Index i of mTitles names page i of mFragments; the length 3 also sizes mFragments and so
     * sets the pager's page count.
     */
    private final String[] mTitles = new String[3];
    private final Fragment[] mFragments = new Fragment[mTitles.length];

    private FragmentPagerAdapter mAdapter;
    /**
     * Holds the onStart timestamp while the screen is visible; onStop overwrites it with the
     * elapsed milliseconds.
     */
    private long stayTime;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_my_coupon;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        mTitles[0] = getString(StringResources.my_coupon_available);
        mTitles[1] = getString(StringResources.my_coupon_overdue);
        mTitles[2] = getString(StringResources.my_coupon_used);

        getViews();
        registerListeners();
        return true;
    }

    @Override
    protected void initViews() {
        // Page-view log sent with client_ts 0; the onStop log uses the same field to carry the
        // measured stay time.
        EventReporter.reportBuriedLog(getMActivity(), false, 1, DataUtils.getJsonString("refer_url", "unknown", "client_ts", 0), "1.2_A514470_page.2_Default_area.2_A514471_ele");

        getDataBindingView().svpiTitle.setTitles(mTitles);
        getDataBindingView().svpiTitle.setIndicatorColor(getResources().getColor(ColorRes.main_yellow));
        // Pages come straight from mFragments, so the adapter serves the three instances created
        // in getViews; each item id is simply its index.
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            // -1: position of every page is treated as changed
            @Override
            public int getItemPosition(Object o) {
                return -1;
            }
        });
        getDataBindingView().viewPager.setAdapter(mAdapter);
        getDataBindingView().viewPager.setCurrentItem(0, true);
    }

    private void getViews() {
        // ARouter's navigation() returns a fragment instance for each route; every child receives
        // fragmentShowNavBar=false, while this screen keeps its own navBar.
        mFragments[0] = (Fragment) ARouter.getInstance().build("/pay/coupon/fragment/mycoupon/available").
                withBoolean("fragmentShowNavBar", false).
                navigation();

        mFragments[1] = (Fragment) ARouter.getInstance().build("/pay/coupon/fragment/mycoupon/overdue").
                withBoolean("fragmentShowNavBar", false).
                navigation();

        mFragments[2] = (Fragment) ARouter.getInstance().build("/pay/coupon/fragment/mycoupon/used").
                withBoolean("fragmentShowNavBar", false).
                navigation();
    }

    private void registerListeners() {
        getDataBindingView().viewPager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        getDataBindingView().svpiTitle.scroll(position, positionOffset);
                    }

                    @Override
                    public void onPageSelected(int pos) {
                        // Only the overdue and used pages send the extra buried log; selecting the
                        // available page sends just the named event.
                        if (pos == 0) {
                            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "可用优惠券页面进入");
                        } else if (pos == 1) {
                            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "过期优惠券页面进入");
                            EventReporter.reportBuriedLog(getMActivity(), false, 2, DataUtils.getJsonString("refer_url", "unknown"), "1.2_A514470_page.2_Default_area.2_A514472_ele");
                        } else if (pos == 2) {
                            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "已用优惠券页面进入");
                            EventReporter.reportBuriedLog(getMActivity(), false, 2, DataUtils.getJsonString("refer_url", "unknown"), "1.2_A514470_page.2_Default_area.2_A514473_ele");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

        getDataBindingView().svpiTitle.setOnItemClick(
                pos -> {
                    // Ignores taps on indicator positions that have no page, e.g. pos 3 when
                    // getCount() is 3.
                    if (mAdapter.getCount() > pos) {
                        getDataBindingView().viewPager.setCurrentItem(pos, true);
                    }
                }
        );

        getDataBindingView().navBar.setOnRightViewClickListener(view -> {
            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "优惠券使用规则按钮点击");
            // Without a transactor, the rules button only logs the click and opens nothing.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactActivity(RendaVelAppUrlSuffix.kCouponUrl.value(), new JsonMap());
            }
        });

        // Back prefers the transactor, falls back to the activity's back handling, and does
        // nothing if neither is attached.
        getDataBindingView().navBar.getBackView().setOnClickListener(v -> {
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        stayTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turns the start timestamp into a duration: started at 1000 and stopped at 4500 gives
        // 3500 ms. The next onStart overwrites it with a fresh timestamp, so each visible span is
        // reported separately.
        stayTime = System.currentTimeMillis() - stayTime;
        EventReporter.reportBuriedLog(getMActivity(), false, 7, DataUtils.getJsonString("refer_url", "unknown", "client_ts", stayTime), "1.2_A514470_page.2_Default_area.2_A512822_ele");
    }
}
