/*
 * Hosts a single CheckInShareFragment, tagged "table_share_check_in", in a container and puts the
 * share title in the nav bar's left text. initViews also sets the check-in record notification
 * through FunctionNotify before committing the fragment. It relies on getViews having created
 * mFragment first.
 */
package com.rendavel.rating.customer;

import android.content.Context;
import android.content.Intent;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.databinding.ShareCheckInSuccessActivityBinding;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.utils.FunctionNotify;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public class CheckInShareSuccessActivity extends BaseBindingActivity<LifecycleViewModel, ShareCheckInSuccessActivityBinding> {
    private CheckInShareFragment mFragment;

    /**
     * Reports the page-entry event, then starts the activity with no extras.
     */
    public static void open(Context context) {
        EventReporter.reportEvent(context, "table_share_check_in", "页面进入");
        Intent intent = new Intent(context, CheckInShareSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_share_check_in_success;
    }

    @Override
    protected void getViews() {
        mFragment = CheckInShareFragment.newInstance("table_share_check_in");
    }

    @Override
    protected boolean initData() {
        return true;
    }

    @Override
    protected void initViews() {
        NavigationBar navBar = getMNavBar();
        if (navBar != null) {
            navBar.setLeftText(getString(StringResources.rating_share_check_in));
        }
        FunctionNotify.instance().setCheckInRecordNotify();
        // replace() swaps whatever is in flFragmentContainer for mFragment. commit() is
        // asynchronous, so the fragment is attached later on the main thread rather than by the
        // time this returns.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.flFragmentContainer, mFragment).commit();
    }

    @Override
    protected void registerListeners() {

    }
}
