/*
 * Shows a two-tab pager: tab 0 is a CheckInShareFragment and tab 1 is a web-view fragment fetched
 * through ARouter, with a URL built from the current user id and app type. initViews reads mTitles
 * and mFragments, so it relies on getViews and initData having filled both arrays first. The nav
 * bar's right button starts a make-up flow. MissCheckInApi is asked for the missed days and the
 * price, and a highlighted confirmation dialog is shown. On confirm, the make-up request is
 * submitted. If the server asks for a top-up, the recharge screen opens for a result, and a
 * successful result restarts the whole flow.
 */
package com.rendavel.rating.customer;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.support.FragmentPagerSource;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ViewPagerFixed;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.AppStatus;
import com.velraria.utils.FormatUtils;
import com.rendavel.rating.Color2;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.customer.operation.MissCheckInApi;
import com.rendavel.rating.databinding.ShareCheckInRecordActivityBinding;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.utils.toast.ToastManager;

/**
 * The ARouter route path lets the activity be started through the router as well as through
 * open().
 */
@Route(path = "/rating/check_in")
public class CheckInShareRecordActivity extends BaseBindingActivity<LifecycleViewModel, ShareCheckInRecordActivityBinding> {

    private ViewPagerFixed mViewPager;
    private ViewPagerIndicator mIndicator;

    /**
     * Fixes the pager at two tabs. mFragments is sized from this array, so the two always have the
     * same length, and the adapter's getCount reads that same length.
     */
    private final String[] mTitles = new String[2];
    private final Fragment[] mFragments = new Fragment[mTitles.length];
    private FragmentPagerAdapter mAdapter;
    /**
     * Request code for the recharge screen opened in showTopUpDialog; onActivityResult matches on
     * it.
     */
    private final static int K_REQUEST_CODE_RECHARGE = 1000;

