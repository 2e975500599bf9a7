/*
 * Sets up a screen with a shadowed card holding two entries that each lead to a coupon list. Setup
 * only styles the views and attaches click handlers. The coupon entry always opens the shared
 * coupon route. The course entry branches on parent mode: parents get a web page, and everyone
 * else gets the course coupon list.
 */
package com.obvalia.pay.coupon;

import android.view.View;

import cn.wj.android.shadow.ShadowDrawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.AppStatus;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayDimenRes;
import com.obvalia.pay.databinding.MyCouponPlusBinding;
import app.router.PageRouter;
import v2.ResourceUtils;

@Route(path = "/pay/coupon/fragment/mycoupon/plus")
public class CouponPlusFragment extends BaseDataBindingFragment<MyCouponPlusBinding> {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_my_coupon_plus;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected void initViews() {
        // Gives layoutItemContainer a white background with space_20 corner radius and a black_7
        // shadow space_12 wide, shifted down by space_2 and not sideways; each dimension is
        // truncated to whole pixels.
        new ShadowDrawable.Builder(dataBindingView.layoutItemContainer)
                .setBgColor(ResourceUtils.getColor(getContext(), ColorRes.white))
                .setShapeRadius((int) ResourceUtils.getDimension(getContext(), PayDimenRes.space_20))
                .setShadowColor(ResourceUtils.getColor(getContext(), ColorRes.black_7))
                .setShadowWidth((int) ResourceUtils.getDimension(getContext(), PayDimenRes.space_12))
                .setOffsetX(0)
                .setOffsetY((int) ResourceUtils.getDimension(getContext(), PayDimenRes.space_2))
                .build();

        dataBindingView.navBar.setTitleTextColor(ResourceUtils.getColor(getContext(), ColorRes.white));

        // Opens the shared coupon route with closeCouponPlus set to true, and without the
        // fragmentRoute extra that the course entry passes.
        dataBindingView.couponPage.setOnClickListener(v -> {
            ARouter.getInstance().build("/pay/coupon/mycoupon").withBoolean("closeCouponPlus", true).navigation();
        });

        dataBindingView.courseCouponPage.setOnClickListener(v -> {
            if(AppStatus.getAppHelper().isParent()) {
                // In parent mode, opens a web page whose URL is getBaseUrl(false) followed by a
                // fixed path and query, with an empty JsonMap of extras.
                PageRouter.INSTANCE.openWebPage(getMActivity(), RendaVelShareUrlSuffix.getBaseUrl(false) + "/kid/weldalor-enlish-landing/codekey/?configID=WELDALOR_WEB_CODEKEY_DEFAULT", new JsonMap());
            } else {
                // Otherwise, opens the same route as couponPage, but uses fragmentRoute to ask it
                // to host the course coupon fragment.
                ARouter.getInstance().build("/pay/coupon/mycoupon").withString("fragmentRoute", "/pay/coupon/fragment/mycoupon/course").navigation();
            }
        });
    }
}
