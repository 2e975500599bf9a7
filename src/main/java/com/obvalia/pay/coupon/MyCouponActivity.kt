/*
 * Hosts a single coupon-list fragment chosen by route. initData injects the router extras and
 * decides whether the coupon-plus list is allowed. initViews builds the chosen fragment through
 * ARouter and fades it into the root view. The choice in initViews reads values set in initData.
 */
package com.obvalia.pay.coupon

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.pay.LayoutIds
import com.obvalia.pay.PayViewIds
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import app.config.ConfigStore
import annotation.Injected

@Route(path = "/pay/coupon/mycoupon")
class MyCouponActivity : BaseBindingActivity<LifecycleViewModel, ViewDataBinding>() {

    /**
     * When true, hides the coupon-plus list even if configuration supports it.
     */
    @Autowired(name = "closeCouponPlus")
    @Injected
    @JvmField
    var closeCouponPlus : Boolean = false

    /**
     * An explicit fragment route that overrides the plus/plain choice when non-empty.
     */
    @Autowired(name = "fragmentRoute")
    @Injected
    @JvmField
    var fragmentRoute : String? = null
    private var showCouponPlus = false
    override val layoutResId: Int = LayoutIds.activity_my_coupon

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        // Both conditions are needed: config enabled and the caller not closing it. A missing
        // config key counts as false, which gives the plain list.
        showCouponPlus = ConfigStore.getBoolean("supportCouponPlus", false) and !closeCouponPlus
        return super.initData()
    }

    override fun initViews() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // Example: with fragmentRoute null, supportCouponPlus true and closeCouponPlus false, the
        // plus fragment is shown.
        transaction.replace(
            PayViewIds.rootView,

            (
                ARouter.getInstance().build(if (!TextUtils.isEmpty(fragmentRoute)) fragmentRoute else (if (showCouponPlus) "/pay/coupon/fragment/mycoupon/plus" else "/pay/coupon/fragment/mycoupon"))
                    .withBoolean("fragmentShowNavBar", true)
                    .navigation() as Fragment
                )
        )

        // Commits even after state has been saved instead of throwing, at the cost of possibly
        // losing the change on restore.
        transaction.commitAllowingStateLoss()

    }

    /**
     * The nav bar's right view has no action on this screen.
     */
    override fun onNavBarRightViewClick() {

    }

    override fun registerListeners() {

    }
}
