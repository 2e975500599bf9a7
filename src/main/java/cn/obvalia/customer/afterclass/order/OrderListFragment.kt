/*
 * Shows the current user's junior orders in a pull-to-refresh list and keeps that list in step
 * with order events from the EventBus. onCreateView only inflates the layout and finds the
 * QueryListView. onViewCreated builds the OrderListQuery for the account's user id and the adapter
 * over it, binds both to the view, starts a refresh and registers for events. When a query
 * finishes, onQueryFinish is called back; EventBus messages remove a row, reload the list or clear
 * the adapter's weekly-share state. onDestroyView removes both the event registration and the
 * query listener.
 */
package cn.obvalia.customer.afterclass.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.widget.queryview.QueryListView
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import cn.obvalia.junior.afterclass.order.model.OrderListQuery
import com.velraria.utils.EventMessage
import com.alvevel.reading.product.model.EventType
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.constants.OrderEventType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Junior订单列表
 */
class OrderListFragment : Fragment(), QueryableList.OnQueryFinishListener {

    /**
     * This is assigned in onViewCreated. onEventMainThread and onDestroyView use it with no
     * initialization check, so they depend on onViewCreated having run first.
     */
    private lateinit var mOrderList: OrderListQuery
    private lateinit var adapter: JuniorOrderListAdapter
    private lateinit var qvOrders: QueryListView

    companion object {
        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }
    }

    /**
     * The guard is needed because qvOrders is lateinit and is only assigned in onCreateView.
     */
    private fun refreshData() {
        if (::qvOrders.isInitialized) {
            qvOrders.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            LayoutIds.customer_view_junior_order_fragment,
            container,
            false
        )
        qvOrders = view.findViewById(AfterClassViewIds.qvOrders)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mOrderList.unregisterOnQueryFinishedListener(this)
    }

    /**
     * Events arrive on the main thread, so the list, view and adapter are only touched from the UI
     * thread. Only delete, commit, publish-success and share-star events are handled; all other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        if (OrderEventType.kDelete == event.eventType) {
            // A delete event that carries no order is skipped.
            val order = event.data as JuniorOrder?
            order?.let {
                mOrderList.removeOrder(order)
            }
        } else if (OrderEventType.kCommit == event.eventType
            || EventType.kEventPublishSuccess == event.eventType
        ) {
            qvOrders.refresh()
        } else if (OrderEventType.kShareStar == event.eventType) {
            adapter.setNeedWeeklyShare("", false, 0)
        }
    }

    /**
     * The adapter gets the query's A/B test value, and pull-down refresh is enabled, only after a
     * successful refresh that returned at least one item. Failed queries, load-more results and
     * empty lists leave both unchanged.
     */
    override fun onQueryFinish(isSuccess: Boolean, isRefresh: Boolean, suggestion: String?) {
        if (isSuccess && isRefresh) {
            if (mOrderList.itemCount() != 0) {
                adapter.setABTest(mOrderList.mABTest)
                qvOrders.enablePullDownRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mOrderList = OrderListQuery(AccountImpl.instance().userId)
        mOrderList.registerOnQueryFinishListener(this)
        adapter = JuniorOrderListAdapter(activity, mOrderList)
        qvOrders.init(mOrderList, adapter)
        qvOrders.setNoContentText(
            getString(StringResources.order_lesson_record_empty),
            resources.getColor(ColorRes.text_color_92)
        )

        refreshData()

        // The check stops a second registration if onViewCreated runs again for the same fragment
        // instance. onDestroyView does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册eventbus
            EventBus.getDefault().register(this)
        }
    }
}
