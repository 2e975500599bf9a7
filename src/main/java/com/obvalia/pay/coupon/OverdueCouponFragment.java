/*
 * Shows the overdue coupon list page. initViews wires the back button, builds a query and an
 * adapter both created with the value 2, binds them to qvCoupon and triggers the first load.
 */
package com.obvalia.pay.coupon;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.coupon.model.CouponListQuery;
import com.obvalia.pay.databinding.CouponOverdueFragmentBinding;

@Route(path = "/pay/coupon/fragment/mycoupon/overdue")
public class OverdueCouponFragment extends BaseDataBindingFragment<CouponOverdueFragmentBinding> {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pay_view_coupon_overdue_fragment;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected void initViews() {
        // Back goes through the fragment transactor when one is attached, otherwise through the
        // activity, and is ignored if neither exists.
        dataBindingView.navBar.setBackViewClickListener(v -> {
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });

        CouponListQuery query = new CouponListQuery(2);
        CouponListAdapter adapter = new CouponListAdapter(getActivity(), query, 2);
        // refresh runs only after init, once the view holds this query and adapter.
        dataBindingView.qvCoupon.init(query, adapter);
        dataBindingView.qvCoupon.refresh();
    }
}
