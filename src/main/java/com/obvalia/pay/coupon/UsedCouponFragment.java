/*
 * Shows the used coupon list page the same way as the overdue page, except that its query and
 * adapter are created with the value 1 and initData first runs ARouter injection. initViews then
 * wires the back button, binds the list view and starts its first load.
 */
package com.obvalia.pay.coupon;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.coupon.model.CouponListQuery;
import com.obvalia.pay.databinding.CouponUsedFragmentBinding;

@Route(path = "/pay/coupon/fragment/mycoupon/used")
public class UsedCouponFragment extends BaseDataBindingFragment<CouponUsedFragmentBinding> {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pay_view_coupon_uesd_fragment;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        // Fills any ARouter @Autowired fields of this fragment from the route's arguments.
        ARouter.getInstance().inject(this);

        return true;
    }

    @Override
    protected void initViews() {
        dataBindingView.navBar.setBackViewClickListener(v -> {
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });

        // The query and the adapter share one value, 1, which differs from the 2 used by the
        // overdue page.
        CouponListQuery query = new CouponListQuery(1);
        CouponListAdapter adapter = new CouponListAdapter(getActivity(), query, 1);
        dataBindingView.qvCoupon.init(query, adapter);
        dataBindingView.qvCoupon.refresh();
    }
}
