/*
 * Shows a user's orders as two swipeable tabs, each backed by its own list fragment, with a title
 * indicator above them. `open` passes the owner id as an intent extra. `initData` fills the title
 * and fragment arrays before the base class continues, and `initViews` later reads those arrays to
 * build the indicator and the pager adapter. `registerListeners` keeps the indicator and pager in
 * step in both directions. The indicator follows the pager's scroll, and tapping a title moves the
 * pager.
 */
package cn.obvalia.customer.afterclass.order

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.support.FragmentPagerSource
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.databinding.ActivityOrdersBinding
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import v2.ResourceUtils

/**
 * 订单列表页面
 */
class CustomerOrderActivtiy : BaseBindingActivity<LifecycleViewModel, ActivityOrdersBinding>() {

    companion object {
        /**
         * Extra key written by `open` and read back in `initData`, where a missing value becomes
         * 0.
         */
        private const val K_OWNER_ID = "owner_id"

        /**
         * 打开订单列表页面
         * @param context 上下文
         * @param ownerId 订单所属用户id
         */
        fun open(context: Context, ownerId: Long) {
            // Any Context works here, but starting an activity from a non-activity context may
            // need extra intent flags that are not set.
            val intent = Intent(context, CustomerOrderActivtiy::class.java).apply {
                putExtra(K_OWNER_ID, ownerId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Slot i holds the title of page i, so `mTitles` and `mFragments` must keep the same order and
     * size.
     */
    private val mTitles = arrayOfNulls<String>(2)

    /**
     * Both slots are filled in `initData`; the adapter's `getItem` uses `!!` on them, so they must
     * be set before the pager asks for a page.
     */
    private val mFragments = arrayOfNulls<Fragment>(2)

    override val layoutResId: Int get() {
        return LayoutIds.activity_orders
    }

    private var mAdapter: FragmentPagerAdapter? = null

    override fun initData(): Boolean {
        mTitles[0] = getString(StringResources.order_all)
        mTitles[1] = getString(StringResources.order_junior)
        // Page 0 lists the orders of the owner from the intent; if the extra is absent, 0 is
        // passed on.
        mFragments[0] = CustomerOrdersFragment.newInstance(intent.getLongExtra(K_OWNER_ID, 0))
        mFragments[1] = OrderListFragment.newInstance()
        return super.initData()
    }

    override fun initViews() {
        mBindingView.indicator.setTitles(mTitles)
        mBindingView.indicator.setIndicatorColor(ResourceUtils.getColor(this, cn.obvalia.junior.afterclass.ColorRes.main_yellow))
        // The page count and pages come straight from `mFragments`, so adding a tab means growing
        // both arrays and filling the new slots in `initData`.
        mAdapter = getFragmentAdapter(object : FragmentPagerSource {

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]!!
            }
        })
        mBindingView.viewPager.adapter = mAdapter
        // The screen opens on page 1, the second tab, rather than page 0.
        mBindingView.viewPager.currentItem = 1
    }

    override fun registerListeners() {
        mBindingView.viewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Moves the indicator along with the swipe; halfway from page 0 to page 1
                    // arrives as position 0 with offset 0.5.
                    mBindingView.indicator.scroll(position, positionOffset)
                }

                override fun onPageSelected(i: Int) {

                }

                override fun onPageScrollStateChanged(i: Int) {

                }
            })

        // A tap is ignored unless the position is below the adapter's page count, which counts as
        // 0 while the adapter is still null.
        mBindingView.indicator.setOnItemClick { position ->
            if ((mAdapter?.count ?: 0) > position) {
                mBindingView.viewPager.setCurrentItem(position, true)
            }
        }
    }
}
