/*
 * Shows the current user's orders in a horizontal list for the pad layout, with a header view that
 * appears only when the list is empty. loadData builds the query and adapter and binds them to
 * qvOrders. Each onResume shows the loading animation and refreshes the query. onQueryFinish hides
 * the animation and rebuilds the header from the VIP check.
 */
package cn.obvalia.junior.afterclass.order

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import cn.cydevex.data.list.QueryableList
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.databinding.JuniorPadOrdersBinding
import cn.obvalia.junior.afterclass.order.model.OrderListQuery
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import vip.VipChecker

@Route(path = "/junior_afterclass/pad/fragment/mycourse")
class PadMyCourseFragment : BaseDataBindingFragment<JuniorPadOrdersBinding>(),
    QueryableList.OnQueryFinishListener {
    private var header: AfterClassHeaderView? = null
    private lateinit var adapter: OrderListAdapter
    private lateinit var mOrderList: OrderListQuery

    private fun startLoadingAnimation() {
        dataBindingView.flLazyLoading.visibility = View.VISIBLE
        dataBindingView.avHomeLoading.playAnimation()
    }

    private fun stopLoadingAnimation() {
        dataBindingView.flLazyLoading.visibility = View.GONE
        dataBindingView.avHomeLoading.stopAnimation()
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_junior_pad_orders

    override fun initViews() {
        // Without an attached context, header stays null and onQueryFinish skips the header
        // entirely.
        context?.let {
            header = AfterClassHeaderView(it)
        }
    }

    override fun loadData() {
        // This fragment listens for query results until onDestroy unregisters it. Because
        // mOrderList is lateinit, onDestroy and onResume both rely on loadData having run first.
        mOrderList = OrderListQuery(AccountImpl.instance().userId)
        mOrderList.registerOnQueryFinishListener(this)
        adapter = OrderListAdapter(activity, mOrderList).apply {
            showInPadMain(true)
            setUMAnalytics("order_list", "点击_待评分")
        }
        dataBindingView.qvOrders.setOrientation(OrientationHelper.HORIZONTAL)
        dataBindingView.qvOrders.init(
            mOrderList,
            adapter
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mOrderList.unregisterOnQueryFinishedListener(this)
    }

    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        stopLoadingAnimation()
        adapter.setABTest(mOrderList.mABTest)
        // The header is removed on every result so it is never added twice. It is re-added at
        // position 0 only when the list is empty, once the VIP check answers, and that answer also
        // decides which entry it shows.
        header?.let { headerView ->
            adapter.removeHeaderView(headerView)
            if (mOrderList.itemCount() == 0) {
                VipChecker.checkVip { isVip ->
                    adapter.addHeaderView(headerView, 0)
                    headerView.isVip(isVip)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startLoadingAnimation()
        mOrderList.refresh()
    }
}