    /**
     * The page-entry event is sent here rather than in a lifecycle method, so it is reported only
     * for launches that go through open().
     */
    public static void open(Context context) {
        EventReporter.reportEvent(context, "My_Collection", "页面进入");
        Intent intent = new Intent(context, CheckInShareRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_share_check_in_record;
    }

    @Override
    protected void getViews() {
        mIndicator = findViewById(ViewIds.svpiTitle);
        mViewPager = findViewById(ViewIds.viewPager);

        mFragments[0] = CheckInShareFragment.newInstance("My_Collection");
        // Tab 1 is whatever navigation() returns for the web-view route, cast to Fragment. The
        // kCheckInRating template is filled with the user id and then the app type, so its
        // placeholders must accept those two values in that order.
        mFragments[1] = (Fragment) ARouter.getInstance()
                .build("/webview/web/fragment/palfishwebview")
                .withBoolean("fragmentShowNavBar", false)
                .withString("url",
                        String.format(RendaVelAppUrlSuffix.kCheckInRating.value(),
                                AccountImpl.instance().getUserId(),
                                AppStatus.getAppHelper().getAppType())).navigation();
    }

    @Override
    protected boolean initData() {
        // Title indexes line up with the mFragments indexes set in getViews, and the indicator
        // shows them in this order.
        mTitles[0] = getString(StringResources.my_activity_title);
        mTitles[1] = getString(StringResources.rating_check_in);
        return true;
    }

    @Override
    protected void initViews() {
        NavigationBar navBar = getMNavBar();
        // The nav bar may be absent; in that case the right-hand make-up text is simply not set.
        if (navBar != null) {
            navBar.setRightTextColor(getResources().getColor(Color2.text_color_clickable));
            navBar.setRightText(getString(StringResources.my_activity_buy_check_in));
        }
        mIndicator.setTitles(mTitles);
        mIndicator.setIndicatorColor(getResources().getColor(Color2.main_yellow));
        // getItem hands out the two prebuilt instances from mFragments rather than creating pages
        // on demand, and the item ids are just the positions 0 and 1.
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public int getItemPosition(Object o) {
                // Existing pages keep their positions when the adapter is notified.
                return PagerAdapter.POSITION_UNCHANGED;
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the recharge screen restarts the make-up flow. The flow queries
        // the server again for the current missed length and price instead of reusing the earlier
        // values.
        if (RESULT_OK == resultCode) {
            if (requestCode == K_REQUEST_CODE_RECHARGE) {
                onNavBarRightViewClick();
            }
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        EventReporter.reportEvent(this, "My_Collection", "补打卡按钮点击");
        // Queries by the current user id. A failure message is toasted; otherwise the missed
        // length, the daily price and the total count arrive in onGetMissCheckInLength.
        MissCheckInApi.getMissCheckInLength(AccountImpl.instance().getUserId(),
                new MissCheckInApi.GetMissCheckInListener() {
                    @Override
                    public void onGetMissCheckInFailed(String msg) {
                        ToastManager.showLENGTH_LONG(msg);
                    }

                    @Override
                    public void onGetMissCheckInLength(int missLength, int pricePerDay, int totalCheckCount) {

                        // With zero missed days there is nothing to buy, so only a toast is shown
                        // and no make-up request is sent.
                        if (missLength == 0) {
                            ToastManager.showLENGTH_LONG(StringResources.my_activity_buy_check_in_good);
                        } else {
                            // pricePerDay is passed through centToYuanString for display, while
                            // the raw int is kept for the request and the recharge amount.
                            String onDesc = getString(StringResources.my_activity_buy_check_in_desc,
                                    FormatUtils.centToYuanString(pricePerDay),
                                    missLength);
                            String desc2 = getString(StringResources.my_activity_buy_check_in_desc2, Integer.toString(totalCheckCount));

                            String desc = onDesc + desc2;
                            // Highlight the total check-in count inside the second sentence
                            int start = onDesc.length() + desc2.indexOf(Integer.toString(totalCheckCount));

                            // The highlight starts at onDesc's length plus the first position of
                            // the count in desc2. For example, if onDesc has 20 characters and
                            // desc2 is "Total 15 days", start is 20 + 6 = 26, and the length of 2
                            // colours "15".
                            AlertDialogView.showDlg(SpanUtils.getColoredText(start, Integer.toString(totalCheckCount).length(),
                                    desc, getResources().getColor(Color2.main_yellow)),
                                    CheckInShareRecordActivity.this,
                                    confirm -> {
                                        if (confirm) {
                                            // Sends back the same missed length and price that
                                            // were shown in the dialog. Exactly one of three
                                            // callbacks follows: a failure toast, a recharge
                                            // prompt, or success.
                                            MissCheckInApi.setMissCheckIn(AccountImpl.instance().getUserId(),
                                                    missLength, pricePerDay, new MissCheckInApi.SetMissCheckInListener() {
                                                        @Override
                                                        public void onSetMissCheckInFailed(String msg) {
                                                            ToastManager.showLENGTH_LONG(msg);
                                                        }

                                                        @Override
                                                        public void onSetMissCheckInRecharge(String msg) {
                                                            // The server's message becomes the top-up dialog
                                                            // text, and pricePerDay is carried on as the
                                                            // recharge amount.
                                                            showTopUpDialog(msg, pricePerDay);
                                                        }

                                                        @Override
                                                        public void onSetMissCheckInSuccess() {
                                                            EventReporter.reportEvent(CheckInShareRecordActivity.this, "My_Collection", "补打卡成功");
                                                            CustomerAccountProfile.instance().update();
                                                        }
                                                    });

                                        }
                                    }).setConfirmTipTextColor(Color2.main_green);

                        }
                    }
                });
    }

    /**
     * On confirm, opens the recharge route for a result with an "amount" of pricePerDay widened to
     * double. The result returns to onActivityResult under K_REQUEST_CODE_RECHARGE.
     */
    private void showTopUpDialog(String msg, final int pricePerDay) {
        AlertDialogView.showDlg(msg,
                CheckInShareRecordActivity.this, confirm -> {
                    if (confirm) {
                        ARouter.getInstance().build("/pay/recharge/activity")
                                .withDouble("amount", pricePerDay).navigation(CheckInShareRecordActivity.this,
                                K_REQUEST_CODE_RECHARGE);
                    }
                }).setConfirmTip(getString(StringResources.top_up))
                .setConfirmTipTextColor(Color2.main_green);
    }

    @Override
    protected void registerListeners() {
        mIndicator.setOnItemClick(index -> {
            // Ignores taps on an indicator index at or beyond the adapter's page count.
            if (mAdapter.getCount() > index) {
                mViewPager.setCurrentItem(index, true);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Feeds the pager's scroll offset to the indicator, so its marker moves during a
                // swipe and not only when a page is selected.
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Only selecting tab 1 reports an event; returning to tab 0 sends nothing.
                if (position == 1) {
                    EventReporter.reportEvent(CheckInShareRecordActivity.this, "My_Collection", "榜单Tab点击");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
