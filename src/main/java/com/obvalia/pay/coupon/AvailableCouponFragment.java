/*
 * Shows the coupons of type 0 in a pull-to-refresh list, with an empty-list prompt, an exchange
 * button, a share button and a back button. initData builds the CouponListQuery, and initViews
 * hands it to the refresh view and to CouponListAdapter, so initData must run first. The list's
 * update listener shows or hides the empty prompt. An exchange-success event re-queries the same
 * list. Button clicks open further pages through the fragment transactor and report analytics
 * events.
 */
package com.obvalia.pay.coupon;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.coupon.model.CouponListQuery;
import com.obvalia.pay.databinding.CouponAvailableFragmentBinding;
import com.obvalia.talk.baseservice.coupon.CouponEventType;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.velraria.utils.AppStatus;
import com.velraria.utils.EventMessage;
import widget.refresh.LinearRecyclerView;

@Route(path = "/pay/coupon/fragment/mycoupon/available")
public class AvailableCouponFragment extends BaseDataBindingFragment<CouponAvailableFragmentBinding> implements View.OnClickListener {

    /**
     * Data source shared by the adapter, the refresh view, the empty-prompt listener and the event
     * handler; it stays null until initData runs.
     */
    private CouponListQuery mCouponList;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pay_view_coupon_available_fragment;
    }

    @Override
    protected boolean initData() {
        // Injects route parameters into this fragment before its data is built.
        ARouter.getInstance().inject(this);
        // Type 0 here matches the 0 passed to CouponListAdapter, whose type 0 branch styles each
        // card by the coupon's availability.
        mCouponList = new CouponListQuery(0);
        return true;
    }

    @Override
    protected void initViews() {
        // Registered before the first refresh below, so the first load already shows or hides the
        // prompt; a list with zero items shows it.
        mCouponList.registerOnListUpdateListener(() -> {
            if (mCouponList.itemCount() == 0) {
                dataBindingView.tvEmptyPrompt.setVisibility(View.VISIBLE);
            } else {
                dataBindingView.tvEmptyPrompt.setVisibility(View.GONE);
            }
        });
        LinearRecyclerView recycleView = (LinearRecyclerView) dataBindingView.qvCoupon.getRefreshableView();
        // Lets the list itself take focus before any of its child views get it.
        recycleView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        CouponListAdapter adapter = new CouponListAdapter(getActivity(), mCouponList, 0);
        // The refresh view has to be given the list and adapter before refresh() can load
        // anything.
        dataBindingView.qvCoupon.init(mCouponList, adapter);
        dataBindingView.qvCoupon.refresh();
        dataBindingView.btnExchange.setOnClickListener(this);
        dataBindingView.btnShare.setOnClickListener(this);

        dataBindingView.navBar.setBackViewClickListener(view -> {
            // Goes back through the transactor when there is one, otherwise through the activity's
            // back handling, and does nothing if neither exists.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (PayViewIds.btnExchange == id) {
            if (getMFragmentTransactor() != null) {
                // Without a transactor no page opens, but the click is still reported below.
                getMFragmentTransactor().transactActivity("/pay/coupon/activity/exchange", new JsonMap());
            }
            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "兑换优惠券按钮点击");
        } else if (PayViewIds.btnShare == id) {
            String details;
            // The share target is picked in order: a fixed URL for the Singapore math variant,
            // else the online-config referral path appended to the share base URL, or a default
            // URL when that config value is null or empty.
            if (AppStatus.getAppHelper().isSingaporeMath()) {
                details = RendaVelAppUrlSuffix.kBonusUrl_Singapore.value();
            } else {
                String referralTemp = OnlineConfig.getInstance().getString("mine_account_coupon_referral");
                if (TextUtils.isEmpty(referralTemp)) {
                    details = RendaVelAppUrlSuffix.kBonusUrl_J.value();
                } else {
                    details = RendaVelShareUrlSuffix.getBaseUrl(false) + referralTemp;
                }
            }
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactActivity(details, new JsonMap());
            }
            String eventKey = "1.2_A514470_page.2_Default_area.2_A512742_ele";
            // Each share click is reported twice: as a buried-log entry under the fixed key and as
            // a named click event.
            EventReporter.reportBuriedLog(getMActivity(),false,2, DataUtils.getJsonString(),eventKey);
            EventReporter.reportEvent(getActivity(), "MyCouponsPage", "分享得奖励按钮点击");
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Only exchange-success events are handled; the null check covers events that arrive
        // before initData has built the list.
        if (CouponEventType.kCouponExchangeSuccess == event.getEventType()) {
            if (mCouponList != null) {
                mCouponList.refresh();
            }
        }
    }

    @Override
    public NavigationBarNew getNavBar() {
        return dataBindingView.navBar;
    }
}
