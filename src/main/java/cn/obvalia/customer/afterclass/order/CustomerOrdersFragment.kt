/*
 * Shows a refreshable order list for one owner, along with a voice playback controller for
 * recorded lessons. `initData` builds the list model from the owner argument, then `initViews`
 * hands that model and an adapter to `qvOrders` and loads it. The adapter's callback reveals the
 * controller and remembers the tag that was played. Event messages keep the list current: a delete
 * removes the order from the model, and a commit or publish success reloads the whole list.
 */
package cn.obvalia.customer.afterclass.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.obvalia.customer.afterclass.order.model.MyOrderListModel
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.databinding.FragmentCustomerOrdersBinding
import com.velraria.utils.EventMessage
import com.alvevel.reading.product.model.EventType
import com.rendavel.rating.model.Order
import com.obvalia.baselogic.constants.OrderEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.talk.baseui.utils.voice.VoicePlayer

class CustomerOrdersFragment : BaseDataBindingFragment<FragmentCustomerOrdersBinding>() {

    companion object {
        /**
         * Must match the key used by `newInstance`, since `initData` reads the owner id back with
         * it.
         */
        const val K_OWNER_ID = "owner_id"

        /**
         * 订单列表
         * @param ownerId 订单所属用户id
         * @return Fragment实例
         */
        fun newInstance(ownerId: Long): CustomerOrdersFragment {
            val fragment = CustomerOrdersFragment()
            val bundle = Bundle()
            bundle.putLong(K_OWNER_ID, ownerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mOrderList: MyOrderListModel? = null
    /**
     * Value returned when the owner argument is missing; it selects the model constructor that
     * takes no owner.
     */
    private val S_DEFAULT_OWNER_ID = -1L
    /**
     * Tag of the last record started from this list; it stays empty until the adapter callback
     * fires.
     */
    private var mCurrentVoicePlayerTag = ""

    override fun getLayoutResId(): Int = LayoutIds.fragment_customer_orders

    override fun initData(): Boolean {
        // If there are no arguments the result is 0; if the key is missing it is -1. For example,
        // `newInstance(42)` yields 42.
        val ownerId = arguments?.getLong(K_OWNER_ID, S_DEFAULT_OWNER_ID) ?: 0
        // Only -1 picks the one-argument model, so a 0 from missing arguments is passed on as an
        // owner id.
        mOrderList = if (ownerId == S_DEFAULT_OWNER_ID) {
            MyOrderListModel(0)
        } else {
            MyOrderListModel(0, ownerId)
        }
        return super.initData()
    }

    override fun initViews() {
        val adapter = OrderListAdapter(
            context,
            mOrderList,
            {
                dataBindingView.vpcRecordPlayController.visibility = View.VISIBLE
                dataBindingView.vpcRecordPlayController.setData(it)
                mCurrentVoicePlayerTag = it
            }
        )
        dataBindingView.qvOrders.init(mOrderList, adapter)
        dataBindingView.qvOrders.refresh()

        // If `initViews` runs again while the shared VoicePlayer still holds this fragment's
        // non-empty tag, the controller is shown again for that record.
        if (!TextUtils.isEmpty(VoicePlayer.instance().tag)
            && VoicePlayer.instance().tag == mCurrentVoicePlayerTag
        ) {
            dataBindingView.vpcRecordPlayController.visibility = View.VISIBLE
            dataBindingView.vpcRecordPlayController.setData(mCurrentVoicePlayerTag)
        }
        dataBindingView.qvOrders.setNoContentText(
            getString(StringResources.order_lesson_record_empty),
            resources.getColor(ColorRes.text_color_92)
        )
    }

    override fun onEventMainThread(event: EventMessage) {
        super.onEventMainThread(event)
        // A deleted Order is removed from the model without reloading; `mOrderList` is non-null
        // only once `initData` has run.
        if (OrderEventType.kDelete == event.eventType) {
            val order = event.data
            if (order is Order) {
                mOrderList!!.removeOrder(order)
                return
            }
        } else if (OrderEventType.kCommit == event.eventType || EventType.kEventPublishSuccess == event.eventType) {
            dataBindingView.qvOrders.refresh()
            return
        }
    }
}
